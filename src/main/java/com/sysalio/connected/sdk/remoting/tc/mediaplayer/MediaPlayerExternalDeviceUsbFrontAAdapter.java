/*
 * Gives callers one media player endpoint behind the remoting Adapter contract, with three kinds
 * of operation: listener registration per property or event, commands and setters that push state,
 * and one read of a query result. Subscribe and unsubscribe methods come in pairs that share a
 * listener parameter type. Only signatures appear here, so any ordering, threading or null rules
 * come from the implementation. Its method set is the same, signature for signature, as
 * MediaPlayerExternalDeviceBtBAdapter, though the two types are unrelated.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.LanguageCodeWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;

import java.util.Collection;

/**
 * Because it extends Adapter, any implementation also satisfies the remoting layer's Adapter type.
 */
public interface MediaPlayerExternalDeviceUsbFrontAAdapter extends Adapter {

    /**
     * From here through the copy protection event, each subscribe method takes one dedicated
     * listener type, and the unsubscribe method after it accepts that same type.
     */
    void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

    /**
     * A caller must pass back the object it subscribed with to remove it. The effect of passing a
     * listener that was never added is not defined here.
     */
    void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

    void subscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

    void unsubscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

    void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

    void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

    void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

    void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

    void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

    void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

    void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

    void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

    void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

    void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

    void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

    void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

    void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

    void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

    void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

    void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

    void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

    void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

    void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

    void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

    void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

    void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

    void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

    void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

    void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

    void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

    void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

    void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

    void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

    void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

    void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

    void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

    void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

    void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

    void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

    void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

    void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

    void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

    void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

    void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

    void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

    void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

    void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

    void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

    void subscribeChapter(MediaPlayerChapterChangedListener listener);

    void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

    /**
     * Events such as the focus request subscribe through the same ChangedListener pattern as the
     * properties above them.
     */
    void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

    void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

    void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

    void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

    void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

    void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

    void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

    void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

    void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

    void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

    void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

    void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

    void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

    void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

    void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

    void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

    void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

    void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

    void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

    void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

    /**
     * One enum gives the key and another gives the action, so each call reports a single action on
     * a single key.
     */
    void sendButtonEvent(HeadUnitTypes.PlayerKey bocButton, HeadUnitTypes.KeyAction bocEvent);

    /**
     * A Collection carries the metadata keys, so the signature guarantees no ordering and no
     * uniqueness.
     */
    void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> injectionAudioMetaConfig);

    /**
     * Boxed Long allows null by type. No null behaviour is defined in this interface.
     */
    void setCurrentItemPosition(Long itempos);

    /**
     * Takes a QueryWrapper, the type that getSongsPlayedInLUM returns, so that result is
     * type-compatible as an argument here.
     */
    void setPlaylist(QueryWrapper query);

    /**
     * The byte array named animation has no structure stated at this level.
     */
    void setCurrentItem(byte[] animation);

    void setNextLifecycleAutoplay(Boolean nextmode);

    /**
     * Speed travels as a PlaybackSpeedWrapper rather than a plain number, so its fields come from
     * that struct.
     */
    void setPlaybackSpeed(PlaybackSpeedWrapper speed);

    /**
     * The name gives the unit as milliseconds, and the Long type allows values beyond the int
     * range.
     */
    void setTime(Long milliseconds);

    void setCombiListMode(HeadUnitTypes.CombiListMode mode);

    /**
     * The path and the LanguageCodeWrapper are both reference types, so neither is required by
     * type.
     */
    void playFile(String filepath, LanguageCodeWrapper language);

    /**
     * The Byte type limits the audio stream index to -128 through 127, and the subtitle and angle
     * setters below have the same limit.
     */
    void setSelectedAudioStreamIndex(Byte selectedAudioStreamIndex);

    void setSelectedSubtitleIndex(Byte selectedSubtitleIndex);

    /**
     * The chapter is a byte array, not a single Byte like the neighbouring index setters, so its
     * length is open.
     */
    void setChapter(byte[] index);

    void setSelectedAngleIndex(Byte selectedAngleIndex);

    void setPipEnabled(Boolean pipModeActivate);

    /**
     * A primitive long array rules out null elements, while the insert position in addToPlaylist
     * is a nullable Long.
     */
    void removeFromPlaylist(long[] positions);

    void addToPlaylist(Collection<MediaListElementWrapper> metaList, Long pos);

    /**
     * Builds from an element list alone, with no position argument, in contrast to addToPlaylist.
     */
    void createPlaylist(Collection<MediaListElementWrapper> metaList);

    /**
     * Has no parameters and no return value, so a caller gets no result from the call itself.
     */
    void clearPlayerCache();

    /**
     * Position comes as two boxed Integers plus a HeadUnitTypes touch type, so a call describes
     * one touch action at one point.
     */
    void sendTouchEvent(Integer xPos, Integer yPos, HeadUnitTypes.TouchEventType touchAction);

    /**
     * No other method in this interface returns anything; all the rest are void.
     */
    QueryWrapper getSongsPlayedInLUM();
}
