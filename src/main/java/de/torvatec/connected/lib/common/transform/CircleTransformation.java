/*
 * Picasso transformation that crops a bitmap to its centered square, scales that square to a
 * target edge length and paints it as an anti-aliased circle on a new bitmap of that size. The key
 * is built from the size, so Picasso caches circles of different sizes separately.
 */
package de.torvatec.connected.lib.common.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Circle functionality for bitmap images.
 */
public class CircleTransformation implements Transformation
{
    /**
     * Target edge in pixels. When it is 0 or less, transform sets it to the shorter side of the
     * first bitmap it receives, and later calls keep that value.
     */
    private int size = 0;

    private String key = "circle";

    public CircleTransformation()
    {
        buildKey();
    }

    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    public CircleTransformation(int targetDim)
    {
        size = targetDim;
        buildKey();
    }

    @Override
    public Bitmap transform(Bitmap inputBitmap)
    {
        int dimension = Math.min(inputBitmap.getWidth(), inputBitmap.getHeight());

        if (size <= 0)
        {
            size = dimension;
        }
        // For example, a 400x300 input with size 150 gives dimension 300 and scale 0.5; the crop
        // starts at x=50, y=0 and yields a 150x150 bitmap.
        float scaleValue = (float) size / (float) dimension;
        Matrix transMatrix = new Matrix();
        transMatrix.postScale(scaleValue, scaleValue);

        Bitmap squaredBitmap = Bitmap.createBitmap(inputBitmap, (inputBitmap.getWidth() - dimension)
                / 2, (inputBitmap.getHeight() - dimension) / 2, dimension, dimension, transMatrix,
                true);

        // createBitmap can return the input itself when no crop or scale is needed; recycling it
        // in that case would destroy the shader's source.
        if (squaredBitmap != inputBitmap)
        {
            inputBitmap.recycle();
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, inputBitmap.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader;
        shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The center and the radius are both half the edge, so the circle touches all four sides
        // of the square output.
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key()
    {
        return key;
    }

    private void buildKey()
    {
        key = "circle(destination=" + size + ")";
    }
}
