/*
 * A contract for loading a cover image from a URL as a Single that emits the bitmap or an error.
 */
package de.torvatec.connected.lib.audio.services;

import android.graphics.Bitmap;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface CoverArtFetcher {
    @NotNull
    Single<Bitmap> fetchCoverArt(@NotNull String url);
}
