/*
 * Declares the operations a caller can invoke on one media player instance: commands that change
 * playback, playlists, track selection and display, plus subscribe/unsubscribe pairs that register
 * typed listeners for individual properties and events. The interface holds no state and defines
 * no bodies, so every behaviour, including threading, ordering and null handling, is fixed by the
 * implementing class. Most observable properties come as a pair whose two methods take the same
 * listener type, and some also have a setter of matching name. Only getSongsPlayedInLUM returns a
 * value, so results of all other calls are not readable from the call itself.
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
 * Every method below is abstract, so any implementing class must supply all of them on top of
 * whatever Adapter demands; adding a method here breaks each existing implementation.
 */
public interface MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter extends Adapter {

   /**
    * Takes a boxed Long, as setTime does, so the signature admits null and leaves its meaning to
    * the implementation.
    */
   void setCurrentItemPosition(Long newItemPosition);

   /**
    * The item is named by a raw byte array, like the argument of setChapter; the interface fixes
    * no length or format for it.
    */
   void setCurrentItem(byte[] newItemId);

   /**
    * Setter and subscribe/unsubscribe pair share a name, so a caller can change this flag and
    * observe changes through the listener registered below.
    */
   void setNextLifecycleAutoplay(Boolean autoplay);

   void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

   void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

   /**
    * The target playlist is given by a boxed Long id; createPlaylist takes only the elements and
    * returns void, so a caller cannot learn a new playlist's id from that call.
    */
   void addToPlaylist(Collection<MediaListElementWrapper> newElements,Long newPlaylistId);

   void createPlaylist(Collection<MediaListElementWrapper> newElements);

   /**
    * Unlike addToPlaylist, ids arrive as a primitive long array, so individual entries cannot be
    * null, though the array reference itself can.
    */
   void removeFromPlaylist(long[] playlistId);

   void setSelectedSubtitleIndex(Byte newSubtitleIdx);

   /**
    * No subscribe method exists for this mode in the interface, so a caller cannot observe it
    * through a listener declared here.
    */
   void setCombiListMode(HeadUnitTypes.CombiListMode newDisplayMode);

   void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

   void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

   /**
    * Takes no arguments; cache effects can only be watched through
    * subscribeCurrentPlayerCacheStatus and subscribePlayerCacheSize declared further down.
    */
   void clearPlayerCache();

   /**
    * Pairs a file name with a LanguageCodeWrapper; the interface places no rule on either
    * argument.
    */
   void playFile(String filename,LanguageCodeWrapper languageCodeOfFile);

   void setChapter(byte[] GnuId);

   void subscribeChapter(MediaPlayerChapterChangedListener listener);

   void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

   /**
    * The only method here with a return value; its QueryWrapper type matches the argument of
    * setPlaylist, so the result can be passed there as far as types go.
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

   void setPipEnabled(Boolean enablePip);

   void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

   void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

   /**
    * From here on several properties have only a subscribe/unsubscribe pair and no setter, so
    * callers can observe but not change them through this interface.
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
    * No subscribeTime exists; the listener with a matching time name is subscribeCurrentItemTime.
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
    * Same QueryWrapper type that getSongsPlayedInLUM returns; changes are observed through
    * subscribeQueryOfCurrentPlaylist.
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
    * The collection of keys is paired by name with subscribeCurrentItemMetadataConfig rather than
    * with a same-named subscribe method.
    */
   void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> newConfig);

   void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

   void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

   /**
    * Coordinates are boxed Integers, so the signature admits null; the event kind comes from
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
    * Key and action are separate HeadUnitTypes values, so one key can be sent with different
    * actions by repeated calls.
    */
   void sendButtonEvent(HeadUnitTypes.PlayerKey buttonNo,HeadUnitTypes.KeyAction buttonAction);

   /**
    * Last subscribe/unsubscribe pair; like all others, removal takes the same listener type as
    * registration.
    */
   void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

   void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);
}
