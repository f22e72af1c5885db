package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.LanguageCodeWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

/**
 * Interface to communicate with the properties and operations of the front
 * optical drive of the vehicle.
 * 
 */
public interface MediaPlayerOpticalDriveFrontAdapter extends Adapter {

    /**
     * Raised if the available audio streams of the current source have
     * changed.
     * 
     * @param listener
     *            MediaPlayerAvailableAudioStreamsChangedListener
     */
    void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerAvailableAudioStreamsChangedListener
     */
    void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

    /**
     * Raised if the available camera angles of the current source have changed.
     * 
     * @param listener
     *            MediaPlayerAvailableCameraAnglesChangedListener
     */
    void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerAvailableCameraAnglesChangedListener
     */
    void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

    /**
     * Raised if the available subtitles of the current source have changed.
     * 
     * @param listener
     *            MediaPlayerAvailableSubtitlesChangedListener
     */
    void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerAvailableSubtitlesChangedListener
     */
    void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

    /**
     * Raised if the chapter of the current source has changed.
     * 
     * @param listener
     *            MediaPlayerChapterChangedListener
     */
    void subscribeChapter(MediaPlayerChapterChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerChapterChangedListener
     */
    void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

    /**
     * Raised if the copy protection has changed.
     * 
     * @param listener
     *            MediaPlayerCopyProtectionEventChangedListener
     */
    void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerCopyProtectionEventChangedListener
     */
    void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

    /**
     * Informs about the id of the current item.
     * 
     * @param listener
     *            MediaPlayerCurrentItemIdChangedListener
     */
    void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerCurrentItemIdChangedListener
     */
    void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

    /**
     * Informs about the metadata of the current item.
     * 
     * @param listener
     *            MediaPlayerCurrentItemMetadataChangedListener
     */
    void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerCurrentItemMetadataChangedListener
     */
    void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

    /**
     * Informs about the metadata configuration of the current item.
     * 
     * @param listener
     *            MediaPlayerCurrentItemMetadataConfigChangedListener
     */
    void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerCurrentItemMetadataConfigChangedListener
     */
    void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

    /**
     * Informs about the path of the current item.
     * 
     * @param listener
     *            MediaPlayerCurrentItemPathChangedListener
     */
    void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerCurrentItemPathChangedListener
     */
    void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

    /**
     * Informs about the position of the current item in the playlist.
     * 
     * @param listener
     *            MediaPlayerCurrentItemPositionChangedListener
     */
    void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerCurrentItemPositionChangedListener
     */
    void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

    /**
     * Informs about the playback progress of the current item.
     * 
     * @param listener
     *            MediaPlayerCurrentItemTimeChangedListener
     */
    void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerCurrentItemTimeChangedListener
     */
    void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

    /**
     * Informs the status of player cache.
     * 
     * @param listener
     *            MediaPlayerCurrentPlayerCacheStatusChangedListener
     */
    void subscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerCurrentPlayerCacheStatusChangedListener
     */
    void unsubscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

    /**
     * Informs about the current random mode of the player.
     * 
     * @param listener
     *            MediaPlayerCurrentRandomModeChangedListener
     */
    void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerCurrentRandomModeChangedListener
     */
    void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

    /**
     * Informs about the current repeat mode of the player.
     * 
     * @param listener
     *            MediaPlayerCurrentRepeatModeChangedListener
     */
    void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerCurrentRepeatModeChangedListener
     */
    void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

    /**
     * Informs about the current shuffle mode of the player.
     * 
     * @param listener
     *            MediaPlayerCurrentShuffleModeChangedListener
     */
    void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerCurrentShuffleModeChangedListener
     */
    void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

    /**
     * Informs about the device info of the player.
     * 
     * @param listener
     *            MediaPlayerDeviceInfoChangedListener
     */
    void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerDeviceInfoChangedListener
     */
    void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

    /**
     * Raised if a focus request event occurs.
     * 
     * @param listener
     *            MediaPlayerMmpRequestFocusEventChangedListener
     */
    void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerMmpRequestFocusEventChangedListener
     */
    void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

    /**
     * Informs about the metadata of the following list item.
     * 
     * @param listener
     *            MediaPlayerNextItemMetadataChangedListener
     */
    void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerNextItemMetadataChangedListener
     */
    void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

    /**
     * Informs whether the next lifecycle autoplay is switched on.
     * 
     * @param listener
     *            MediaPlayerNextLifecycleAutoplayChangedListener
     */
    void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerNextLifecycleAutoplayChangedListener
     */
    void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

    /**
     * Informs whether Picture in Picture mode is enabled (true) or disabled
     * (false)
     * 
     * @param listener
     *            MediaPlayerPipEnabledChangedListener
     */
    void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerPipEnabledChangedListener
     */
    void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

    /**
     * Raised when the Picture in Picture mode has been suppressed.
     * 
     * @param listener
     *            MediaPlayerPipSuppressedEventChangedListener
     */
    void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerPipSuppressedEventChangedListener
     */
    void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

    /**
     * Informs about error messages regarding playback.
     * 
     * @param listener
     *            MediaPlayerPlaybackErrorEventChangedListener
     */
    void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerPlaybackErrorEventChangedListener
     */
    void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

    /**
     * Informs about the playback speed in the current source.
     * 
     * @param listener
     *            MediaPlayerPlaybackSpeedChangedListener
     */
    void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerPlaybackSpeedChangedListener
     */
    void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

    /**
     * Informs about the size of the player cache.
     * 
     * @param listener
     *            MediaPlayerPlayerCacheSizeChangedListener
     */
    void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerPlayerCacheSizeChangedListener
     */
    void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

    /**
     * Indicates the capabilities of the player.
     * 
     * @param listener
     *            MediaPlayerPlayerCapabilitiesChangedListener
     */
    void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerPlayerCapabilitiesChangedListener
     */
    void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

    /**
     * Informs state of player, e.g. play, fastforward...
     * 
     * @param listener
     *            MediaPlayerPlayerStateChangedListener
     */
    void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerPlayerStateChangedListener
     */
    void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

    /**
     * Informs about the number of albums in the playlist.
     * 
     * @param listener
     *            MediaPlayerPlaylistNumAlbumsChangedListener
     */
    void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerPlaylistNumAlbumsChangedListener
     */
    void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

    /**
     * Informs about the number of artists in the playlist.
     * 
     * @param listener
     *            MediaPlayerPlaylistNumArtistsChangedListener
     */
    void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerPlaylistNumArtistsChangedListener
     */
    void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

    /**
     * Informs about the metadata of the preceding list item.
     * 
     * @param listener
     *            MediaPlayerPrevItemMetadataChangedListener
     */
    void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerPrevItemMetadataChangedListener
     */
    void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

    /**
     * Informs about the query of the current playlist.
     * 
     * @param listener
     *            MediaPlayerQueryOfCurrentPlaylistChangedListener
     */
    void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerQueryOfCurrentPlaylistChangedListener
     */
    void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

    /**
     * Informs about the selected angle index of the current source.
     * 
     * @param listener
     *            MediaPlayerSelectedAngleIndexChangedListener
     */
    void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerSelectedAngleIndexChangedListener
     */
    void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

    /**
     * Informs about the selected audio stream index of the current source.
     * 
     * @param listener
     *            MediaPlayerSelectedAudioStreamIndexChangedListener
     */
    void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerSelectedAudioStreamIndexChangedListener
     */
    void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

    /**
     * Informs about the selected subtitle index of the current source.
     * 
     * @param listener
     *            MediaPlayerSelectedSubtitleIndexChangedListener
     */
    void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerSelectedSubtitleIndexChangedListener
     */
    void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

    /**
     * Third party mode activity status.
     * 
     * @param listener
     *            MediaPlayerThirdPartyModeActivityChangedListener
     */
    void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerThirdPartyModeActivityChangedListener
     */
    void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

    /**
     * Raised if any user operation is restricted.
     * 
     * @param listener
     *            MediaPlayerUopRestrictionEventChangedListener
     */
    void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

    /**
     * Unsubscribe from an event and don't notify on changes anymore.
     * 
     * @param listener
     *            MediaPlayerUopRestrictionEventChangedListener
     */
    void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

    /**
     * Adds tracks to the current playlist.
     * 
     * @param tracks
     *            Collection<MediaListElementWrapper> Tracks to add to playlist
     * @param position
     *            Long Position of the reference item
     */
    void addToPlaylist(Collection<MediaListElementWrapper> tracks, Long position);

    /**
     * Clears the player cache.
     */
    void clearPlayerCache();

    /**
     * Creates a playlist with the given tracks.
     * 
     * @param tracks
     *            Collection<MediaListElementWrapper> Tracks of the playlist
     */
    void createPlaylist(Collection<MediaListElementWrapper> tracks);

    /**
     * Returns the query of the songs played in LUM.
     * 
     * @return QueryWrapper
     */
    QueryWrapper getSongsPlayedInLUM();

    /**
     * Plays the file specified by uri.
     * 
     * @param uri
     *            String Filename of the file
     * @param language
     *            LanguageCodeWrapper Language code
     */
    void playFile(String uri, LanguageCodeWrapper language);

    /**
     * Removes items from the playlist.
     * 
     * @param tracks
     *            long[] Items to remove from the playlist
     */
    void removeFromPlaylist(long[] tracks);

    /**
     * Sends a button event.
     * 
     * @param buttonId
     *            ButtonId Button identification
     * @param eventIndex
     *            PressType Press type
     */
    void sendButtonEvent(HeadUnitTypes.PlayerKey buttonId, HeadUnitTypes.KeyAction eventIndex);

    /**
     * Sends a touch event.
     * 
     * @param x
     *            Integer Position on x-axis
     * @param y
     *            Integer Position on y-axis
     * @param index
     *            TouchEventType Touch event type
     */
    void sendTouchEvent(Integer x, Integer y, HeadUnitTypes.TouchEventType index);

    /**
     * Set chapter of current source.
     * 
     * @param parameter
     *            byte[] Chapter parameter
     */
    void setChapter(byte[] parameter);

    /**
     * Sets the mode of the player's entry in the combi list.
     * 
     * @param mode
     *            CombiListMode Shown Entry
     */
    void setCombiListMode(HeadUnitTypes.CombiListMode mode);

    /**
     * Sets the current item.
     * 
     * @param parameter
     *            byte[] The new item
     */
    void setCurrentItem(byte[] parameter);

    /**
     * Selects the item specified by position from the playlist.
     * 
     * @param position
     *            Long Position of the new item
     */
    void setCurrentItemPosition(Long position);

    /**
     * Sets the metadata configuration.
     * 
     * @param config
     *            Collection<MetadataConfigEntry> Metadata configuration
     */
    void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> config);

