/*
 * Reads the EXIF orientation tag of an image file and returns the bitmap redrawn through a
 * matching rotate or mirror matrix. The input bitmap is recycled only after a new one has been
 * made. If the tag is normal, missing or unknown, if the file cannot be read, or if memory runs
 * out, the original bitmap comes back unchanged.
 */
package de.torvatec.connected.lib.common.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExifBitmapRotator
{
    private static final Logger LOG = LoggerFactory.getLogger("app");

    @NonNull
    public static Bitmap rotateByExif(@NonNull File file, @NonNull Bitmap bitmap)
    {
        Bitmap resultBitmap = bitmap;
        try
        {
            ExifInterface imageFileExif = new ExifInterface(file.getAbsolutePath());
            int orientation = imageFileExif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            Matrix imageMatrix = new Matrix();

            // Assumed true so that each transforming case only has to set the matrix; the two
            // no-op branches clear it.
            boolean rotateImage = true;

            switch (orientation)
            {
            case ExifInterface.ORIENTATION_NORMAL:
                rotateImage = false;
                break;

            case ExifInterface.ORIENTATION_ROTATE_90:
                imageMatrix.setRotate(90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                imageMatrix.setRotate(180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                // A turn of -90 degrees is the same as 270 degrees clockwise.
                imageMatrix.setRotate(-90);
                break;

            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                imageMatrix.setScale(-1, 1);
                break;

            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // Rotating 180 degrees and then mirroring horizontally amounts to a vertical flip:
                // (x, y) becomes (-x, -y), then (x, -y).
                imageMatrix.setRotate(180);
                imageMatrix.postScale(-1, 1);
                break;

            case ExifInterface.ORIENTATION_TRANSPOSE:
                // Mirroring after a 90 degree turn maps (x, y) to (-y, x) and then to (y, x), a
                // reflection across the main diagonal.
                imageMatrix.setRotate(90);
                imageMatrix.postScale(-1, 1);
                break;

            case ExifInterface.ORIENTATION_TRANSVERSE:
                imageMatrix.setRotate(-90);
                imageMatrix.postScale(-1, 1);
                break;

            default:
                // ORIENTATION_UNDEFINED, which is the fallback when the tag is absent, also lands
                // here.
                rotateImage = false;
            }
            if (rotateImage)
            {
                try
                {
                    // createBitmap shifts the transformed image back to the origin, and width and
                    // height swap in the 90 and 270 degree cases.
                    resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                            bitmap.getHeight(), imageMatrix, true);
                    // The input is recycled only after the copy exists. If createBitmap throws,
                    // resultBitmap still points at the intact input.
                    bitmap.recycle();
                }
                catch (OutOfMemoryError ex)
                {
                    LOG.error(
                            "OutOfMemory exception while rotating Bitmap image according to EXIF data.",
                            ex);
                }
            }
        }
        catch (IOException e)
        {
            LOG.error("Unable to read EXIF data from Bitmap file.", e);
        }
        return resultBitmap;

    }
}
