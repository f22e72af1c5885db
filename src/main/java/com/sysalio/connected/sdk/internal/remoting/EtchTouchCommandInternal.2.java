package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.messaging.HeadUnitTypes.ButtonAction;
import com.sysalio.messaging.HeadUnitTypes.ButtonType;
import com.sysalio.messaging.HeadUnitTypes.CombiListMode;
import com.sysalio.messaging.HeadUnitTypes.ConfigMode;
import com.sysalio.messaging.HeadUnitTypes.EntertainmentMode;
import com.sysalio.messaging.HeadUnitTypes.LanguageCode;
import com.sysalio.messaging.HeadUnitTypes.Payload2;
import com.sysalio.messaging.HeadUnitTypes.PlaybackSpeed;
import com.sysalio.messaging.HeadUnitTypes.Query2;
import com.sysalio.messaging.HeadUnitTypes.TelephonyCallType;
import com.sysalio.messaging.HeadUnitTypes.TouchEvent;
import com.sysalio.messaging.HeadUnitTypes.WindowProperties;
import com.sysalio.messaging.SessionStore2;

import brand.logging.Log2;

import java.util.Map;

/**
 * Each method logs its call under an "Area_method" tag, forwards the arguments unchanged to
 * mRemoteServer, and routes any RuntimeException through handleRuntimeException so that transport
 * failures surface in one place as the base class decides. Checked ApiException from the remote
 * side is not caught here and reaches the caller directly.
 */
public class EtchTouchCommandInternal extends EtchServiceConnection implements TouchCommandInternal {

    /**
     * All calls go through this single remote stub; the class adds no locking of its own, so
     * thread safety depends on the stub and the base class.
     */
    private final SessionStore2 mRemoteServer;

