/*
 * Declares a second Adapter-based media player interface whose method signatures match
 * MediaPlayerExternalDeviceUsbRearASingleAdapter one for one: the same void commands, the same
 * single QueryWrapper query and the same 35 subscribe and unsubscribe pairs. The two share no
 * supertype beyond Adapter, so code written against one cannot be handed an implementation of the
 * other, and a change to either signature list has to be repeated in the other to keep them
 * aligned.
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
 * As an interface with no default methods, every implementer must provide each member below
 * together with the Adapter contract.
 */
public interface MediaPlayerExternalDeviceUsbRearBAdapter extends Adapter {
    /**
     * The position argument is a nullable boxed Long, while createPlaylist takes the element
     * collection alone.
     */
    void addToPlaylist(Collection<MediaListElementWrapper> elements, Long position);

    void clearPlayerCache();

    void createPlaylist(Collection<MediaListElementWrapper> elements);

    /**
     * This query is the only non-void member; its QueryWrapper result matches the parameter type
     * of setPlaylist.
     */
    QueryWrapper getSongsPlayedInLUM();

    void playFile(String path, LanguageCodeWrapper languageCode);

    /**
     * Removal identifies items by long values, whereas setCurrentItem identifies an item by a byte
     * array.
     */
    void removeFromPlaylist(long[] itemIds);

    /**
     * The key and its action are independent enum arguments, so each KeyAction value is delivered
     * in its own call for a given key.
     */
    void sendButtonEvent(HeadUnitTypes.PlayerKey button, HeadUnitTypes.KeyAction state);

    /**
     * Boxed Integer coordinates mean the signature accepts null for x or y, with no bounds stated
     * here.
     */
    void sendTouchEvent(Integer x, Integer y, HeadUnitTypes.TouchEventType type);

    void setChapter(byte[] chapter);

    /**
     * Sets the list mode from the CombiListMode enum; there is no matching subscribe method for
     * this mode in the interface.
     */
    void setCombiListMode(HeadUnitTypes.CombiListMode mode);

    void setCurrentItem(byte[] itemId);

    void setCurrentItemPosition(Long position);

    void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> config);

    /**
     * This boxed Boolean setter has a same-named observer, subscribeNextLifecycleAutoplay, yet the
     * interface does not guarantee that setting fires it; the same is true of setPipEnabled and
     * subscribePipEnabled.
     */
    void setNextLifecycleAutoplay(Boolean enabled);

    void setPipEnabled(Boolean enabled);

    /**
     * The speed is wrapped in PlaybackSpeedWrapper and can be observed through
     * subscribePlaybackSpeed, if the implementation reports it there.
     */
    void setPlaybackSpeed(PlaybackSpeedWrapper speed);

    void setPlaylist(QueryWrapper query);

    /**
     * Index parameters are Byte, so at most 127 at the type level, with negative values also
     * representable.
     */
    void setSelectedAngleIndex(Byte index);

    void setSelectedAudioStreamIndex(Byte index);

    void setSelectedSubtitleIndex(Byte index);

    /**
     * Time is a boxed Long with no unit stated by the interface.
     */
    void setTime(Long time);

    /**
     * Subscriptions are listed alphabetically, and each has an unsubscribe twin further down with
     * the identical listener type.
     */
    void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

    void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

    void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

    void subscribeChapter(MediaPlayerChapterChangedListener listener);

    void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

    void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

    void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

    void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

    void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

    void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

    void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

    void subscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

    void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

    void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

    void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

    void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

    void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

    void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

    void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

    void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

    void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

    void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

    void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

    void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

    void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

    void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

    void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

    void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

    void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

    void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

    void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

    void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

    void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

    void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

    void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

    /**
     * A listener passed to the matching subscribe method can be given back here, because each pair
     * shares its listener type.
     */
    void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

    void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

    void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

    void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

    void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

    void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

    void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

    void unsubscribeCurrentItemMetadataConfig(
            MediaPlayerCurrentItemMetadataConfigChangedListener listener);

    void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

    void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

    void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

    void unsubscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

    void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

    void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

    void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

    void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

    void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

    void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

    void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

    void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

    void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

    void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

    void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

    void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

    void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

    void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

    void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

    void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

    void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

    void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

    void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

    void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

    void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

    void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

    void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);
}
