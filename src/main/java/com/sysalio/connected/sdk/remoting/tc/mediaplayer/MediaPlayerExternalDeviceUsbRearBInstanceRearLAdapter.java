/*
 * Declares the calls a client can make on one media player endpoint through the Adapter type. It
 * has three groups of methods: void commands that change the playlist, playback, selections and
 * input; subscribe and unsubscribe methods that register a typed listener for one changing
 * property or event; and a single query that returns a QueryWrapper. Because the commands return
 * nothing, the listeners are the only way, within this interface, to observe what a command
 * changed. Interfaces carry no instance state, so all state lives in the implementation.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.LanguageCodeWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * Extends Adapter, so an implementation can be passed to any code that takes an Adapter. The RearR
 * interface declares the same methods, but neither extends the other, so an object of one type
 * cannot stand in for the other.
 */
public interface MediaPlayerExternalDeviceUsbRearBInstanceRearLAdapter
		extends Adapter {
	/**
	 * Takes no arguments and returns nothing, so a caller that wants to follow the cache has to
	 * subscribe to the cache status or cache size listeners.
	 */
	void clearPlayerCache();

	/**
	 * The boxed Boolean admits null as well as true and false, and the interface leaves that case
	 * to the implementation. subscribeNextLifecycleAutoplay registers the matching listener.
	 */
	void setNextLifecycleAutoplay(Boolean autoplayEnpaused);

	/**
	 * Takes the elements together with an insertion position. The Long is boxed, so its type
	 * admits null, and no range is set here. createPlaylist takes the same kind of collection
	 * without a position.
	 */
	void addToPlaylist(java.util.Collection<MediaListElementWrapper> itemList,
			Long position);

	/**
	 * Positions come as a primitive long array, so single entries can never be null, though the
	 * array reference itself can be. The signature puts no limit on duplicates or order.
	 */
	void removeFromPlaylist(long[] positions);

	/**
	 * Picks the current item by an opaque byte id, while setCurrentItemPosition picks it by
	 * numeric position. The current item id and position listeners report the result.
	 */
	void setCurrentItem(byte[] id);

	void setCurrentItemPosition(Long position);

	void setCombiListMode(
			HeadUnitTypes.CombiListMode mode);

	/**
	 * Speed travels as a PlaybackSpeedWrapper, and changes come back through
	 * subscribePlaybackSpeed.
	 */
	void setPlaybackSpeed(PlaybackSpeedWrapper speed);

	/**
	 * The keys arrive as a collection, so the signature allows any number of them, including none.
	 * subscribeCurrentItemMetadataConfig reports the configuration that is in effect.
	 */
	void setMetadataConfig(
			java.util.Collection<HeadUnitTypes.MediaMetadataKey> config);

	/**
	 * Sets the playlist from a QueryWrapper instead of a list of elements.
	 * subscribeQueryOfCurrentPlaylist reports the query that is current.
	 */
	void setPlaylist(QueryWrapper query);

	/**
	 * The key and what happened to it are two separate enum arguments, so one call carries a
	 * single action for a single key.
	 */
	void sendButtonEvent(
			HeadUnitTypes.PlayerKey button,
			HeadUnitTypes.KeyAction event);

	/**
	 * Coordinates are boxed Integer values with no range stated here. The TouchEventType tells
	 * what kind of touch the point belongs to.
	 */
	void sendTouchEvent(
			Integer xPos,
			Integer yPos,
			HeadUnitTypes.TouchEventType touchEvent);

	void createPlaylist(java.util.Collection<MediaListElementWrapper> itemList);

	void setPipEnabled(Boolean enabled);

	/**
	 * Takes a path and a LanguageCodeWrapper. Neither argument is checked or constrained by the
	 * interface.
	 */
	void playFile(String path, LanguageCodeWrapper languageCode);

	/**
	 * The stream, angle and subtitle setters each take a boxed Byte index. The available lists and
	 * the current selections are reported by their own listeners.
	 */
	void setSelectedAudioStreamIndex(Byte streamIndex);

	void setSelectedAngleIndex(Byte angleIndex);

	void setSelectedSubtitleIndex(Byte subtitleIndex);

	/**
	 * Like setCurrentItem, this selects by an opaque byte id. subscribeChapter reports the
	 * chapter.
	 */
	void setChapter(byte[] id);

	/**
	 * The time is a boxed Long, and the signature states no unit.
	 */
	void setTime(Long time);

	/**
	 * Every subscribe method from here on has an unsubscribe partner that takes the same listener
	 * type. Neither returns a token, so removal needs the same listener object that was
	 * subscribed.
	 */
	void subscribePlaybackSpeed(
			MediaPlayerPlaybackSpeedChangedListener listener);

	void unsubscribePlaybackSpeed(
			MediaPlayerPlaybackSpeedChangedListener listener);

	void subscribeCurrentShuffleMode(
			MediaPlayerCurrentShuffleModeChangedListener listener);

	void unsubscribeCurrentShuffleMode(
			MediaPlayerCurrentShuffleModeChangedListener listener);

	void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

	void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

	void subscribeSelectedSubtitleIndex(
			MediaPlayerSelectedSubtitleIndexChangedListener listener);

	void unsubscribeSelectedSubtitleIndex(
			MediaPlayerSelectedSubtitleIndexChangedListener listener);

	void subscribeCurrentPlayerCacheStatus(
			MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

	void unsubscribeCurrentPlayerCacheStatus(
			MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

	void subscribeQueryOfCurrentPlaylist(
			MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

	void unsubscribeQueryOfCurrentPlaylist(
			MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

	void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

	void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

	void subscribePlayerCapabilities(
			MediaPlayerPlayerCapabilitiesChangedListener listener);

	void unsubscribePlayerCapabilities(
			MediaPlayerPlayerCapabilitiesChangedListener listener);

	void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

	void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

	void subscribePlayerCacheSize(
			MediaPlayerPlayerCacheSizeChangedListener listener);

	void unsubscribePlayerCacheSize(
			MediaPlayerPlayerCacheSizeChangedListener listener);

	void subscribeUopRestrictionEvent(
			MediaPlayerUopRestrictionEventChangedListener listener);

	void unsubscribeUopRestrictionEvent(
			MediaPlayerUopRestrictionEventChangedListener listener);

	void subscribePipSuppressedEvent(
			MediaPlayerPipSuppressedEventChangedListener listener);

	void unsubscribePipSuppressedEvent(
			MediaPlayerPipSuppressedEventChangedListener listener);

	void subscribeCopyProtectionEvent(
			MediaPlayerCopyProtectionEventChangedListener listener);

	void unsubscribeCopyProtectionEvent(
			MediaPlayerCopyProtectionEventChangedListener listener);

	void subscribePlaylistNumAlbums(
			MediaPlayerPlaylistNumAlbumsChangedListener listener);

	void unsubscribePlaylistNumAlbums(
			MediaPlayerPlaylistNumAlbumsChangedListener listener);

	void subscribeCurrentItemTime(
			MediaPlayerCurrentItemTimeChangedListener listener);

	void unsubscribeCurrentItemTime(
			MediaPlayerCurrentItemTimeChangedListener listener);

	void subscribeAvailableAudioStreams(
			MediaPlayerAvailableAudioStreamsChangedListener listener);

	void unsubscribeAvailableAudioStreams(
			MediaPlayerAvailableAudioStreamsChangedListener listener);

	void subscribePlaylistNumArtists(
			MediaPlayerPlaylistNumArtistsChangedListener listener);

	void unsubscribePlaylistNumArtists(
			MediaPlayerPlaylistNumArtistsChangedListener listener);

	void subscribePrevItemMetadata(
			MediaPlayerPrevItemMetadataChangedListener listener);

	void unsubscribePrevItemMetadata(
			MediaPlayerPrevItemMetadataChangedListener listener);

	void subscribeNextItemMetadata(
			MediaPlayerNextItemMetadataChangedListener listener);

	void unsubscribeNextItemMetadata(
			MediaPlayerNextItemMetadataChangedListener listener);

	void subscribePlaybackErrorEvent(
			MediaPlayerPlaybackErrorEventChangedListener listener);

	void unsubscribePlaybackErrorEvent(
			MediaPlayerPlaybackErrorEventChangedListener listener);

	void subscribeNextLifecycleAutoplay(
			MediaPlayerNextLifecycleAutoplayChangedListener listener);

	void unsubscribeNextLifecycleAutoplay(
			MediaPlayerNextLifecycleAutoplayChangedListener listener);

	void subscribeAvailableSubtitles(
			MediaPlayerAvailableSubtitlesChangedListener listener);

	void unsubscribeAvailableSubtitles(
			MediaPlayerAvailableSubtitlesChangedListener listener);

	void subscribeCurrentItemMetadata(
			MediaPlayerCurrentItemMetadataChangedListener listener);

	void unsubscribeCurrentItemMetadata(
			MediaPlayerCurrentItemMetadataChangedListener listener);

	void subscribeSelectedAngleIndex(
			MediaPlayerSelectedAngleIndexChangedListener listener);

	void unsubscribeSelectedAngleIndex(
			MediaPlayerSelectedAngleIndexChangedListener listener);

	void subscribeAvailableCameraAngles(
			MediaPlayerAvailableCameraAnglesChangedListener listener);

	void unsubscribeAvailableCameraAngles(
			MediaPlayerAvailableCameraAnglesChangedListener listener);

	void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

	void unsubscribeCurrentItemId(
			MediaPlayerCurrentItemIdChangedListener listener);

	void subscribeCurrentRandomMode(
			MediaPlayerCurrentRandomModeChangedListener listener);

	void unsubscribeCurrentRandomMode(
			MediaPlayerCurrentRandomModeChangedListener listener);

	void subscribeCurrentItemPath(
			MediaPlayerCurrentItemPathChangedListener listener);

	void unsubscribeCurrentItemPath(
			MediaPlayerCurrentItemPathChangedListener listener);

	void subscribeCurrentRepeatMode(
			MediaPlayerCurrentRepeatModeChangedListener listener);

	void unsubscribeCurrentRepeatMode(
			MediaPlayerCurrentRepeatModeChangedListener listener);

	void subscribeCurrentItemPosition(
			MediaPlayerCurrentItemPositionChangedListener listener);

	void unsubscribeCurrentItemPosition(
			MediaPlayerCurrentItemPositionChangedListener listener);

	void subscribeSelectedAudioStreamIndex(
			MediaPlayerSelectedAudioStreamIndexChangedListener listener);

	void unsubscribeSelectedAudioStreamIndex(
			MediaPlayerSelectedAudioStreamIndexChangedListener listener);

	void subscribeThirdPartyModeActivity(
			MediaPlayerThirdPartyModeActivityChangedListener listener);

	void unsubscribeThirdPartyModeActivity(
			MediaPlayerThirdPartyModeActivityChangedListener listener);

	void subscribeMmpRequestFocusEvent(
			MediaPlayerMmpRequestFocusEventChangedListener listener);

	void unsubscribeMmpRequestFocusEvent(
			MediaPlayerMmpRequestFocusEventChangedListener listener);

	void subscribeCurrentItemMetadataConfig(
			MediaPlayerCurrentItemMetadataConfigChangedListener listener);

	void unsubscribeCurrentItemMetadataConfig(
			MediaPlayerCurrentItemMetadataConfigChangedListener listener);

	void subscribeChapter(MediaPlayerChapterChangedListener listener);

	void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

	/**
	 * The only method here that returns a value: it hands back a QueryWrapper directly instead of
	 * reporting through a listener.
	 */
	QueryWrapper getSongsPlayedInLUM();
}
