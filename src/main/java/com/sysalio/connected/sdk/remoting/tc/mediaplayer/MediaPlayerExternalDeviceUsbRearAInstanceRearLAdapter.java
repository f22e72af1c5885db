package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.LanguageCodeWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

public interface MediaPlayerExternalDeviceUsbRearAInstanceRearLAdapter extends Adapter {

  /**
   * Void to play a file.
   * 
   * @param fileToPlay
   *            fileToPlay
   * @param languageCode
   *            languageCode
   */
  void playFile(String fileToPlay, LanguageCodeWrapper languageCode);

  /**
   * Void to create a playlist.
   * 
   * @param itemsToAdd
   *            itemsToAdd
   */
  void createPlaylist(Collection<MediaListElementWrapper> itemsToAdd);

  /**
   * Void to add to a specific playlist.
   * 
   * @param itemsToAdd
   *            itemsToAdd
   * @param insertPosition
   *            insertPosition
   */
  void addToPlaylist(Collection<MediaListElementWrapper> itemsToAdd, Long insertPosition);

  /**
   * Void to remove from a specific playlist.
   * 
   * @param indicesToRemove
   *            indicesToRemove
   */
  void removeFromPlaylist(long[] indicesToRemove);

  /**
   * API to set playlist, which would set the value of the playlist for currently playing media item.
   * 
   * @param playlist
   *            The playlist to play.
   */
  void setPlaylist(QueryWrapper playlist);

  /**
   * API to set current item position, which would set the position of currently playing media item.
   * 
   * @param itemPosition
   *            The position required for currently playing media item
   */
  void setCurrentItemPosition(Long itemPosition);

  /**
   * API to set current item, which would set the currently playing media item.
   * 
   * @param itemSerial
   *            The serial of the media item to play
   */
  void setCurrentItem(byte[] itemSerial);

  /**
   * API to set current chapter, which would set the currently playing chapter for the video.
   * 
   * @param chapterSerial
   *            The serial of the chapter to play
   */
  void setChapter(byte[] chapterSerial);

  /**
   * API to set time, which would set the position where next current item needs to play.
   * 
   * @param time
   *            The time required for currently playing media item
   */
  void setTime(Long time);

  /**
   * API to set combilist mode.
   * 
   * @param combiListMode
   *            The combilist mode required for currently playing media item
   */
  void setCombiListMode(HeadUnitTypes.CombiListMode combiListMode);

  /**
   * API to set metadata config.
   * 
   * @param metadataFields
   *            The metadata fields to configure.
   */
  void setMetadataConfig(Collection<HeadUnitTypes.MediaMetadataKey> metadataFields);

  /**
   * API to set playback speed.
   * 
   * @param playbackSpeedWrapper
   *            playbackSpeedWrapper
   * 
   */
  void setPlaybackSpeed(PlaybackSpeedWrapper playbackSpeedWrapper);

  /**
   * Sets whether the autoplay function is triggered at next lifecycle activation.
   * 
   * @param enabled
   *            Specifies whether the autoplay is enabled.
   */
  void setNextLifecycleAutoplay(Boolean enabled);

  /**
   * Void to set selected video subtitle index.
   * 
   * @param index
   *            index
   */
  void setSelectedSubtitleIndex(Byte index);

  /**
   * Void to set selected video audio stream index.
   * 
   * @param index
   *            index
   */
  void setSelectedAudioStreamIndex(Byte index);

  /**
   * Void to set selected video angle index.
   * 
   * @param index
   *            index
   */
  void setSelectedAngleIndex(Byte index);

  /**
   * Void to clear the player cache.
   */
  void clearPlayerCache();

  /**
   * property is used to set whether the video should be played in picture-in-picture.
   * 
   * @param state
   *            enabled
   */
  void setPipEnabled(Boolean state);

  /**
   * Sends a button event.
   * 
   * @param buttonType
   *            buttonType
   * @param buttonAction
   *            buttonAction
   */
  void sendButtonEvent(HeadUnitTypes.PlayerKey buttonType, HeadUnitTypes.KeyAction buttonAction);

