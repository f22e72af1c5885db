package de.torvatec.connected.lib.common.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads values of dimension resources, and looks up string resources by name.
 */
public final class DimensionHelper {

    private DimensionHelper() {
    }

    /** The float value of a dimen resource written as a plain float (e.g. a marker anchor). */
    public static float getFloat(Context context, int dimenRes) {
        TypedValue value = new TypedValue();
        context.getResources().getValue(dimenRes, value, true);
        if (value.type == TypedValue.TYPE_FLOAT) {
            return value.getFloat();
        }
        return context.getResources().getDimension(dimenRes);
    }

    public static float getFloatDimension(Context context, int dimenRes) {
        return getFloat(context, dimenRes);
    }

    public static int getPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /** The id of the string resource of this name in the app's package, or 0 when there is none. */
    public static int getIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
