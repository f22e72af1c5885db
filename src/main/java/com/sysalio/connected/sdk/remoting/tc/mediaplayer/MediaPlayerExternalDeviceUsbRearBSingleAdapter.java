package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.LanguageCodeWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;

import java.util.Collection;

/**
 * Adapter for mediaplayer/externaldeviceusbrearbsingle units
 */
public interface MediaPlayerExternalDeviceUsbRearBSingleAdapter extends Adapter {

    /**
     * Each property has a subscribe and unsubscribe pair that takes the same listener type. Code
     * that registers a listener here should remove it through the matching unsubscribe method,
     * because the pairs are typed per property and one listener object cannot be passed to another
     * property's pair.
     */
    public void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);
    public void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);
    /**
     * Camera angles, audio streams and subtitles each have a list property and a selected-index
     * property. The selected index is set through setSelectedAngleIndex,
     * setSelectedAudioStreamIndex and setSelectedSubtitleIndex, which take a boxed Byte.
     */
    public void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);
    public void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);
    public void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);
    public void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);
    /**
     * Chapter changes are reported through this listener. setChapter takes the chapter as a raw
     * byte array instead of a number.
     */
    public void subscribeChapter(MediaPlayerChapterChangedListener listener);
    public void unsubscribeChapter(MediaPlayerChapterChangedListener listener);
    public void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);
    public void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);
    /**
     * The current item is reported here. setCurrentItem writes it as a raw byte array, and
     * setCurrentItemPosition selects it by a Long position.
     */
    public void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);
    public void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);
    public void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);
    public void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);
    /**
     * The metadata config reported here is the one requested through setMetadataConfig.
     */
    public void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);
    public void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);
    public void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);
    public void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);
    /**
     * The position reported here is the one setCurrentItemPosition writes, passed as a boxed Long.
     */
    public void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);
    public void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);
    /**
     * The time reported here is the one setTime writes, passed as a boxed Long.
     */
    public void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);
    public void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);
    /**
     * Cache status and cache size have separate listeners. clearPlayerCache is the only cache
     * operation this interface declares.
     */
    public void subscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);
    public void unsubscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);
    public void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);
    public void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);
    public void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);
    public void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);
    public void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);
    public void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);
    public void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);
    public void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);
    public void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);
    public void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);
    public void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);
    public void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);
    /**
     * The value reported here is the flag written by setNextLifecycleAutoplay.
     */
    public void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);
    public void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);
    /**
     * The value reported here is the flag written by setPipEnabled. Suppression is reported
     * separately through subscribePipSuppressedEvent.
     */
    public void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);
    public void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);
    public void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);
    public void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);
    public void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);
    public void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);
    /**
     * The speed reported here is the one written by setPlaybackSpeed, which takes a
     * PlaybackSpeedWrapper.
     */
    public void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);
    public void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);
    public void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);
    public void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);
    public void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);
    public void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);
    public void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);
    public void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);
    public void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);
    public void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);
    public void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);
    public void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);
    public void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);
    public void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);
    /**
     * The playlist query reported here can be replaced with setPlaylist. createPlaylist and
     * addToPlaylist take element collections instead of a query.
     */
    public void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);
    public void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);
    /**
     * These three index properties each correspond to a setter near the end of this interface that
     * takes a boxed Byte, so a null argument is possible at the type level.
     */
    public void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);
    public void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);
    public void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);
    public void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);
    public void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);
    public void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);
    public void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);
    public void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);
    public void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);
    /**
     * The methods below are commands and queries. They all return void except getSongsPlayedInLUM,
     * which returns a QueryWrapper.
     */
    public void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);
        /**
         * Adds entries do the current playlist.
         *
         * @param items
         *            Items to add to the playlist.
         * @param position
         *            Position to add the items to the playlist.
         */
    void addToPlaylist(Collection<MediaListElementWrapper> items, Long position);
        /**
         * Clears the player cache.
         */
    void clearPlayerCache();
        /**
         * Sets the current playlist to the given items.
         *
         * @param items
         *            Items to set the playlist to.
         */
    void createPlaylist(Collection<MediaListElementWrapper> items);
        /**
         * Gets a query of the songs played in the LUM.
         */
    QueryWrapper getSongsPlayedInLUM();
        /**
         * Plays the file given in fullpath.
         *
         * @param fullpath
         *            Full path of the content to be played.
         * @param languageCode
         *            Language code of the content metadata
         */
    void playFile(String fullpath, LanguageCodeWrapper languageCode);
        /**
         * Removes entries from the current playlist.
         *
         * @param indices
         *            Indices to be removed from playlist.
         */
    void removeFromPlaylist(long[] indices);
        /**
         * Sends a button event to the Media Offer.
         *
         * @param buttonID
         *            Type of the button.
         * @param buttonState
         *            State of the button.
         */
    void sendButtonEvent(HeadUnitTypes.PlayerKey buttonID, HeadUnitTypes.KeyAction buttonState);
        /**
         * Sends a touch event to the Media Offer.
         *
         * @param x
         *            X-coordinate of the touch event.
         * @param y
         *            Y-coordinate of the touch event.
         * @param touchAction
         *            Type of the touch action.
         */
    void sendTouchEvent(Integer x, Integer y, HeadUnitTypes.TouchEventType touchAction);
        /**
         * Sets the chapter.
         *
         * @param chapter
         *            Chapter to set.
         */
    void setChapter(byte[] chapter);
        /**
         * Sets the combilist mode.
         *
         * @param combiListMode
         *            Type of the combilist mode.
         */
    void setCombiListMode(HeadUnitTypes.CombiListMode combiListMode);
        /**
         * Sets the current item.
         *
         * @param currentitem
         *            Item to set as current.
         */
    void setCurrentItem(byte[] currentitem);
        /**
         * Sets the position of the current item.
         *
         * @param currentItemPosition
         *            Position to play the item from the playlist.
         */
    void setCurrentItemPosition(Long currentItemPosition);
        /**
         * Sets the metadata config.
         *
         * @param metaDataConfig
         *            Requested metadata config.
         */
    void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> metaDataConfig);
        /**
         * Sets the next-lifecycle-autoplay flag.
         *
         * @param nextLifecycleAutoplay
         *            Next-lifecycle-autoplay flag value.
         */
    void setNextLifecycleAutoplay(Boolean nextLifecycleAutoplay);
        /**
         * Sets PiP enable status.
         *
         * @param enabled
         *            PiP enable status.
         */
    void setPipEnabled(Boolean enabled);
        /**
         * Sets the playback speed
         *
         * @param value
         *            Playback speed
         */
    void setPlaybackSpeed(PlaybackSpeedWrapper value);
        /**
         * Sets the current playlist to the given query.
         *
         * @param items
         *            Query of the items for the playlist.
         */
    void setPlaylist(QueryWrapper items);
        /**
         * Sets the selected angle index
         *
         * @param selectedAngleIndex
         *            Selected angle index
         */
    void setSelectedAngleIndex(Byte selectedAngleIndex);
        /**
         * Sets the selected audio stream index
         *
         * @param selectedAudioStreamIndex
         *            Selected audio stream index
         */
    void setSelectedAudioStreamIndex(Byte selectedAudioStreamIndex);
        /**
         * Sets the selected subtitle index
         *
         * @param selectedSubtitleIndex
         *            Selected subtitle index
         */
    void setSelectedSubtitleIndex(Byte selectedSubtitleIndex);
        /**
         * Sets the playback time.
         *
         * @param time
         *            Time to set.
         */
    void setTime(Long time);

}
