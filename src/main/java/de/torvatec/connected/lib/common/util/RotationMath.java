package de.torvatec.connected.lib.common.util;

public class RotationMath {

    /**
     * Converts an angle in degrees to an x,y coordinate within a unit square.
     *
     * @return Pair left is x, Pair right is y
     */
    public static Pair<Float, Float> angleToPoint(float degrees) {
        // Negated, so positive degrees run the other way. For example, 90 degrees gives (0, 0.5),
        // and 0 degrees gives (0.5, 0).
        double radians = -degrees * Math.PI / 180.0;
        float x = (float) (0.5d * Math.sin(radians) + 0.5d);
        // y is flipped so 0 degrees lands at the top edge, y = 0, and 180 degrees at y = 1.
        float y = (float) -(0.5d * Math.cos(radians) - 0.5d);
        return new Pair<>(x, y);
    }

}
