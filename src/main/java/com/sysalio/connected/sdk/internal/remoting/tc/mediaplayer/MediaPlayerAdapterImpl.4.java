package com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper.EtchCall;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAudioVisualEffectsPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarLifeMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarPlayMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemIdChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerDeviceInfoChangedListener;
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
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPipEnabledChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlayerCapabilitiesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlayerStateChangedListener;
import com.sysalio.connected.sdk.remoting.tc.structs.LanguageCodeWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;

import com.sysalio.etch.touchcommand.TouchCommandTypes.ApiException;
import com.sysalio.etch.touchcommand.TouchCommandTypes.LanguageCode;
import com.sysalio.etch.touchcommand.TouchCommandTypes.Payload2;
import com.sysalio.etch.touchcommand.TouchCommandTypes.PlaybackSpeed;
import com.sysalio.etch.touchcommand.TouchCommandTypes.Query2;

import brand.log.Log2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

// Forwards media player commands and subscriptions to the remote touch command server
// and reports remote errors to the exception listener.
public class MediaPlayerAdapterImpl extends BaseAdapter<TouchCommandInternal>
        implements MediaPlayerAdapter, MediaPlayerAudioVisualEffectsPlayerAdapter, MediaPlayerCarLifeMediaAdapter,
                   MediaPlayerCarPlayMediaAdapter, MediaPlayerExternalDeviceBtAAdapter, MediaPlayerExternalDeviceBtBAdapter,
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

    // One notifier per change event, each keyed by media instance, so a single adapter can serve
    // all of the player instances it implements.
    private final FilteredCallbackNotifier<Payload2, MediaPlayerPipEnabledChangedListener> mMediaPlayerPipEnabledChangedListener;
    private final FilteredCallbackNotifier<Payload2, MediaPlayerCurrentItemIdChangedListener> mMediaPlayerCurrentItemIdChangedListener;
    private final FilteredCallbackNotifier<Payload2, MediaPlayerPlayerCapabilitiesChangedListener> mMediaPlayerPlayerCapabilitiesChangedListener;
    private final FilteredCallbackNotifier<Payload2, MediaPlayerDeviceInfoChangedListener> mMediaPlayerDeviceInfoChangedListener;
    private final FilteredCallbackNotifier<Payload2, MediaPlayerPlayerStateChangedListener> mMediaPlayerPlayerStateChangedListener;

    @Override
    public void setPlaybackSpeed(final PlaybackSpeedWrapper newSpeed, final Payload2 mediaInstance) {
        // Fire-and-forget: this method returns before the server is contacted, and an ApiException
        // is handed to the exception listener instead of being thrown to the caller.
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    // A null wrapper is sent to the server as null and is not rejected here. The
                    // call runs through the Etch helper, so errors reach the exception listener
                    // rather than the caller.
                    PlaybackSpeed unwrappedNewSpeed = newSpeed != null ? newSpeed.unwrap() : null;
                    mRemoteServer.setPlaybackSpeed(unwrappedNewSpeed, mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    @Override
    public void playFile(final String path, final LanguageCodeWrapper languageCode, final Payload2 mediaInstance) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    // A null language code is passed through as null, and the path is sent
                    // unchanged.
                    LanguageCode unwrappedLanguageCode = languageCode != null ? languageCode.unwrap() : null;
                    mRemoteServer.playFile(path, unwrappedLanguageCode, mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    @Override
    public void setPlaylist(final QueryWrapper newPlaylist, final Payload2 mediaInstance) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    // A null playlist query is sent as null. Errors arrive asynchronously through
                    // the exception listener.
                    Query2 unwrappedNewPlaylist = newPlaylist != null ? newPlaylist.unwrap() : null;
                    mRemoteServer.setPlaylist(unwrappedNewPlaylist, mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    @Override
    public void createPlaylist(Collection<MediaListElementWrapper> collection, final Payload2 mediaInstance) {
        // The collection is converted on the caller's thread before the remote call is queued, so
        // later changes to the caller's collection do not reach the server. The map keys are the
        // zero-based positions in the collection's iteration order.
        final Map newPlaylistMap = new HashMap();
        if (collection != null) {
            List<MediaListElementWrapper> newPlaylist = new ArrayList<MediaListElementWrapper>(collection);
            for (int i = 0; i < newPlaylist.size(); i++) {
                // Null elements are skipped but still use up their index, so the keys can have
                // gaps. For example, elements [a, null, c] produce keys 0 and 2. A null or empty
                // collection sends an empty map.
                if (newPlaylist.get(i) != null) {
                    newPlaylistMap.put(Integer.valueOf(i), newPlaylist.get(i).unwrap());
                }
            }
        }
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.createPlaylist(newPlaylistMap, mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    @Override
    public void addToPlaylist(Collection<MediaListElementWrapper> collection, final Long pos, final Payload2 mediaInstance) {
        // Built the same way as in createPlaylist: zero-based position keys, nulls skipped without
        // renumbering, and an empty map for a null or empty collection. The insertion position is
        // sent unchanged and may be null.
        final Map mediaListMap = new HashMap();
        if (collection != null) {
            List<MediaListElementWrapper> mediaList = new ArrayList<MediaListElementWrapper>(collection);
            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i) != null) {
                    mediaListMap.put(Integer.valueOf(i), mediaList.get(i).unwrap());
                }
            }
        }
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.addToPlaylist(mediaListMap, pos, mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    @Override
    public void removeFromPlaylist(final long[] positions, final Payload2 mediaInstance) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    // The positions array is captured by reference and read only when the queued
                    // call runs, so changes the caller makes to it before then are sent as well.
                    mRemoteServer.removeFromPlaylist(positions, mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }
    
    @Override
    public QueryWrapper getSongsPlayedInLUM(final Payload2 mediaInstance) {
        Future<QueryWrapper> ret = EtchCallHelper.executeEtchCall(new Callable<QueryWrapper>() {
            @Override
            public QueryWrapper call() throws Exception {
                // The remote getter runs twice here: once for the null check and once for the
                // value, so two round trips go out and the second result is the one wrapped. A
                // null from the server gives a null wrapper rather than an exception.
                return mRemoteServer.getSongsPlayedInLUM(mediaInstance) != null
                        ? new QueryWrapper(mRemoteServer.getSongsPlayedInLUM(mediaInstance)) : null;
            }
        });
        QueryWrapper ReturnType = null;
        try {
            // Blocks the caller until the remote call finishes. Any failure, including
            // interruption, is reported rather than thrown, and the method then returns null, so
            // callers cannot tell an error from an empty result.
            ReturnType = ret.get();
        } catch (Exception e) {
            // An ApiException thrown inside the callable reaches here wrapped as the cause, so it
            // is unwrapped to hand the listener the same type the fire-and-forget calls report.
            // Other failures are passed on as they are.
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                mExceptionListener.onException(e);
            }
            Log2.error(e);
        }
        return ReturnType;
    }

    @Override
    public void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener, final Payload2 mediaInstance) {
        // The listener is registered before the remote subscribe is queued, so a change the server
        // reports right after subscribing can still find it. The server is asked to subscribe on
        // every call, even when this media instance already had listeners.
        mMediaPlayerPlayerCapabilitiesChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePlayerCapabilities(mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    @Override
    public void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener, final Payload2 mediaInstance) {
        // Listeners are kept separately for each media instance, so unregistering here leaves the
        // same listener registered on other instances.
        mMediaPlayerPlayerCapabilitiesChangedListener.unregister(mediaInstance, listener);
        // The remote unsubscribe is sent only once the last listener for this media instance is
        // gone. While other listeners remain, the server subscription stays active for them.
        if (!mMediaPlayerPlayerCapabilitiesChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlayerCapabilities(mediaInstance);
                    } catch (ApiException apiException) {
                        mExceptionListener.onException(apiException);
                    }
                }
            });
        }
    }

    @Override
    public void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener, final Payload2 mediaInstance) {
        // Registered before the remote subscribe, and the subscribe goes out on every call, the
        // same as for player capabilities.
        mMediaPlayerPlayerStateChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePlayerState(mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    @Override
    public void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerPlayerStateChangedListener.unregister(mediaInstance, listener);
        // The server is unsubscribed only when no player state listener is left for this media
        // instance.
        if (!mMediaPlayerPlayerStateChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlayerState(mediaInstance);
                    } catch (ApiException apiException) {
                        mExceptionListener.onException(apiException);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener, final Payload2 mediaInstance) {
        // Registered before the remote subscribe is queued, and the subscribe is sent on every
        // call.
        mMediaPlayerDeviceInfoChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeDeviceInfo(mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    @Override
    public void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerDeviceInfoChangedListener.unregister(mediaInstance, listener);
        // The remote unsubscribe waits until the last device info listener for this media instance
        // has been removed.
        if (!mMediaPlayerDeviceInfoChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeDeviceInfo(mediaInstance);
                    } catch (ApiException apiException) {
                        mExceptionListener.onException(apiException);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener, final Payload2 mediaInstance) {
        // Registered first, so current item changes that arrive right after the subscribe reach
        // this listener.
        mMediaPlayerCurrentItemIdChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentItemId(mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    @Override
    public void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerCurrentItemIdChangedListener.unregister(mediaInstance, listener);
        // The server is unsubscribed only once no current item listener remains for this media
        // instance.
        if (!mMediaPlayerCurrentItemIdChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentItemId(mediaInstance);
                    } catch (ApiException apiException) {
                        mExceptionListener.onException(apiException);
                    }
                }
            });
        }
    }

    @Override
    public void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener, final Payload2 mediaInstance) {
        // Registered before the subscribe is queued, and the subscribe is repeated on every call.
        mMediaPlayerPipEnabledChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePipEnabled(mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    @Override
    public void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerPipEnabledChangedListener.unregister(mediaInstance, listener);
        // The remote unsubscribe goes out only after the last listener for this media instance is
        // removed.
        if (!mMediaPlayerPipEnabledChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePipEnabled(mediaInstance);
                    } catch (ApiException apiException) {
                        mExceptionListener.onException(apiException);
                    }
                }
            });
        }
    }

}
