package com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer;

import static com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper.executeEtchCall;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper.EtchCall;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAudioVisualEffectsPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAvailableAudioStreamsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAvailableSubtitlesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarLifeMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarPlayMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemTimeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentRandomModeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentRepeatModeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentShuffleModeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceBtAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceBtBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontAInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontAInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontASingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontBInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontBSingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearAInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearAInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearASingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearBInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearBInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearBSingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerHdmiAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerIbaInstanceFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerIbaInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerIbaInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMiracastAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMiracastBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMiracastCAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOnlineEntertainmentComponent1Adapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveRearAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerSelectedAudioStreamIndexChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerSelectedSubtitleIndexChangedListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.Payload2;

/**
 * Adapter that backs many media source interfaces with one implementation, for the instance held
 * in mediaInstance. Each subscribe, unsubscribe and set call is forwarded to mRemoteServer with
 * that instance. The remote call runs inside executeEtchCall, and an ApiException goes to
 * mExceptionListener instead of reaching the caller.
 */
public class MediaPlayerAdapterImpl extends BaseAdapter<TouchCommandInternal> implements MediaPlayerAdapter,
        MediaPlayerAudioVisualEffectsPlayerAdapter, MediaPlayerCarLifeMediaAdapter, MediaPlayerCarPlayMediaAdapter,
        MediaPlayerExternalDeviceBtAAdapter, MediaPlayerExternalDeviceBtBAdapter,
        MediaPlayerExternalDeviceUsbFrontAAdapter, MediaPlayerExternalDeviceUsbFrontAInstanceRearLAdapter,
        MediaPlayerExternalDeviceUsbFrontAInstanceRearRAdapter, MediaPlayerExternalDeviceUsbFrontASingleAdapter,
        MediaPlayerExternalDeviceUsbFrontBAdapter, MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter,
        MediaPlayerExternalDeviceUsbFrontBInstanceRearRAdapter, MediaPlayerExternalDeviceUsbFrontBSingleAdapter,
        MediaPlayerExternalDeviceUsbRearAAdapter, MediaPlayerExternalDeviceUsbRearAInstanceRearLAdapter,
        MediaPlayerExternalDeviceUsbRearAInstanceRearRAdapter, MediaPlayerExternalDeviceUsbRearASingleAdapter,
        MediaPlayerExternalDeviceUsbRearBAdapter, MediaPlayerExternalDeviceUsbRearBInstanceRearLAdapter,
        MediaPlayerExternalDeviceUsbRearBInstanceRearRAdapter, MediaPlayerExternalDeviceUsbRearBSingleAdapter,
        MediaPlayerHdmiAdapter, MediaPlayerIbaInstanceFrontAdapter, MediaPlayerIbaInstanceRearLAdapter,
        MediaPlayerIbaInstanceRearRAdapter, MediaPlayerMiracastAAdapter, MediaPlayerMiracastBAdapter,
        MediaPlayerMiracastCAdapter, MediaPlayerMusicCollectionInstanceFrontAdapter,
        MediaPlayerMusicCollectionInstanceRearLAdapter, MediaPlayerMusicCollectionInstanceRearRAdapter,
        MediaPlayerOnlineEntertainmentComponent1Adapter, MediaPlayerOpticalDriveFrontAdapter,
        MediaPlayerOpticalDriveRearAdapter {

    // One notifier per change event. Listeners are registered under the mediaInstance payload, so
    // the same notifier can hold listeners for different instances without mixing them.
    private final FilteredCallbackNotifier<Payload2, MediaPlayerCurrentRandomModeChangedListener> mMediaPlayerCurrentRandomModeChangedListener;
    private final FilteredCallbackNotifier<Payload2, MediaPlayerAvailableAudioStreamsChangedListener> mMediaPlayerAvailableAudioStreamsChangedListener;
    private final FilteredCallbackNotifier<Payload2, MediaPlayerCurrentItemTimeChangedListener> mMediaPlayerCurrentItemTimeChangedListener;
    private final FilteredCallbackNotifier<Payload2, MediaPlayerCurrentShuffleModeChangedListener> mMediaPlayerCurrentShuffleModeChangedListener;
    private final FilteredCallbackNotifier<Payload2, MediaPlayerSelectedAudioStreamIndexChangedListener> mMediaPlayerSelectedAudioStreamIndexChangedListener;
    private final FilteredCallbackNotifier<Payload2, MediaPlayerSelectedSubtitleIndexChangedListener> mMediaPlayerSelectedSubtitleIndexChangedListener;
    private final FilteredCallbackNotifier<Payload2, MediaPlayerCurrentRepeatModeChangedListener> mMediaPlayerCurrentRepeatModeChangedListener;
    private final FilteredCallbackNotifier<Payload2, MediaPlayerAvailableSubtitlesChangedListener> mMediaPlayerAvailableSubtitlesChangedListener;


    // Key for every listener registration and the argument sent with every remote call. Changing
    // it between a register and an unregister would leave listeners filed under the old key.
    private final Payload2 mediaInstance;


    // Registers locally before the remote subscribe, so no listener is yet on file when an update
    // for this instance comes in. The remote subscribe is sent on every call, not just the first,
    // so two listeners mean two remote subscribes.
    @Override
    public void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener value) {

        // Copied to a final local so it can be captured; the anonymous class never reads it, since
        // only mediaInstance goes to the server.
        final MediaPlayerCurrentItemTimeChangedListener callback = value;

        mMediaPlayerCurrentItemTimeChangedListener.register(mediaInstance, callback);

        // A failed remote subscribe does not undo the local registration; the listener stays
        // registered and the failure goes only to mExceptionListener.
        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentItemTime(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // Removes this listener and, once none are left for this instance, sends a single remote
    // unsubscribe. Other listeners on the same instance keep the remote subscription alive.
    @Override
    public void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener value) {

        final MediaPlayerCurrentItemTimeChangedListener callback = value;

        mMediaPlayerCurrentItemTimeChangedListener.unregister(mediaInstance, callback);

        // Checked after unregister so the last listener's removal is what triggers the remote
        // call. Unregistering a listener that was never added also sends the unsubscribe when the
        // instance has no listeners at all.
        if (!mMediaPlayerCurrentItemTimeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        // Runs only when no local listener is left, so the remote subscription is
                        // never dropped while a listener for this instance is still registered.
                        mRemoteServer.unsubscribeCurrentItemTime(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // Same pattern as subscribeCurrentItemTime: local register first, then an unconditional remote
    // subscribe.
    @Override
    public void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener value) {

        final MediaPlayerCurrentRepeatModeChangedListener callback = value;

        mMediaPlayerCurrentRepeatModeChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentRepeatMode(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // The remote unsubscribe is sent only after the last repeat mode listener for this instance is
    // gone.
    @Override
    public void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener value) {

        final MediaPlayerCurrentRepeatModeChangedListener callback = value;

        mMediaPlayerCurrentRepeatModeChangedListener.unregister(mediaInstance, callback);

        if (!mMediaPlayerCurrentRepeatModeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentRepeatMode(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // Same pattern as subscribeCurrentItemTime, for the random mode event.
    @Override
    public void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener value) {

        final MediaPlayerCurrentRandomModeChangedListener callback = value;

        mMediaPlayerCurrentRandomModeChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentRandomMode(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // The remote unsubscribe is sent only after the last random mode listener for this instance is
    // gone.
    @Override
    public void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener value) {

        final MediaPlayerCurrentRandomModeChangedListener callback = value;

        mMediaPlayerCurrentRandomModeChangedListener.unregister(mediaInstance, callback);

        if (!mMediaPlayerCurrentRandomModeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentRandomMode(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // Same pattern as subscribeCurrentItemTime, for the shuffle mode event.
    @Override
    public void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener value) {

        final MediaPlayerCurrentShuffleModeChangedListener callback = value;

        mMediaPlayerCurrentShuffleModeChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentShuffleMode(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // The remote unsubscribe is sent only after the last shuffle mode listener for this instance
    // is gone.
    @Override
    public void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener value) {

        final MediaPlayerCurrentShuffleModeChangedListener callback = value;

        mMediaPlayerCurrentShuffleModeChangedListener.unregister(mediaInstance, callback);

        if (!mMediaPlayerCurrentShuffleModeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentShuffleMode(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // Same pattern as subscribeCurrentItemTime, for the available audio streams event.
    @Override
    public void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener value) {

        final MediaPlayerAvailableAudioStreamsChangedListener callback = value;

        mMediaPlayerAvailableAudioStreamsChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeAvailableAudioStreams(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // The remote unsubscribe is sent only after the last available audio streams listener for this
    // instance is gone.
    @Override
    public void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener value) {

        final MediaPlayerAvailableAudioStreamsChangedListener callback = value;

        mMediaPlayerAvailableAudioStreamsChangedListener.unregister(mediaInstance, callback);

        if (!mMediaPlayerAvailableAudioStreamsChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeAvailableAudioStreams(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // Same pattern as subscribeCurrentItemTime, for the selected audio stream index event.
    @Override
    public void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener value) {

        final MediaPlayerSelectedAudioStreamIndexChangedListener callback = value;

        mMediaPlayerSelectedAudioStreamIndexChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSelectedAudioStreamIndex(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // The remote unsubscribe is sent only after the last selected audio stream index listener for
    // this instance is gone.
    @Override
    public void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener value) {

        final MediaPlayerSelectedAudioStreamIndexChangedListener callback = value;

        mMediaPlayerSelectedAudioStreamIndexChangedListener.unregister(mediaInstance, callback);

        if (!mMediaPlayerSelectedAudioStreamIndexChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSelectedAudioStreamIndex(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // Sends the index as given, with no local check. No listener is notified here; any change
    // comes back through the selected audio stream index subscription.
    @Override
    public void setSelectedAudioStreamIndex(Byte value) {

        // Captured as a final local so the anonymous EtchCall can pass it on. It is a boxed Byte,
        // so a null value is passed straight to the remote call.
        final Byte index = value;

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setSelectedAudioStreamIndex(index, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // Same pattern as subscribeCurrentItemTime, for the available subtitles event.
    @Override
    public void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener value) {

        final MediaPlayerAvailableSubtitlesChangedListener callback = value;

        mMediaPlayerAvailableSubtitlesChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeAvailableSubtitles(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // The remote unsubscribe is sent only after the last available subtitles listener for this
    // instance is gone.
    @Override
    public void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener value) {

        final MediaPlayerAvailableSubtitlesChangedListener callback = value;

        mMediaPlayerAvailableSubtitlesChangedListener.unregister(mediaInstance, callback);

        if (!mMediaPlayerAvailableSubtitlesChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeAvailableSubtitles(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // Same pattern as subscribeCurrentItemTime, for the selected subtitle index event.
    @Override
    public void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener value) {

        final MediaPlayerSelectedSubtitleIndexChangedListener callback = value;

        mMediaPlayerSelectedSubtitleIndexChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSelectedSubtitleIndex(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

}