  /**
   * Sends a touch event at the given position.
   * 
   * @param x
   *            x
   * @param y
   *            y
   * @param touchAction
   *            touchAction
   */
  void sendTouchEvent(Integer x, Integer y, HeadUnitTypes.TouchEventType touchAction);

  /**
   * getSongsPlayedInLUM.
   */
  QueryWrapper getSongsPlayedInLUM();

  /**
   * Method for register the PlayerState observer.
   * 
   * @param listener
   *            of PlayerState property.
   */
  void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

  /**
   * Method for unregister the PlayerState observer.
   * 
   * @param listener
   *            of PlayerState property.
   */
  void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener);

  /**
   * Method for register the CurrentItemPosition observer.
   * 
   * @param listener
   *            of CurrentItemPosition property.
   */
  void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

  /**
   * Method for unregister the CurrentItemPosition observer.
   * 
   * @param listener
   *            of CurrentItemPosition property.
   */
  void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener);

  /**
   * Method for register the CurrentItemId observer.
   * 
   * @param listener
   *            of CurrentItemId property.
   */
  void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

  /**
   * Method for unregister the CurrentItemId observer.
   * 
   * @param listener
   *            of CurrentItemId property.
   */
  void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener);

  /**
   * Method for register the CurrentItemPath observer.
   * 
   * @param listener
   *            of CurrentItemPath property.
   */
  void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

  /**
   * Method for unregister the CurrentItemPath observer.
   * 
   * @param listener
   *            of CurrentItemPath property.
   */
  void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener);

  /**
   * Method for register the CurrentItemMetadata observer.
   * 
   * @param listener
   *            of CurrentItemMetadata property.
   */
  void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

  /**
   * Method for unregister the CurrentItemMetadata observer.
   * 
   * @param listener
   *            of CurrentItemMetadata property.
   */
  void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener);

  /**
   * Method for register the CurrentItemMetadataConfig observer.
   * 
   * @param listener
   *            of CurrentItemMetadataConfig property.
   */
  void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

  /**
   * Method for unregister the CurrentItemMetadataConfig observer.
   * 
   * @param listener
   *            of CurrentItemMetadataConfig property.
   */
  void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener);

  /**
   * Method for register the CurrentItemTime observer.
   * 
   * @param listener
   *            of CurrentItemTime property.
   */
  void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

  /**
   * Method for unregister the CurrentItemTime observer.
   * 
   * @param listener
   *            of CurrentItemTime property.
   */
  void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener);

  /**
   * Method for register the PrevItemMetadata observer.
   * 
   * @param listener
   *            of PrevItemMetadata property.
   */
  void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

  /**
   * Method for unregister the PrevItemMetadata observer.
   * 
   * @param listener
   *            of PrevItemMetadata property.
   */
  void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener);

  /**
   * Method for register the NextItemMetadata observer.
   * 
   * @param listener
   *            of NextItemMetadata property.
   */
  void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

  /**
   * Method for unregister the NextItemMetadata observer.
   * 
   * @param listener
   *            of NextItemMetadata property.
   */
  void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener);

  /**
   * Method for register the DeviceInfo observer.
   * 
   * @param listener
   *            of DeviceInfo property.
   */
  void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

  /**
   * Method for unregister the DeviceInfo observer.
   * 
   * @param listener
   *            of DeviceInfo property.
   */
  void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener);

  /**
   * Method for register the UopRestrictionEvent observer.
   * 
   * @param listener
   *            of UopRestrictionEvent property.
   */
  void subscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

  /**
   * Method for unregister the UopRestrictionEvent observer.
   * 
   * @param listener
   *            of UopRestrictionEvent property.
   */
  void unsubscribeUopRestrictionEvent(MediaPlayerUopRestrictionEventChangedListener listener);

  /**
   * Method for register the MmpRequestFocusEvent observer.
   * 
   * @param listener
   *            of MmpRequestFocusEvent property.
   */
  void subscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

  /**
   * Method for unregister the MmpRequestFocusEvent observer.
   * 
   * @param listener
   *            of MmpRequestFocusEvent property.
   */
  void unsubscribeMmpRequestFocusEvent(MediaPlayerMmpRequestFocusEventChangedListener listener);

  /**
   * Method for register the PlaybackErrorEvent observer.
   * 
   * @param listener
   *            of PlaybackErrorEvent property.
   */
  void subscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

  /**
   * Method for unregister the PlaybackErrorEvent observer.
   * 
   * @param listener
   *            of PlaybackErrorEvent property.
   */
  void unsubscribePlaybackErrorEvent(MediaPlayerPlaybackErrorEventChangedListener listener);

  /**
   * Method for register the PlaylistNumAlbums observer.
   * 
   * @param listener
   *            of PlaylistNumAlbums property.
   */
  void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

  /**
   * Method for unregister the PlaylistNumAlbums observer.
   * 
   * @param listener
   *            of PlaylistNumAlbums property.
   */
  void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener);

  /**
   * Method for register the PlaylistNumArtists observer.
   * 
   * @param listener
   *            of PlaylistNumArtists property.
   */
  void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

  /**
   * Method for unregister the PlaylistNumArtists observer.
   * 
   * @param listener
   *            of PlaylistNumArtists property.
   */
  void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener);

  /**
   * Method for register the Chapter observer.
   * 
   * @param listener
   *            of Chapter property.
   */
  void subscribeChapter(MediaPlayerChapterChangedListener listener);

  /**
   * Method for unregister the Chapter observer.
   * 
   * @param listener
   *            of Chapter property.
   */
  void unsubscribeChapter(MediaPlayerChapterChangedListener listener);

  /**
   * Method for register the PlayerCapabilities observer.
   * 
   * @param listener
   *            of PlayerCapabilities property.
   */
  void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

  /**
   * Method for unregister the PlayerCapabilities observer.
   * 
   * @param listener
   *            of PlayerCapabilities property.
   */
  void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener);

  /**
   * Method for register the QueryOfCurrentPlaylist observer.
   * 
   * @param listener
   *            of QueryOfCurrentPlaylist property.
   */
  void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

  /**
   * Method for unregister the QueryOfCurrentPlaylist observer.
   * 
   * @param listener
   *            of QueryOfCurrentPlaylist property.
   */
  void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener);

  /**
   * Method for register the CurrentShuffleMode observer.
   * 
   * @param listener
   *            of CurrentShuffleMode property.
   */
  void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

  /**
   * Method for unregister the CurrentShuffleMode observer.
   * 
   * @param listener
   *            of CurrentShuffleMode property.
   */
  void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener);

  /**
   * Method for register the CurrentRepeatMode observer.
   * 
   * @param listener
   *            of CurrentRepeatMode property.
   */
  void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

  /**
   * Method for unregister the CurrentRepeatMode observer.
   * 
   * @param listener
   *            of CurrentRepeatMode property.
   */
  void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener);

  /**
   * Method for register the ThirdPartyModeActivity observer.
   * 
   * @param listener
   *            of ThirdPartyModeActivity property.
   */
  void subscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

  /**
   * Method for unregister the ThirdPartyModeActivity observer.
   * 
   * @param listener
   *            of ThirdPartyModeActivity property.
   */
  void unsubscribeThirdPartyModeActivity(MediaPlayerThirdPartyModeActivityChangedListener listener);

  /**
   * Method for register the CurrentPlayerCacheStatus observer.
   * 
   * @param listener
   *            of CurrentPlayerCacheStatus property.
   */
  void subscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

  /**
   * Method for unregister the CurrentPlayerCacheStatus observer.
   * 
   * @param listener
   *            of CurrentPlayerCacheStatus property.
   */
  void unsubscribeCurrentPlayerCacheStatus(MediaPlayerCurrentPlayerCacheStatusChangedListener listener);

  /**
   * Method for register the CopyProtectionEvent observer.
   * 
   * @param listener
   *            of CopyProtectionEvent property.
   */
  void subscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

  /**
   * Method for unregister the CopyProtectionEvent observer.
   * 
   * @param listener
   *            of CopyProtectionEvent property.
   */
  void unsubscribeCopyProtectionEvent(MediaPlayerCopyProtectionEventChangedListener listener);

  /**
   * Method for register the PipSuppressedEvent observer.
   * 
   * @param listener
   *            of PipSuppressedEvent property.
   */
  void subscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

  /**
   * Method for unregister the PipSuppressedEvent observer.
   * 
   * @param listener
   *            of PipSuppressedEvent property.
   */
  void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener);

  /**
   * Method for register the PlayerCacheSize observer.
   * 
   * @param listener
   *            of PlayerCacheSize property.
   */
  void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

  /**
   * Method for unregister the PlayerCacheSize observer.
   * 
   * @param listener
   *            of PlayerCacheSize property.
   */
  void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener);

  /**
   * Method for register the PlaybackSpeed observer.
   * 
   * @param listener
   *            of PlaybackSpeed property.
   */
  void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

  /**
   * Method for unregister the PlaybackSpeed observer.
   * 
   * @param listener
   *            of PlaybackSpeed property.
   */
  void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener);

  /**
   * Method for register the AvailableAudioStreams observer.
   * 
   * @param listener
   *            of AvailableAudioStreams property.
   */
  void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

  /**
   * Method for unregister the AvailableAudioStreams observer.
   * 
   * @param listener
   *            of AvailableAudioStreams property.
   */
  void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener);

  /**
   * Method for register the AvailableSubtitles observer.
   * 
   * @param listener
   *            of AvailableSubtitles property.
   */
  void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

  /**
   * Method for unregister the AvailableSubtitles observer.
   * 
   * @param listener
   *            of AvailableSubtitles property.
   */
  void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener listener);

  /**
   * Method for register the AvailableCameraAngles observer.
   * 
   * @param listener
   *            of AvailableCameraAngles property.
   */
  void subscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

  /**
   * Method for unregister the AvailableCameraAngles observer.
   * 
   * @param listener
   *            of AvailableCameraAngles property.
   */
  void unsubscribeAvailableCameraAngles(MediaPlayerAvailableCameraAnglesChangedListener listener);

  /**
   * Method for register the SelectedAudioStreamIndex observer.
   * 
   * @param listener
   *            of SelectedAudioStreamIndex property.
   */
  void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

  /**
   * Method for unregister the SelectedAudioStreamIndex observer.
   * 
   * @param listener
   *            of SelectedAudioStreamIndex property.
   */
  void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener listener);

  /**
   * Method for register the SelectedSubtitleIndex observer.
   * 
   * @param listener
   *            of SelectedSubtitleIndex property.
   */
  void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

  /**
   * Method for unregister the SelectedSubtitleIndex observer.
   * 
   * @param listener
   *            of SelectedSubtitleIndex property.
   */
  void unsubscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener listener);

  /**
   * Method for register the SelectedAngleIndex observer.
   * 
   * @param listener
   *            of SelectedAngleIndex property.
   */
  void subscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

  /**
   * Method for unregister the SelectedAngleIndex observer.
   * 
   * @param listener
   *            of SelectedAngleIndex property.
   */
  void unsubscribeSelectedAngleIndex(MediaPlayerSelectedAngleIndexChangedListener listener);

  /**
   * Method for register the CurrentRandomMode observer.
   * 
   * @param listener
   *            of CurrentRandomMode property.
   */
  void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

  /**
   * Method for unregister the CurrentRandomMode observer.
   * 
   * @param listener
   *            of CurrentRandomMode property.
   */
  void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener);

  /**
   * Method for register the NextLifecycleAutoplay observer.
   * 
   * @param listener
   *            of NextLifecycleAutoplay property.
   */
  void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

  /**
   * Method for unregister the NextLifecycleAutoplay observer.
   * 
   * @param listener
   *            of NextLifecycleAutoplay property.
   */
  void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener);

  /**
   * Method for register the PipEnabled observer.
   * 
   * @param listener
   *            of PipEnabled property.
   */
  void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

  /**
   * Method for unregister the PipEnabled observer.
   * 
   * @param listener
   *            of PipEnabled property.
   */
  void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener);

}
