/*
 * Loads cover art with Picasso, resized and center-cropped to a square of the cover-art dimension,
 * and wraps the load in a Single. The load runs inside subscribe, so nothing is fetched until
 * subscription, and each subscriber starts its own request. The Single is handed to subscribeOnIO
 * before it is returned.
 */
package de.torvatec.connected.lib.audio.services;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

public final class NetworkCoverArtFetcher implements CoverArtFetcher {
    @NotNull private final Context context;
    private final int coverArtSize;

    @Override
    @NotNull
    public Single<Bitmap> fetchCoverArt(@NotNull final String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Single single = Single.create((SingleOnSubscribe)(SingleOnSubscribe)(new SingleOnSubscribe() {
            @Override
            public final void subscribe(@NotNull SingleEmitter emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                // resize followed by centerCrop fills the whole square and crops whatever
                // overflows, keeping the aspect ratio.
                RequestCreator request = Picasso.with(NetworkCoverArtFetcher.this.context).load(url).resize(NetworkCoverArtFetcher.this.getCoverArtSize(), NetworkCoverArtFetcher.this.getCoverArtSize()).centerCrop();

                try {
                    // request.get() loads the bitmap synchronously and blocks the subscribing
                    // thread until it finishes. Any exception it throws is passed on as onError.
                    emitter.onSuccess((Object)request.get());
                } catch (Exception e) {
                    emitter.onError((Throwable)e);
                }

            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create<Bitmap?> {…\n            }\n        }");
        // Returns the Single as wrapped by subscribeOnIO rather than the bare one from create.
        return RxUtilsKt.subscribeOnIO(single);
    }

    public final int getCoverArtSize() {
        return this.coverArtSize;
    }

    public NetworkCoverArtFetcher(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.coverArtSize = this.context.getResources().getDimensionPixelSize(R.dimen.alexa_cover_art_size);
    }
}
