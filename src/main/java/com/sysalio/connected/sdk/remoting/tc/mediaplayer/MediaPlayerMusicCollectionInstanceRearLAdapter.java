/*
 * Declares the control surface of a music-collection media player for the rear L instance. It has
 * 35 subscribe/unsubscribe pairs, eight commands and thirteen setters, each with the same
 * signature as in the front adapter, only listed in a different order. Neither interface extends
 * the other, so code written against one cannot take the other without a cast or a separate
 * overload. One class may still implement both, with a single method body covering each pair of
 * identical signatures. Callers receive data only through registered listeners and the
 * getSongsPlayedInLUM return value.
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
 * Uses the same listener types as the front interface, so one listener object can be subscribed to
 * both instances.
 */
public interface MediaPlayerMusicCollectionInstanceRearLAdapter extends Adapter {

	/**
	 * PlayerState is declared first here, but the set of properties matches the front interface;
	 * declaration order has no effect on Java callers.
	 */
	void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

	void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

	void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

	/**
	 * Takes the listener type used by subscribeCurrentItemId, so the object registered there can
	 * be handed back here; each later pair follows this pattern.
	 */
	void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

	void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

	void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

	void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

	void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

	void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

	void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

	void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

	void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

	void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

	void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

	void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

	void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

	void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

	void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

	void subscribeChapter(MediaPlayerChapterChangedListener listener);

	void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

	void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

	void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

	void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

	void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

	void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

	void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

	void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

	void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

	void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

	void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

	void subscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

	void unsubscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

	void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

	void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

	void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

	void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

	void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

	void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

	void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

	void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

	void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

	void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

	void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

	void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

	void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

	void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

	void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

	void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

	void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

	void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

	void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

	void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

	void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

	void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

	/**
	 * The event-named entries use the same Changed-listener form as the state properties, so their
	 * signatures don't show whether a listener gets a current value or a one-off notification.
	 */
	void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

	void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

	void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

	void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

	void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

	void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

	void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

	void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

	void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

	void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

	void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

	void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

	void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

	void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

	void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

	void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

	/**
	 * playUrl is a plain String and mediaSourceLanguage a wrapper object, so null compiles for
	 * either; what the call does with null is left to the implementation.
	 */
	void playFile(final String playUrl, final LanguageCodeWrapper mediaSourceLanguage);

	/**
	 * listIndex is a boxed Long and may be null at compile time. Elements are passed in the
	 * iteration order of the given Collection, so use a List when the insertion order matters.
	 */
	void addToPlaylist(final Collection<MediaListElementWrapper> elements, final Long listIndex);

	/**
	 * Unlike the boxed arguments elsewhere, ids are primitive longs, so no single id can be null.
	 * An empty array is allowed by the type.
	 */
	void removeFromPlaylist(final long[] ids);

	/**
	 * Accepts the same element type as addToPlaylist but takes no index, and the new playlist
	 * follows the Collection's iteration order.
	 */
	void createPlaylist(final Collection<MediaListElementWrapper> elements);

	void clearPlayerCache();

	/**
	 * x and y are boxed Integer, so null compiles. Any unboxing in an implementation would then
	 * throw a NullPointerException.
	 */
	void sendTouchEvent(final Integer x, final Integer y, final HeadUnitTypes.TouchEventType touchEvent);

	void sendButtonEvent(final HeadUnitTypes.PlayerKey buttonEnum, final HeadUnitTypes.KeyAction buttonEvent);

	/**
	 * The only call here that returns data directly; its QueryWrapper result has the type that
	 * setPlaylist accepts.
	 */
	QueryWrapper getSongsPlayedInLUM();

	void setTime(final Long value);

	void setCurrentItem(final byte[] currentItem);

	void setCurrentItemPosition(final Long value);

	/**
	 * Declared next to setCurrentItemPosition here rather than last as in the front interface; the
	 * position in the list has no effect on callers.
	 */
	void setPlaylist(final QueryWrapper value);

	/**
	 * Byte is signed, so only indices 0 to 127 stay non-negative; for example (byte)200 == -56.
	 * The same range holds for setSelectedSubtitleIndex and setSelectedAngleIndex.
	 */
	void setSelectedAudioStreamIndex(final Byte value);

	void setSelectedSubtitleIndex(final Byte value);

	/**
	 * Takes a raw byte array rather than a wrapper. The caller must supply the bytes in the layout
	 * the receiving side reads.
	 */
	void setChapter(final byte[] value);

	void setSelectedAngleIndex(final Byte value);

	void setPipEnabled(final Boolean value);

	void setCombiListMode(final HeadUnitTypes.CombiListMode value);

	/**
	 * Any Collection of keys is accepted. A List passes duplicates on as given, while a Set drops
	 * them before the call.
	 */
	void setMetadataConfig(final Collection<HeadUnitTypes.MediaMetadataKey> value);

	void setNextLifecycleAutoplay(final Boolean value);

	void setPlaybackSpeed(final PlaybackSpeedWrapper value);

}
