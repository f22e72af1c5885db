/*
 * Turns a drawable resource into a Bitmap. A bitmap drawable hands back its own bitmap, and a
 * framework or compat vector drawable is rendered at its intrinsic size onto a new ARGB_8888
 * bitmap. Any other type raises IllegalArgumentException.
 */
package de.torvatec.connected.lib.common.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class DrawableConverter
{
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Bitmap vectorToBitmap(VectorDrawable vectorDrawable)
    {
        // Intrinsic size is in pixels for the current density, so a 24dp vector on a 3x screen
        // becomes 72x72.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are set to the canvas size so the vector fills the whole bitmap.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    private static Bitmap compatVectorToBitmap(VectorDrawableCompat vectorDrawable)
    {
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Same steps as vectorToBitmap, but for the compat class, which does not extend the
        // framework VectorDrawable.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    @NonNull
    public static Bitmap getBitmapFromResource(Context context, @DrawableRes int res)
    {
        Bitmap bitmap;
        Drawable drawable = ContextCompat.getDrawable(context, res);
        if (drawable instanceof BitmapDrawable)
        {
            // This bitmap belongs to the drawable and may be shared with other users of the same
            // resource, so callers should not recycle or modify it.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        else if (drawable instanceof VectorDrawableCompat)
        {
            bitmap = compatVectorToBitmap((VectorDrawableCompat) drawable);
        }
        else if (drawable instanceof VectorDrawable)
        {
            bitmap = vectorToBitmap((VectorDrawable) drawable);
        }
        else
        {
            // Shapes, colors, layer lists and other drawable kinds end here. A null drawable also
            // fails every instanceof check and lands here.
            throw new IllegalArgumentException("Unsupported drawable type");
        }
        return bitmap;
    }
}
