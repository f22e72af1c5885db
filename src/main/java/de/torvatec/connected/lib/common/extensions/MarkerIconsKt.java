/*
 * Chooses map marker bitmaps for points of interest on the velmeto map types. Preferred points get
 * a starred icon, other points get the plain one, and each has a highlighted variant. The shared
 * isStarred check picks the starred or plain variant in all three public functions. Only the
 * MarkerOptions variant also sets the anchor from dimension resources; the two Marker functions
 * call setIcon and nothing else.
 */
package de.torvatec.connected.lib.common.extensions;

import android.content.Context;

import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.util.DimensionHelper;
import de.torvatec.connected.lib.common.util.DrawableConverter;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerIconsKt {
    /**
     * Callers should use the returned options, because the method returns the result of the
     * chained icon and anchor calls rather than relying on the argument being changed.
     */
    public static final MarkerOptions setDefaultIconOptions(MarkerOptions markerOptions, Context context, PointOfInterest pointOfInterest) {
        Intrinsics.checkParameterIsNotNull(markerOptions, "$this$setDefaultIcon");
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (isStarred(pointOfInterest)) {
            // The anchor values for u and v are read from dimension resources rather than fixed in
            // code. The starred and plain branches use the same anchor, so switching icons does
            // not shift the marker.
            markerOptions = markerOptions.icon(BitmapDescriptorFactory.fromBitmap(DrawableConverter.getBitmapFromResource(context, ResourceIds.DrawableIds.ic_map_marker_starred))).anchor(DimensionHelper.getFloatDimension(context, ResourceIds.DimenIds.map_marker_anchor_u), DimensionHelper.getFloatDimension(context, ResourceIds.DimenIds.map_marker_anchor_v));
            Intrinsics.checkExpressionValueIsNotNull((Object) markerOptions, "icon(\n            Bitmap\u2026r_anchor_v)\n            )");
            return markerOptions;
        }
        markerOptions = markerOptions.icon(BitmapDescriptorFactory.fromBitmap(DrawableConverter.getBitmapFromResource(context, ResourceIds.DrawableIds.ic_map_marker))).anchor(DimensionHelper.getFloatDimension(context, ResourceIds.DimenIds.map_marker_anchor_u), DimensionHelper.getFloatDimension(context, ResourceIds.DimenIds.map_marker_anchor_v));
        Intrinsics.checkExpressionValueIsNotNull((Object) markerOptions, "icon(\n            Bitmap\u2026r_anchor_v)\n            )");
        return markerOptions;
    }

    /**
     * Restores the non-highlighted icon for the point's star state, for example after
     * setHighlightedIcon. The anchor is not touched here.
     */
    public static final void setDefaultIcon(Marker setDefaultIcon, Context context, PointOfInterest pointOfInterest) {
        Intrinsics.checkParameterIsNotNull(setDefaultIcon, "$this$setDefaultIcon");
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (isStarred(pointOfInterest)) {
            setDefaultIcon.setIcon(BitmapDescriptorFactory.fromBitmap(DrawableConverter.getBitmapFromResource(context, ResourceIds.DrawableIds.ic_map_marker_starred)));
        } else {
            setDefaultIcon.setIcon(BitmapDescriptorFactory.fromBitmap(DrawableConverter.getBitmapFromResource(context, ResourceIds.DrawableIds.ic_map_marker)));
        }
    }

    /**
     * Uses the highlighted variant that matches the star state, so a preferred point still shows
     * as starred while highlighted.
     */
    public static final void setHighlightedIcon(Marker setHighlightedIcon, Context context, PointOfInterest pointOfInterest) {
        Intrinsics.checkParameterIsNotNull(setHighlightedIcon, "$this$setHighlightedIcon");
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (isStarred(pointOfInterest)) {
            setHighlightedIcon.setIcon(BitmapDescriptorFactory.fromBitmap(DrawableConverter.getBitmapFromResource(context, ResourceIds.DrawableIds.ic_map_marker_starred_highlighted)));
        } else {
            setHighlightedIcon.setIcon(BitmapDescriptorFactory.fromBitmap(DrawableConverter.getBitmapFromResource(context, ResourceIds.DrawableIds.ic_map_marker_highlighted)));
        }
    }

    /**
     * Only a PreferredPointOfInterest whose getPreferred() returns true counts as starred. Null,
     * or any other subtype, counts as not starred, so passing null selects the plain icon.
     */
    private static final boolean isStarred(PointOfInterest pointOfInterest) {
        return (pointOfInterest == null || !(pointOfInterest instanceof PointOfInterest.PreferredPointOfInterest)) ? false : ((PointOfInterest.PreferredPointOfInterest) pointOfInterest).getPreferred();
    }
}
