/*
 * Declares a full set of media player commands and per-property listener registrations for one
 * player instance, in the same order and with the same signatures as
 * MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter. The two interfaces do not extend each
 * other, so an object typed as one cannot be passed where the other is expected even though the
 * methods coincide. All members are abstract, state lives in implementations, and only
 * getSongsPlayedInLUM returns a value; every other outcome is left to listeners or to the
 * implementation.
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
 * Extends Adapter only; an implementer must provide every method here as well as those Adapter
 * requires, and a change to one of the two same-shaped interfaces does not carry over to the
 * other.
 */
public interface MediaPlayerExternalDeviceUsbFrontBInstanceRearRAdapter extends Adapter {

   /**
    * Boxed Long argument, so null passes the type check; what it means is left to the
    * implementation.
    */
   void setCurrentItemPosition(Long newItemPosition);

   /**
    * Item identity is a raw byte array with no length fixed by the interface, matching the
    * argument form of setChapter.
    */
   void setCurrentItem(byte[] newItemId);

   void setNextLifecycleAutoplay(Boolean autoplay);

   void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

   void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

   /**
    * Elements are added to the playlist named by the Long id, whereas createPlaylist below returns
    * void and gives back no id.
    */
   void addToPlaylist(Collection<MediaListElementWrapper> newElements,Long newPlaylistId);

   void createPlaylist(Collection<MediaListElementWrapper> newElements);

   /**
    * Primitive long array: entries cannot be null, but the array reference can.
    */
   void removeFromPlaylist(long[] playlistId);

   void setSelectedSubtitleIndex(Byte newSubtitleIdx);

   /**
    * Has no matching subscribe method in this interface.
    */
   void setCombiListMode(HeadUnitTypes.CombiListMode newDisplayMode);

   void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

   void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

   /**
    * No return value; effects are visible only via the cache status and cache size subscriptions
    * declared later.
    */
   void clearPlayerCache();

   void playFile(String filename,LanguageCodeWrapper languageCodeOfFile);

   void setChapter(byte[] GnuId);

   void subscribeChapter(MediaPlayerChapterChangedListener listener);

   void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

   /**
    * Sole non-void method; its QueryWrapper result has the same type setPlaylist accepts.
    */
   QueryWrapper getSongsPlayedInLUM();

   void setSelectedAudioStreamIndex(Byte newAudioStreamIdx);

   void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

   void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

   void setSelectedAngleIndex(Byte newCameraAngleIdx);

   void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

   void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

   void setPlaybackSpeed(PlaybackSpeedWrapper newPlaybackSpeed);

   void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

   void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

   /**
    * Setter plus subscribe/unsubscribe pair; the same pattern holds for subtitle, audio stream,
    * angle, chapter and playback speed above.
    */
   void setPipEnabled(Boolean enablePip);

   void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

   void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

   /**
    * Available streams, angles and subtitles can only be observed here; no setter for them is
    * declared.
    */
   void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

   void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

   void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

   void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

   void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

   void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

   void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

   void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

   void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

   void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

   void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

   void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

   void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

   void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

   void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

   void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

   void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

   void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

   void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

   void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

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

   /**
    * Takes a boxed Long; the only time-related listener declared is subscribeCurrentItemTime.
    */
   void setTime(Long time);

   void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

   void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

   void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

   void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

   void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

   void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

   void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

   void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

   /**
    * Playlist changes made here are observable through subscribeQueryOfCurrentPlaylist.
    */
   void setPlaylist(QueryWrapper queryWrapper);

   void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

   void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

   void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

   void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

   void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

   void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

   void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

   void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

   /**
    * Paired by name with subscribeCurrentItemMetadataConfig; the interface sets no limit on the
    * collection's size or content.
    */
   void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> newConfig);

   void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

   void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

   /**
    * Integer coordinates are boxed and may be null by signature; the touch kind comes from
    * HeadUnitTypes.TouchEventType.
    */
   void sendTouchEvent(Integer xPos,Integer yPos,HeadUnitTypes.TouchEventType touchEvent);

   void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

   void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

   void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

   void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

   void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

   void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

   /**
    * Key and action travel as separate HeadUnitTypes values.
    */
   void sendButtonEvent(HeadUnitTypes.PlayerKey buttonNo,HeadUnitTypes.KeyAction buttonAction);

   /**
    * Final listener pair; unsubscribe takes the same listener type that subscribe registered.
    */
   void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

   void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);
}
