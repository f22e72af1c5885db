package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.Payload2;
import com.sysalio.messaging.HeadUnitTypes.Query2;
import com.sysalio.messaging.SessionStore2;

import brand.log.Log2;

import java.util.Map;

/**
 * Adapter that forwards each media player call from TouchCommandInternal to the same-named
 * mediaPlayer method on mRemoteServer. Every method follows one pattern: log the call with its
 * arguments, forward it, and hand any RuntimeException to handleRuntimeException from
 * EtchServiceConnection. Checked ApiException from the remote side is not caught here and reaches
 * the caller directly. Each subscribe method has an unsubscribe partner with the same shape, and
 * the few set methods take one boxed value plus the Payload2. Keep new methods to this pattern so
 * failures are treated the same way everywhere.
 */
public class EtchTouchCommandInternal extends EtchServiceConnection implements TouchCommandInternal {

    /**
     * Final, so it is assigned once during construction and every call in this class goes through
     * this one SessionStore2 instance.
     */
    private final SessionStore2 mRemoteServer;

    @Override
    public void setPlaylist(final Query2 list, final Payload2 sdk) throws ApiException {
        // The log call sits outside the try block, so an exception thrown while logging is not
        // routed through handleRuntimeException.
        Log2.log("MediaPlayer_setPlaylist(%s, %s)", list, sdk);
        // Only RuntimeException is caught; an ApiException declared by the remote method passes
        // through unchanged to the caller.
        try {
            mRemoteServer.mediaPlayerSetPlaylist(list, sdk);
        } catch (RuntimeException e) {
            // After this call the method simply returns, so a void call whose failure is handled
            // here looks like a success to the caller.
            handleRuntimeException(e);
        }
    }

