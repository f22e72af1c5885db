package de.torvatec.connected.lib.a4a.bco.rendering.helpers;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Both compress methods take ownership of the input bitmap and recycle it, so the caller must not
 * draw with or reuse it after the call.
 */
public final class BCOBitmapHelper implements IBCOBitmapHelper {

    private final Logger LOGGER = LoggerFactory.getLogger("console");

    /**
     * Recycles the given bitmap if it has not been recycled yet.
     *
     * @param bitmap {@link Bitmap}.
     */
    @Override
    public void cleanUpBitmap(Bitmap bitmap) {
        // A null bitmap and one that is already recycled are both skipped, so calling this twice
        // on the same bitmap is harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Compress a {@link Bitmap} and recycle the original.
     *
     * @param originalBitmap {@link Bitmap}.
     * @param compressFormat {@link  android.graphics.Bitmap.CompressFormat}.
     * @param quality        Integer value between 0 and 100.
     * @return Compressed {@link Bitmap}
     */
    @Override
    @SuppressLint("WrongThread")
    public Bitmap compressAndRecycle(Bitmap originalBitmap, Bitmap.CompressFormat compressFormat, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // The quality value is passed straight to the platform encoder, which expects 0 to 100 and
        // ignores it for lossless formats such as PNG.
        originalBitmap.compress(compressFormat, quality, byteArrayOutputStream);

        ByteArrayInputStream inputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        // The result is a new bitmap decoded from the encoded bytes, so it carries the lossy
        // compression artifacts; the return value is null if decoding fails.
        Bitmap decoded = BitmapFactory.decodeStream(inputStream);

        // The original is recycled only after its bytes have been written and decoded; moving this
        // earlier would make compress() fail on a recycled bitmap.
        cleanUpBitmap(originalBitmap);

        return decoded;
    }

    /**
     * Compress a {@link Bitmap} and recycle the original.
     *
     * @param originalBitmap {@link Bitmap}.
     * @param compressFormat {@link  android.graphics.Bitmap.CompressFormat}.
     * @param quality        Integer value between 0 and 100.
     * @return Compressed Bitmap as byte array.
     */
    @Override
    @SuppressLint("WrongThread")
    public byte[] compressAsByteArrayAndRecycle(Bitmap originalBitmap, Bitmap.CompressFormat compressFormat, int quality) {
        LOGGER.trace("COMPRESSION: Compressing with " + compressFormat.name() + " and quality " + quality);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        originalBitmap.compress(compressFormat, quality, byteArrayOutputStream);

        byte[] decoded = byteArrayOutputStream.toByteArray();

        LOGGER.trace("COMPRESSION: Size " + decoded.length + " bytes");

        // The byte array has already been copied out of the stream at this point, so recycling the
        // source cannot change the returned data.
        cleanUpBitmap(originalBitmap);

        return decoded;
    }
}
