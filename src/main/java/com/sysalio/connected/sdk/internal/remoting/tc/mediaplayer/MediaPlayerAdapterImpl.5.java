package com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAudioVisualEffectsPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarLifeMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarPlayMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemMetadataChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemMetadataConfigChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemPositionChangedListener;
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
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerNextItemMetadataChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOnlineEntertainmentComponent1Adapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveRearAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaylistNumAlbumsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaylistNumArtistsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPrevItemMetadataChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerQueryOfCurrentPlaylistChangedListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * Bridges one set of media-player remote calls to the head unit for every media source interface
 * listed here; each call is keyed by a HeadUnitTypes.Payload2 media instance, so one adapter
 * object serves all sources and instances.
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

    @Override
    public void setPipEnabled(final Boolean value, final HeadUnitTypes.Payload2 mediaInstance) {

        // The remote call is wrapped in an EtchCall and handed to EtchCallHelper rather than
        // invoked directly; all head-unit requests in this adapter go through the same path.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    // Both arguments are passed through unchanged; this adapter applies no check
                    // of its own for a null value or a null media instance.
                    mRemoteServer.setPipEnabled(value, mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    // A failed remote call is not thrown to the caller, because the call runs
                    // inside the Etch call wrapper. The ApiException is handed to the exception
                    // listener instead.
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        // The listener is registered locally before the remote subscribe is queued, so a
        // notification that arrives right after the head unit accepts the subscription already
        // finds a listener to deliver to.
        mMediaPlayerCurrentItemMetadataConfigChangedListener.register(mediaInstance, listener);
        // The remote subscribe is sent on every call, even when this instance already has
        // listeners; only unsubscribe is reference counted.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribeCurrentItemMetadataConfig(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        // Unregister must run before the emptiness check below, otherwise the listener being
        // removed would still count and the remote unsubscribe would never be sent.
        mMediaPlayerCurrentItemMetadataConfigChangedListener.unregister(mediaInstance, listener);
        // The remote unsubscribe is sent only when the last local listener for this media instance
        // is gone. Example: two listeners on one instance, removing the first sends nothing,
        // removing the second sends the unsubscribe. Other instances keep their own counts.
        if (!mMediaPlayerCurrentItemMetadataConfigChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribeCurrentItemMetadataConfig(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        // The local registration comes first, as in the other subscribe methods, so events for
        // this instance are not lost while the remote request is still pending.
        mMediaPlayerQueryOfCurrentPlaylistChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribeQueryOfCurrentPlaylist(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        // The same rule holds for every unsubscribe below: remove the listener locally first, and
        // send the remote unsubscribe only when no listener is left for this media instance.
        mMediaPlayerQueryOfCurrentPlaylistChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerQueryOfCurrentPlaylistChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribeQueryOfCurrentPlaylist(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPlaylistNumAlbumsChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribePlaylistNumAlbums(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPlaylistNumAlbumsChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerPlaylistNumAlbumsChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribePlaylistNumAlbums(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPlaylistNumArtistsChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribePlaylistNumArtists(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPlaylistNumArtistsChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerPlaylistNumArtistsChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribePlaylistNumArtists(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        mMediaPlayerCurrentItemPositionChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribeCurrentItemPosition(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        mMediaPlayerCurrentItemPositionChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerCurrentItemPositionChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribeCurrentItemPosition(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPrevItemMetadataChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribePrevItemMetadata(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPrevItemMetadataChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerPrevItemMetadataChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribePrevItemMetadata(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        mMediaPlayerCurrentItemMetadataChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribeCurrentItemMetadata(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        mMediaPlayerCurrentItemMetadataChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerCurrentItemMetadataChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribeCurrentItemMetadata(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        // There is no unsubscribe counterpart for next-item metadata here, so listeners registered
        // through this method are never removed by this adapter and the remote subscription stays
        // active.
        mMediaPlayerNextItemMetadataChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribeNextItemMetadata(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Each notifier holds listeners grouped by media instance. Incoming events can then reach only
    // the listeners registered for the instance they concern, and the unsubscribe methods use the
    // same grouping to decide when the remote subscription may be dropped.
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemMetadataChangedListener>
        mMediaPlayerCurrentItemMetadataChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerNextItemMetadataChangedListener>
        mMediaPlayerNextItemMetadataChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemMetadataConfigChangedListener>
        mMediaPlayerCurrentItemMetadataConfigChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerQueryOfCurrentPlaylistChangedListener>
        mMediaPlayerQueryOfCurrentPlaylistChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPrevItemMetadataChangedListener>
        mMediaPlayerPrevItemMetadataChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlaylistNumAlbumsChangedListener>
        mMediaPlayerPlaylistNumAlbumsChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlaylistNumArtistsChangedListener>
        mMediaPlayerPlaylistNumArtistsChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemPositionChangedListener>
        mMediaPlayerCurrentItemPositionChangedListener;

}
