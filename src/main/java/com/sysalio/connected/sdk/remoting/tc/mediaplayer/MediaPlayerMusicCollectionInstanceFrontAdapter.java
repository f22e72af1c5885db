/*
 * Declares how a caller drives one music-collection media player instance through a single Adapter
 * subtype. It has three groups: a subscribe/unsubscribe pair for each observable property or
 * event, commands such as playFile and the playlist edits, and void setters for writable
 * attributes. getSongsPlayedInLUM is the only method that returns a value, so a caller can read
 * any other state only through the listeners it registers. No signature here enforces an order of
 * calls.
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
 * Extends only Adapter. The rear interface in this package declares the same 35 subscription
 * pairs, commands and setters, but the two share no supertype besides Adapter.
 */
public interface MediaPlayerMusicCollectionInstanceFrontAdapter extends Adapter {
	// **************************************************************************
	// Property subscription
	// **************************************************************************
	void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);
	/**
	 * Takes the same listener type as its subscribe counterpart, so the object registered there
	 * can be handed back here. Every later pair follows this one-listener-type-per-pair pattern.
	 */
	void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

	void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);
	void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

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

	void subscribeChapter(MediaPlayerChapterChangedListener listener);
	void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

	void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);
	void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

	void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);
	void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

	void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);
	void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

	/**
	 * The metadata config subscribed here is written through setMetadataConfig, which takes a
	 * collection of HeadUnitTypes.MediaMetadataKey.
	 */
	void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);
	void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

	void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);
	void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

	void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);
	void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

	void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);
	void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

	void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);
	void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

	void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);
	void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

	void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);
	void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

	void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);
	void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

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

	void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);
	void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

	void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);
	void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

	void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);
	void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

	/**
	 * The event-named entries from here on use the same Changed-listener subscription shape as the
	 * state properties above. The signature alone does not say whether a listener gets a latest
	 * value or a one-off notification.
	 */
	void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);
	void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

	void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);
	void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

	void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);
	void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

	void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);
	void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

	void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);
	void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

	void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);
	void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

	void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);
	void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

	// **************************************************************************
	// Methods
	// **************************************************************************
	void playFile(final String playUrl, final LanguageCodeWrapper mediaSourceLanguage);
	/**
	 * listIndex is a boxed Long, so null compiles, and what null selects is left to the
	 * implementation. Elements arrive in the iteration order of the given Collection, so a List
	 * keeps a chosen order while a HashSet does not.
	 */
	void addToPlaylist(final Collection<MediaListElementWrapper> elements, final Long listIndex);
	/**
	 * Ids are a primitive long array, so no single id can be null, unlike the boxed arguments
	 * elsewhere. An empty array is also allowed by the type.
	 */
	void removeFromPlaylist(final long[] ids);
	void createPlaylist(final Collection<MediaListElementWrapper> elements);
	void clearPlayerCache();

	/**
	 * x and y are boxed Integer, so null passes the compiler. Any unboxing on the implementing
	 * side would then throw a NullPointerException.
	 */
	void sendTouchEvent(final Integer x, final Integer y, final HeadUnitTypes.TouchEventType touchEvent);
	void sendButtonEvent(final HeadUnitTypes.PlayerKey buttonEnum, final HeadUnitTypes.KeyAction buttonEvent);
	/**
	 * Its QueryWrapper result has the same type that setPlaylist accepts.
	 */
	QueryWrapper getSongsPlayedInLUM();

	// **************************************************************************
	// Attributes
	// **************************************************************************
	void setTime(final Long value);
	void setCurrentItem(final byte[] currentItem);
	void setCurrentItemPosition(final Long value);
	/**
	 * Byte is signed, so only indices 0 to 127 fit as non-negative values; casting index 200 gives
	 * (byte)200 == -56. The same range applies to setSelectedSubtitleIndex and
	 * setSelectedAngleIndex.
	 */
	void setSelectedAudioStreamIndex(final Byte value);
	void setSelectedSubtitleIndex(final Byte value);
	void setChapter(final byte[] value);
	void setSelectedAngleIndex(final Byte value);
	void setPipEnabled(final Boolean value);
	void setCombiListMode(final HeadUnitTypes.CombiListMode value);
	/**
	 * Any Collection of keys is accepted. Duplicates in a List are passed on as given, while a Set
	 * drops them before the call.
	 */
	void setMetadataConfig(final Collection<HeadUnitTypes.MediaMetadataKey> value);
	void setNextLifecycleAutoplay(final Boolean value);
	void setPlaybackSpeed(final PlaybackSpeedWrapper value);
	void setPlaylist(final QueryWrapper value);
}
