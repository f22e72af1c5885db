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
 * One class implements every per-source media player interface listed here, so all sources share
 * the same fields and behaviour. What separates one source's adapter from another is the
 * MediaInstance passed at construction, not the interface it is used through.
 */
public class MediaPlayerAdapterImpl extends BaseAdapter<TouchCommandInternal>
        implements MediaPlayerAdapter, MediaPlayerAudioVisualEffectsPlayerAdapter,
        MediaPlayerCarLifeMediaAdapter, MediaPlayerCarPlayMediaAdapter,
        MediaPlayerExternalDeviceBtAAdapter, MediaPlayerExternalDeviceBtBAdapter,
        MediaPlayerExternalDeviceUsbFrontAAdapter,
        MediaPlayerExternalDeviceUsbFrontAInstanceRearLAdapter,
        MediaPlayerExternalDeviceUsbFrontAInstanceRearRAdapter,
        MediaPlayerExternalDeviceUsbFrontASingleAdapter, MediaPlayerExternalDeviceUsbFrontBAdapter,
        MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter,
        MediaPlayerExternalDeviceUsbFrontBInstanceRearRAdapter,
        MediaPlayerExternalDeviceUsbFrontBSingleAdapter, MediaPlayerExternalDeviceUsbRearAAdapter,
        MediaPlayerExternalDeviceUsbRearAInstanceRearLAdapter,
        MediaPlayerExternalDeviceUsbRearAInstanceRearRAdapter,
        MediaPlayerExternalDeviceUsbRearASingleAdapter, MediaPlayerExternalDeviceUsbRearBAdapter,
        MediaPlayerExternalDeviceUsbRearBInstanceRearLAdapter,
        MediaPlayerExternalDeviceUsbRearBInstanceRearRAdapter,
        MediaPlayerExternalDeviceUsbRearBSingleAdapter, MediaPlayerHdmiAdapter,
        MediaPlayerIbaInstanceFrontAdapter, MediaPlayerIbaInstanceRearLAdapter,
        MediaPlayerIbaInstanceRearRAdapter, MediaPlayerMiracastAAdapter,
        MediaPlayerMiracastBAdapter, MediaPlayerMiracastCAdapter,
        MediaPlayerMusicCollectionInstanceFrontAdapter,
        MediaPlayerMusicCollectionInstanceRearLAdapter,
        MediaPlayerMusicCollectionInstanceRearRAdapter,
        MediaPlayerOnlineEntertainmentComponent1Adapter, MediaPlayerOpticalDriveFrontAdapter,
        MediaPlayerOpticalDriveRearAdapter {

    // Each notifier is keyed by HeadUnitTypes.MediaInstance, so listeners can be filtered by the
    // media instance they belong to. The notifiers are passed in rather than created here, so
    // several adapters can register into the same notifier and each filter by its own instance.
    // The fields are final, so an adapter keeps the notifier it was built with and never swaps it.
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerMmpRequestFocusEventChangedListener> mMediaPlayerMmpRequestFocusEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPipEnabledChangedListener> mMediaPlayerPipEnabledChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemMetadataChangedListener> mMediaPlayerCurrentItemMetadataChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentRandomModeChangedListener> mMediaPlayerCurrentRandomModeChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerAvailableAudioStreamsChangedListener> mMediaPlayerAvailableAudioStreamsChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlaybackErrorEventChangedListener> mMediaPlayerPlaybackErrorEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemIdChangedListener> mMediaPlayerCurrentItemIdChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerNextItemMetadataChangedListener> mMediaPlayerNextItemMetadataChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemMetadataConfigChangedListener> mMediaPlayerCurrentItemMetadataConfigChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemTimeChangedListener> mMediaPlayerCurrentItemTimeChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPipSuppressedEventChangedListener> mMediaPlayerPipSuppressedEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentShuffleModeChangedListener> mMediaPlayerCurrentShuffleModeChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerQueryOfCurrentPlaylistChangedListener> mMediaPlayerQueryOfCurrentPlaylistChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerChapterChangedListener> mMediaPlayerChapterChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemPathChangedListener> mMediaPlayerCurrentItemPathChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerSelectedAngleIndexChangedListener> mMediaPlayerSelectedAngleIndexChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerThirdPartyModeActivityChangedListener> mMediaPlayerThirdPartyModeActivityChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPrevItemMetadataChangedListener> mMediaPlayerPrevItemMetadataChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerSelectedAudioStreamIndexChangedListener> mMediaPlayerSelectedAudioStreamIndexChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerUopRestrictionEventChangedListener> mMediaPlayerUopRestrictionEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlaylistNumAlbumsChangedListener> mMediaPlayerPlaylistNumAlbumsChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlaylistNumArtistsChangedListener> mMediaPlayerPlaylistNumArtistsChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlayerCapabilitiesChangedListener> mMediaPlayerPlayerCapabilitiesChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCopyProtectionEventChangedListener> mMediaPlayerCopyProtectionEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerAvailableCameraAnglesChangedListener> mMediaPlayerAvailableCameraAnglesChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemPositionChangedListener> mMediaPlayerCurrentItemPositionChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlaybackSpeedChangedListener> mMediaPlayerPlaybackSpeedChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerSelectedSubtitleIndexChangedListener> mMediaPlayerSelectedSubtitleIndexChangedListener;

    // This is the instance this adapter speaks for, fixed for its whole lifetime. It matches the
    // key type of every notifier above, so it is the value that ties this adapter's listeners to
    // the right media source.
    private final HeadUnitTypes.MediaInstance mediaInstance;

    // All notifier parameters share the erased type FilteredCallbackNotifier and differ only in
    // their listener type argument. Callers must pass them in exactly this order. Generic checking
    // catches a wrong slot only when the arguments carry their full type arguments; raw-typed
    // arguments in the wrong position would still compile.
    public MediaPlayerAdapterImpl(FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerMmpRequestFocusEventChangedListener> mediaPlayerMmpRequestFocusEventChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPipEnabledChangedListener> mediaPlayerPipEnabledChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemMetadataChangedListener> mediaPlayerCurrentItemMetadataChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentRandomModeChangedListener> mediaPlayerCurrentRandomModeChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerAvailableAudioStreamsChangedListener> mediaPlayerAvailableAudioStreamsChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlaybackErrorEventChangedListener> mediaPlayerPlaybackErrorEventChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemIdChangedListener> mediaPlayerCurrentItemIdChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerNextItemMetadataChangedListener> mediaPlayerNextItemMetadataChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemMetadataConfigChangedListener> mediaPlayerCurrentItemMetadataConfigChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemTimeChangedListener> mediaPlayerCurrentItemTimeChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPipSuppressedEventChangedListener> mediaPlayerPipSuppressedEventChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentShuffleModeChangedListener> mediaPlayerCurrentShuffleModeChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerQueryOfCurrentPlaylistChangedListener> mediaPlayerQueryOfCurrentPlaylistChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerChapterChangedListener> mediaPlayerChapterChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemPathChangedListener> mediaPlayerCurrentItemPathChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerSelectedAngleIndexChangedListener> mediaPlayerSelectedAngleIndexChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerThirdPartyModeActivityChangedListener> mediaPlayerThirdPartyModeActivityChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPrevItemMetadataChangedListener> mediaPlayerPrevItemMetadataChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerSelectedAudioStreamIndexChangedListener> mediaPlayerSelectedAudioStreamIndexChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerUopRestrictionEventChangedListener> mediaPlayerUopRestrictionEventChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlaylistNumAlbumsChangedListener> mediaPlayerPlaylistNumAlbumsChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlaylistNumArtistsChangedListener> mediaPlayerPlaylistNumArtistsChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlayerCapabilitiesChangedListener> mediaPlayerPlayerCapabilitiesChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCopyProtectionEventChangedListener> mediaPlayerCopyProtectionEventChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerAvailableCameraAnglesChangedListener> mediaPlayerAvailableCameraAnglesChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentItemPositionChangedListener> mediaPlayerCurrentItemPositionChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlaybackSpeedChangedListener> mediaPlayerPlaybackSpeedChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerSelectedSubtitleIndexChangedListener> mediaPlayerSelectedSubtitleIndexChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentPlayerCacheStatusChangedListener> mediaPlayerCurrentPlayerCacheStatusChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerDeviceInfoChangedListener> mediaPlayerDeviceInfoChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlayerCacheSizeChangedListener> mediaPlayerPlayerCacheSizeChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerCurrentRepeatModeChangedListener> mediaPlayerCurrentRepeatModeChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerAvailableSubtitlesChangedListener> mediaPlayerAvailableSubtitlesChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerPlayerStateChangedListener> mediaPlayerPlayerStateChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.MediaInstance, MediaPlayerNextLifecycleAutoplayChangedListener> mediaPlayerNextLifecycleAutoplayChangedListener,
                              TouchCommandInternal touchCommandInternal, HeadUnitTypes.MediaInstance mediaInstance) {
        // Java requires the super call to come first. It hands the touch command channel to
        // BaseAdapter before any of this class's fields are set. Code reached from the BaseAdapter
        // constructor therefore must not read these notifier fields, because they are still null
        // at that point.
        super(touchCommandInternal);
        // Every notifier is stored as given, with no null check. A null argument only fails later,
        // when that particular notifier is first used.
        this.mMediaPlayerMmpRequestFocusEventChangedListener = mediaPlayerMmpRequestFocusEventChangedListener;
        this.mMediaPlayerPipEnabledChangedListener = mediaPlayerPipEnabledChangedListener;
        this.mMediaPlayerCurrentItemMetadataChangedListener = mediaPlayerCurrentItemMetadataChangedListener;
        this.mMediaPlayerCurrentRandomModeChangedListener = mediaPlayerCurrentRandomModeChangedListener;
        this.mMediaPlayerAvailableAudioStreamsChangedListener = mediaPlayerAvailableAudioStreamsChangedListener;
        this.mMediaPlayerPlaybackErrorEventChangedListener = mediaPlayerPlaybackErrorEventChangedListener;
        this.mMediaPlayerCurrentItemIdChangedListener = mediaPlayerCurrentItemIdChangedListener;
        this.mMediaPlayerNextItemMetadataChangedListener = mediaPlayerNextItemMetadataChangedListener;
        this.mMediaPlayerCurrentItemMetadataConfigChangedListener = mediaPlayerCurrentItemMetadataConfigChangedListener;
        this.mMediaPlayerCurrentItemTimeChangedListener = mediaPlayerCurrentItemTimeChangedListener;
        this.mMediaPlayerPipSuppressedEventChangedListener = mediaPlayerPipSuppressedEventChangedListener;
        this.mMediaPlayerCurrentShuffleModeChangedListener = mediaPlayerCurrentShuffleModeChangedListener;
        this.mMediaPlayerQueryOfCurrentPlaylistChangedListener = mediaPlayerQueryOfCurrentPlaylistChangedListener;
        this.mMediaPlayerChapterChangedListener = mediaPlayerChapterChangedListener;
        this.mMediaPlayerCurrentItemPathChangedListener = mediaPlayerCurrentItemPathChangedListener;
        this.mMediaPlayerSelectedAngleIndexChangedListener = mediaPlayerSelectedAngleIndexChangedListener;
        this.mMediaPlayerThirdPartyModeActivityChangedListener = mediaPlayerThirdPartyModeActivityChangedListener;
        this.mMediaPlayerPrevItemMetadataChangedListener = mediaPlayerPrevItemMetadataChangedListener;
        this.mMediaPlayerSelectedAudioStreamIndexChangedListener = mediaPlayerSelectedAudioStreamIndexChangedListener;
        this.mMediaPlayerUopRestrictionEventChangedListener = mediaPlayerUopRestrictionEventChangedListener;
        this.mMediaPlayerPlaylistNumAlbumsChangedListener = mediaPlayerPlaylistNumAlbumsChangedListener;
        this.mMediaPlayerPlaylistNumArtistsChangedListener = mediaPlayerPlaylistNumArtistsChangedListener;
        this.mMediaPlayerPlayerCapabilitiesChangedListener = mediaPlayerPlayerCapabilitiesChangedListener;
        this.mMediaPlayerCopyProtectionEventChangedListener = mediaPlayerCopyProtectionEventChangedListener;
        this.mMediaPlayerAvailableCameraAnglesChangedListener = mediaPlayerAvailableCameraAnglesChangedListener;
        this.mMediaPlayerCurrentItemPositionChangedListener = mediaPlayerCurrentItemPositionChangedListener;
        this.mMediaPlayerPlaybackSpeedChangedListener = mediaPlayerPlaybackSpeedChangedListener;
        this.mMediaPlayerSelectedSubtitleIndexChangedListener = mediaPlayerSelectedSubtitleIndexChangedListener;
        this.mMediaPlayerCurrentPlayerCacheStatusChangedListener = mediaPlayerCurrentPlayerCacheStatusChangedListener;
        this.mMediaPlayerDeviceInfoChangedListener = mediaPlayerDeviceInfoChangedListener;
        this.mMediaPlayerPlayerCacheSizeChangedListener = mediaPlayerPlayerCacheSizeChangedListener;
        this.mMediaPlayerCurrentRepeatModeChangedListener = mediaPlayerCurrentRepeatModeChangedListener;
        this.mMediaPlayerAvailableSubtitlesChangedListener = mediaPlayerAvailableSubtitlesChangedListener;
        this.mMediaPlayerPlayerStateChangedListener = mediaPlayerPlayerStateChangedListener;
        this.mMediaPlayerNextLifecycleAutoplayChangedListener = mediaPlayerNextLifecycleAutoplayChangedListener;
        // The media instance is assigned last and is not checked for null. A null value here would
        // leave the adapter without the key its notifiers filter on.
        this.mediaInstance = mediaInstance;
    }
}
