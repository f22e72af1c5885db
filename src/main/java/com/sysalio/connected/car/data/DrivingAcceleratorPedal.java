package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents the accelerator pedal position and it's driving efficiency scope.
 */
public class DrivingAcceleratorPedal extends BaseCarDataValue {
    /**
     * Accelerator pedal position in percentage (01234567),
     * <ul>
     * <li>'_' - not defined
     * <li>&lt;0..100&gt; - valid range in percent(old ADAP) or
     * 6h/hex(new,DDE' Pd_Akt) or
     * <li>FF - error
     * </ul>
     */
    public final int position;

    /**
     * Flag indicating whether accelerator pedal is in efficient drive scope:
     * <ul>
     * <li><code>true</code> - Accelerator pedal is inside efficient drive scope
     * <li><code>false</code> - Accelerator pedal is outside efficient drive
     * scope
     * </ul>
     */
    private final Boolean isInsideEfficientDriveScope;

    /**
     * Creates an instance of {@link DrivingAcceleratorPedal} data value type.
     * @param position Accelerator pedal position in percentage to assign to
     *            attribute
     * @param driveScope Flag indicating whether accelerator pedal is in
     *            efficient drive scope to assign to attribute
     */
    public DrivingAcceleratorPedal(int position, Boolean driveScope) {
        // The position is stored raw, so the error code 0xFF arrives as 255, not as a percentage.
        // The scope flag may be null.
        this.position = position;
        isInsideEfficientDriveScope = driveScope;
    }

    @Override
    public String toString() {
        // The efficient-drive-scope flag is private, so this string is its only outside view.
        String str = "position=" + position + "\n"
                + "isInsideEfficientDriveScope=" + isInsideEfficientDriveScope
                + "\n";
        return str;
    }
}
