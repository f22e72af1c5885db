package com.sysalio.connected.car.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * Helper class for {@link Bitmap} resizing.
 * 
 */
public class ImageHelper {
    private ImageHelper() {
        // do nothing
    }

    /**
     * Static method to resize a bitmap with another width and / or height.
     * 
     * @param bitmap
     *            the bitmap to be resized
     * @param newWidth
     *            the new width
     * @param newHeight
     *            the new height
     * @return The resized bitmap as byte[].
     */
    public static byte[] resizeImage(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        }
        try {
            Matrix matrix = new Matrix();
            // postScale takes the x factor first, so x is scaled by newWidth/width and y by
            // newHeight/height.
            float ratioHeight = (float) newHeight / bitmap.getHeight();
            float ratioWidth = (float) newWidth / bitmap.getWidth();

            /**
             * scale the bitmap to change the size to fit in the new view
             */
            matrix.postScale(ratioWidth, ratioHeight);
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, false);

            /**
             * Return bitmap as byte array
             */
            return bitmapToByteArray(resizedBitmap);
        } catch (RuntimeException rexc) {
            return bitmapToByteArray(bitmap);
        }
    }

    /**
     * Static method to resize a bitmap with same image ratio.
     * 
     * @param bitmap
     *            the bitmap to be resized
     * @param newHeight
     *            the new height
     * @param newWidth
     *            the new width
     * @return The resized bitmap as byte[].
     */
    public static byte[] resizeImageSameRatio(Bitmap bitmap, int newHeight, int newWidth) {
        if (bitmap == null) {
            return null;
        }
        boolean isSameRatio = false;
        try {
            Matrix matrix = new Matrix();
            float ratioHeight = (float) newHeight / bitmap.getHeight();
            float ratioWidth = (float) newWidth / bitmap.getWidth();

            // Both ratios are (nearly) equal
            if (Math.abs(ratioHeight - ratioWidth) < 0.0000001) {
                // In this branch newHeight / height already equals ratioWidth, so the only effect
                // is to mark the result as needing no transparent padding.
                ratioWidth = newHeight / (float) bitmap.getHeight();
                isSameRatio = true;
            }

            /**
             * Set the ratio value to the minimum ratio-value to create the resized Image
             * inside the selected view size.
             */
            if (ratioHeight < ratioWidth) {
                ratioWidth = ratioHeight;
            } else {
                ratioHeight = ratioWidth;
            }
            /**
             * scale the bitmap to change the size to fit in the new view.
             */
            matrix.postScale(ratioWidth, ratioHeight);
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, false);

            if (isSameRatio) {
                return bitmapToByteArray(resizedBitmap);
            } else {
                /**
                 * Center the scaled bitmap on a transparent canvas of the
                 * requested size.
                 */
                return bitmapToByteArray(overlay(resizedBitmap, newHeight, newWidth));
            }

        } catch (RuntimeException rexc) {
            return bitmapToByteArray(bitmap);
        }
    }

    /**
     * Converts a Bitmap image into a byte array.
     * 
     * @param bitmap
     *            the Bitmap to be converted
     * @return the converted Image as byte array
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        // A null bitmap yields an empty array rather than null, unlike the resize methods, which
        // return null.
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Output is always JPEG at quality 90, so transparency from the overlay canvas does not
        // survive in the bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        byte[] bitmapByte = stream.toByteArray();

        return bitmapByte;
    }

    /**
     * Converts a Bitmap image into a byte array 
     * 
     * @param bitmap
     *            the Bitmap to be converted
     * @param destHeight
     *            height of image
     * @param destWidth
     *            width of image
     * @return the converted image as byte array
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, int destHeight, int destWidth) {
        if (bitmap == null) {
            return new byte[0];
        }

        // The order of height and width is swapped here to match the parameter order of
        // resizeImage.
        byte[] resizedImageBytes = ImageHelper.resizeImage(bitmap, destWidth, destHeight);

        return resizedImageBytes;
    }

    private static Bitmap overlay(Bitmap bmp1, int newHeight, int newWidth) {
        Bitmap bmOverlay = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawColor(Color.TRANSPARENT);
        int top = 0;
        int left = 0;
        // Only one axis is padded: if the height falls short the image is centred vertically,
        // otherwise horizontally, so for 100x50 in a 100x100 canvas the top is (100-50)/2 = 25.
        if (bmp1.getHeight() < newHeight) {
            top = (newHeight - bmp1.getHeight()) / 2;
        } else if (bmp1.getWidth() < newWidth) {
            left = (newWidth - bmp1.getWidth()) / 2;
        }

        canvas.drawBitmap(bmp1, left, top, null);
        return bmOverlay;
    }
}
