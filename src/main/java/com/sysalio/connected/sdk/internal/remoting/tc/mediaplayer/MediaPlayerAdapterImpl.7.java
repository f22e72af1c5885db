package com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAudioVisualEffectsPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAvailableAudioStreamsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAvailableCameraAnglesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAvailableSubtitlesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarLifeMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarPlayMediaAdapter;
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
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerSelectedAngleIndexChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerSelectedAudioStreamIndexChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerSelectedSubtitleIndexChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerThirdPartyModeActivityChangedListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * One implementation backs every media player source interface listed here. Calls are told apart
 * only by the mediaInstance argument passed to each method, so the same subscription state is
 * shared by all of these source types.
 */
public class MediaPlayerAdapterImpl extends BaseAdapter<TouchCommandInternal>
        implements MediaPlayerAdapter,
                   MediaPlayerAudioVisualEffectsPlayerAdapter,
                   MediaPlayerCarLifeMediaAdapter,
                   MediaPlayerCarPlayMediaAdapter,
                   MediaPlayerExternalDeviceBtAAdapter,
                   MediaPlayerExternalDeviceBtBAdapter,
                   MediaPlayerExternalDeviceUsbFrontAAdapter,
                   MediaPlayerExternalDeviceUsbFrontAInstanceRearLAdapter,
                   MediaPlayerExternalDeviceUsbFrontAInstanceRearRAdapter,
                   MediaPlayerExternalDeviceUsbFrontASingleAdapter,
                   MediaPlayerExternalDeviceUsbFrontBAdapter,
                   MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter,
                   MediaPlayerExternalDeviceUsbFrontBInstanceRearRAdapter,
                   MediaPlayerExternalDeviceUsbFrontBSingleAdapter,
                   MediaPlayerExternalDeviceUsbRearAAdapter,
                   MediaPlayerExternalDeviceUsbRearAInstanceRearLAdapter,
                   MediaPlayerExternalDeviceUsbRearAInstanceRearRAdapter,
                   MediaPlayerExternalDeviceUsbRearASingleAdapter,
                   MediaPlayerExternalDeviceUsbRearBAdapter,
                   MediaPlayerExternalDeviceUsbRearBInstanceRearLAdapter,
                   MediaPlayerExternalDeviceUsbRearBInstanceRearRAdapter,
                   MediaPlayerExternalDeviceUsbRearBSingleAdapter,
                   MediaPlayerHdmiAdapter,
                   MediaPlayerIbaInstanceFrontAdapter,
                   MediaPlayerIbaInstanceRearLAdapter,
                   MediaPlayerIbaInstanceRearRAdapter,
                   MediaPlayerMiracastAAdapter,
                   MediaPlayerMiracastBAdapter,
                   MediaPlayerMiracastCAdapter,
                   MediaPlayerMusicCollectionInstanceFrontAdapter,
                   MediaPlayerMusicCollectionInstanceRearLAdapter,
                   MediaPlayerMusicCollectionInstanceRearRAdapter,
                   MediaPlayerOnlineEntertainmentComponent1Adapter,
                   MediaPlayerOpticalDriveFrontAdapter,
                   MediaPlayerOpticalDriveRearAdapter {

    // Each notifier keeps listeners per mediaInstance. The per-instance count decides when the
    // remote unsubscribe is sent, so each event kind needs its own notifier.
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerAvailableAudioStreamsChangedListener> mMediaPlayerAvailableAudioStreamsChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerSelectedAngleIndexChangedListener> mMediaPlayerSelectedAngleIndexChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerThirdPartyModeActivityChangedListener> mMediaPlayerThirdPartyModeActivityChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerSelectedAudioStreamIndexChangedListener> mMediaPlayerSelectedAudioStreamIndexChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerAvailableCameraAnglesChangedListener> mMediaPlayerAvailableCameraAnglesChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerSelectedSubtitleIndexChangedListener> mMediaPlayerSelectedSubtitleIndexChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerAvailableSubtitlesChangedListener> mMediaPlayerAvailableSubtitlesChangedListener;
    @Override
    public void unsubscribeAvailableAudioStreams(final MediaPlayerAvailableAudioStreamsChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // Unregister must come before the check below. If the order were swapped, the last
        // listener would still be counted and the head unit subscription would never be dropped.
        mMediaPlayerAvailableAudioStreamsChangedListener.unregister(mediaInstance, listener);
        // The remote unsubscribe is sent only when no local listener is left for this
        // mediaInstance. Other listeners on the same instance keep receiving events after one of
        // them leaves.
        if (!mMediaPlayerAvailableAudioStreamsChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            // The remote call is wrapped in an EtchCall and handed to EtchCallHelper rather than
            // called directly. The local unregister above has already taken effect, whatever
            // becomes of the remote call.
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeAvailableAudioStreams(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        // An ApiException from the head unit is passed to the exception listener
                        // instead of being thrown. The caller of unsubscribe never sees the
                        // failure, and the local listener stays removed even if the remote
                        // unsubscribe failed.
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeSelectedAudioStreamIndex(final MediaPlayerSelectedAudioStreamIndexChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // The listener is registered before the remote subscribe is issued, so it is already in
        // place for any event the head unit sends in response. The remote subscribe is sent on
        // every call, even when another listener already holds a subscription for this
        // mediaInstance. The notifier, not the head unit, fans events out to every registered
        // listener.
        mMediaPlayerSelectedAudioStreamIndexChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // A failed subscribe is reported only to the exception listener. The local
                    // registration made above is not rolled back, so the listener stays registered
                    // without events arriving for it.
                    mRemoteServer.subscribeSelectedAudioStreamIndex(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    @Override
    public void unsubscribeSelectedAudioStreamIndex(final MediaPlayerSelectedAudioStreamIndexChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // Removing the listener first lets hasAnyListenerRegistered reflect the state after this
        // call. For example, with two listeners on one instance, removing one leaves a count of
        // one and no remote call is made. Removing the second leaves zero and triggers the remote
        // unsubscribe.
        mMediaPlayerSelectedAudioStreamIndexChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerSelectedAudioStreamIndexChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSelectedAudioStreamIndex(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }


    // Setters keep no local state and do not touch any notifier. The new index reaches listeners
    // only if the head unit reports the change back through a SelectedAudioStreamIndex
    // subscription.
    @Override
    public void setSelectedAudioStreamIndex(final Byte index, final HeadUnitTypes.Payload2 mediaInstance) {

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // The Byte index is passed through unchanged. No range or null check is made
                    // here.
                    mRemoteServer.setSelectedAudioStreamIndex(index, mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    // As with subscriptions, an ApiException from the set call goes to the
                    // exception listener. The caller gets no return value or exception telling it
                    // the set failed.
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    @Override
    public void subscribeAvailableSubtitles(final MediaPlayerAvailableSubtitlesChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // Registration is local and immediate. The remote subscribe that follows is issued
        // regardless of how many listeners this mediaInstance already has.
        mMediaPlayerAvailableSubtitlesChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeAvailableSubtitles(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    @Override
    public void unsubscribeAvailableSubtitles(final MediaPlayerAvailableSubtitlesChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // The listener is unregistered for this mediaInstance only. Listeners registered for other
        // instances are unaffected and keep their remote subscriptions.
        mMediaPlayerAvailableSubtitlesChangedListener.unregister(mediaInstance, listener);
        // The remote unsubscribe for available subtitles is sent only once the last listener for
        // this mediaInstance has gone.
        if (!mMediaPlayerAvailableSubtitlesChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeAvailableSubtitles(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeSelectedSubtitleIndex(final MediaPlayerSelectedSubtitleIndexChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // Registering before the remote subscribe means an early subtitle index event is not
        // missed for lack of a listener.
        mMediaPlayerSelectedSubtitleIndexChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSelectedSubtitleIndex(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    @Override
    public void unsubscribeSelectedSubtitleIndex(final MediaPlayerSelectedSubtitleIndexChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // Unregister runs before the emptiness check for the same reason as the other unsubscribe
        // methods. Reversing the order would leave the remote subscription active after the last
        // listener leaves.
        mMediaPlayerSelectedSubtitleIndexChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerSelectedSubtitleIndexChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSelectedSubtitleIndex(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }


    // The new subtitle index is only forwarded to the head unit. Any resulting change is delivered
    // through the SelectedSubtitleIndex subscription, not by this call.
    @Override
    public void setSelectedSubtitleIndex(final Byte value, final HeadUnitTypes.Payload2 mediaInstance) {

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setSelectedSubtitleIndex(value, mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    @Override
    public void subscribeAvailableCameraAngles(final MediaPlayerAvailableCameraAnglesChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // Each subscribe call sends its own remote subscribe, so repeated subscribes for one
        // instance produce repeated remote calls.
        mMediaPlayerAvailableCameraAnglesChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeAvailableCameraAngles(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    @Override
    public void unsubscribeAvailableCameraAngles(final MediaPlayerAvailableCameraAnglesChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // Unsubscribing a listener that was never registered still runs the check below. If the
        // instance then has no listeners, a remote unsubscribe is sent.
        mMediaPlayerAvailableCameraAnglesChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerAvailableCameraAnglesChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeAvailableCameraAngles(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeSelectedAngleIndex(final MediaPlayerSelectedAngleIndexChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // Local registration precedes the remote subscribe so the angle index listener is ready
        // before events can arrive.
        mMediaPlayerSelectedAngleIndexChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSelectedAngleIndex(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    @Override
    public void unsubscribeSelectedAngleIndex(final MediaPlayerSelectedAngleIndexChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // The remote subscription for this instance ends only when its listener set becomes empty.
        mMediaPlayerSelectedAngleIndexChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerSelectedAngleIndexChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSelectedAngleIndex(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }


    // Like the other setters, this call has no local bookkeeping. Failures surface only through
    // the exception listener.
    @Override
    public void setSelectedAngleIndex(final Byte index, final HeadUnitTypes.Payload2 mediaInstance) {

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setSelectedAngleIndex(index, mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    @Override
    public void subscribeThirdPartyModeActivity(final MediaPlayerThirdPartyModeActivityChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // Third-party mode activity follows the same pattern: register locally, then always
        // subscribe remotely for this mediaInstance.
        mMediaPlayerThirdPartyModeActivityChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeThirdPartyModeActivity(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    @Override
    public void unsubscribeThirdPartyModeActivity(final MediaPlayerThirdPartyModeActivityChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // The remote unsubscribe is withheld while any other third-party mode listener remains on
        // this mediaInstance.
        mMediaPlayerThirdPartyModeActivityChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerThirdPartyModeActivityChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        // An ApiException here leaves the local side already unsubscribed. The
                        // error is reported and not retried.
                        mRemoteServer.unsubscribeThirdPartyModeActivity(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }

}