    /**
     * Switches the next lifecycle autoplay on or off.
     * 
     * @param isEnable
     *            Boolean True: if switched on
     */
    void setNextLifecycleAutoplay(Boolean isEnable);

    /**
     * Defines if Picture in Picture mode should be enabled or not.
     * 
     * @param isEnable
     *            Boolean True if PiP mode should be enabled, false if disabled
     */
    void setPipEnabled(Boolean isEnable);

    /**
     * Changing the playback speed of the current source.
     * 
     * @param wrapper
     *            PlaybackSpeedWrapper The playback speed value
     */
    void setPlaybackSpeed(PlaybackSpeedWrapper wrapper);

    /**
     * Sets the playlist specified by the query.
     * 
     * @param query
     *            QueryWrapper The media items of the playlist
     */
    void setPlaylist(QueryWrapper query);

    /**
     * Changing the index selected angle of the current source.
     * 
     * @param nIndex
     *            Byte The angle index
     */
    void setSelectedAngleIndex(Byte nIndex);

    /**
     * Changing the index selected audio stream of the current source.
     * 
     * @param nIndex
     *            Byte The audio stream index
     */
    void setSelectedAudioStreamIndex(Byte nIndex);

    /**
     * Changing the index selected subtitle of the current source.
     * 
     * @param nIndex
     *            Byte The subtitle index
     */
    void setSelectedSubtitleIndex(Byte nIndex);

    /**
     * Sets the playback time.
     * 
     * @param time
     *            Long Time offset for playback
     */
    void setTime(Long time);

}
