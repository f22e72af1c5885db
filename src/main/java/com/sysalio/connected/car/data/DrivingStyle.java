package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents vehicle specific scores.
 */
public class DrivingStyle extends BaseCarDataValue {
    /**
     * Indicates the current value of mean driving acceleration in a bar chart.
     * Scales between <code>0-5</code>.
     */
    public final int accelerationStars;

    /**
     * Indicates the current value of mean driving acceleration in a bar chart.
     * Scales between <code>0-5</code>.
     */
    public final int brakeStars;

    /**
     * Indicates the value of mean driving acceleration in a bar chart.
     * Scales between <code>0-..</code>.
     */
    public final int shiftStars;

    /**
     * Creates an instance of {@link DrivingStyle} data value type.
     *
     * @param accelerationStars
     *            Indicates the current value of mean driving acceleration
     * @param brakeStars
     *            Indicates current value of mean driving break force
     * @param shiftStars
     *            Indicates current value of mean driving recuperation DSC = shift_err_status.
     */
    public DrivingStyle(int accelerationStars, int brakeStars, int shiftStars) {
        // The documented scale of 0 to 5 for acceleration and brake is not enforced, and
        // shiftStars has no upper bound.
        this.accelerationStars = accelerationStars;
        this.brakeStars = brakeStars;
        this.shiftStars = shiftStars;
    }

    @Override
    public String toString() {
        // Scores print unchanged, one per line.
        String str =
                "accelerationStars=" + accelerationStars + "\n"
                        + "brakeStars=" + brakeStars + "\n"
                        + "shiftStars=" + shiftStars + "\n";
        return str;
    }
}
