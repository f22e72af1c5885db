package com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAudioVisualEffectsPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarLifeMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarPlayMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCopyProtectionEventChangedListener;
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
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMmpRequestFocusEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOnlineEntertainmentComponent1Adapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveRearAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPipSuppressedEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaybackErrorEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerUopRestrictionEventChangedListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single adapter behind every media-player interface listed here. Each call carries a
 * HeadUnitTypes.MediaInstance that selects the player it targets, so one instance of this class
 * serves all sources and seats. Every remote call is wrapped in an EtchCall, and an ApiException
 * from the head unit is passed to mExceptionListener instead of being thrown to the caller.
 * Callers therefore never learn of a failure through the return path.
 */
public class MediaPlayerAdapterImpl extends BaseAdapter<TouchCommandInternal> 
implements MediaPlayerAdapter, MediaPlayerAudioVisualEffectsPlayerAdapter, MediaPlayerCarLifeMediaAdapter, MediaPlayerCarPlayMediaAdapter, MediaPlayerExternalDeviceBtAAdapter, MediaPlayerExternalDeviceBtBAdapter, MediaPlayerExternalDeviceUsbFrontAAdapter, MediaPlayerExternalDeviceUsbFrontAInstanceRearLAdapter, MediaPlayerExternalDeviceUsbFrontAInstanceRearRAdapter, MediaPlayerExternalDeviceUsbFrontASingleAdapter, MediaPlayerExternalDeviceUsbFrontBAdapter, MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter, MediaPlayerExternalDeviceUsbFrontBInstanceRearRAdapter, MediaPlayerExternalDeviceUsbFrontBSingleAdapter, MediaPlayerExternalDeviceUsbRearAAdapter, MediaPlayerExternalDeviceUsbRearAInstanceRearLAdapter, MediaPlayerExternalDeviceUsbRearAInstanceRearRAdapter, MediaPlayerExternalDeviceUsbRearASingleAdapter, MediaPlayerExternalDeviceUsbRearBAdapter, MediaPlayerExternalDeviceUsbRearBInstanceRearLAdapter, MediaPlayerExternalDeviceUsbRearBInstanceRearRAdapter, MediaPlayerExternalDeviceUsbRearBSingleAdapter, MediaPlayerHdmiAdapter, MediaPlayerIbaInstanceFrontAdapter, MediaPlayerIbaInstanceRearLAdapter, MediaPlayerIbaInstanceRearRAdapter, MediaPlayerMiracastAAdapter, MediaPlayerMiracastBAdapter, MediaPlayerMiracastCAdapter, MediaPlayerMusicCollectionInstanceFrontAdapter, MediaPlayerMusicCollectionInstanceRearLAdapter, MediaPlayerMusicCollectionInstanceRearRAdapter, MediaPlayerOnlineEntertainmentComponent1Adapter, MediaPlayerOpticalDriveFrontAdapter, MediaPlayerOpticalDriveRearAdapter {

    // Listeners are kept per MediaInstance, so one listener registered for two instances counts
    // separately for each. The same holds for the other notifier fields below.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlaybackErrorEventChangedListener> mMediaPlayerPlaybackErrorEventChangedListener;
    @Override
    public void subscribePlaybackErrorEvent(final MediaPlayerPlaybackErrorEventChangedListener listener, final HeadUnitTypes.MediaInstance mediaInstance) {
        // The listener is stored locally before the remote subscribe is issued, so it is already
        // in place when the first event comes back. If the remote call fails, the local
        // registration stays in place and the failure goes only to mExceptionListener.
        mMediaPlayerPlaybackErrorEventChangedListener.register(mediaInstance, listener);

        // The remote subscribe is sent on every call, even when another listener already
        // subscribed this instance. A second listener for the same instance therefore produces a
        // second remote subscribe.
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePlaybackErrorEvent(mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    @Override
    public void unsubscribePlaybackErrorEvent(final MediaPlayerPlaybackErrorEventChangedListener listener, final HeadUnitTypes.MediaInstance mediaInstance) {
        // This must run before the emptiness check below. If the order is swapped, the last
        // listener would still be counted and the remote unsubscribe would never be sent.
        mMediaPlayerPlaybackErrorEventChangedListener.unregister(mediaInstance, listener);

        // only drop the remote subscription once no listener is left for this instance
        if (!mMediaPlayerPlaybackErrorEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlaybackErrorEvent(mediaInstance);
                    } catch (final HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            };
            EtchCallHelper.executeEtchCall(etchCall);
        }
    }


    // Per-instance listeners for copy-protection events. They follow the same
    // register-then-subscribe and unregister-then-check rules as the playback-error pair above.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCopyProtectionEventChangedListener> mMediaPlayerCopyProtectionEventChangedListener;
    @Override
    public void subscribeCopyProtectionEvent(final MediaPlayerCopyProtectionEventChangedListener listener, final HeadUnitTypes.MediaInstance mediaInstance) {
        mMediaPlayerCopyProtectionEventChangedListener.register(mediaInstance, listener);

        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCopyProtectionEvent(mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    @Override
    public void unsubscribeCopyProtectionEvent(final MediaPlayerCopyProtectionEventChangedListener listener, final HeadUnitTypes.MediaInstance mediaInstance) {
        // Unregister first so that the emptiness check below sees the state after this listener
        // has gone.
        mMediaPlayerCopyProtectionEventChangedListener.unregister(mediaInstance, listener);

        // The remote subscription for this instance is dropped only when no copy-protection
        // listener remains for it.
        if (!mMediaPlayerCopyProtectionEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCopyProtectionEvent(mediaInstance);
                    } catch (final HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            };
            EtchCallHelper.executeEtchCall(etchCall);
        }
    }


    // Per-instance listeners for request-focus events. They use the same lifecycle as the other
    // event pairs in this class.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerMmpRequestFocusEventChangedListener> mMediaPlayerMmpRequestFocusEventChangedListener;
    @Override
    public void subscribeMmpRequestFocusEvent(final MediaPlayerMmpRequestFocusEventChangedListener listener, final HeadUnitTypes.MediaInstance mediaInstance) {
        mMediaPlayerMmpRequestFocusEventChangedListener.register(mediaInstance, listener);

        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeMmpRequestFocusEvent(mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    @Override
    public void unsubscribeMmpRequestFocusEvent(final MediaPlayerMmpRequestFocusEventChangedListener listener, final HeadUnitTypes.MediaInstance mediaInstance) {
        // Unregister first so that the emptiness check below sees the state after this listener
        // has gone.
        mMediaPlayerMmpRequestFocusEventChangedListener.unregister(mediaInstance, listener);

        // The remote unsubscribe is sent only once the last listener for this instance has been
        // removed. Other listeners on the same instance keep the remote subscription alive.
        if (!mMediaPlayerMmpRequestFocusEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeMmpRequestFocusEvent(mediaInstance);
                    } catch (final HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            };
            EtchCallHelper.executeEtchCall(etchCall);
        }
    }


    // Per-instance listeners for restriction events. They use the same lifecycle as the other
    // event pairs in this class.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerUopRestrictionEventChangedListener> mMediaPlayerUopRestrictionEventChangedListener;
    @Override
    public void subscribeUopRestrictionEvent(final MediaPlayerUopRestrictionEventChangedListener listener, final HeadUnitTypes.MediaInstance mediaInstance) {
        mMediaPlayerUopRestrictionEventChangedListener.register(mediaInstance, listener);

        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeUopRestrictionEvent(mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    @Override
    public void unsubscribeUopRestrictionEvent(final MediaPlayerUopRestrictionEventChangedListener listener, final HeadUnitTypes.MediaInstance mediaInstance) {
        // Unregister first so that the emptiness check below sees the state after this listener
        // has gone.
        mMediaPlayerUopRestrictionEventChangedListener.unregister(mediaInstance, listener);

        // The remote unsubscribe is sent only when no restriction listener remains for this
        // instance.
        if (!mMediaPlayerUopRestrictionEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeUopRestrictionEvent(mediaInstance);
                    } catch (final HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            };
            EtchCallHelper.executeEtchCall(etchCall);
        }
    }


    // Per-instance listeners for picture-in-picture suppression events. They use the same
    // lifecycle as the other event pairs in this class.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPipSuppressedEventChangedListener> mMediaPlayerPipSuppressedEventChangedListener;
    @Override
    public void subscribePipSuppressedEvent(final MediaPlayerPipSuppressedEventChangedListener listener, final HeadUnitTypes.MediaInstance mediaInstance) {
        mMediaPlayerPipSuppressedEventChangedListener.register(mediaInstance, listener);

        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePipSuppressedEvent(mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    @Override
    public void unsubscribePipSuppressedEvent(final MediaPlayerPipSuppressedEventChangedListener listener, final HeadUnitTypes.MediaInstance mediaInstance) {
        // Unregister first so that the emptiness check below sees the state after this listener
        // has gone.
        mMediaPlayerPipSuppressedEventChangedListener.unregister(mediaInstance, listener);

        // The remote unsubscribe is sent only when no listener remains for this instance.
        if (!mMediaPlayerPipSuppressedEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePipSuppressedEvent(mediaInstance);
                    } catch (final HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            };
            EtchCallHelper.executeEtchCall(etchCall);
        }
    }


    // One-shot command with no local state. It is only forwarded to the head unit for the given
    // instance.
    @Override
    public void clearPlayerCache(final HeadUnitTypes.MediaInstance mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.clearPlayerCache(mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    @Override
    public void sendButtonEvent(final HeadUnitTypes.ButtonType button, final HeadUnitTypes.ButtonAction action, final HeadUnitTypes.MediaInstance mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.sendButtonEvent(button, action, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    @Override
    public void sendTouchEvent(final Integer x, final Integer y, final HeadUnitTypes.TouchAction action, final HeadUnitTypes.MediaInstance mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.sendTouchEvent(x, y, action, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    @Override
    public void setMetadataConfig(final Collection<HeadUnitTypes.MetadataConfig> collection, final HeadUnitTypes.MediaInstance mediaInstance) {
        // the remote side expects the entries keyed by their position
        final Map<Integer, HeadUnitTypes.MetadataConfig> newConfigMap = new HashMap<Integer, HeadUnitTypes.MetadataConfig>();
        // A null collection is not skipped. It results in an empty map being sent, so the remote
        // config for this instance is still set, to no entries.
        if (collection != null) {
            // Copying into a list fixes one iteration order, and the keys are assigned in that
            // order. For example, a collection of three entries A, B, C becomes {0=A, 1=B, 2=C}.
            // Duplicate entries are kept, each under its own key.
            List<HeadUnitTypes.MetadataConfig> list = new ArrayList<HeadUnitTypes.MetadataConfig>(collection);
            for (int i = 0; i < list.size(); i++) {
                newConfigMap.put(i, list.get(i));
            }
        }

        // The map is built in full before the EtchCall is created, so later changes to the
        // caller's collection do not affect what is sent.
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setMetadataConfig(newConfigMap, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    @Override
    public void setCombiListMode(final HeadUnitTypes.CombiListMode combiListMode, final HeadUnitTypes.MediaInstance mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setCombiListMode(combiListMode, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    @Override
    public void setTime(final Long newTimeElapsed, final HeadUnitTypes.MediaInstance mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setTime(newTimeElapsed, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    @Override
    public void setCurrentItem(final byte[] newItem, final HeadUnitTypes.MediaInstance mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setCurrentItem(newItem, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    @Override
    public void setCurrentItemPosition(final Long newPosition, final HeadUnitTypes.MediaInstance mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setCurrentItemPosition(newPosition, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    @Override
    public void setChapter(final byte[] newChapter, final HeadUnitTypes.MediaInstance mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setChapter(newChapter, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
}
