/*
 * Retrofit calls to the gateway's avsclient service: one fetches a stored directive by payload id,
 * and two post audio player or playback controller events, each answered by an
 * AudioPlayerResponse. The fetch carries a 60-second Timeout annotation, the posts a 30-second
 * one, and only the posts are marked ForwardedEvent.
 */
package de.torvatec.connected.lib.apis.avs;

import de.torvatec.connected.lib.apis.avs.converter.ForwardedEvent;
import de.torvatec.connected.lib.apis.avs.model.AudioPlayerEvent;
import de.torvatec.connected.lib.apis.avs.model.AudioPlayerResponse;
import de.torvatec.connected.lib.apis.avs.model.DirectiveResponse;
import de.torvatec.connected.lib.apis.avs.model.PlaybackControllerEvent;
import de.torvatec.connected.lib.common.util.network.Timeout;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IAvsApi {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path in
     * the base URL.
     */
    @Timeout(seconds = 60L)
    @GET("/api/gateway/avsclient/v1/payloadstorage")
    Single<DirectiveResponse> fetchDirectiveForPayloadId(@Query("payloadId") String payloadId);

    @ForwardedEvent
    @Timeout(seconds = 30L)
    @POST("/api/gateway/avsclient/v1/avsevents/audioplayer")
    Single<AudioPlayerResponse> forwardAudioPlayerEvent(@Body AudioPlayerEvent audioPlayerEvent);

    @ForwardedEvent
    @Timeout(seconds = 30L)
    @POST("/api/gateway/avsclient/v1/avsevents/playbackcontroller")
    Single<AudioPlayerResponse> forwardPlaybackControllerEvent(@Body PlaybackControllerEvent playbackControllerEvent);
}
