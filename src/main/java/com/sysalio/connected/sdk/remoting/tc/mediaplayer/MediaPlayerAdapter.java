/*
 * Declares the remote media player contract, in which every method takes a Payload2 target as its
 * last argument. Thirty-five subscribe and unsubscribe pairs each register or remove a
 * property-specific listener for one player property or event stream. Twenty void commands change
 * playback, playlists, selection and settings, so a command's effect is not reported through its
 * return value. getSongsPlayedInLUM is the only method that returns a value, handing back a
 * QueryWrapper directly rather than through a listener.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.LanguageCodeWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.messaging.HeadUnitTypes.PlayerKey;
import com.sysalio.messaging.HeadUnitTypes.CombiListMode;
import com.sysalio.messaging.HeadUnitTypes.KeyAction;
import com.sysalio.messaging.HeadUnitTypes.MediaMetadataKey;
import com.sysalio.messaging.HeadUnitTypes.Payload2;
import com.sysalio.messaging.HeadUnitTypes.TouchEventType;

public interface MediaPlayerAdapter extends Adapter {
    /**
     * Every subscription here has a same-named unsubscribe twin with identical parameter types;
     * the listener and the Payload2 target travel together in both.
     */
    public void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener, Payload2 target) ;
    public void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener, Payload2 target) ;
    public void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener, Payload2 target) ;
    public void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener, Payload2 target) ;
    public void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener, Payload2 target) ;
    public void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener, Payload2 target) ;
    public void subscribeChapter(MediaPlayerChapterChangedListener listener, Payload2 target) ;
    public void unsubscribeChapter(MediaPlayerChapterChangedListener listener, Payload2 target) ;
    /**
     * Streams whose names end in Event, such as this one and the PlaybackErrorEvent,
     * PipSuppressedEvent, MmpRequestFocusEvent and UopRestrictionEvent streams, use the same
     * subscribe and unsubscribe shape as the state properties.
     */
    public void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener, Payload2 target) ;
    public void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener, Payload2 target) ;
    public void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener, Payload2 target) ;
    public void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener, Payload2 target) ;
    public void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener, Payload2 target) ;
    public void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener, Payload2 target) ;
    /**
     * This metadata configuration stream pairs by name with setMetadataConfig, which takes a
     * collection of MediaMetadataKey entries.
     */
    public void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener, Payload2 target) ;
    public void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener, Payload2 target) ;
    public void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener, Payload2 target) ;
    public void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener, Payload2 target) ;
    public void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener, Payload2 target) ;
    public void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener, Payload2 target) ;
    public void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener, Payload2 target) ;
    public void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener, Payload2 target) ;
    public void subscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener, Payload2 target) ;
    public void unsubscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener, Payload2 target) ;
    public void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener, Payload2 target) ;
    public void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener, Payload2 target) ;
    public void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener, Payload2 target) ;
    public void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener, Payload2 target) ;
    public void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener, Payload2 target) ;
    public void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener, Payload2 target) ;
    public void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener, Payload2 target) ;
    public void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener, Payload2 target) ;
    public void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener, Payload2 target) ;
    public void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener, Payload2 target) ;
    public void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener, Payload2 target) ;
    public void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener, Payload2 target) ;
    public void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener, Payload2 target) ;
    public void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener, Payload2 target) ;
    public void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener, Payload2 target) ;
    public void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener, Payload2 target) ;
    public void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener, Payload2 target) ;
    public void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener, Payload2 target) ;
    public void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener, Payload2 target) ;
    public void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener, Payload2 target) ;
    public void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener, Payload2 target) ;
    public void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener, Payload2 target) ;
    public void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener, Payload2 target) ;
    public void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener, Payload2 target) ;
    public void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener, Payload2 target) ;
    public void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener, Payload2 target) ;
    public void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener, Payload2 target) ;
    public void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener, Payload2 target) ;
    public void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener, Payload2 target) ;
    public void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener, Payload2 target) ;
    public void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener, Payload2 target) ;
    public void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener, Payload2 target) ;
    public void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener, Payload2 target) ;
    public void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener, Payload2 target) ;
    /**
     * The query of the current playlist is delivered here, while setPlaylist takes a QueryWrapper
     * and getSongsPlayedInLUM returns one, so the same struct type flows both in and out.
     */
    public void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener, Payload2 target) ;
    public void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener, Payload2 target) ;
    public void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener, Payload2 target) ;
    public void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener, Payload2 target) ;
    public void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener, Payload2 target) ;
    public void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener, Payload2 target) ;
    public void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener, Payload2 target) ;
    public void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener, Payload2 target) ;
    public void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener, Payload2 target) ;
    public void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener, Payload2 target) ;
    public void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener, Payload2 target) ;
    public void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener, Payload2 target) ;

    /**
     * The item collection and a boxed Long position are passed together with the target; how a
     * null position or an empty collection is treated is left to the implementation.
     */
    public void addToPlaylist(java.util.Collection<MediaListElementWrapper> _itemList, java.lang.Long _position, Payload2 target);
    /**
     * Takes only the target, as getSongsPlayedInLUM does; it pairs by name with the
     * CurrentPlayerCacheStatus and PlayerCacheSize subscriptions.
     */
    public void clearPlayerCache(Payload2 target);
    /**
     * Unlike addToPlaylist, no position is given, only the item collection and the target.
     */
    public void createPlaylist(java.util.Collection<MediaListElementWrapper> _itemList, Payload2 target);
    /**
     * A path String and a LanguageCodeWrapper travel with the target; both are reference types, so
     * either could be null.
     */
    public void playFile(java.lang.String _path, LanguageCodeWrapper _languageCode, Payload2 target);
    /**
     * Indexes are a primitive long array, so individual entries cannot be null, though the array
     * reference itself can; this interface places no constraint on order or duplicates.
     */
    public void removeFromPlaylist(long[] _indexes, Payload2 target);
    /**
     * The key and its KeyAction are separate enum arguments, so each call carries one action for
     * one key.
     */
    public void sendButtonEvent(PlayerKey _button, KeyAction _buttonEvent, Payload2 target);
    /**
     * Coordinates are boxed Integer values passed with a TouchEventType; this interface enforces
     * no range for x or y.
     */
    public void sendTouchEvent(java.lang.Integer _x, java.lang.Integer _y, TouchEventType _touchEvent, Payload2 target);
    /**
     * The chapter is given as a byte array named as a mask rather than as a number, and pairs by
     * name with subscribeChapter.
     */
    public void setChapter(byte[] _chapterMask, Payload2 target);
    /**
     * Takes a single CombiListMode enum value; no subscription in this interface carries that
     * name.
     */
    public void setCombiListMode(CombiListMode _combiListMode, Payload2 target);
    /**
     * The current item is also addressed by a byte array, while the neighbouring subscription is
     * named CurrentItemId.
     */
    public void setCurrentItem(byte[] _index, Payload2 target);
    /**
     * The position is a boxed Long and pairs by name with subscribeCurrentItemPosition.
     */
    public void setCurrentItemPosition(java.lang.Long _position, Payload2 target);
    public void setMetadataConfig(java.util.Collection<MediaMetadataKey> _entries, Payload2 target);
    /**
     * setNextLifecycleAutoplay and setPipEnabled take boxed Booleans, so null is a third possible
     * argument besides true and false.
     */
    public void setNextLifecycleAutoplay(java.lang.Boolean _autoplayState, Payload2 target);
    public void setPipEnabled(java.lang.Boolean _pipState, Payload2 target);
    /**
     * Playback speed is sent as a PlaybackSpeedWrapper struct and pairs by name with
     * subscribePlaybackSpeed.
     */
    public void setPlaybackSpeed(PlaybackSpeedWrapper _playbackSpeed, Payload2 target);
    public void setPlaylist(QueryWrapper _query, Payload2 target);
    /**
     * The three selection setters each take a single boxed Byte called a mask, while their
     * subscriptions are named SelectedAngleIndex, SelectedAudioStreamIndex and
     * SelectedSubtitleIndex.
     */
    public void setSelectedAngleIndex(java.lang.Byte _cameraAngleMask, Payload2 target);
    public void setSelectedAudioStreamIndex(java.lang.Byte _audioStreamMask, Payload2 target);
    public void setSelectedSubtitleIndex(java.lang.Byte _subtitleMask, Payload2 target);
    /**
     * The timepoint is a boxed Long, and this interface states no unit for it.
     */
    public void setTime(java.lang.Long _timepoint, Payload2 target);
    /**
     * Returns its QueryWrapper directly to the caller, unlike every other method here.
     */
    public QueryWrapper getSongsPlayedInLUM(Payload2 target);
}
