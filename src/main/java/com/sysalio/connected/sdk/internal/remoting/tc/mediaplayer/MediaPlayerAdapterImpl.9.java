package com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer;

import brand.log.Log;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper.EtchCall;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAudioVisualEffectsPlayerAdapter;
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
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPipSuppressedEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlayerCapabilitiesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.structs.LanguageCodeWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.Button;
import com.sysalio.messaging.HeadUnitTypes.ButtonAction;
import com.sysalio.messaging.HeadUnitTypes.CombiListMode;
import com.sysalio.messaging.HeadUnitTypes.LanguageCode;
import com.sysalio.messaging.HeadUnitTypes.MetadataConfigItem;
import com.sysalio.messaging.HeadUnitTypes.Payload2;
import com.sysalio.messaging.HeadUnitTypes.PlaybackSpeed;
import com.sysalio.messaging.HeadUnitTypes.Query2;
import com.sysalio.messaging.HeadUnitTypes.TouchAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Adapter that forwards media-player commands to the head unit for one media instance. Every
 * command is scoped by mediaInstance, so one object can serve all of the listed player interfaces;
 * which source it drives is fixed by that payload, not by the interface a caller uses.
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

    // Listeners are keyed by mediaInstance, so adapters for different instances sharing a notifier
    // do not see each other's registrations.
    private final FilteredCallbackNotifier<Payload2, MediaPlayerPipSuppressedEventChangedListener> mMediaPlayerPipSuppressedEventChangedListener;
    private final FilteredCallbackNotifier<Payload2, MediaPlayerPlayerCapabilitiesChangedListener> mMediaPlayerPlayerCapabilitiesChangedListener;
    // Passed as the last argument of every remote call; it selects the target player on the head
    // unit.
    private final Payload2 mediaInstance;

    @Override
    public void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener) {
        // Unregister first, so that the check below sees the listener set after this removal.
        mMediaPlayerPipSuppressedEventChangedListener.unregister(mediaInstance, listener);

        // The remote unsubscribe goes out only when the last local listener for this instance is
        // gone; while others remain registered, events must keep flowing to them.
        if (!mMediaPlayerPipSuppressedEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            // Remote calls are handed to EtchCallHelper, so this method returns without waiting
            // and failures arrive through mExceptionListener, not as thrown exceptions.
            EtchCallHelper.executeEtchCall(new EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePipSuppressedEvent(mediaInstance);
                    } catch (ApiException e) {
                        // ApiException cannot reach the caller from the async call, so it is
                        // reported to the listener instead.
                        mExceptionListener.onException(e);
                    }
                }

            });
        }
    }

    @Override
    public void clearPlayerCache() {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.clearPlayerCache(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    @Override
    public void sendButtonEvent(Button button, ButtonAction action) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.sendButtonEvent(button, action, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // x, y and action are captured as they are when the call is queued; boxed Integer values may
    // be null and are passed on unchanged.
    @Override
    public void sendTouchEvent(final Integer x, final Integer y, final TouchAction action) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.sendTouchEvent(x, y, action, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    @Override
    public void setMetadataConfig(Collection<MetadataConfigItem> col) {
        // Converts the collection into a map keyed by position in iteration order, e.g. items [a,
        // b] become {0=a, 1=b}. A null collection sends an empty map rather than null.
        final Map newConfigMap = new HashMap();
        if (col != null) {
            // Copied into a list for indexed access; for an unordered collection the index order
            // follows its iterator.
            List<MetadataConfigItem> list = new ArrayList<MetadataConfigItem>(col);
            for (int i = 0; i < list.size(); i++) {
                // Null elements are kept as values here, unlike in createPlaylist and
                // addToPlaylist, which skip them.
                newConfigMap.put(Integer.valueOf(i), list.get(i));
            }
        }
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setMetadataConfig(newConfigMap, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    @Override
    public void setCombiListMode(final CombiListMode combiListMode) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setCombiListMode(combiListMode, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    @Override
    public void setTime(final Long newTimeElapsed) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setTime(newTimeElapsed, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // The array reference is captured, not copied; changes the caller makes before the queued call
    // runs are what gets sent.
    @Override
    public void setCurrentItem(final byte[] newItem) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setCurrentItem(newItem, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    @Override
    public void setCurrentItemPosition(final Long newPosition) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setCurrentItemPosition(newPosition, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    @Override
    public void setChapter(final byte[] newChapter) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setChapter(newChapter, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    @Override
    public void setPlaybackSpeed(final PlaybackSpeedWrapper newSpeed) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    // Unwrapping happens inside the queued call, so a null wrapper is forwarded as
                    // a null speed rather than failing here.
                    final PlaybackSpeed speed = newSpeed != null ? newSpeed.unwrap() : null;
                    mRemoteServer.setPlaybackSpeed(speed, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    @Override
    public void playFile(final String path, final LanguageCodeWrapper languageCode) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    // A null languageCode is forwarded as null; the path is passed as given.
                    final LanguageCode language = languageCode != null ? languageCode.unwrap() : null;
                    mRemoteServer.playFile(path, language, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    @Override
    public void setPlaylist(final QueryWrapper newPlaylist) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    // A null wrapper results in a null query being sent.
                    final Query2 playlist = newPlaylist != null ? newPlaylist.unwrap() : null;
                    mRemoteServer.setPlaylist(playlist, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    @Override
    public void createPlaylist(Collection<MediaListElementWrapper> elements) {
        // Builds a map from list position to unwrapped element. Null entries are skipped without
        // renumbering, so keys can have gaps: [a, null, c] gives {0=a, 2=c}. A null collection
        // sends an empty map.
        final Map newPlaylistMap = new HashMap();
        if (elements != null) {
            List<MediaListElementWrapper> list = new ArrayList<MediaListElementWrapper>(elements);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    newPlaylistMap.put(Integer.valueOf(i), list.get(i).unwrap());
                }
            }
        }
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.createPlaylist(newPlaylistMap, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    @Override
    public void addToPlaylist(Collection<MediaListElementWrapper> elements, final Long pos) {
        // Same index-keyed conversion as createPlaylist, gaps included; pos is forwarded as given
        // and may be null.
        final Map mediaListMap = new HashMap();
        if (elements != null) {
            List<MediaListElementWrapper> list = new ArrayList<MediaListElementWrapper>(elements);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    mediaListMap.put(Integer.valueOf(i), list.get(i).unwrap());
                }
            }
        }
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.addToPlaylist(mediaListMap, pos, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // The positions array is captured by reference and sent when the queued call runs.
    @Override
    public void removeFromPlaylist(final long[] positions) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.removeFromPlaylist(positions, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    @Override
    public QueryWrapper getSongsPlayedInLUM() {
        // Unlike the other commands this blocks the caller until the remote result is available,
        // since a value must be returned.
        Future<QueryWrapper> result = EtchCallHelper.executeEtchCall(new Callable<QueryWrapper>() {

            @Override
            public QueryWrapper call() throws Exception {
                // The remote getter is called twice: once for the null check and once for the
                // wrapper, so two round trips are made and the wrapped value comes from the second
                // call. A null remote result yields null.
                return mRemoteServer.getSongsPlayedInLUM(mediaInstance) != null ? new QueryWrapper(
                        mRemoteServer.getSongsPlayedInLUM(mediaInstance)) : null;
            }
        });

        QueryWrapper query = null;
        try {
            // Future.get wraps failures from call() in an ExecutionException, so the cause is
            // inspected below.
            query = result.get();
        } catch (Exception e) {
            // A remote ApiException is reported unwrapped so listeners see the same type as for
            // the async commands; any other failure, including interruption, is reported as is.
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                mExceptionListener.onException(e);
            }
            Log.d(e);
        }
        // Null on any failure or when the head unit returned nothing; callers must handle null.
        return query;
    }

    @Override
    public void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener) {
        // Local registration happens before the remote subscribe, so events arriving right after
        // subscribing can already be delivered. The remote subscribe is sent on every call, even
        // when listeners for this instance already exist.
        mMediaPlayerPlayerCapabilitiesChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePlayerCapabilities(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    @Override
    public void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener) {
        mMediaPlayerPlayerCapabilitiesChangedListener.unregister(mediaInstance, listener);
        // As with the PiP event, the remote unsubscribe is sent only once no listener remains for
        // this instance.
        if (!mMediaPlayerPlayerCapabilitiesChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlayerCapabilities(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }

            });
        }
    }

}
