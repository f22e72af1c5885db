/*
 * Holds eight immutable int readings, four left and four right, with the right side declared from
 * right4 down to right1.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class SensorPdcRange2 extends BaseCarDataValue {

    public final int left1;

    public final int left2;

    public final int left3;

    public final int left4;

    public final int right4;

    public final int right3;

    public final int right2;

    public final int right1;

    /**
     * Parameter order mirrors the fields: left1 to left4, then right4 back to right1.
     */
    public SensorPdcRange2(int left1, int left2, int left3, int left4, int right4, int right3,
            int right2, int right1) {
        this.left1 = left1;
        this.left2 = left2;
        this.left3 = left3;
        this.left4 = left4;
        this.right4 = right4;
        this.right3 = right3;
        this.right2 = right2;
        this.right1 = right1;
    }

    /**
     * Every line after the first starts with a comma and space, e.g. left1=0, then a newline, then
     * , left2=0.
     */
    @Override
    public String toString() {
        return "left1=" + this.left1 + "\n, " + "left2=" + this.left2 + "\n, " + "left3=" + this.left3 + "\n, " + "left4="
                + this.left4 + "\n, right4=" + this.right4 + "\n, right3=" + this.right3 + "\n, right2="
                + this.right2 + "\n, right1=" + this.right1 + "\n";
    }

}
