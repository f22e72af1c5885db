/*
 * Declares the media-player adapter contract: void commands that change the playlist, playback and
 * track selection, one query (getSongsPlayedInLUM) that returns a QueryWrapper, and
 * subscribe/unsubscribe pairs for change notifications. Each of the 35 subscribe methods has an
 * unsubscribe counterpart that takes the same listener type. A listener handed to subscribeX is
 * the one to pass back to unsubscribeX. Each listener type has a single on...Changed callback that
 * carries the new value. The interface imposes no call order: nothing here requires a subscribe
 * before a setter, or a createPlaylist before addToPlaylist.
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
 * Extends Adapter, so an implementing class has to satisfy that interface's members as well as the
 * media-player ones declared here.
 */
public interface MediaPlayerCarPlayMediaAdapter extends Adapter {
    /**
     * newPosition is a boxed Long, so null compiles as an argument. removeFromPlaylist, by
     * contrast, takes primitive long values that can never be null.
     */
    void addToPlaylist(Collection<MediaListElementWrapper> mediaListElements, Long newPosition);

    /**
     * Takes no arguments and returns nothing. Any effect on the cache has to be read back through
     * subscribeCurrentPlayerCacheStatus or subscribePlayerCacheSize.
     */
    void clearPlayerCache();

    /**
     * Takes the same MediaListElementWrapper collection type as addToPlaylist but no position
     * argument.
     */
    void createPlaylist(Collection<MediaListElementWrapper> mediaListElements);

    /**
     * The only method here that returns a value. Its QueryWrapper result has the same type
     * setPlaylist accepts, so it can be passed straight to setPlaylist.
     */
    QueryWrapper getSongsPlayedInLUM();

    /**
     * Pairs a file given as a plain String with a LanguageCodeWrapper. The signature places no
     * restriction on the string's format.
     */
    void playFile(String file, LanguageCodeWrapper languageCode);

    /**
     * Takes a primitive long[], so its elements cannot be null, though the array reference itself
     * can be.
     */
    void removeFromPlaylist(long[] items);

    /**
     * A button event is a key paired with an action, both enums from HeadUnitTypes, so one key can
     * carry different actions.
     */
    void sendButtonEvent(HeadUnitTypes.PlayerKey buttonCode, HeadUnitTypes.KeyAction buttonFunction);

    /**
     * x and y are boxed Integers, so either can be null at the language level. The gesture type
     * travels with the coordinates in the same call.
     */
    void sendTouchEvent(Integer x, Integer y, HeadUnitTypes.TouchEventType touchGesture);

    /**
     * Takes the chapter as a byte[], while onChapterChanged reports a chapter as a boxed Integer.
     * A value set here is not in the same form as one reported back.
     */
    void setChapter(byte[] currentChapter);

    void setCombiListMode(HeadUnitTypes.CombiListMode combiListMode);

    /**
     * Takes the item as a byte[], the same type that onCurrentItemIdChanged delivers. An id
     * received from that callback can therefore be passed here unchanged.
     */
    void setCurrentItem(byte[] currentItem);

    /**
     * Takes a bare Long, whereas the position listener reports an ItemPositionWrapper.
     */
    void setCurrentItemPosition(Long currentItemPosition);

    /**
     * Uses the same Collection<HeadUnitTypes.MediaMetadataKey> type that
     * onCurrentItemMetadataConfigChanged reports.
     */
    void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> metadataFlags);

    /**
     * Boxed Boolean, so null is a third possible argument besides true and false.
     * subscribeNextLifecycleAutoplay is the matching notification.
     */
    void setNextLifecycleAutoplay(Boolean nextLifecycleAutoplay);

    void setPipEnabled(Boolean pipEnabled);

    void setPlaybackSpeed(PlaybackSpeedWrapper playbackSpeed);

    /**
     * Takes a QueryWrapper, the type getSongsPlayedInLUM returns, rather than a list of elements
     * like createPlaylist.
     */
    void setPlaylist(QueryWrapper playlist);

    /**
     * The three selection setters take a boxed Byte, so a non-null index lies in the signed byte
     * range -128 to 127.
     */
    void setSelectedAngleIndex(Byte selectedAngleIndex);

    void setSelectedAudioStreamIndex(Byte selectedAudioStreamIndex);

    void setSelectedSubtitleIndex(Byte selectedSubtitleIndex);

    /**
     * Takes a bare Long, while onCurrentItemTimeChanged reports an ItemTimeWrapper.
     */
    void setTime(Long time);

    /**
     * Each subscribe method takes a listener type specific to one property or event, so a listener
     * for one notification cannot be registered for another.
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
     * Each unsubscribe method mirrors a subscribe method above with the identical listener type.
     */
    void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

    void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

    void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

    void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

    void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

    void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

    void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

    void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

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
