/*
 * Declares a second remote media-player contract on top of Adapter, for an online entertainment
 * component. It uses the same structs, listener types and HeadUnitTypes enums as the
 * music-collection adapter. Commands are void and cover playlists, seeking, stream, angle and
 * subtitle selection, key and touch input, and playback of a file. Results reach callers only
 * through the Changed listener callbacks or through getSongsPlayedInLUM. Each observable property
 * or event has subscribe and unsubscribe methods that share a listener type, and no call order is
 * encoded in the signatures.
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
 * As an Adapter subtype, an implementation can also be passed wherever the base Adapter type is
 * accepted.
 */
public interface MediaPlayerOnlineEntertainmentComponent1Adapter extends Adapter {

    /**
     * A boxed Boolean, so null is a legal argument besides true and false, and this declaration
     * gives it no meaning.
     */
    public abstract void setPipEnabled(Boolean pipEnabled);

    /**
     * Creates from an explicit list of elements with no position argument; for insertion at a
     * chosen index use addToPlaylist.
     */
    public abstract void createPlaylist(Collection<MediaListElementWrapper> idTypeList);

    public abstract void clearPlayerCache();

    /**
     * Byte is signed, so a subtitle index of 130 stored as an int becomes -126 when cast.
     */
    public abstract void setSelectedSubtitleIndex(Byte selectedSubtitleIndexType);

    public abstract void sendButtonEvent(HeadUnitTypes.PlayerKey buttonEventType, HeadUnitTypes.KeyAction buttonState);

    public abstract void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> metadataConfigType);

    /**
     * The file is named by a path string together with a language code wrapper, not by the
     * byte-array item id used elsewhere.
     */
    public abstract void playFile(String filePath, LanguageCodeWrapper languageCodeType);


    /**
     * The audio stream index is held in a signed Byte, so only 0 through 127 are non-negative.
     */
    public abstract void setSelectedAudioStreamIndex(Byte selectedAudioStreamIndex);

    public abstract void unsubscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

    public abstract void setPlaybackSpeed(PlaybackSpeedWrapper playbackSpeedType);


    /**
     * Takes search criteria in a QueryWrapper. That is the same type getSongsPlayedInLUM returns,
     * so one can feed the other.
     */
    public abstract void setPlaylist(QueryWrapper mediaSearchCriteriaType);



    public abstract void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

    /**
     * The boxed Long position admits null, and the signature leaves open how out-of-range
     * positions are treated.
     */
    public abstract void addToPlaylist(Collection<MediaListElementWrapper> idTypeList, Long toPosition);

    /**
     * No unit or bound is fixed by the boxed Long type.
     */
    public abstract void setTime(Long time);



    public abstract void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);


    /**
     * This is the only method in the interface with a non-void return; all other state arrives
     * through listeners.
     */
    public abstract QueryWrapper getSongsPlayedInLUM();

    /**
     * This is the camera angle index, with the same signed Byte limit: 200 as an int casts to -56.
     */
    public abstract void setSelectedAngleIndex(Byte selectedAngleIndex);


    public abstract void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

    public abstract void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

    public abstract void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

    public abstract void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

    public abstract void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

    public abstract void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

    public abstract void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

    public abstract void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

    public abstract void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

    public abstract void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

    /**
     * The item is addressed by an opaque byte array whose length and layout this interface does
     * not fix.
     */
    public abstract void setCurrentItem(byte[] currentItem);

    /**
     * Chapter ids use the same raw byte-array form as setCurrentItem.
     */
    public abstract void setChapter(byte[] chapter);


    public abstract void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);


    public abstract void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

    public abstract void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

    public abstract void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

    public abstract void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

    public abstract void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

    public abstract void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

    public abstract void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);


    public abstract void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

    public abstract void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

    public abstract void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

    /**
     * Ids are primitive longs, so no single entry can be null, while the array reference can be.
     * An empty array lists nothing to remove.
     */
    public abstract void removeFromPlaylist(long[] uids);

    public abstract void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

    public abstract void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

    public abstract void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

    public abstract void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

    public abstract void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

    public abstract void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

    public abstract void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

    public abstract void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

    public abstract void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

    public abstract void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

    public abstract void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

    public abstract void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

    public abstract void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

    public abstract void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

    public abstract void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

    public abstract void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

    public abstract void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

    public abstract void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

    public abstract void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

    public abstract void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

    public abstract void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);


    public abstract void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);


    public abstract void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

    public abstract void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

    public abstract void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);


    /**
     * This is the counterpart of subscribeAvailableCameraAngles; both take the same listener type.
     */
    public abstract void unsubscribeAvailableCameraAngles(
            MediaPlayerAvailableCameraAnglesChangedListener listener);

    /**
     * Coordinates are boxed Integers with no range stated by the type, and the event kind is given
     * by TouchEventType.
     */
    public abstract void sendTouchEvent(Integer xNormType, Integer yNormType, HeadUnitTypes.TouchEventType touchEventType);

    public abstract void setNextLifecycleAutoplay(Boolean nextLifecycleAutoplay);

    public abstract void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);
    
    public abstract void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

    public abstract void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

    public abstract void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

    public abstract void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

    public abstract void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

    public abstract void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

    public abstract void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

    public abstract void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

    public abstract void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);




    public abstract void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

    /**
     * Only HeadUnitTypes.CombiListMode constants or null can be passed.
     */
    public abstract void setCombiListMode(HeadUnitTypes.CombiListMode combiListMode);

    /**
     * Kept apart from setTime, with its changes reported through subscribeCurrentItemPosition.
     */
    public abstract void setCurrentItemPosition(Long currentItemPosition);

    public abstract void subscribeChapter(MediaPlayerChapterChangedListener listener);

    public abstract void subscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

    public abstract void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

    public abstract void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

    public abstract void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

    public abstract void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

    public abstract void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

    public abstract void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

    /**
     * This pairs with subscribePlayerCapabilities through the shared listener type.
     */
    public abstract void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

}
