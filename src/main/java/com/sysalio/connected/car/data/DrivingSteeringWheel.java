/*
 * Holds two double readings, angle and speed, as car data and prints them as key=value, one per
 * line.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The steering wheel angle and the speed it turns at.
 */
public class DrivingSteeringWheel extends BaseCarDataValue {

    public final double angle;

    public final double speed;

    /**
     * The angle comes first and the speed second; swapping the two doubles still compiles.
     */
    public DrivingSteeringWheel(double angle, double speed) {
        this.angle = angle;
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "angle=" + angle + "\n"
                + "speed=" + speed + "\n";
    }
}