    @Override
    public void createPlaylist(final Map<?, ?> map, final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_createPlaylist(%s, %s)", map, sdk);
        try {
            mRemoteServer.mediaPlayerCreatePlaylist(map, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void addToPlaylist(final Map<?, ?> map, final Long list, final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_addToPlaylist(%s, %s, %s)", map, list, sdk);
        try {
            mRemoteServer.mediaPlayerAddToPlaylist(map, list, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void removeFromPlaylist(final long[] list, final Payload2 sdk) throws ApiException {
        // The log line prints an empty string in place of the id array, so the ids being removed
        // never show in the log. Pass the array itself only if a readable rendering is wanted,
        // since %s on a long[] prints its type and identity hash.
        Log2.log("MediaPlayer_removeFromPlaylist(%s, %s)", "", sdk);
        try {
            mRemoteServer.mediaPlayerRemoveFromPlaylist(list, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public Query2 getSongsPlayedInLUM(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_getSongsPlayedInLUM(%s)", sdk);
        try {
            // Kept in a local so the return sits inside the try and any RuntimeException from the
            // call is caught before returning.
            final Query2 response = mRemoteServer.mediaPlayerGetSongsPlayedInLUM(sdk);
            return response;
        } catch (RuntimeException e) {
            handleRuntimeException(e);
            // This null is returned only when handleRuntimeException returns normally instead of
            // throwing, so callers must expect a null Query2 after a failed remote call.
            return null;
        }
    }

    @Override
    public void subscribePlayerCapabilities(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribePlayerCapabilities(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePlayerCapabilities(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribePlayerCapabilities(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribePlayerCapabilities(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePlayerCapabilities(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribePlayerState(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribePlayerState(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePlayerState(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribePlayerState(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribePlayerState(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePlayerState(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeDeviceInfo(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeDeviceInfo(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeDeviceInfo(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeDeviceInfo(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeDeviceInfo(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeDeviceInfo(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeCurrentItemId(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeCurrentItemId(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentItemId(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeCurrentItemId(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeCurrentItemId(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentItemId(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribePipEnabled(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribePipEnabled(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePipEnabled(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribePipEnabled(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribePipEnabled(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePipEnabled(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void setPipEnabled(final Boolean list, final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_setPipEnabled(%s, %s)", list, sdk);
        try {
            mRemoteServer.mediaPlayerSetPipEnabled(list, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeCurrentItemMetadataConfig(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeCurrentItemMetadataConfig(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentItemMetadataConfig(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeCurrentItemMetadataConfig(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeCurrentItemMetadataConfig(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentItemMetadataConfig(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeQueryOfCurrentPlaylist(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeQueryOfCurrentPlaylist(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeQueryOfCurrentPlaylist(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeQueryOfCurrentPlaylist(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeQueryOfCurrentPlaylist(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeQueryOfCurrentPlaylist(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribePlaylistNumAlbums(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribePlaylistNumAlbums(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePlaylistNumAlbums(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribePlaylistNumAlbums(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribePlaylistNumAlbums(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePlaylistNumAlbums(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribePlaylistNumArtists(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribePlaylistNumArtists(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePlaylistNumArtists(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribePlaylistNumArtists(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribePlaylistNumArtists(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePlaylistNumArtists(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeCurrentItemPosition(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeCurrentItemPosition(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentItemPosition(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeCurrentItemPosition(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeCurrentItemPosition(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentItemPosition(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribePrevItemMetadata(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribePrevItemMetadata(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePrevItemMetadata(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribePrevItemMetadata(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribePrevItemMetadata(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePrevItemMetadata(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeCurrentItemMetadata(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeCurrentItemMetadata(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentItemMetadata(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeCurrentItemMetadata(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeCurrentItemMetadata(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentItemMetadata(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeNextItemMetadata(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeNextItemMetadata(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeNextItemMetadata(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeNextItemMetadata(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeNextItemMetadata(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeNextItemMetadata(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeChapter(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeChapter(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeChapter(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeChapter(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeChapter(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeChapter(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribePlaybackSpeed(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribePlaybackSpeed(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribePlaybackSpeed(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribePlaybackSpeed(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribePlaybackSpeed(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribePlaybackSpeed(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeCurrentItemPath(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeCurrentItemPath(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentItemPath(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeCurrentItemPath(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeCurrentItemPath(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentItemPath(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeCurrentItemTime(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeCurrentItemTime(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentItemTime(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeCurrentItemTime(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeCurrentItemTime(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentItemTime(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeCurrentRepeatMode(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeCurrentRepeatMode(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentRepeatMode(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeCurrentRepeatMode(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeCurrentRepeatMode(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentRepeatMode(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeCurrentRandomMode(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeCurrentRandomMode(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentRandomMode(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeCurrentRandomMode(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeCurrentRandomMode(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentRandomMode(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeCurrentShuffleMode(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeCurrentShuffleMode(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeCurrentShuffleMode(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeCurrentShuffleMode(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeCurrentShuffleMode(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeCurrentShuffleMode(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeAvailableAudioStreams(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeAvailableAudioStreams(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeAvailableAudioStreams(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeAvailableAudioStreams(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeAvailableAudioStreams(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeAvailableAudioStreams(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeSelectedAudioStreamIndex(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeSelectedAudioStreamIndex(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeSelectedAudioStreamIndex(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeSelectedAudioStreamIndex(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeSelectedAudioStreamIndex(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeSelectedAudioStreamIndex(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void setSelectedAudioStreamIndex(final Byte list, final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_setSelectedAudioStreamIndex(%s, %s)", list, sdk);
        try {
            mRemoteServer.mediaPlayerSetSelectedAudioStreamIndex(list, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeAvailableSubtitles(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeAvailableSubtitles(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeAvailableSubtitles(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeAvailableSubtitles(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeAvailableSubtitles(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeAvailableSubtitles(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeSelectedSubtitleIndex(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeSelectedSubtitleIndex(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeSelectedSubtitleIndex(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeSelectedSubtitleIndex(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeSelectedSubtitleIndex(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeSelectedSubtitleIndex(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void setSelectedSubtitleIndex(final Byte list, final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_setSelectedSubtitleIndex(%s, %s)", list, sdk);
        try {
            mRemoteServer.mediaPlayerSetSelectedSubtitleIndex(list, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeAvailableCameraAngles(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeAvailableCameraAngles(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeAvailableCameraAngles(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeAvailableCameraAngles(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeAvailableCameraAngles(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeAvailableCameraAngles(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeSelectedAngleIndex(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeSelectedAngleIndex(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeSelectedAngleIndex(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeSelectedAngleIndex(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeSelectedAngleIndex(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeSelectedAngleIndex(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void setSelectedAngleIndex(final Byte list, final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_setSelectedAngleIndex(%s, %s)", list, sdk);
        try {
            mRemoteServer.mediaPlayerSetSelectedAngleIndex(list, sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void subscribeThirdPartyModeActivity(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_subscribeThirdPartyModeActivity(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerSubscribeThirdPartyModeActivity(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void unsubscribeThirdPartyModeActivity(final Payload2 sdk) throws ApiException {
        Log2.log("MediaPlayer_unsubscribeThirdPartyModeActivity(%s)", sdk);
        try {
            mRemoteServer.mediaPlayerUnsubscribeThirdPartyModeActivity(sdk);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }
}
