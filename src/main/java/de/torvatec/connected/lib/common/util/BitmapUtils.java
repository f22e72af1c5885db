package de.torvatec.connected.lib.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;

import de.torvatec.connected.lib.common.extensions.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * cropping a bitmap at the edges dropping all lines at all 4 edges which contain only (nearly) transparent pixels.
     * This cropped image is then compressed back into a byte[] PNG image
     * @param bitmap the encoded image
     * @return cropped bitmap as byte[] or null if the passed byte array is null or empty
     */
    public static byte[] cropTransparentBorders(final byte[] bitmap) {
        byte[] returnValue = null;

        if (null != bitmap && bitmap.length != 0) {
            int offset = 0;
            int length = bitmap.length;

            // decodeByteArray returns null for data it cannot decode, and the getWidth call on the
            // next line then throws NullPointerException.
            Bitmap pic = BitmapFactory.decodeByteArray(bitmap, offset, length);

            int width = pic.getWidth();
            int height = pic.getHeight();
            int startWidth = 0;
            int startHeight = 0;
            int endWidth = width - 1;
            int endHeight = height - 1;
            // coordinates of a visible pixel found so far; they bound the following scans
            int visibleX = endWidth;
            int visibleY = endHeight;


            widthTop:
            for (; startHeight < endHeight; ++startHeight) {
                for (int x = 0; x < width; ++x) {
                    if (isVisiblePixel(pic.getPixel(x, startHeight))) {
                        visibleX = x;
                        visibleY = startHeight;
                        break widthTop;
                    }
                }
            }
            heightLeft:
            for (; startWidth < visibleX; ++startWidth) {
                for (int y = endHeight; y > startHeight; --y) {
                    if (isVisiblePixel(pic.getPixel(startWidth, y))) {
                        visibleY = y;
                        break heightLeft;
                    }
                }
            }
            widthBottom:
            for (; endHeight > visibleY; --endHeight) {
                for (int x = endWidth; x >= startWidth; --x) {
                    if (isVisiblePixel(pic.getPixel(x, endHeight))) {
                        visibleX = x;
                        break widthBottom;
                    }
                }
            }
            heightRight:
            for (; endWidth > visibleX; --endWidth) {
                for (int y = endHeight; y >= startHeight; --y) {
                    if (isVisiblePixel(pic.getPixel(endWidth, y))) {
                        break heightRight;
                    }
                }
            }

            // The bounds are inclusive, hence the +1; for example, columns 2 to 5 give a width of
            // 4.
            Bitmap content = Bitmap.createBitmap(pic, startWidth, startHeight, endWidth - startWidth + 1, endHeight - startHeight + 1);
            pic.recycle();

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            content.compress(Bitmap.CompressFormat.PNG, 100, output);
            returnValue = output.toByteArray();
            content.recycle();
        }

        return returnValue;
    }

    /**
     * create a thumbnail image file from the passed file and save it in the passed path
     * @param filepath path of the source image
     * @param picpath destination path; the source path is used if this is empty
     * @param scale scale factor for the thumbnail size
     * @param quality compression quality
     * @param compressformat compression format of the thumbnail
     * @throws IOException
     */
    public static void createThumbnail(final String filepath, String picpath, final double scale, final int quality, final Bitmap.CompressFormat compressformat) throws IOException {
        // adapt our vars
        if (!StringUtils.isNotEmpty(picpath)) {
            // An empty or null destination overwrites the source image with its own thumbnail.
            picpath = filepath;
        }

        // get picture size
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass only reads the dimensions without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);

        // define thumbnail size
        int mThumbnailWidth = (int) (options.outWidth * scale);
        // Truncated toward zero: 1000 × 0.15 gives 150. A small scale can yield 0, which
        // ThumbnailUtils cannot accept.
        int mThumbnailHeight = (int) (options.outHeight * scale);

        // decode file
        Bitmap mBitmap = BitmapFactory.decodeFile(filepath);
        if (mBitmap == null || mThumbnailWidth <= 0 || mThumbnailHeight <= 0) {
            if (mBitmap != null) {
                mBitmap.recycle();
            }
            throw new IOException("cannot create thumbnail of " + filepath);
        }
        // ThumbnailUtils scales and center-crops the full decode to exactly these dimensions.
        mBitmap = ThumbnailUtils.extractThumbnail(mBitmap, mThumbnailWidth, mThumbnailHeight);

        // define destination file
        File mFile = new File(picpath);

        // compress to disk
        FileOutputStream mOutPutStream = new FileOutputStream(mFile);
        mBitmap.compress(compressformat, quality, mOutPutStream);
        mOutPutStream.flush();
        mOutPutStream.close();

        // recycle bitmap
        mBitmap.recycle();
    }

    private static boolean isVisiblePixel(final int pixel) {
        // Alpha runs from 0 to 255; values up to 10 count as transparent, so nearly invisible edge
        // pixels are cropped as well.
        return Color.alpha(pixel) > 10;
    }
}
