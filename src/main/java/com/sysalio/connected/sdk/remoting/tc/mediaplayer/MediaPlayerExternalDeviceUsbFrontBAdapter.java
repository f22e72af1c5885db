/*
 * Declares the remote operations for a second media player service, with exactly the same method
 * signatures as MediaPlayerExternalDeviceUsbFrontASingleAdapter: thirty-five subscribe/unsubscribe
 * pairs, then twenty-one commands. Neither interface extends the other, so a value of one type
 * cannot be passed where the other is expected, even though the methods line up one for one.
 * Commands return nothing apart from getSongsPlayedInLUM, and no getters exist, so state reaches
 * callers only through registered listeners. No required order of calls is expressed here.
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
 * Interface for the MediaPlayerExternalDeviceUsbFrontB service.
 */
public interface MediaPlayerExternalDeviceUsbFrontBAdapter extends Adapter {
    
    /**
     * Every subscribe has an unsubscribe with the identical listener type. Code that registers a
     * listener therefore needs a listener of that type again to remove it, usually the same
     * instance. Null and duplicate handling are not fixed by this declaration.
     */
    void subscribeAvailableAudioStreams(final MediaPlayerAvailableAudioStreamsChangedListener listener);
    void unsubscribeAvailableAudioStreams(final MediaPlayerAvailableAudioStreamsChangedListener listener);
    void subscribeAvailableCameraAngles(final MediaPlayerAvailableCameraAnglesChangedListener listener);
    void unsubscribeAvailableCameraAngles(final MediaPlayerAvailableCameraAnglesChangedListener listener);
    void subscribeAvailableSubtitles(final MediaPlayerAvailableSubtitlesChangedListener listener);
    void unsubscribeAvailableSubtitles(final MediaPlayerAvailableSubtitlesChangedListener listener);
    void subscribeChapter(final MediaPlayerChapterChangedListener listener);
    void unsubscribeChapter(final MediaPlayerChapterChangedListener listener);
    void subscribeCopyProtectionEvent(final MediaPlayerCopyProtectionEventChangedListener listener);
    void unsubscribeCopyProtectionEvent(final MediaPlayerCopyProtectionEventChangedListener listener);
    void subscribeCurrentItemId(final MediaPlayerCurrentItemIdChangedListener listener);
    void unsubscribeCurrentItemId(final MediaPlayerCurrentItemIdChangedListener listener);
    void subscribeCurrentItemMetadata(final MediaPlayerCurrentItemMetadataChangedListener listener);
    void unsubscribeCurrentItemMetadata(final MediaPlayerCurrentItemMetadataChangedListener listener);
    void subscribeCurrentItemMetadataConfig(final MediaPlayerCurrentItemMetadataConfigChangedListener listener);
    void unsubscribeCurrentItemMetadataConfig(final MediaPlayerCurrentItemMetadataConfigChangedListener listener);
    void subscribeCurrentItemPath(final MediaPlayerCurrentItemPathChangedListener listener);
    void unsubscribeCurrentItemPath(final MediaPlayerCurrentItemPathChangedListener listener);
    /**
     * Position and time within the current item are reported by two subscriptions. They are
     * written through two setters, setCurrentItemPosition and setTime, each taking a Long.
     */
    void subscribeCurrentItemPosition(final MediaPlayerCurrentItemPositionChangedListener listener);
    void unsubscribeCurrentItemPosition(final MediaPlayerCurrentItemPositionChangedListener listener);
    void subscribeCurrentItemTime(final MediaPlayerCurrentItemTimeChangedListener listener);
    void unsubscribeCurrentItemTime(final MediaPlayerCurrentItemTimeChangedListener listener);
    void subscribeCurrentPlayerCacheStatus(final MediaPlayerCurrentPlayerCacheStatusChangedListener listener);
    void unsubscribeCurrentPlayerCacheStatus(final MediaPlayerCurrentPlayerCacheStatusChangedListener listener);
    void subscribeCurrentRandomMode(final MediaPlayerCurrentRandomModeChangedListener listener);
    void unsubscribeCurrentRandomMode(final MediaPlayerCurrentRandomModeChangedListener listener);
    void subscribeCurrentRepeatMode(final MediaPlayerCurrentRepeatModeChangedListener listener);
    void unsubscribeCurrentRepeatMode(final MediaPlayerCurrentRepeatModeChangedListener listener);
    void subscribeCurrentShuffleMode(final MediaPlayerCurrentShuffleModeChangedListener listener);
    void unsubscribeCurrentShuffleMode(final MediaPlayerCurrentShuffleModeChangedListener listener);
    void subscribeDeviceInfo(final MediaPlayerDeviceInfoChangedListener listener);
    void unsubscribeDeviceInfo(final MediaPlayerDeviceInfoChangedListener listener);
    void subscribeMmpRequestFocusEvent(final MediaPlayerMmpRequestFocusEventChangedListener listener);
    void unsubscribeMmpRequestFocusEvent(final MediaPlayerMmpRequestFocusEventChangedListener listener);
    void subscribeNextItemMetadata(final MediaPlayerNextItemMetadataChangedListener listener);
    void unsubscribeNextItemMetadata(final MediaPlayerNextItemMetadataChangedListener listener);
    void subscribeNextLifecycleAutoplay(final MediaPlayerNextLifecycleAutoplayChangedListener listener);
    void unsubscribeNextLifecycleAutoplay(final MediaPlayerNextLifecycleAutoplayChangedListener listener);
    /**
     * Several subscribed properties can also be written through a setter of the same name below:
     * PipEnabled, PlaybackSpeed, Chapter, NextLifecycleAutoplay and the selected angle, audio
     * stream and subtitle indices.
     */
    void subscribePipEnabled(final MediaPlayerPipEnabledChangedListener listener);
    void unsubscribePipEnabled(final MediaPlayerPipEnabledChangedListener listener);
    void subscribePipSuppressedEvent(final MediaPlayerPipSuppressedEventChangedListener listener);
    void unsubscribePipSuppressedEvent(final MediaPlayerPipSuppressedEventChangedListener listener);
    void subscribePlaybackErrorEvent(final MediaPlayerPlaybackErrorEventChangedListener listener);
    void unsubscribePlaybackErrorEvent(final MediaPlayerPlaybackErrorEventChangedListener listener);
    void subscribePlaybackSpeed(final MediaPlayerPlaybackSpeedChangedListener listener);
    void unsubscribePlaybackSpeed(final MediaPlayerPlaybackSpeedChangedListener listener);
    void subscribePlayerCacheSize(final MediaPlayerPlayerCacheSizeChangedListener listener);
    void unsubscribePlayerCacheSize(final MediaPlayerPlayerCacheSizeChangedListener listener);
    void subscribePlayerCapabilities(final MediaPlayerPlayerCapabilitiesChangedListener listener);
    void unsubscribePlayerCapabilities(final MediaPlayerPlayerCapabilitiesChangedListener listener);
    void subscribePlayerState(final MediaPlayerPlayerStateChangedListener listener);
    void unsubscribePlayerState(final MediaPlayerPlayerStateChangedListener listener);
    void subscribePlaylistNumAlbums(final MediaPlayerPlaylistNumAlbumsChangedListener listener);
    void unsubscribePlaylistNumAlbums(final MediaPlayerPlaylistNumAlbumsChangedListener listener);
    void subscribePlaylistNumArtists(final MediaPlayerPlaylistNumArtistsChangedListener listener);
    void unsubscribePlaylistNumArtists(final MediaPlayerPlaylistNumArtistsChangedListener listener);
    void subscribePrevItemMetadata(final MediaPlayerPrevItemMetadataChangedListener listener);
    void unsubscribePrevItemMetadata(final MediaPlayerPrevItemMetadataChangedListener listener);
    void subscribeQueryOfCurrentPlaylist(final MediaPlayerQueryOfCurrentPlaylistChangedListener listener);
    void unsubscribeQueryOfCurrentPlaylist(final MediaPlayerQueryOfCurrentPlaylistChangedListener listener);
    void subscribeSelectedAngleIndex(final MediaPlayerSelectedAngleIndexChangedListener listener);
    void unsubscribeSelectedAngleIndex(final MediaPlayerSelectedAngleIndexChangedListener listener);
    void subscribeSelectedAudioStreamIndex(final MediaPlayerSelectedAudioStreamIndexChangedListener listener);
    void unsubscribeSelectedAudioStreamIndex(final MediaPlayerSelectedAudioStreamIndexChangedListener listener);
    void subscribeSelectedSubtitleIndex(final MediaPlayerSelectedSubtitleIndexChangedListener listener);
    void unsubscribeSelectedSubtitleIndex(final MediaPlayerSelectedSubtitleIndexChangedListener listener);
    void subscribeThirdPartyModeActivity(final MediaPlayerThirdPartyModeActivityChangedListener listener);
    void unsubscribeThirdPartyModeActivity(final MediaPlayerThirdPartyModeActivityChangedListener listener);
    void subscribeUopRestrictionEvent(final MediaPlayerUopRestrictionEventChangedListener listener);
    void unsubscribeUopRestrictionEvent(final MediaPlayerUopRestrictionEventChangedListener listener);
    /**
     * Parameters here are mostly boxed types, so null is a legal argument as far as the compiler
     * is concerned. Implementations receive it unchanged.
     */
    void addToPlaylist(final Collection<MediaListElementWrapper> newplaylist, final Long item);
    void clearPlayerCache();
    void createPlaylist(final Collection<MediaListElementWrapper> newplaylist);
    /**
     * This is the single method that returns something. It yields a QueryWrapper, the same type
     * setPlaylist takes and the same type name the QueryOfCurrentPlaylist subscription relates to.
     */
    QueryWrapper getSongsPlayedInLUM();
    /**
     * Items to remove arrive as a primitive long array: its elements can never be null, though the
     * array itself can be.
     */
    void removeFromPlaylist(final long[] item);
    /**
     * setChapter and setCurrentItem identify their target by byte array. The playlist edits
     * identify items by long.
     */
    void setChapter(final byte[] chapterid);
    void setCurrentItem(final byte[] item);
    void setCurrentItemPosition(final Long itempos);
    void setMetadataConfig(final Collection<HeadUnitTypes.MediaMetadataKey> metadataconfig);
    void setNextLifecycleAutoplay(final Boolean nextlifecycleautoplay);
    void setPipEnabled(final Boolean pipEnabled);
    void setPlaybackSpeed(final PlaybackSpeedWrapper playbackspeed);
    void setPlaylist(final QueryWrapper playlistquery);
    /**
     * A Byte index is signed, with a range of -128 to 127. Casting an index like 130 to byte gives
     * -126, so larger indices cannot be sent as positive values.
     */
    void setSelectedAngleIndex(final Byte selectedangleindex);
    void setSelectedAudioStreamIndex(final Byte selectedaudiostreamindex);
    void setSelectedSubtitleIndex(final Byte selectedsubtitleindex);
    void setTime(final Long time);
    /**
     * playFile is the one command taking a String; it combines a path with a LanguageCodeWrapper.
     */
    void playFile(final String filePath, final LanguageCodeWrapper languageCode);
    /**
     * Button events combine a PlayerKey with a KeyAction. Touch events take boxed Integer
     * coordinates and a TouchEventType, all from HeadUnitTypes.
     */
    void sendButtonEvent(final HeadUnitTypes.PlayerKey buttonEventType, final HeadUnitTypes.KeyAction button);
    void sendTouchEvent(final Integer x, final Integer y, final HeadUnitTypes.TouchEventType touchEventType);
    /**
     * Because there are no default methods, any member added to this public interface must be
     * implemented by every implementing class, and any signature change breaks existing callers.
     */
    void setCombiListMode(final HeadUnitTypes.CombiListMode combiListType); 

}
