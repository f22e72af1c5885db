/*
 * Declares a media-player contract with the same method signatures as
 * MediaPlayerIbaInstanceRearRAdapter: void playback commands, one QueryWrapper query, and listener
 * subscribe and unsubscribe pairs. Each of the two interfaces extends Adapter on its own, so
 * neither can be used where the other is expected, and a signature changed in one is not changed
 * in the other. No state is held and no call order is imposed by the interface.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.LanguageCodeWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

/**
* The adapter of the interface 'MediaPlayer'.
*/
public interface MediaPlayerMiracastAAdapter extends Adapter {
    /**
     * The path is a plain String and the language a LanguageCodeWrapper; neither has a null rule
     * stated in the signature.
     */
    void playFile(String path, LanguageCodeWrapper defaultLanguage);
    /**
     * Both coordinates are boxed, so null is representable, and no range is declared.
     */
    void sendTouchEvent(Integer x, Integer y, HeadUnitTypes.TouchEventType eventType);
    /**
     * The key and the key action are given as two independent arguments from HeadUnitTypes.
     */
    void sendButtonEvent(HeadUnitTypes.PlayerKey button, HeadUnitTypes.KeyAction eventType);
    /**
     * Item and chapter ids are raw byte arrays, and the signature does not promise that the array
     * is copied.
     */
    void setCurrentItem(byte[] itemId);
    void setCurrentItemPosition(Long itemPosition);
    /**
     * The speed arrives wrapped in PlaybackSpeedWrapper, and subscribePlaybackSpeed has the
     * matching listener type.
     */
    void setPlaybackSpeed(PlaybackSpeedWrapper playbackSpeed);
    void setTime(Long seconds);
    void setChapter(byte[] chapterId);
    /**
     * Despite the name queryString, the argument is a QueryWrapper, the type that
     * getSongsPlayedInLUM returns.
     */
    void setPlaylist(QueryWrapper queryString);
    /**
     * A boxed Boolean has three states, true, false or null, and the meaning of null is not fixed
     * here; setNextLifecycleAutoplay below has the same shape.
     */
    void setPipEnabled(Boolean pipEnabled);
    void setNextLifecycleAutoplay(Boolean autoplay);
    void setCombiListMode(HeadUnitTypes.CombiListMode combiListMode);
    /**
     * Ordering, duplicates and emptiness of the key collection are not constrained by the
     * signature.
     */
    void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> metadataConfig);
    /**
     * The index setters take Byte values, limited to -128 through 127, and each has a subscribe
     * method of matching name below.
     */
    void setSelectedAudioStreamIndex(Byte audioStreamIndex);
    void setSelectedAngleIndex(Byte cameraAngleIndex);
    void setSelectedSubtitleIndex(Byte subtitleIndex);
    /**
     * Returns nothing; the cache-related subscriptions are for cache status and cache size.
     */
    void clearPlayerCache();
    /**
     * This is the sole value-returning member.
     */
    QueryWrapper getSongsPlayedInLUM();
    /**
     * Insertion takes a single Long position, while removal takes a primitive long array that may
     * hold several positions, and createPlaylist takes no position at all.
     */
    void addToPlaylist(Collection<MediaListElementWrapper> mediaObjects, Long position);
    void createPlaylist(Collection<MediaListElementWrapper> mediaObjects);
    void removeFromPlaylist(long[] positions);

    /**
     * From here on, members come in subscribe and unsubscribe pairs typed to one listener
     * interface each, which keeps mismatched listener types from compiling. Duplicate or unmatched
     * registrations have no rule stated here.
     */
    void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);
    void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);
    void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);
    void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);
    void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);
    void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);
    void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);
    void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);
    void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);
    void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);
    void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);
    void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);
    /**
     * Subscriptions whose names end in Event use the same subscribe and unsubscribe shape as
     * property subscriptions.
     */
    void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);
    void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);
    void subscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);
    void unsubscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);
    void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);
    void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);
    void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);
    void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);
    void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);
    void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);
    void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);
    void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);
    void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);
    void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);
    void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);
    void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);
    void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);
    void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);
    void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);
    void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);
    void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);
    void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);
    void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);
    void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);
    void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);
    void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);
    void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);
    void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);
    void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);
    void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);
    void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);
    void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);
    void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);
    void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);
    void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);
    void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);
    void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);
    void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);
    void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);
    void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);
    void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);
    void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);
    void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);
    void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);
    void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);
    void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);
    void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);
    void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);
    void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);
    void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);
    void subscribeChapter(MediaPlayerChapterChangedListener listener);
    void unsubscribeChapter(MediaPlayerChapterChangedListener listener);
    void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);
    void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);
    /**
     * The previous and next item metadata listeners are distinct types from the current item
     * metadata listener.
     */
    void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);
    void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);
    void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);
    void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);
}
