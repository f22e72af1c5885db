/*
 * An immutable chart bar made of a numeric magnitude, used as its height, plus a y label and an x
 * label. Two bars compare, hash and print by all three fields.
 */
package de.torvatec.connected.lib.edrive.statistics;

import kotlin.jvm.internal.Intrinsics;

public final class Bar {
    private final double magnitude;
    private final String yLabel;
    private final String xLabel;

    /**
     * Both labels must be non-null, otherwise the Kotlin null check throws at once. The magnitude
     * may be any double, including NaN or a negative value.
     */
    public Bar(double magnitude, String yLabel, String xLabel) {
        Intrinsics.checkParameterIsNotNull(yLabel, "yLabel");
        Intrinsics.checkParameterIsNotNull(xLabel, "xLabel");
        this.magnitude = magnitude;
        this.yLabel = yLabel;
        this.xLabel = xLabel;
    }

    public final double getMagnitude() {
        return this.magnitude;
    }

    public final String getYLabel() {
        return this.yLabel;
    }

    public final String getXLabel() {
        return this.xLabel;
    }

    /**
     * Magnitudes are compared with Double.compare rather than ==, so two NaN magnitudes count as
     * equal while 0.0 and -0.0 do not.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Bar) {
                Bar other = (Bar) o;
                if ((Double.compare(this.magnitude, other.magnitude) == 0) && Intrinsics.areEqual(this.yLabel, other.yLabel) && Intrinsics.areEqual(this.xLabel, other.xLabel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The three field hashes are folded in order with factor 31: (magnitudeHash*31 +
     * yLabelHash)*31 + xLabelHash.
     */
    public int hashCode() {
        int result = Double.hashCode(this.magnitude) * 31;
        String str = this.yLabel;
        int i = 0;
        int hashCode = (result + (str != null ? str.hashCode() : 0)) * 31;
        str = this.xLabel;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Produces text such as "Bar(magnitude=1.5, yLabel=a, xLabel=b)", with the double written by
     * StringBuilder.append(double).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Bar(magnitude=");
        sb.append(this.magnitude);
        sb.append(", yLabel=");
        sb.append(this.yLabel);
        sb.append(", xLabel=");
        sb.append(this.xLabel);
        sb.append(")");
        return sb.toString();
    }
}
