/*
 * Builds the audio playback object graph by plain construction, and each method returns a new
 * instance on every call. The pieces form a chain. The HTTP client and stream resolver registry
 * feed the ExoAudioPlayer backend. The backend, cover art fetcher, output monitor and disposables
 * feed the AudioPlayer. That player feeds both the media description provider and the streaming
 * notification manager. The factories in this package call these methods, so which object gets
 * built first depends on what each factory asks its providers for.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import java.util.concurrent.TimeUnit;

import de.torvatec.connected.lib.audio.player.AudioPlayer;
import de.torvatec.connected.lib.audio.player.ExoAudioPlayer;
import de.torvatec.connected.lib.audio.player.IAudioPlayer;
import de.torvatec.connected.lib.audio.player.AudioPlayerBackend;
import de.torvatec.connected.lib.audio.playlist.DefaultStreamResolverRegistry;
import de.torvatec.connected.lib.audio.playlist.StreamResolverRegistry;
import de.torvatec.connected.lib.audio.services.AndroidAudioOutputMonitor;
import de.torvatec.connected.lib.audio.services.AudioOutputMonitor;
import de.torvatec.connected.lib.audio.services.CoverArtFetcher;
import de.torvatec.connected.lib.audio.services.MediaDescriptionProvider;
import de.torvatec.connected.lib.audio.services.NetworkCoverArtFetcher;
import de.torvatec.connected.lib.audio.services.StreamingNotificationManager;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelId;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.OkHttpClient;

public final class AudioModule {

    public final OkHttpClient createHttpClient() {
        // Connect and read timeouts are 8000 ms each, which is 8 seconds. Redirects are followed,
        // including ones that switch between HTTP and HTTPS.
        OkHttpClient build = new OkHttpClient.Builder().connectTimeout(8000, TimeUnit.MILLISECONDS).readTimeout(8000, TimeUnit.MILLISECONDS).followRedirects(true).followSslRedirects(true).build();
        return build;
    }

    public final AudioPlayerBackend createAudioPlayer(Context context, OkHttpClient httpClient, StreamResolverRegistry playlistParsersProvider) {
        return new ExoAudioPlayer(context, httpClient, playlistParsersProvider);
    }

    public final StreamResolverRegistry createPlaylistParsers() {
        return new DefaultStreamResolverRegistry();
    }

    public final CoverArtFetcher createCoverArtLoaderService(Context context) {
        return new NetworkCoverArtFetcher(context);
    }

    public final MediaDescriptionProvider createMediaDescriptionProvider(Context context, IAudioPlayer audioPlayer) {
        // The constructor takes the player first and the context second, which is the reverse of
        // this method's parameter order.
        return new MediaDescriptionProvider(audioPlayer, context);
    }

    public final IAudioPlayer createAudioPlayerHolder(AudioPlayerBackend player, CoverArtFetcher coverArtLoaderService, AudioOutputMonitor audioOutputHandler, CompositeDisposable disposables) {
        return new AudioPlayer(player, coverArtLoaderService, audioOutputHandler, disposables);
    }

    public final StreamingNotificationManager createPlaybackNotificationService(Context context, MediaDescriptionProvider mediaDescriptionMetadataAdapter, IAudioPlayer audioPlayer) {
        int value = NotificationCategory.STREAMING.getValue();
        String value2 = NotificationChannelId.STREAMING_CHANNEL_ID.getValue();
        // Both casts are preconditions. The description provider must implement
        // PlayerNotificationManager.MediaDescriptionAdapter, and the IAudioPlayer must be an
        // AudioPlayer, which is what createAudioPlayerHolder returns. Any other implementation
        // throws ClassCastException here. The channel id string is passed before the category int,
        // the opposite of the order in which they are read above.
        return new StreamingNotificationManager(context, value2, value, (PlayerNotificationManager.MediaDescriptionAdapter) mediaDescriptionMetadataAdapter, (AudioPlayer) audioPlayer);
    }

    public final AudioOutputMonitor createAudioOutputHandler(Context context) {
        return new AndroidAudioOutputMonitor(context);
    }
}
