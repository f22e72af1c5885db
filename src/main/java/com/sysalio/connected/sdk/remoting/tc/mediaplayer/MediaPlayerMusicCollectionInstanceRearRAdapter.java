/*
 * Declares the remote media-player contract that an implementation provides on top of Adapter, for
 * the music-collection rear instance. Commands such as playlist edits, seeking, stream, angle and
 * subtitle selection, button and touch input, cache clearing and file playback are all void, so
 * none reports a result directly. State comes back to callers in two ways: through the Changed
 * listener callbacks declared in this package, and through the single query getSongsPlayedInLUM.
 * Subscribe and unsubscribe methods come in pairs that share a listener type per property or
 * event. The signatures themselves impose no call order.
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
 * Extending Adapter means any implementation can also be handled wherever an Adapter is expected,
 * besides serving these media-player calls.
 */
public interface MediaPlayerMusicCollectionInstanceRearRAdapter extends Adapter {

    /**
     * The parameter is a boxed Boolean, so the language accepts null as a third value besides true
     * and false, and this signature gives null no meaning.
     */
    public abstract void setPipEnabled(Boolean pipEnabled);

    /**
     * Takes only the element list, while addToPlaylist also takes a target position. Both describe
     * entries with MediaListElementWrapper.
     */
    public abstract void createPlaylist(Collection<MediaListElementWrapper> idTypeList);

    public abstract void clearPlayerCache();

    /**
     * Byte is signed, so only indices 0 to 127 fit as non-negative values. Casting an int index of
     * 200 gives -56.
     */
    public abstract void setSelectedSubtitleIndex(Byte selectedSubtitleIndexType);

    /**
     * Key identity and key action are separate arguments, so the same PlayerKey can be sent once
     * with each KeyAction value.
     */
    public abstract void sendButtonEvent(HeadUnitTypes.PlayerKey buttonEventType, HeadUnitTypes.KeyAction buttonState);

    /**
     * The type sets no bound on the key collection, so an empty collection or one with repeated
     * keys is not ruled out here.
     */
    public abstract void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> metadataConfigType);

    /**
     * Playback here is chosen by a path string and a LanguageCodeWrapper, not by the byte-array id
     * that setCurrentItem takes.
     */
    public abstract void playFile(String filePath, LanguageCodeWrapper languageCodeType);

    public abstract void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

    public abstract void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

    public abstract void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

    public abstract void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

    public abstract void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

    public abstract void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

    public abstract void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

    public abstract void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

    public abstract void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

    public abstract void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

    public abstract void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

    public abstract void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

    /**
     * The interface fixes no length or encoding for this byte array, and the type does not exclude
     * an empty or null array.
     */
    public abstract void setCurrentItem(byte[] currentItem);

    /**
     * Chapters are identified by a raw byte array in the same way as items in setCurrentItem.
     */
    public abstract void setChapter(byte[] chapter);

    public abstract void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

    public abstract void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

    public abstract void unsubscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

    /**
     * The x and y values are boxed Integers with no range stated by the type, and TouchEventType
     * separates the kinds of touch sent through this one call.
     */
    public abstract void sendTouchEvent(Integer xNormType, Integer yNormType, HeadUnitTypes.TouchEventType touchEventType);

    /**
     * The speed travels inside PlaybackSpeedWrapper rather than as a bare number, and
     * subscribePlaybackSpeed registers for its changes.
     */
    public abstract void setPlaybackSpeed(PlaybackSpeedWrapper playbackSpeedType);

    public abstract void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

    public abstract void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

    public abstract void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

    public abstract void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

    public abstract void subscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

    public abstract void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

    /**
     * The playlist is built from a QueryWrapper search criterion rather than an explicit element
     * list. getSongsPlayedInLUM returns the same wrapper type, so its result can be passed
     * straight back here.
     */
    public abstract void setPlaylist(QueryWrapper mediaSearchCriteriaType);

    public abstract void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

    public abstract void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

    /**
     * toPosition is a boxed Long, so null can be passed. This signature does not say how a
     * position past the end of the playlist is treated.
     */
    public abstract void addToPlaylist(Collection<MediaListElementWrapper> idTypeList, Long toPosition);

    /**
     * A boxed Long with no unit or range given by the type. Use setCurrentItemPosition for the
     * separate position property.
     */
    public abstract void setTime(Long time);

    public abstract void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

    public abstract void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

    public abstract void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

    public abstract void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

    public abstract void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

    public abstract void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

    public abstract void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

    public abstract void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

    /**
     * This is the only member that returns a value; every other method here is void.
     */
    public abstract QueryWrapper getSongsPlayedInLUM();

    /**
     * This index has the same signed Byte limit as the subtitle index: values above 127 wrap to
     * negative when cast.
     */
    public abstract void setSelectedAngleIndex(Byte selectedAngleIndex);

    public abstract void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

    public abstract void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

    public abstract void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

    public abstract void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

    public abstract void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

    public abstract void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

    public abstract void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

    public abstract void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

    public abstract void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

    public abstract void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

    public abstract void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

    public abstract void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

    public abstract void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

    public abstract void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

    public abstract void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

    public abstract void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

    public abstract void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

    public abstract void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

    public abstract void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

    public abstract void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

    public abstract void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

    /**
     * A primitive long array, unlike the boxed Long used for positions, so individual ids cannot
     * be null. The array reference itself still can be null, and an empty array names no entries.
     */
    public abstract void removeFromPlaylist(long[] uids);

    public abstract void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

    public abstract void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

    public abstract void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

    public abstract void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

    public abstract void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

    public abstract void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

    public abstract void subscribeChapter(MediaPlayerChapterChangedListener listener);

    public abstract void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

    public abstract void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

    public abstract void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

    /**
     * The mode is taken from the HeadUnitTypes.CombiListMode enum, so only its declared constants,
     * or null, can be passed.
     */
    public abstract void setCombiListMode(HeadUnitTypes.CombiListMode combiListMode);

    /**
     * A boxed Long, distinct from setTime, and observed through subscribeCurrentItemPosition.
     */
    public abstract void setCurrentItemPosition(Long currentItemPosition);

    public abstract void setNextLifecycleAutoplay(Boolean nextLifecycleAutoplay);

    /**
     * A third signed Byte index, with the same range of 0 to 127 for non-negative values.
     */
    public abstract void setSelectedAudioStreamIndex(Byte selectedAudioStreamIndex);

    public abstract void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

    public abstract void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

    public abstract void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

    public abstract void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

    public abstract void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

    public abstract void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

    public abstract void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

    /**
     * This is the counterpart of subscribeCurrentRepeatMode; the two are matched through their
     * shared listener type.
     */
    public abstract void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

}
