/*
 * Declares what a caller can do with one media player over the remoting layer. It can register and
 * remove listeners for thirty-five observable properties, send key and touch input, write playback
 * properties and edit the playlist. Its signatures match
 * MediaPlayerExternalDeviceUsbFrontBSingleAdapter one for one, but neither interface extends the
 * other. An object typed as one therefore cannot be passed where the other is required, and
 * Adapter is the only supertype the two share. Only getSongsPlayedInLUM returns a value, and no
 * state is kept here.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.LanguageCodeWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

/**
 * Adapter for the media player of the external USB device at rear position A.
 */
public interface MediaPlayerExternalDeviceUsbRearAAdapter extends com.sysalio.connected.sdk.remoting.Adapter {

	/**
	 * From here to the uopRestriction pair, each subscribe method is followed by an unsubscribe
	 * method with the identical listener type. A listener class therefore binds to exactly one
	 * property, and removing it needs that same listener type again.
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
	 * The key and the key action travel together in one call as two HeadUnitTypes enums. The first
	 * is named eventT.
	 */
	void sendButtonEvent(HeadUnitTypes.PlayerKey eventT, HeadUnitTypes.KeyAction action);

	/**
	 * The x and y coordinates are boxed, and no bounds are stated. Any valid range and the meaning
	 * of null come from the implementation, not from this signature.
	 */
	void sendTouchEvent(Integer x, Integer y, HeadUnitTypes.TouchEventType action);

	void setPlaybackSpeed(PlaybackSpeedWrapper playbackSpeed);

	void setCombiListMode(HeadUnitTypes.CombiListMode combiListMode);

	/**
	 * The time is a boxed Long, so the type itself accepts null alongside any 64-bit value. The
	 * unit is not stated by the signature.
	 */
	void setTime(Long time);

	void setPipEnabled(Boolean pipEnabled);

	/**
	 * The chapter is passed as an opaque byte array with no fixed size, like setCurrentItem. Its
	 * content must follow whatever encoding the receiving side expects.
	 */
	void setChapter(byte[] chapter);

	/**
	 * A Byte index covers only -128..127. For example, (byte) 130 becomes -126, which also bounds
	 * the subtitle and angle index setters.
	 */
	void setSelectedAudioStreamIndex(Byte selectedAudioStreamIndex);

	void setSelectedSubtitleIndex(Byte selectedSubtitleIndex);

	/**
	 * The second argument is a LanguageCodeWrapper named inlayFile. The method returns void, so
	 * success cannot be read from the call.
	 */
	void playFile(String path, LanguageCodeWrapper inlayFile);

	/**
	 * A plain Collection is accepted, so the type guarantees neither key order nor uniqueness.
	 */
	void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> metadataConfig);

	void setSelectedAngleIndex(Byte selectedAngleIndex);

	void setNextLifecycleAutoplay(Boolean autoplayState);

	void setCurrentItemPosition(Long currentItemPosition);

	void setCurrentItem(byte[] currentItem);

	/**
	 * The parameter type equals getSongsPlayedInLUM's return type, so that result fits here
	 * without conversion.
	 */
	void setPlaylist(QueryWrapper playlist);

	/**
	 * Carries an explicit boxed Long position, which createPlaylist does not take.
	 */
	void addToPlaylist(Collection<MediaListElementWrapper> mediaElements, Long position);

	/**
	 * Takes no arguments and returns nothing. Its place after the playlist methods has no effect,
	 * because the declaration order in an interface does not matter to callers or implementers.
	 */
	void clearPlayerCache();

	/**
	 * This is the only value-returning member. Whether it may return null is not fixed by the
	 * signature.
	 */
	QueryWrapper getSongsPlayedInLUM();

	/**
	 * The ids are primitive longs, so a single id cannot be null, while the array itself may be
	 * null or empty as far as the type goes.
	 */
	void removeFromPlaylist(long[] itemIds);

	/**
	 * Accepts elements only and no insertion position, in contrast to addToPlaylist.
	 */
	void createPlaylist(Collection<MediaListElementWrapper> mediaElements);
}
