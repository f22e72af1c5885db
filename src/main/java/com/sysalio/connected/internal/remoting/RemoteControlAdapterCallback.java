package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

/**
 * Receives remote control and entertainment events for a handle.
 */
public interface RemoteControlAdapterCallback {

    /** Control instruction sent from car. */
    void onControl(int handle, boolean turbomode, boolean businessmode);

    /** Provide the ID and Display name of an entertainment source. */
    void onEntListEvent(int handle, int inId, String inName, boolean isConnected, boolean isPlaying);

    /** The playlist for the external entertainment source, if the list is requested. */
    void onEntPlaylistEvent(int handle, int inIndexPlayed, int inlistSize, String[] inDisplayNames);

    /** Topbox was selected from other source. */
    void onEntSourceEvent(int handle, int inId);

    /** Turns on or off the headphone. */
    void onHeadphoneEvent(int handle, boolean onOrOff);

    /** Lock events from car. */
    void onLockEvent(int handle, BMWRemoting.LockEvent lockEvent);

    /** Audio output mute event from car. */
    void onMuteEvent(int handle, boolean mute);

    /** PlaybackState of the multimedia source. */
    void onPlaybackEvent(int handle, BMWRemoting.PlaybackState playbackState);

}