    @Override
    public void requestCallHistory(Integer requestId, TelephonyCallType type, Integer startIndex,
                                   Integer limit) throws HeadUnitTypes.ApiException {
        // Logging happens before the remote call, so a line appears even when the call then fails;
        // the log alone does not show that the request reached the other side.
        Log2.log("Telephony_requestCallHistory(%s, %s, %s, %s)", requestId, type, startIndex, limit);
        try {
            // Only RuntimeException is caught, so errors and checked exceptions from the stub pass
            // straight to the caller.
            mRemoteServer.requestCallHistory(requestId, type, startIndex, limit);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void requestIndexItem(Integer id, String indexId) throws HeadUnitTypes.ApiException {
        Log2.log("Telephony_requestIndexItem(%s, %s)", id, indexId);
        try {
            mRemoteServer.requestIndexItem(id, indexId);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * Subscribe and unsubscribe pairs are independent remote calls; nothing here tracks whether a
     * subscription is active, so repeated or unmatched calls go through unchanged.
     */
    @Override
    public void subscribeGlobalAudioStatus() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_subscribeGlobalAudioStatus()");
        try {
            mRemoteServer.subscribeGlobalAudioStatus();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeGlobalAudioStatus() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_unsubscribeGlobalAudioStatus()");
        try {
            mRemoteServer.unsubscribeGlobalAudioStatus();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void setEntertainmentMode(EntertainmentMode entertainmentMode, ConfigMode configMode) throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_setEntertainmentMode(%s, %s)", entertainmentMode, configMode);
        try {
            mRemoteServer.setEntertainmentMode(entertainmentMode, configMode);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void shareSourceWithCar(ConfigMode configMode) throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_shareSourceWithCar(%s)", configMode);
        try {
            mRemoteServer.shareSourceWithCar(configMode);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribeInstanceAudioStatus() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_subscribeInstanceAudioStatus()");
        try {
            mRemoteServer.subscribeInstanceAudioStatus();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeInstanceAudioStatus() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_unsubscribeInstanceAudioStatus()");
        try {
            mRemoteServer.unsubscribeInstanceAudioStatus();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void setMuted(ConfigMode configMode, Boolean muted) throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_setMuted(%s, %s)", configMode, muted);
        try {
            mRemoteServer.setMuted(configMode, muted);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void increaseVolume(ConfigMode configMode) throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_increaseVolume(%s)", configMode);
        try {
            mRemoteServer.increaseVolume(configMode);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void decreaseVolume(ConfigMode configMode) throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_decreaseVolume(%s)", configMode);
        try {
            mRemoteServer.decreaseVolume(configMode);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribeListOfMainConnections() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_subscribeListOfMainConnections()");
        try {
            mRemoteServer.subscribeListOfMainConnections();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeListOfMainConnections() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_unsubscribeListOfMainConnections()");
        try {
            mRemoteServer.unsubscribeListOfMainConnections();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public Map<?, ?> getListOfMainConnections() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_getListOfMainConnections()");
        try {
            return mRemoteServer.getListOfMainConnections();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
            // The return is reached only if handleRuntimeException returns without throwing;
            // callers then get null rather than a map, so they must treat null as a failed call.
            return null;
        }
    }

    @Override
    public void subscribeNewSourceEvent() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_subscribeNewSourceEvent()");
        try {
            mRemoteServer.subscribeNewSourceEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeNewSourceEvent() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_unsubscribeNewSourceEvent()");
        try {
            mRemoteServer.unsubscribeNewSourceEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribeRemovedSourceEvent() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_subscribeRemovedSourceEvent()");
        try {
            mRemoteServer.subscribeRemovedSourceEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeRemovedSourceEvent() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_unsubscribeRemovedSourceEvent()");
        try {
            mRemoteServer.unsubscribeRemovedSourceEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribeNewSinkEvent() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_subscribeNewSinkEvent()");
        try {
            mRemoteServer.subscribeNewSinkEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeNewSinkEvent() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_unsubscribeNewSinkEvent()");
        try {
            mRemoteServer.unsubscribeNewSinkEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribeRemovedSinkEvent() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_subscribeRemovedSinkEvent()");
        try {
            mRemoteServer.subscribeRemovedSinkEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeRemovedSinkEvent() throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_unsubscribeRemovedSinkEvent()");
        try {
            mRemoteServer.unsubscribeRemovedSinkEvent();
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public Integer connectMainConnection(Integer connectionId, ConfigMode configMode) throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_connectMainConnection(%s, %s)", connectionId, configMode);
        try {
            return mRemoteServer.connectMainConnection(connectionId, configMode);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
            // Null here means the remote call failed and handleRuntimeException did not throw; it
            // is never a valid connection id, so callers must check for it before using the
            // result.
            return null;
        }
    }

    @Override
    public void disconnectMainConnection(Integer connectionId) throws HeadUnitTypes.ApiException {
        Log2.log("MediaAudio_disconnectMainConnection(%s)", connectionId);
        try {
            mRemoteServer.disconnectMainConnection(connectionId);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * The payload is forwarded unchanged to the remote side, as in every method that takes one.
     */
    @Override
    public void subscribeView(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_subscribeView(%s)", payload);
        try {
            mRemoteServer.subscribeView(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeView(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_unsubscribeView(%s)", payload);
        try {
            mRemoteServer.unsubscribeView(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribeWindow(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_subscribeWindow(%s)", payload);
        try {
            mRemoteServer.subscribeWindow(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeWindow(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_unsubscribeWindow(%s)", payload);
        try {
            mRemoteServer.unsubscribeWindow(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribeCandidates(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_subscribeCandidates(%s)", payload);
        try {
            mRemoteServer.subscribeCandidates(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeCandidates(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_unsubscribeCandidates(%s)", payload);
        try {
            mRemoteServer.unsubscribeCandidates(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribeInitials(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_subscribeInitials(%s)", payload);
        try {
            mRemoteServer.subscribeInitials(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeInitials(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_unsubscribeInitials(%s)", payload);
        try {
            mRemoteServer.unsubscribeInitials(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribeCreatePlaylistFromQueryResult(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_subscribeCreatePlaylistFromQueryResult(%s)", payload);
        try {
            mRemoteServer.subscribeCreatePlaylistFromQueryResult(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeCreatePlaylistFromQueryResult(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_unsubscribeCreatePlaylistFromQueryResult(%s)", payload);
        try {
            mRemoteServer.unsubscribeCreatePlaylistFromQueryResult(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public Integer createView(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_createView(%s)", payload);
        try {
            return mRemoteServer.createView(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
            // As with connectMainConnection, a null view id signals a swallowed failure; passing
            // it on to queryView or destroyView would send a null id to the remote side.
            return null;
        }
    }

    /**
     * The view id should come from createView; this class does not check it and passes null or
     * stale ids on as given.
     */
    @Override
    public void destroyView(Integer viewId, Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_destroyView(%s, %s)", viewId, payload);
        try {
            mRemoteServer.destroyView(viewId, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void queryView(Integer viewId, Query2 query, WindowProperties windowProperties, Payload2 payload) throws HeadUnitTypes.ApiException {
        // Every argument, including the query and window properties, is formatted with %s, so
        // their toString output decides what ends up in the log.
        Log2.log("MediaBrowser_queryView(%s, %s, %s, %s)", viewId, query, windowProperties, payload);
        try {
            mRemoteServer.queryView(viewId, query, windowProperties, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * The delta is a Long and is forwarded without range checks; its meaning and sign are left to
     * the remote side.
     */
    @Override
    public void moveView(Integer viewId, Long delta, Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_moveView(%s, %s, %s)", viewId, delta, payload);
        try {
            mRemoteServer.moveView(viewId, delta, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * The byte array id is passed through to the remote call as is; only the log line omits it.
     */
    @Override
    public void moveViewByItem(Integer viewId, byte[] viewItemId, Payload2 payload) throws HeadUnitTypes.ApiException {
        // the raw item id is not logged
        Log2.log("MediaBrowser_moveViewByItem(%s, %s, %s)", viewId, "", payload);
        try {
            mRemoteServer.moveViewByItem(viewId, viewItemId, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void createPlaylistFromQuery(Integer viewId, Query2 query, Boolean shuffle, String title,
                                        WindowProperties windowProperties, Payload2 payload) throws HeadUnitTypes.ApiException {
        // The playlist title is logged verbatim along with the other arguments.
        Log2.log("MediaBrowser_createPlaylistFromQuery(%s, %s, %s, %s, %s, %s)", viewId, query, shuffle, title, windowProperties, payload);
        try {
            mRemoteServer.createPlaylistFromQuery(viewId, query, shuffle, title, windowProperties, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void requestAsset(Integer connectionId, String uri) throws HeadUnitTypes.ApiException {
        // The asset uri is logged in full before the request is sent.
        Log2.log("MediaBrowser_requestAsset(%s, %s)", connectionId, uri);
        try {
            mRemoteServer.requestAsset(connectionId, uri);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribeCapabilities(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_subscribeCapabilities(%s)", payload);
        try {
            mRemoteServer.subscribeCapabilities(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeCapabilities(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaBrowser_unsubscribeCapabilities(%s)", payload);
        try {
            mRemoteServer.unsubscribeCapabilities(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribePlaybackErrorEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_subscribePlaybackErrorEvent(%s)", payload);
        try {
            mRemoteServer.subscribePlaybackErrorEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribePlaybackErrorEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_unsubscribePlaybackErrorEvent(%s)", payload);
        try {
            mRemoteServer.unsubscribePlaybackErrorEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribeCopyProtectionEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_subscribeCopyProtectionEvent(%s)", payload);
        try {
            mRemoteServer.subscribeCopyProtectionEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeCopyProtectionEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_unsubscribeCopyProtectionEvent(%s)", payload);
        try {
            mRemoteServer.unsubscribeCopyProtectionEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribeMmpRequestFocusEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_subscribeMmpRequestFocusEvent(%s)", payload);
        try {
            mRemoteServer.subscribeMmpRequestFocusEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeMmpRequestFocusEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_unsubscribeMmpRequestFocusEvent(%s)", payload);
        try {
            mRemoteServer.unsubscribeMmpRequestFocusEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribeUopRestrictionEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_subscribeUopRestrictionEvent(%s)", payload);
        try {
            mRemoteServer.subscribeUopRestrictionEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribeUopRestrictionEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_unsubscribeUopRestrictionEvent(%s)", payload);
        try {
            mRemoteServer.unsubscribeUopRestrictionEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void subscribePipSuppressedEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_subscribePipSuppressedEvent(%s)", payload);
        try {
            mRemoteServer.subscribePipSuppressedEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void unsubscribePipSuppressedEvent(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_unsubscribePipSuppressedEvent(%s)", payload);
        try {
            mRemoteServer.unsubscribePipSuppressedEvent(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void clearPlayerCache(Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_clearPlayerCache(%s)", payload);
        try {
            mRemoteServer.clearPlayerCache(payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void sendButtonEvent(ButtonType buttonId, ButtonAction buttonAction, Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_sendButtonEvent(%s, %s, %s)", buttonId, buttonAction, payload);
        try {
            mRemoteServer.sendButtonEvent(buttonId, buttonAction, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void sendTouchEvent(Integer x, Integer y, TouchEvent touchType, Payload2 payload) throws HeadUnitTypes.ApiException {
        // Coordinates are forwarded as boxed Integers without bounds checks; a null x or y reaches
        // the stub unchanged.
        Log2.log("MediaPlayer_sendTouchEvent(%s, %s, %s, %s)", x, y, touchType, payload);
        try {
            mRemoteServer.sendTouchEvent(x, y, touchType, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void setMetadataConfig(Map<?, ?> layout, Payload2 payload) throws HeadUnitTypes.ApiException {
        // The whole layout map is written to the log through its toString, so a large map gives a
        // long log line.
        Log2.log("MediaPlayer_setMetadataConfig(%s, %s)", layout, payload);
        try {
            mRemoteServer.setMetadataConfig(layout, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void setCombiListMode(CombiListMode mode, Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_setCombiListMode(%s, %s)", mode, payload);
        try {
            mRemoteServer.setCombiListMode(mode, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    /**
     * The position is passed on as given; units and valid range are set by the remote interface,
     * not here.
     */
    @Override
    public void setTime(Long position, Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_setTime(%s, %s)", position, payload);
        try {
            mRemoteServer.setTime(position, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void setCurrentItem(byte[] itemId, Payload2 payload) throws HeadUnitTypes.ApiException {
        // the raw item id is not logged
        Log2.log("MediaPlayer_setCurrentItem(%s, %s)", "", payload);
        try {
            mRemoteServer.setCurrentItem(itemId, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void setCurrentItemPosition(Long itemPosition, Payload2 payload) throws HeadUnitTypes.ApiException {
        // The item position is not validated; a negative or out-of-range value is left for the
        // remote side to reject.
        Log2.log("MediaPlayer_setCurrentItemPosition(%s, %s)", itemPosition, payload);
        try {
            mRemoteServer.setCurrentItemPosition(itemPosition, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void setChapter(byte[] chapterId, Payload2 payload) throws HeadUnitTypes.ApiException {
        // the raw chapter id is not logged
        Log2.log("MediaPlayer_setChapter(%s, %s)", "", payload);
        try {
            mRemoteServer.setChapter(chapterId, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void setPlaybackSpeed(PlaybackSpeed speed, Payload2 payload) throws HeadUnitTypes.ApiException {
        Log2.log("MediaPlayer_setPlaybackSpeed(%s, %s)", speed, payload);
        try {
            mRemoteServer.setPlaybackSpeed(speed, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }

    @Override
    public void playFile(String fileName, LanguageCode languageCode,
                         Payload2 payload) throws HeadUnitTypes.ApiException {
        // The file name is logged verbatim; null arguments are formatted as the text "null" rather
        // than failing the log call.
        Log2.log("MediaPlayer_playFile(%s, %s, %s)", fileName, languageCode, payload);
        try {
            mRemoteServer.playFile(fileName, languageCode, payload);
        } catch (RuntimeException t) {
            handleRuntimeException(t);
        }
    }
}
