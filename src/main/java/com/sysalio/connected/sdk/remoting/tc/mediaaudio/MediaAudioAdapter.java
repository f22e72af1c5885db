/*
 * Declares the media audio remoting operations as an interface extending Adapter: eight commands
 * and seven subscribe and unsubscribe pairs, each pair bound to one listener type from this
 * package. Most commands name their target by a HeadUnitTypes.ConfigMode source, while the
 * subscription methods take no source at all.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaaudio;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.MainConnectionWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

/**
 * Each unsubscribe method takes the same listener type as its subscribe partner, so a caller must
 * keep the listener reference to pass back later.
 */
public interface MediaAudioAdapter extends Adapter {

	// Commands

	Integer connectMainConnection(Integer connectedMain,HeadUnitTypes.ConfigMode source);

	void decreaseVolume(HeadUnitTypes.ConfigMode source);

	/**
	 * Takes just an Integer of the type connectMainConnection accepts and returns, with no
	 * ConfigMode source.
	 */
	void disconnectMainConnection(Integer connectedMain);

	/**
	 * Returns wrappers, whereas the list-changed listener receives an int array plus a source.
	 */
	Collection<MainConnectionWrapper> getListOfMainConnections();

	void increaseVolume(HeadUnitTypes.ConfigMode source);

	void setEntertainmentMode(HeadUnitTypes.EntertainmentMode mode, HeadUnitTypes.ConfigMode source);

	void setMuted(HeadUnitTypes.ConfigMode source, Boolean muted);

	void shareSourceWithCar(HeadUnitTypes.ConfigMode source);

	// Subscribe methods

	void subscribeGlobalAudioStatus(MediaAudioGlobalAudioStatusChangedListener listener);

	void subscribeInstanceAudioStatus(MediaAudioInstanceAudioStatusChangedListener listener);

	void subscribeListOfMainConnections(MediaAudioListOfMainConnectionsChangedListener listener);

	void subscribeNewSinkEvent(MediaAudioNewSinkEventChangedListener listener);

	void subscribeNewSourceEvent(MediaAudioNewSourceEventChangedListener listener);

	void subscribeRemovedSinkEvent(MediaAudioRemovedSinkEventChangedListener listener);

	void subscribeRemovedSourceEvent(MediaAudioRemovedSourceEventChangedListener listener);

	// Unsubscribe methods

	void unsubscribeGlobalAudioStatus(MediaAudioGlobalAudioStatusChangedListener listener);

	void unsubscribeInstanceAudioStatus(MediaAudioInstanceAudioStatusChangedListener listener);

	void unsubscribeListOfMainConnections(MediaAudioListOfMainConnectionsChangedListener listener);

	void unsubscribeNewSinkEvent(MediaAudioNewSinkEventChangedListener listener);

	void unsubscribeNewSourceEvent(MediaAudioNewSourceEventChangedListener listener);

	void unsubscribeRemovedSinkEvent(MediaAudioRemovedSinkEventChangedListener listener);

	void unsubscribeRemovedSourceEvent(MediaAudioRemovedSourceEventChangedListener listener);
}
