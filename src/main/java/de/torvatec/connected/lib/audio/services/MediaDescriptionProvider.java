/*
 * Supplies the player notification with its title, artist text, large icon and tap intent for
 * whatever is playing. Each text value goes through a fallback chain and ends at a localized
 * "unknown" string, so it is never null. The chain tries the parts of the StreamTitle entry split
 * on " - ", then ID3 frame ids in the stream metadata map, then the current playlist item's
 * TrackInfo. The icon comes from stream metadata, then the playlist item, then a transparent
 * placeholder. Every value is read fresh from the IAudioPlayer on each call, and nothing is
 * cached.
 */
package de.torvatec.connected.lib.audio.services;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.audio.playback.MediaItem;
import de.torvatec.connected.lib.audio.playback.StreamMetadata;
import de.torvatec.connected.lib.audio.playback.TrackInfo;
import de.torvatec.connected.lib.audio.player.IAudioPlayer;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaDescriptionProvider implements PlayerNotificationManager.MediaDescriptionAdapter {
    /**
     * A pixel size taken from the cover-art dimension resource once, at construction. It is used
     * as both the width and the height of the placeholder.
     */
    private final int coverArtSize;
    @NotNull private final Context context;
    @NotNull private final IAudioPlayer audioPlayer;

    @NotNull
    public final String getAlbum() {
        // TALB is the ID3 album frame. It is tried before the playlist item's album.
        String album = (String)this.getMetadataMap().get("TALB");
        if(album == null) {
            MediaItem mediaItem = this.getCurrentMediaItem();
            if(mediaItem != null) {
                TrackInfo trackInfo = mediaItem.getTrackInfo();
                if(trackInfo != null) {
                    album = trackInfo.getAlbum();
                }else{
                    album = null;
                }
            }else{
                album = null;
            }
        }

        if(album == null) {
            // Reached only when neither the metadata nor the track info has an album.
            album = this.context.getString(R.string.media_info_album_unknown);
            Intrinsics.checkExpressionValueIsNotNull(album, "context.getString(R.stri…media_info_album_unknown)");
        }

        return album;
    }

    @Override
    @Nullable
    public PendingIntent createCurrentContentIntent(@NotNull Player player) {
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls map to the same pending
        // intent, with its extras updated. Tapping the notification opens StartupActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, StartupActivity.Companion.createIntent(this.context), PendingIntent.FLAG_UPDATE_CURRENT);
        Intrinsics.checkExpressionValueIsNotNull(pendingIntent, "PendingIntent.getActivit…tent.FLAG_UPDATE_CURRENT)");
        return pendingIntent;
    }

    @Override
    @NotNull
    public String getCurrentContentTitle(@NotNull Player player) {
        // Title order: the second part of StreamTitle split on " - ", then the whole StreamTitle,
        // then TIT2, then the track title, then the localized unknown text.
        String title = this.getStreamTitle();
        if(title == null) {
            // Reached when splitting produced no title, so the unsplit StreamTitle becomes the
            // title.
            title = (String)this.getMetadataMap().get("StreamTitle");
        }

        if(title == null) {
            title = (String)this.getMetadataMap().get("TIT2");
        }

        if(title == null) {
            MediaItem mediaItem = this.getCurrentMediaItem();
            if(mediaItem != null) {
                TrackInfo trackInfo = mediaItem.getTrackInfo();
                if(trackInfo != null) {
                    title = trackInfo.getTitle();
                }else{
                    title = null;
                }
            }else{
                title = null;
            }
        }

        if(title == null) {
            title = this.context.getString(R.string.media_info_title_unknown);
            Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.stri…media_info_title_unknown)");
        }

        return title;
    }

    @Override
    @NotNull
    public String getCurrentContentText(@NotNull Player player) {
        // Artist order: the first part of the split StreamTitle, then TPE1, then TPE2, then the
        // track's artist, then the localized unknown text.
        String artist = this.getStreamArtist();
        if(artist == null) {
            artist = (String)this.getMetadataMap().get("TPE1");
        }

        if(artist == null) {
            artist = (String)this.getMetadataMap().get("TPE2");
        }

        if(artist == null) {
            MediaItem mediaItem = this.getCurrentMediaItem();
            if(mediaItem != null) {
                TrackInfo trackInfo = mediaItem.getTrackInfo();
                if(trackInfo != null) {
                    artist = trackInfo.getArtist();
                }else{
                    artist = null;
                }
            }else{
                artist = null;
            }
        }

        if(artist == null) {
            artist = this.context.getString(R.string.media_info_artist_unknown);
            Intrinsics.checkExpressionValueIsNotNull(artist, "context.getString(R.stri…edia_info_artist_unknown)");
        }

        return artist;
    }

    @Override
    @Nullable
    public Bitmap getCurrentLargeIcon(@NotNull Player player, @NotNull PlayerNotificationManager.BitmapCallback callback) {
        // Icon order: the stream metadata cover, then the playlist item cover, then a placeholder.
        // The callback is never used, so a non-null bitmap is always returned at once.
        Bitmap bmp = null;
        StreamMetadata metadata = this.audioPlayer.getStreamMetadata();
        if(metadata != null) {
            bmp = metadata.getCoverImage();
        }
        if (bmp == null) {
            MediaItem mi = this.getCurrentMediaItem();
            if (mi != null) {
                bmp = mi.getCoverImage();
                if (bmp != null) {
                    // A recycled bitmap can no longer be drawn, so it is treated as missing and
                    // the placeholder is used.
                    if (bmp.isRecycled()) {
                        bmp = null;
                    }
                }
            }
        }
        if (bmp == null) {
            bmp = this.createPlaceholderBitmap();
        }
        return bmp;
    }

    private final MediaItem getCurrentMediaItem() {
        return this.audioPlayer.getPlaylist().getCurrentItem();
    }

    private final Map<String, String> getMetadataMap() {
        Map metadataMap;
        StreamMetadata metadata = this.audioPlayer.getStreamMetadata();
        if(metadata != null) {
            metadataMap = metadata.getData();
            if(metadataMap != null) {
                return metadataMap;
            }
        }

        // With an empty map every lookup returns null, so callers fall through to the next source.
        metadataMap = MapsKt.emptyMap();
        return metadataMap;
    }

    private final Bitmap createPlaceholderBitmap() {
        // ARGB_8888 has an alpha channel, so erasing with transparent gives a fully see-through
        // square of the cover-art size.
        Bitmap bitmap = Bitmap.createBitmap(this.coverArtSize, this.coverArtSize, Bitmap.Config.ARGB_8888);
        // 17170445 = android.R.color.transparent
        bitmap.eraseColor(ContextCompat.getColor(this.context, 17170445));
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        return bitmap;
    }

    private final String getStreamArtist() {
        // Uses the same " - " split as getStreamTitle but takes the first part as the artist.
        String streamTitle = (String)this.getMetadataMap().get("StreamTitle");
        Pair streamTitleArtist;
        if(streamTitle != null) {
            streamTitleArtist = StringUtils.splitToPair((CharSequence)streamTitle, " - ");
        }else{
            streamTitleArtist = null;
        }

        String streamArtist;
        if(streamTitleArtist != null) {
            streamArtist = (String)streamTitleArtist.getFirst();
        }else{
            streamArtist = null;
        }

        return streamArtist;
    }

    private final String getStreamTitle() {
        String streamTitle = (String)this.getMetadataMap().get("StreamTitle");
        Pair streamTitleArtist;
        if(streamTitle != null) {
            streamTitleArtist = StringUtils.splitToPair((CharSequence)streamTitle, " - ");
        }else{
            streamTitleArtist = null;
        }

        String streamTitleTitle;
        if(streamTitleArtist != null) {
            streamTitleTitle = (String)streamTitleArtist.getSecond();
        }else{
            streamTitleTitle = null;
        }

        return streamTitleTitle;
    }

    public MediaDescriptionProvider(@NotNull IAudioPlayer audioPlayer, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(audioPlayer, "audioPlayer");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.audioPlayer = audioPlayer;
        this.context = context;
        this.coverArtSize = this.context.getResources().getDimensionPixelSize(R.dimen.alexa_cover_art_size);
    }
}
