package com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAudioVisualEffectsPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarLifeMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarPlayMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerChapterChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemMetadataChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemPathChangedListener;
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
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaybackSpeedChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaylistNumArtistsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPrevItemMetadataChangedListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * One adapter serves every media player source interface it implements. All calls are scoped to
 * the single media instance in mediaInstance, so separate sources need separate adapter objects.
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

    // Each event type has its own notifier holding listeners per media instance. A listener
    // registered here is only called for the event type of its own notifier.
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemMetadataChangedListener> mMediaPlayerCurrentItemMetadataChangedListener;

    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerNextItemMetadataChangedListener> mMediaPlayerNextItemMetadataChangedListener;

    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerChapterChangedListener> mMediaPlayerChapterChangedListener;

    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemPathChangedListener> mMediaPlayerCurrentItemPathChangedListener;

    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPrevItemMetadataChangedListener> mMediaPlayerPrevItemMetadataChangedListener;

    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlaylistNumArtistsChangedListener> mMediaPlayerPlaylistNumArtistsChangedListener;

    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemPositionChangedListener> mMediaPlayerCurrentItemPositionChangedListener;

    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlaybackSpeedChangedListener> mMediaPlayerPlaybackSpeedChangedListener;

    // Every register, unregister, listener check and remote call in this class is keyed by this
    // one value. Notifications for other instances therefore never reach listeners registered
    // here.
    private final HeadUnitTypes.Payload2 mediaInstance;

    // Removes the listener from the artist-count notifier and stops the remote subscription once
    // no listener for this instance is left.
    @Override
    public void unsubscribePlaylistNumArtists(final MediaPlayerPlaylistNumArtistsChangedListener listener) {
        mMediaPlayerPlaylistNumArtistsChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerPlaylistNumArtistsChangedListener.hasAnyListenerRegistered(mediaInstance)) {

            // Unregistering comes first so that this check sees the listener already gone. The
            // remote unsubscribe goes out only once the last local listener for this media
            // instance has left, so other listeners keep receiving updates.
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlaylistNumArtists(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        // A failed remote unsubscribe is passed to the exception listener rather
                        // than thrown. The local listener is already removed at this point, so the
                        // remote subscription may outlive it.
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // Adds a playback position listener for this media instance and asks the remote server to send
    // position updates.
    @Override
    public void subscribeCurrentItemPosition(final MediaPlayerCurrentItemPositionChangedListener listener) {
        // The listener is registered before the remote subscribe is sent, so an update that
        // arrives right after subscribing already has a recipient. The remote subscribe is sent on
        // every call, even when listeners for this instance already exist.
        mMediaPlayerCurrentItemPositionChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentItemPosition(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    // A failed remote subscribe is reported to the exception listener, and the
                    // listener registered above stays registered. It simply receives no updates
                    // until a later subscribe succeeds.
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Removes a position listener. The remote unsubscribe follows only when it was the last one
    // for this instance.
    @Override
    public void unsubscribeCurrentItemPosition(final MediaPlayerCurrentItemPositionChangedListener listener) {
        mMediaPlayerCurrentItemPositionChangedListener.unregister(mediaInstance, listener);

        // The remote side is told to stop only when no position listener remains for this
        // instance. Removing one of several listeners changes nothing remotely.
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

    // Adds a listener for metadata of the previous item and subscribes remotely for this media
    // instance.
    @Override
    public void subscribePrevItemMetadata(final MediaPlayerPrevItemMetadataChangedListener listener) {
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
    public void unsubscribePrevItemMetadata(final MediaPlayerPrevItemMetadataChangedListener listener) {
        mMediaPlayerPrevItemMetadataChangedListener.unregister(mediaInstance, listener);

        // Only the last departing listener triggers the remote unsubscribe for previous item
        // metadata.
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

    // Adds a current item metadata listener and subscribes remotely. The remote call repeats for
    // every listener added.
    @Override
    public void subscribeCurrentItemMetadata(final MediaPlayerCurrentItemMetadataChangedListener listener) {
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
    public void unsubscribeCurrentItemMetadata(final MediaPlayerCurrentItemMetadataChangedListener listener) {
        mMediaPlayerCurrentItemMetadataChangedListener.unregister(mediaInstance, listener);

        // Only the last departing listener for this instance triggers the remote unsubscribe for
        // current item metadata.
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

    // Adds a next item metadata listener and subscribes remotely for this media instance.
    @Override
    public void subscribeNextItemMetadata(final MediaPlayerNextItemMetadataChangedListener listener) {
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

    @Override
    public void unsubscribeNextItemMetadata(final MediaPlayerNextItemMetadataChangedListener listener) {
        mMediaPlayerNextItemMetadataChangedListener.unregister(mediaInstance, listener);

        // Other next item listeners on this instance keep the remote subscription alive.
        if (!mMediaPlayerNextItemMetadataChangedListener.hasAnyListenerRegistered(mediaInstance)) {

            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeNextItemMetadata(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // Adds a chapter listener and subscribes remotely for this media instance.
    @Override
    public void subscribeChapter(final MediaPlayerChapterChangedListener listener) {
        mMediaPlayerChapterChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeChapter(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeChapter(final MediaPlayerChapterChangedListener listener) {
        mMediaPlayerChapterChangedListener.unregister(mediaInstance, listener);

        // The chapter subscription is dropped remotely only once no chapter listener remains for
        // this instance.
        if (!mMediaPlayerChapterChangedListener.hasAnyListenerRegistered(mediaInstance)) {

            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeChapter(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // Adds a playback speed listener and subscribes remotely for this media instance.
    @Override
    public void subscribePlaybackSpeed(final MediaPlayerPlaybackSpeedChangedListener listener) {
        mMediaPlayerPlaybackSpeedChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePlaybackSpeed(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribePlaybackSpeed(final MediaPlayerPlaybackSpeedChangedListener listener) {
        mMediaPlayerPlaybackSpeedChangedListener.unregister(mediaInstance, listener);

        // The playback speed subscription is dropped remotely only once no speed listener remains.
        if (!mMediaPlayerPlaybackSpeedChangedListener.hasAnyListenerRegistered(mediaInstance)) {

            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlaybackSpeed(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // Adds a current item path listener and subscribes remotely for this media instance.
    @Override
    public void subscribeCurrentItemPath(final MediaPlayerCurrentItemPathChangedListener listener) {
        mMediaPlayerCurrentItemPathChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentItemPath(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeCurrentItemPath(final MediaPlayerCurrentItemPathChangedListener listener) {
        mMediaPlayerCurrentItemPathChangedListener.unregister(mediaInstance, listener);

        // The path subscription is dropped remotely only once no path listener remains for this
        // instance.
        if (!mMediaPlayerCurrentItemPathChangedListener.hasAnyListenerRegistered(mediaInstance)) {

            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentItemPath(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        // Errors are reported the same way as in the other unsubscribe methods.
                        // The local unregister is never rolled back.
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }
}
