package com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAudioVisualEffectsPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAvailableCameraAnglesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarLifeMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarPlayMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentPlayerCacheStatusChangedListener;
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
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerNextLifecycleAutoplayChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOnlineEntertainmentComponent1Adapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveRearAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlayerCacheSizeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerSelectedAngleIndexChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerSelectedSubtitleIndexChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerThirdPartyModeActivityChangedListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * One adapter class serves every media source interface listed here. Each object is bound to a
 * single mediaInstance, and every remote call and listener lookup below is scoped to that
 * instance. Callers reach a given source only through an adapter built for that source's instance.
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

    // Each notifier keeps listeners per MediaInstance. Registration and the "any listener left"
    // check both pass mediaInstance, so listeners held for other instances in the same notifier
    // never affect this adapter's subscribe or unsubscribe decisions.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerSelectedAngleIndexChangedListener> mMediaPlayerSelectedAngleIndexChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerThirdPartyModeActivityChangedListener> mMediaPlayerThirdPartyModeActivityChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerAvailableCameraAnglesChangedListener> mMediaPlayerAvailableCameraAnglesChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerSelectedSubtitleIndexChangedListener> mMediaPlayerSelectedSubtitleIndexChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentPlayerCacheStatusChangedListener> mMediaPlayerCurrentPlayerCacheStatusChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlayerCacheSizeChangedListener> mMediaPlayerPlayerCacheSizeChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerNextLifecycleAutoplayChangedListener> mMediaPlayerNextLifecycleAutoplayChangedListener;
    // This is the key for every notifier call and the argument to every remote call in this class.
    // Because it is final, an adapter can never be moved to another instance.
    private final HeadUnitTypes.MediaInstance mediaInstance;

    // The local listener is removed first. The remote unsubscribe is sent only when no listener is
    // left for this instance, so other listeners on the same instance keep receiving updates. If
    // an unregistered listener is passed and others remain, no remote call happens at all.
    @Override
    public void unsubscribeSelectedSubtitleIndex(
            MediaPlayerSelectedSubtitleIndexChangedListener listener) {
        mMediaPlayerSelectedSubtitleIndexChangedListener.unregister(mediaInstance, listener);
        // This check must run after unregister. If the order were swapped, the last listener would
        // still be counted and the remote unsubscribe would never be sent.
        if (!mMediaPlayerSelectedSubtitleIndexChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSelectedSubtitleIndex(
                                mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        // Remote failures reach the caller only through mExceptionListener. The
                        // method itself returns normally whether the head unit accepted the
                        // request or not.
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // This setter sends the value for this instance only. It does not touch any local notifier, so
    // listeners hear of the change only if the head unit reports it through a subscription. The
    // Byte is passed through unchecked, including null.
    @Override
    public void setSelectedSubtitleIndex(Byte value) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setSelectedSubtitleIndex(value,
                            mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }
    
    // The listener is registered locally before the remote subscribe is issued, so a notification
    // produced in response to the subscribe already finds its listener. The remote subscribe is
    // sent on every call, even when listeners already exist for this instance. Three subscribes
    // therefore produce three remote requests, while only the last unsubscribe produces one remote
    // unsubscribe.
    @Override
    public void subscribeAvailableCameraAngles(
            MediaPlayerAvailableCameraAnglesChangedListener listener) {
        mMediaPlayerAvailableCameraAnglesChangedListener.register(
                mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeAvailableCameraAngles(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    // This follows the same rule as the other unsubscribe methods: the remote unsubscribe is
    // issued only once the last camera-angle listener for this instance is gone.
    @Override
    public void unsubscribeAvailableCameraAngles(
            MediaPlayerAvailableCameraAnglesChangedListener listener) {
        mMediaPlayerAvailableCameraAnglesChangedListener.unregister(
                mediaInstance, listener);
        // This is evaluated right after unregister, so it reflects the listener set without the
        // one just removed.
        if (!mMediaPlayerAvailableCameraAnglesChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeAvailableCameraAngles(
                                mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // Registration comes before the remote subscribe so that an early angle-index notification is
    // not dropped for lack of a listener. Repeated calls each send a remote subscribe.
    @Override
    public void subscribeSelectedAngleIndex(
            MediaPlayerSelectedAngleIndexChangedListener listener) {
        mMediaPlayerSelectedAngleIndexChangedListener.register(mediaInstance,
                listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSelectedAngleIndex(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }
    
    // The remote unsubscribe is skipped while any angle-index listener remains for this instance.
    @Override
    public void unsubscribeSelectedAngleIndex(
            MediaPlayerSelectedAngleIndexChangedListener listener) {
        mMediaPlayerSelectedAngleIndexChangedListener.unregister(mediaInstance,
                listener);
        if (!mMediaPlayerSelectedAngleIndexChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSelectedAngleIndex(
                                mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // The index is forwarded unchanged. No range is enforced here, and no local listener is
    // informed directly.
    @Override
    public void setSelectedAngleIndex(Byte index) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setSelectedAngleIndex(index,
                            mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    // Local registration precedes the remote subscribe. Each call re-sends the subscribe
    // regardless of how many listeners are already registered.
    @Override
    public void subscribeThirdPartyModeActivity(
            MediaPlayerThirdPartyModeActivityChangedListener listener) {
        mMediaPlayerThirdPartyModeActivityChangedListener.register(
                mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeThirdPartyModeActivity(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    // The remote side is released only when the final third-party-mode listener for this instance
    // has been removed.
    @Override
    public void unsubscribeThirdPartyModeActivity(
            MediaPlayerThirdPartyModeActivityChangedListener listener) {
        mMediaPlayerThirdPartyModeActivityChangedListener.unregister(
                mediaInstance, listener);
        if (!mMediaPlayerThirdPartyModeActivityChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeThirdPartyModeActivity(
                                mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // Same ordering as the other subscribe methods: register locally, then request updates for
    // this instance from the head unit.
    @Override
    public void subscribeCurrentPlayerCacheStatus(
            MediaPlayerCurrentPlayerCacheStatusChangedListener listener) {
        mMediaPlayerCurrentPlayerCacheStatusChangedListener.register(
                mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentPlayerCacheStatus(
                            mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    // The remote unsubscribe is sent only when no cache-status listener is left for this instance.
    @Override
    public void unsubscribeCurrentPlayerCacheStatus(
            MediaPlayerCurrentPlayerCacheStatusChangedListener listener) {
        mMediaPlayerCurrentPlayerCacheStatusChangedListener.unregister(
                mediaInstance, listener);
        if (!mMediaPlayerCurrentPlayerCacheStatusChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentPlayerCacheStatus(
                                mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // Register first so that a cache-size update answering this subscribe has a receiver. The
    // remote subscribe is repeated on every call.
    @Override
    public void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener) {
        mMediaPlayerPlayerCacheSizeChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePlayerCacheSize(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    // Unregister, then release the remote subscription only if this was the last cache-size
    // listener for the instance.
    @Override
    public void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener) {
        mMediaPlayerPlayerCacheSizeChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerPlayerCacheSizeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlayerCacheSize(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // Local registration happens before the remote subscribe, for the same reason as the other
    // subscribe methods.
    @Override
    public void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener) {
        mMediaPlayerNextLifecycleAutoplayChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeNextLifecycleAutoplay(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    // The remote unsubscribe is withheld while other autoplay listeners for this instance remain.
    @Override
    public void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener) {
        mMediaPlayerNextLifecycleAutoplayChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerNextLifecycleAutoplayChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeNextLifecycleAutoplay(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // The Boolean is forwarded as given, so null is passed on rather than rejected here. Failures
    // surface only through mExceptionListener.
    @Override
    public void setNextLifecycleAutoplay(Boolean value) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setNextLifecycleAutoplay(value, mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }
}
