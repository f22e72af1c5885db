/*
 * Declares the remoting contract for a head-unit media player, extending Adapter with the same
 * members as MediaPlayerAudioVisualEffectsPlayerAdapter. Setters and commands send playback speed,
 * stream, angle and subtitle selections, playlist edits and touch or button input. Subscribe and
 * unsubscribe methods attach and detach a typed listener for each observable property or event.
 * All parameters are boxed types, collections or arrays, so null can be passed.
 * getSongsPlayedInLUM is the only non-void method, and it yields a QueryWrapper that setPlaylist
 * also accepts.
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
 * This adapter provides access to all available Services of the MediaPlayer interface.
 */
public interface MediaPlayerCarLifeMediaAdapter extends Adapter {

	/**
	 * Speed travels as a PlaybackSpeedWrapper; subscribePlaybackSpeed is the observable with the
	 * same name.
	 */
	void setPlaybackSpeed(PlaybackSpeedWrapper value);

	void setCombiListMode(HeadUnitTypes.CombiListMode value);

	/**
	 * Byte limits the index to -128 through 127, so an index of 200 does not fit. The available
	 * streams are delivered separately as a Collection<AudioStreamWrapper> by
	 * MediaPlayerAvailableAudioStreamsChangedListener.
	 */
	void setSelectedAudioStreamIndex(Byte value);

	/**
	 * Has the same Byte limit as the audio index. MediaPlayerAvailableCameraAnglesChangedListener
	 * reports the available angles as a byte[].
	 */
	void setSelectedAngleIndex(Byte value);

	/**
	 * The selection is a Byte, but MediaPlayerAvailableSubtitlesChangedListener reports subtitles
	 * as a long[] of Ids. A value such as 1000 must be narrowed before it can be passed here.
	 */
	void setSelectedSubtitleIndex(Byte value);

	void setCurrentItemPosition(Long value);

	/**
	 * The item is raw bytes, in contrast to setCurrentItemPosition, which takes a Long position.
	 */
	void setCurrentItem(byte[] value);

	void setTime(Long value);

	/**
	 * The chapter is raw bytes; subscribeChapter observes the property of the same name.
	 */
	void setChapter(byte[] value);

	void setPipEnabled(Boolean value);

	void setNextLifecycleAutoplay(Boolean value);

	/**
	 * Position is given as x and y plus a TouchEventType. Key input goes through sendButtonEvent
	 * as a PlayerKey with a KeyAction.
	 */
	void sendTouchEvent(Integer xPos, Integer yPos, HeadUnitTypes.TouchEventType value);

	void sendButtonEvent(HeadUnitTypes.PlayerKey button, HeadUnitTypes.KeyAction data);

	/**
	 * Takes a collection of MediaMetadataKey values; subscribeCurrentItemMetadataConfig carries
	 * the matching name.
	 */
	void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> metadataConfig);

	QueryWrapper getSongsPlayedInLUM();

	/**
	 * Builds from explicit MediaListElementWrapper elements rather than from a QueryWrapper, as
	 * setPlaylist does.
	 */
	void createPlaylist(Collection<MediaListElementWrapper> elements);

	void setPlaylist(QueryWrapper query);

	/**
	 * The position here is a boxed Long. removeFromPlaylist takes primitive long[] positions, so
	 * its elements cannot be null; dropping positions 0 and 3 passes new long[] {0, 3}.
	 */
	void addToPlaylist(Collection<MediaListElementWrapper> playlistItems, Long playlistPosition);

	void removeFromPlaylist(long[] playlistPositions);

	void playFile(String path, LanguageCodeWrapper defaultLanguage);

	/**
	 * subscribeCurrentPlayerCacheStatus and subscribePlayerCacheSize are the cache-named
	 * observables below.
	 */
	void clearPlayerCache();

	/**
	 * Subscribe and unsubscribe methods appear in no fixed order; match them by name. Every
	 * subscribeX here has an unsubscribeX with the same listener type, and removal takes the
	 * listener object, so keep the registered instance.
	 */
	void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

	void subscribeChapter(MediaPlayerChapterChangedListener listener);

	void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

	void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

	void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

	void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

	void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

	void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

	void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

	void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

	void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

	void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

	/**
	 * unsubscribeCurrentItemTime, its partner, appears much later; setTime sends a time as a Long.
	 */
	void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

	void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

	void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

	void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

	void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

	void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

	void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

	void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

	void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

	void subscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

	void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

	void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

	void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

	void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

	void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

	void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

	void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

	void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

	void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

	void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

	void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

	void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

	void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

	void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

	void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

	void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

	void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

	void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

	void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

	void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

	void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

	void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

	void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

	void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

	void unsubscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

	void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

	void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

	void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

	void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

	void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

	void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

	void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

	void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

	void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

	void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

	void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

	void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

	void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

	void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

	void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

	void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

	void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

	void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

	void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

	void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

	void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

	void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

	/**
	 * Partner of subscribePlaybackSpeed. A new property needs both a subscribe and an unsubscribe
	 * declared with the same listener type.
	 */
	void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);
}
