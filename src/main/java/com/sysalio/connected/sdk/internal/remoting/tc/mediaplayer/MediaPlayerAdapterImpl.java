package com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAudioVisualEffectsPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAvailableAudioStreamsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAvailableCameraAnglesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAvailableSubtitlesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarLifeMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarPlayMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerChapterChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCopyProtectionEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemIdChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemMetadataChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemMetadataConfigChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemPathChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemPositionChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemTimeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentPlayerCacheStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentRandomModeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentRepeatModeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentShuffleModeChangedListener;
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
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMmpRequestFocusEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerNextItemMetadataChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerNextLifecycleAutoplayChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOnlineEntertainmentComponent1Adapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveRearAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPipEnabledChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPipSuppressedEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaybackErrorEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaybackSpeedChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlayerCacheSizeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlayerCapabilitiesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlayerStateChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaylistNumAlbumsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaylistNumArtistsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPrevItemMetadataChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerQueryOfCurrentPlaylistChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerSelectedAngleIndexChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerSelectedAudioStreamIndexChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerSelectedSubtitleIndexChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerThirdPartyModeActivityChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerUopRestrictionEventChangedListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * One object stands in for every media source adapter interface listed here: audio-visual effects,
 * CarLife, CarPlay, Bluetooth, the USB front and rear ports, HDMI, the IBA and music collection
 * instances, Miracast, online entertainment and the optical drives. A caller holding any one of
 * these interfaces reaches the same instance and therefore the same listener notifiers. A method
 * added to any one of these interfaces has to be implemented here, or the class no longer
 * compiles.
 */
public class MediaPlayerAdapterImpl extends BaseAdapter<TouchCommandInternal> implements MediaPlayerAdapter,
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

    // Every notifier field is typed on HeadUnitTypes.MediaInstance as its first parameter.
    // Listeners are therefore kept per media instance rather than in one shared list. A new
    // listener type added to this class should follow the same pairing, or it cannot be filtered
    // the same way.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlaylistNumArtistsChangedListener>              mMediaPlayerPlaylistNumArtistsChangedListener;
    // Each field is final. The notifier objects therefore stay for the adapter's lifetime and are
    // never swapped out. Code that registers a listener and code that later notifies it always see
    // the same notifier.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlayerCapabilitiesChangedListener>             mMediaPlayerPlayerCapabilitiesChangedListener;
    // There is one notifier per listener interface rather than one generic notifier. Each event
    // type keeps its own listener type, so a listener registered for one change never receives
    // another kind of event.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCopyProtectionEventChangedListener>            mMediaPlayerCopyProtectionEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerAvailableCameraAnglesChangedListener>          mMediaPlayerAvailableCameraAnglesChangedListener;
    // The position, time and speed notifiers sit apart from the metadata ones. A listener
    // interested only in playback progress does not need to handle item metadata updates.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemPositionChangedListener>            mMediaPlayerCurrentItemPositionChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlaybackSpeedChangedListener>                  mMediaPlayerPlaybackSpeedChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerSelectedSubtitleIndexChangedListener>          mMediaPlayerSelectedSubtitleIndexChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentPlayerCacheStatusChangedListener>       mMediaPlayerCurrentPlayerCacheStatusChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerDeviceInfoChangedListener>                     mMediaPlayerDeviceInfoChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlayerCacheSizeChangedListener>                mMediaPlayerPlayerCacheSizeChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentRepeatModeChangedListener>              mMediaPlayerCurrentRepeatModeChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerAvailableSubtitlesChangedListener>             mMediaPlayerAvailableSubtitlesChangedListener;
    // The player state listeners are kept apart from the playback error events in their own
    // notifier. Registering for state changes alone does not deliver error events.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlayerStateChangedListener>                    mMediaPlayerPlayerStateChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerNextLifecycleAutoplayChangedListener>          mMediaPlayerNextLifecycleAutoplayChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerMmpRequestFocusEventChangedListener>           mMediaPlayerMmpRequestFocusEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPipEnabledChangedListener>                     mMediaPlayerPipEnabledChangedListener;
    // The current, next and previous item metadata each have their own notifier. A listener for
    // the current item is not told when only the upcoming or preceding item changes.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemMetadataChangedListener>            mMediaPlayerCurrentItemMetadataChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentRandomModeChangedListener>             mMediaPlayerCurrentRandomModeChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerAvailableAudioStreamsChangedListener>         mMediaPlayerAvailableAudioStreamsChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlaybackErrorEventChangedListener>            mMediaPlayerPlaybackErrorEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemIdChangedListener>                 mMediaPlayerCurrentItemIdChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerNextItemMetadataChangedListener>              mMediaPlayerNextItemMetadataChangedListener;
    // The metadata configuration has its own notifier, separate from the metadata values
    // themselves.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemMetadataConfigChangedListener>     mMediaPlayerCurrentItemMetadataConfigChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemTimeChangedListener>               mMediaPlayerCurrentItemTimeChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPipSuppressedEventChangedListener>            mMediaPlayerPipSuppressedEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentShuffleModeChangedListener>            mMediaPlayerCurrentShuffleModeChangedListener;
    // The query of the current playlist is reported through its own notifier, apart from the album
    // and artist counts, which also keep separate notifiers.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerQueryOfCurrentPlaylistChangedListener>        mMediaPlayerQueryOfCurrentPlaylistChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerChapterChangedListener>                       mMediaPlayerChapterChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemPathChangedListener>               mMediaPlayerCurrentItemPathChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerSelectedAngleIndexChangedListener>            mMediaPlayerSelectedAngleIndexChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerThirdPartyModeActivityChangedListener>        mMediaPlayerThirdPartyModeActivityChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPrevItemMetadataChangedListener>             mMediaPlayerPrevItemMetadataChangedListener;
    // The selected audio stream, subtitle and angle indexes are tracked separately from the
    // available streams, subtitles and camera angles. A change to the selection alone reaches only
    // the index listeners.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerSelectedAudioStreamIndexChangedListener>      mMediaPlayerSelectedAudioStreamIndexChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerUopRestrictionEventChangedListener>           mMediaPlayerUopRestrictionEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlaylistNumAlbumsChangedListener>             mMediaPlayerPlaylistNumAlbumsChangedListener;
    // This is the single media instance held by this adapter. It is of the same type as the filter
    // key of every notifier above, so it can serve as that key when this adapter registers or
    // notifies listeners. Since the field is final, the instance cannot change after construction.
    private final HeadUnitTypes.MediaInstance                                                                                    mediaInstance;
}
