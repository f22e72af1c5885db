package com.sysalio.connected.util.conversion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.sysalio.connected.internal.util.Preconditions;

import java.io.ByteArrayOutputStream;

/**
 * Helper for esp. RHMI resizing of images and bitmap utils.
 *
 */
public class ImageHelper {

    /**
     * Hide default constructor.
     */
    private ImageHelper() {
    }

    /**
     * Resize the image to the given target size by manipulating the image
     * matrix. Note: If resized image size differs to much from the original,
     * the resulting quality decreases.
     *
     * @param image
     *            The RHMI image held by the state or modifier
     * @param targetHeight
     *            The target height to resize the image to.
     * @param targetWidth
     *            The target width to resize the image to.
     * @return The resized image
     */
    public static Bitmap resizeImage(Bitmap image, int targetHeight, int targetWidth) {

        Preconditions.checkNotNull(image, "image must not be null.");

        try {
            Matrix matrix = new Matrix();
            // The X and Y factors are set on their own, so the aspect ratio is not kept; for
            // example, 200x100 to 50x50 gives 0.25 by 0.5.
            matrix.postScale((float) targetWidth / (float) image.getWidth(), (float) targetHeight
                / (float) image.getHeight());

            // When the matrix is the identity, createBitmap may return the source bitmap itself,
            // so callers must not assume they got a new object.
            return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix,
                    false);
        } catch (RuntimeException e) {
            // On any failure, such as a zero target size, the original bitmap is returned, not
            // null.
            return image;
        }
    }

    /**
     * Resize the image to the given target size by manipulating the image
     * matrix and preserving the aspect ratio of the original image. If aspect
     * ratios differ, the resulting image is given the requested dimensions and
     * the original image is overlaid with transparent colour.
     *
     * @param image
     *            The RHMI image held by the state or modifier
     * @param targetHeight
     *            The target height to resize the image to.
     * @param targetWidth
     *            The target width to resize the image to.
     * @return The resized image
     */
    public static Bitmap resizeImageSameRatio(Bitmap image, int targetHeight, int targetWidth) {

        Preconditions.checkNotNull(image, "image must not be null.");

        try {
            Matrix matrix = new Matrix();

            // Each ratio is target over source; for example, a 100x200 image to 50x50 gives a
            // height ratio of 0.25 and a width ratio of 0.5.
            float scaledHeightRatio = (float) targetHeight / (float) image.getHeight();
            float scaledWidthRatio = (float) targetWidth / (float) image.getWidth();

            boolean isRatioAndResultRequiredTheSame = false;

            /*
             * Resize to same ratio: The new bitmap preserves the aspect ratio
             * of the original image. Note: If the new sizes differ to much of
             * the original height/width the quality decreases.
             */
            if (Math.abs(scaledHeightRatio - scaledWidthRatio) < 0.0000001) {
                // The two ratios are already equal within tolerance here, so assigning the height
                // ratio only removes float noise.
                scaledWidthRatio = (float) targetHeight / (float) image.getHeight();
                isRatioAndResultRequiredTheSame = true;
            }

            // Take the ratio that is actually lower, so image fits in the given
            // dimensions
            float scaledRatio = (scaledHeightRatio < scaledWidthRatio) ? scaledHeightRatio
                : scaledWidthRatio;
            // Scaling both axes by the smaller ratio keeps the whole image inside the target; in
            // the example above, 0.25 gives 25x50.
            matrix.postScale(scaledRatio, scaledRatio);

            Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
                image.getHeight(), matrix, false);
            /*
             * If the ratio itself was not the same as needed for the result,
             * we ensure to set the given height/width
             */
            if (isRatioAndResultRequiredTheSame) {
                return resizedBitmap;
            } else {
                // The scaled bitmap is drawn onto a new canvas of the exact requested size, and
                // the intermediate bitmap is not recycled.
                return overlay(resizedBitmap, targetHeight, targetWidth);
            }

        } catch (RuntimeException e) {
            // This returns the unscaled original, not null, so the size of the result is not
            // guaranteed.
            return image;
        }
    }

    /**
     * Converts a Bitmap into a byte array.
     *
     * @param image
     *            The Bitmap to convert
     * @return The Bitmap as byte array
     */
    public static byte[] bitmapToByteArray(Bitmap image) {

        Preconditions.checkNotNull(image, "image must not be null.");

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The output is always JPEG at quality 90, so alpha is lost and transparent overlay areas
        // become opaque.
        image.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        return stream.toByteArray();
    }

    /**
     * Converts a Bitmap into a byte array, resizing it beforehand.
     *
     * @param image
     *            The Bitmap to convert
     * @param width
     *            The sought width of the image
     * @param height
     *            The sought height of the image
     * @return The Bitmap as byte array, resized to the input arguments
     */
    public static byte[] bitmapToByteArray(Bitmap image, int width, int height) {

        Preconditions.checkNotNull(image, "image must not be null.");

        Bitmap scaledBitmap = resizeImage(image, height, width);
        byte[] returnValue = bitmapToByteArray(scaledBitmap);
        // resizeImage may hand back the caller's own bitmap, which must not be recycled
        if (scaledBitmap != image) {
            // Recycling frees the temporary scaled copy at once; the bytes have already been
            // copied into returnValue.
            scaledBitmap.recycle();
        }
        return returnValue;
    }

    /**
     * Overlays the given image with the given target height and target width
     * and aligns the image inside to the vertical/horizontal center.
     *
     * @param image
     *            The image to overlay. Should have the ratio of the given
     *            height and width or be smaller than this.
     * @param targetHeight
     *            The image height which should be the background.
     * @param targetWidth
     *            The image width which should be the background.
     * @return The resulting overlaid image with the requested height and width
     */
    private static Bitmap overlay(Bitmap image, int targetHeight, int targetWidth) {
        Bitmap emptyBackground =
            Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(emptyBackground);
        // A fully transparent fill keeps the padding around the centred image invisible.
        canvas.drawColor(0x00000000);

        int currentWidth = 0;
        int currentHeight = 0;
        // Only one axis is centred because scaling by the smaller ratio fills the other axis
        // exactly; for example, 25 by 50 in 50 by 50 gives an x offset of 12.
        if (image.getHeight() < targetHeight) {
            currentHeight = (targetHeight - image.getHeight()) / 2;
        } else if (image.getWidth() < targetWidth) {
            currentWidth = (targetWidth - image.getWidth()) / 2;
        }

        canvas.drawBitmap(image, currentWidth, currentHeight, null);

        return emptyBackground;
    }
}
