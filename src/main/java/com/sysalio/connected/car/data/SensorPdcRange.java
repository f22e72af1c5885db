/*
 * Holds six immutable int readings ordered from far left to far right, set by the constructor and
 * printed one per line by toString.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class SensorPdcRange extends BaseCarDataValue {

    public final int farLeft;

    public final int left;

    public final int middleLeft;

    public final int middleRight;

    public final int right;

    public final int farRight;

    /**
     * Arguments run left to right in field order; since all six are ints, a misordered call still
     * compiles.
     */
    public SensorPdcRange(final int farLeft, final int left, final int middleLeft,
            final int middleRight, final int right, final int farRight) {
        this.farLeft = farLeft;
        this.left = left;
        this.middleLeft = middleLeft;
        this.middleRight = middleRight;
        this.right = right;
        this.farRight = farRight;
    }

    @Override
    public String toString() {
        return "farLeft=" + this.farLeft + "\n" + "left=" + this.left + "\n" + "middleLeft="
                + this.middleLeft + "\n" + "middleRight=" + this.middleRight + "\n" + "right="
                + this.right + "\n" + "farRight=" + this.farRight + "\n";
    }

}
