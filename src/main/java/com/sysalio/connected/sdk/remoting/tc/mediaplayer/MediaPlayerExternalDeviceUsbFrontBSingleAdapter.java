/*
 * Declares the full contract a caller uses to watch and drive one media player through the
 * remoting layer. No method has a body, so an implementing class must supply every one.
 * Thirty-five subscribe and unsubscribe pairs each take their own listener type, so a listener can
 * only be registered for the property whose type it implements. The other methods send input
 * events, write player properties, and build or edit the playlist. getSongsPlayedInLUM is the only
 * method that returns a value, and the interface holds no state and sets no call order of its own.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.LanguageCodeWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

/**
 * Adapter for the media player of the external USB device at front position B.
 */
public interface MediaPlayerExternalDeviceUsbFrontBSingleAdapter extends com.sysalio.connected.sdk.remoting.Adapter {

	/**
	 * Subscription pairs run alphabetically by property name from here to the uopRestriction pair.
	 * Each unsubscribe method takes the same listener type as the subscribe method before it, and
	 * that listener is the only handle the signature gives for ending a registration.
	 */
	void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

	void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

	void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

	void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

	void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

	void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

	void subscribeChapter(MediaPlayerChapterChangedListener listener);

	void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

	void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

	void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

	void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

	void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

	void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

	void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

	void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

	void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

	void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

	void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

	void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

	void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

	void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

	void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

	void subscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

	void unsubscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

	void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

	void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

	void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

	void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

	void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

	void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

	void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

	void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

	void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

	void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

	void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

	void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

	void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

	void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

	void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

	void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

	void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

	void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

	void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

	void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

	void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

	void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

	void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

	void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

	void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

	void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

	void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

	void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

	void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

	void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

	void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

	void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

	void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

	void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

	void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

	void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

	void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

	void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

	void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

	void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

	void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

	void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

	void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

	void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

	void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

	void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

	/**
	 * The key argument is named eventT. Both parameters are enums from HeadUnitTypes, so a caller
	 * can pass only their declared constants or null.
	 */
	void sendButtonEvent(HeadUnitTypes.PlayerKey eventT, HeadUnitTypes.KeyAction action);

	void clearPlayerCache();

	/**
	 * The coordinates are boxed Integer values, and the signature fixes neither a range nor an
	 * origin for them. Those must match what the receiving implementation expects, and the type
	 * also lets null through.
	 */
	void sendTouchEvent(Integer x, Integer y, HeadUnitTypes.TouchEventType action);

	void setPlaybackSpeed(PlaybackSpeedWrapper playbackSpeed);

	void setCombiListMode(HeadUnitTypes.CombiListMode combiListMode);

	/**
	 * The parameter is Long rather than long, so null compiles here as it does for every boxed
	 * parameter in this interface. What a null then does is left to the implementation.
	 */
	void setTime(Long time);

	void setPipEnabled(Boolean pipEnabled);

	/**
	 * The chapter is a raw byte array whose length and layout the signature does not fix, as with
	 * setCurrentItem below. Caller and implementation must agree on its encoding.
	 */
	void setChapter(byte[] chapter);

	/**
	 * Byte limits the index to -128..127. An int index of 200 cast to byte arrives as -56, so
	 * larger indexes cannot be expressed through this setter or the other two index setters.
	 */
	void setSelectedAudioStreamIndex(Byte selectedAudioStreamIndex);

	void setSelectedSubtitleIndex(Byte selectedSubtitleIndex);

	/**
	 * Takes a path string and a LanguageCodeWrapper whose parameter is named inlayFile. No return
	 * value reports whether playback started.
	 */
	void playFile(String path, LanguageCodeWrapper inlayFile);

	/**
	 * The parameter is a Collection rather than a List or Set, so the type promises neither the
	 * order nor the uniqueness of the metadata keys.
	 */
	void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> metadataConfig);

	void setSelectedAngleIndex(Byte selectedAngleIndex);

	void setNextLifecycleAutoplay(Boolean autoplayState);

	void setCurrentItemPosition(Long currentItemPosition);

	void setCurrentItem(byte[] currentItem);

	/**
	 * Takes the same QueryWrapper type that getSongsPlayedInLUM returns, so as far as the types
	 * go, that result can be handed straight back here.
	 */
	void setPlaylist(QueryWrapper playlist);

	/**
	 * Unlike createPlaylist, this method takes a boxed Long insertion position alongside the
	 * elements.
	 */
	void addToPlaylist(Collection<MediaListElementWrapper> mediaElements, Long position);

	/**
	 * The return type does not say whether null can come back, so callers should not assume a
	 * value is always present.
	 */
	QueryWrapper getSongsPlayedInLUM();

	/**
	 * Item ids come as a primitive long array, so no single id can be null, though the array
	 * reference can be. The type also allows an empty array.
	 */
	void removeFromPlaylist(long[] itemIds);

	void createPlaylist(Collection<MediaListElementWrapper> mediaElements);
}
