package de.torvatec.connected.lib.common.util;

/**
 * Placement of map markers.
 */
public final class MarkerUtils {

    private MarkerUtils() {
    }

    /**
     * The info window anchor, in the marker image's coordinates (0..1), that lies at the top centre
     * of the marker once it is rotated clockwise by the given degrees: (0.5, 0) for 0, (0, 0.5)
     * for 90.
     */
    public static Pair<Float, Float> calcAnchorInfoWindowAnchorCoords(float rotationDegrees) {
        double radians = Math.toRadians(rotationDegrees);
        float x = (float) (0.5 - 0.5 * Math.sin(radians));
        float y = (float) (0.5 - 0.5 * Math.cos(radians));
        return new Pair<>(x, y);
    }
}
