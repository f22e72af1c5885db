package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.LanguageCodeWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

/** Interface to access all generated functions */
public interface MediaPlayerIbaInstanceFrontAdapter extends Adapter {

    /**
     * Report a button event.
     * @param buttonId button identifier
     * @param buttonEvent button event
     */
    void sendButtonEvent(HeadUnitTypes.PlayerKey buttonId, HeadUnitTypes.KeyAction buttonEvent);

    /**
     * Set the chapter.
     * @param chapterPath current chapter path
     */
    void setChapter(byte[] chapterPath);

    /**
     * Set the current item.
     * @param currentItemPath current item path
     */
    void setCurrentItem(byte[] currentItemPath);

    /**
     * Set the playback speed.
     * @param speed playback speed
     */
    void setPlaybackSpeed(PlaybackSpeedWrapper speed);

    /**
     * Set the current position.
     * @param itemPosition current item position
     */
    void setCurrentItemPosition(Long itemPosition);

    /**
     * Set the time.
     * @param itemTime current item time
     */
    void setTime(Long itemTime);

    /**
     * Configure the currentItemMetadata properties.
     * @param config the requested metadata fields
     */
    void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> config);

    /**
     * Set the combi-list mode (playlist screen creation)
     * @param combiListMode combi-list mode
     */
    void setCombiListMode(HeadUnitTypes.CombiListMode combiListMode);

    /**
     * Report a touch event.
     * @param deltaX the x movement characteristic.
     * @param deltaY the y movement characteristic.
     * @param touchEvent the event type.
     */
    void sendTouchEvent(Integer deltaX, Integer deltaY, HeadUnitTypes.TouchEventType touchEvent);

    /**
     * Set playback queue.
     * @param playlist description of the playback queue.
     */
    void setPlaylist(QueryWrapper playlist);

    /**
     * Start playing a file.
     * @param playUri Content resource identifier
     * @param playSource language code sent along with the request
     */
    void playFile(String playUri, LanguageCodeWrapper playSource);

    /**
     * Set whether playback starts automatically in the next lifecycle.
     * @param autoplay true to enable autoplay
     */
    void setNextLifecycleAutoplay(Boolean autoplay);

    /**
     * Appends to the playlist.
     * @param dataToAppend the sublist to be appended.
     * @param insertPosition the position at which the sublist is inserted.
     */
    void addToPlaylist(Collection<MediaListElementWrapper> dataToAppend, Long insertPosition);

    /**
     * Create a new playlist with the given items.
     * @param dataToCreatePlaylist the sublist to be created
     */
    void createPlaylist(Collection<MediaListElementWrapper> dataToCreatePlaylist);

    /**
     * Removes items from the playlist.
     * @param dataToRemove the items to be removed.
     */
    void removeFromPlaylist(long[] dataToRemove);


    /**
     * Enable or disable the picture in picture mode.
     * @param requestPipEnabled indicate request pip sub-view
     */
    void setPipEnabled(Boolean requestPipEnabled);

    /**
     * Set the audio stream selected by the user.
     * @param selectedAudioStreamIndex index of the selected audio stream.
     */
    void setSelectedAudioStreamIndex(Byte selectedAudioStreamIndex);

    /**
     * Set the camera angle selected by the user.
     * @param selectedAngleIndex index of the selected camera angle.
     */
    void setSelectedAngleIndex(Byte selectedAngleIndex);

    /**
     * Set the subtitles selected by the user.
     * @param selectedSubtitleIndex index of the selected subtitles.
     */
    void setSelectedSubtitleIndex(Byte selectedSubtitleIndex);

    /**
     * Clear the player cache.
     */
    void clearPlayerCache();

    /**
     * Get the song history.
     * @return the query describing the songs played
     */
    QueryWrapper getSongsPlayedInLUM();

    /**
     * Subscribe for the deviceInfo property
     * @param listener listener for generated callbacks
     */
    void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

    /**
     * Unsubscribe from the deviceInfo property
     * @param listener listener for generated callbacks
     */
    void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

    /**
     * Subscribe for the playerState property
     * @param listener listener for generated callbacks
     */
    void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

    /**
     * Unsubscribe from the playerState property
     * @param listener listener for generated callbacks
     */
    void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

    /**
     * Subscribe for the playbackErrorEvent property
     * @param listener listener for generated callbacks
     */
    void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

    /**
     * Unsubscribe from the playbackErrorEvent property
     * @param listener listener for generated callbacks
     */
    void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

    /**
     * Subscribe for the uopRestrictionEvent property
     * @param listener listener for generated callbacks
     */
    void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

    /**
     * Unsubscribe from the uopRestrictionEvent property
     * @param listener listener for generated callbacks
     */
    void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

    /**
     * Subscribe for the copyProtectionEvent property
     * @param listener listener for generated callbacks
     */
    void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

    /**
     * Unsubscribe from the copyProtectionEvent property
     * @param listener listener for generated callbacks
     */
    void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

    /**
     * Subscribe for the currentPlayerCacheStatus property
     * @param listener listener for generated callbacks
     */
    void subscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

    /**
     * Unsubscribe from the currentPlayerCacheStatus property
     * @param listener listener for generated callbacks
     */
    void unsubscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

    /**
     * Subscribe for the playbackSpeed property
     * @param listener listener for generated callbacks
     */
    void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

    /**
     * Unsubscribe from the playbackSpeed property
     * @param listener listener for generated callbacks
     */
    void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

    /**
     * Subscribe for the shuffleMode property
     * @param listener listener for generated callbacks
     */
    void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

    /**
     * Unsubscribe from the shuffleMode property
     * @param listener listener for generated callbacks
     */
    void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

    /**
     * Subscribe for the repeatMode property
     * @param listener listener for generated callbacks
     */
    void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

    /**
     * Unsubscribe from the repeatMode property
     * @param listener listener for generated callbacks
     */
    void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

    /**
     * Subscribe for the randomMode property
     * @param listener listener for generated callbacks
     */
    void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

    /**
     * Unsubscribe from the randomMode property
     * @param listener listener for generated callbacks
     */
    void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

    /**
     * Subscribe for the queryOfCurrentPlaylist property
     * @param listener listener for generated callbacks
     */
    void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

    /**
     * Unsubscribe from the queryOfCurrentPlaylist property
     * @param listener listener for generated callbacks
     */
    void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

    /**
     * Subscribe for the currentItemMetadata property
     * @param listener listener for generated callbacks
     */
    void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

    /**
     * Unsubscribe from the currentItemMetadata property
     * @param listener listener for generated callbacks
     */
    void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

    /**
     * Subscribe for the prevItemMetadata property
     * @param listener listener for generated callbacks
     */
    void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

    /**
     * Unsubscribe from the prevItemMetadata property
     * @param listener listener for generated callbacks
     */
    void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

    /**
     * Subscribe for the nextItemMetadata property
     * @param listener listener for generated callbacks
     */
    void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

    /**
     * Unsubscribe from the nextItemMetadata property
     * @param listener listener for generated callbacks
     */
    void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

    /**
     * Subscribe for the currentItemPosition property
     * @param listener listener for generated callbacks
     */
    void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

    /**
     * Unsubscribe from the currentItemPosition property
     * @param listener listener for generated callbacks
     */
    void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

    /**
     * Subscribe for the currentItemTime property
     * @param listener listener for generated callbacks
     */
    void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

    /**
     * Unsubscribe from the currentItemTime property
     * @param listener listener for generated callbacks
     */
    void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

    /**
     * Subscribe for the currentItemId property
     * @param listener listener for generated callbacks
     */
    void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

    /**
     * Unsubscribe from the currentItemId property
     * @param listener listener for generated callbacks
     */
    void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

    /**
     * Subscribe for the currentItemPath property
     * @param listener listener for generated callbacks
     */
    void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

    /**
     * Unsubscribe from the currentItemPath property
     * @param listener listener for generated callbacks
     */
    void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

    /**
     * Subscribe for the chapter property
     * @param listener listener for generated callbacks
     */
    void subscribeChapter(MediaPlayerChapterChangedListener listener);

    /**
     * Unsubscribe from the chapter property
     * @param listener listener for generated callbacks
     */
    void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

    /**
     * Subscribe for the playerCapabilities property
     * @param listener listener for generated callbacks
     */
    void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

    /**
     * Unsubscribe from the playerCapabilities property
     * @param listener listener for generated callbacks
     */
    void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

    /**
     * Subscribe for the playerCacheSize property
     * @param listener listener for generated callbacks
     */
    void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

    /**
     * Unsubscribe from the playerCacheSize property
     * @param listener listener for generated callbacks
     */
    void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

    /**
     * Subscribe for the metadataConfig property
     * @param listener listener for generated callbacks
     */
    void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

    /**
     * Unsubscribe from the metadataConfig property
     * @param listener listener for generated callbacks
     */
    void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

    /**
     * Subscribe for the mmpRequestFocusEvent property
     * @param listener listener for generated callbacks
     */
    void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

    /**
     * Unsubscribe from the mmpRequestFocusEvent property
     * @param listener listener for generated callbacks
     */
    void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

    /**
     * Subscribe for the pipEnabled property
     * @param listener listener for generated callbacks
     */
    void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

    /**
     * Unsubscribe from the pipEnabled property
     * @param listener listener for generated callbacks
     */
    void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

    /**
     * Subscribe for the pipSuppressedEvent property
     * @param listener listener for generated callbacks
     */
    void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

    /**
     * Unsubscribe from the pipSuppressedEvent property
     * @param listener listener for generated callbacks
     */
    void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

    /**
     * Subscribe for the nextLifecycleAutoplay property
     * @param listener listener for generated callbacks
     */
    void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

    /**
     * Unsubscribe from the nextLifecycleAutoplay property
     * @param listener listener for generated callbacks
     */
    void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

    /**
     * Subscribe for the playlistNumArtists property
     * @param listener listener for generated callbacks
     */
    void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

    /**
     * Unsubscribe from the playlistNumArtists property
     * @param listener listener for generated callbacks
     */
    void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

    /**
     * Subscribe for the playlistNumAlbums property
     * @param listener listener for generated callbacks
     */
    void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

    /**
     * Unsubscribe from the playlistNumAlbums property
     * @param listener listener for generated callbacks
     */
    void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

    /**
     * Subscribe for the availableAudioStreams property
     * @param listener listener for generated callbacks
     */
    void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

    /**
     * Unsubscribe from the availableAudioStreams property
     * @param listener listener for generated callbacks
     */
    void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

    /**
     * Subscribe for the availableSubtitles property
     * @param listener listener for generated callbacks
     */
    void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

    /**
     * Unsubscribe from the availableSubtitles property
     * @param listener listener for generated callbacks
     */
    void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

    /**
     * Subscribe for the availableCameraAngles property
     * @param listener listener for generated callbacks
     */
    void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

    /**
     * Unsubscribe from the availableCameraAngles property
     * @param listener listener for generated callbacks
     */
    void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

    /**
     * Subscribe for the selectedAudioStreamIndex property
     * @param listener listener for generated callbacks
     */
    void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

    /**
     * Unsubscribe from the selectedAudioStreamIndex property
     * @param listener listener for generated callbacks
     */
    void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

    /**
     * Subscribe for the selectedAngleIndex property
     * @param listener listener for generated callbacks
     */
    void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

    /**
     * Unsubscribe from the selectedAngleIndex property
     * @param listener listener for generated callbacks
     */
    void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

    /**
     * Subscribe for the selectedSubtitleIndex property
     * @param listener listener for generated callbacks
     */
    void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

    /**
     * Unsubscribe from the selectedSubtitleIndex property
     * @param listener listener for generated callbacks
     */
    void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

    /**
     * Subscribe for the thirdPartyModeActivity property
     * @param listener listener for generated callbacks
     */
    void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

    /**
     * Unsubscribe from the thirdPartyModeActivity property
     * @param listener listener for generated callbacks
     */
    void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);
}
