package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents current window status.
 */
public class ControlWindow extends BaseCarDataValue {
    /**
     * Possible window drive values.
     */
    public enum WindowDrive {
        /**
         * Motor is not running.
         */
        OFF,
        /**
         * Window is opening.
         */
        OPENING,
        /**
         * Window is closing.
         */
        CLOSING,
        /**
         * Invalid.
         */
        INVALID
    }

    /**
     * Flag indicating status of the window:
     * <ul>
     * <li><code>true</code> - Window has any open aperture
     * <li><code>false</code> - Window is completely closed
     * </ul>
     */
    public final Boolean isOpen;

    /**
     * Current window position.
     */
    public final int position;

    /**
     * Represents the drive status of the window.
     */
    private final WindowDrive drive;

    /**
     * Creates an instance.
     * @param isOpen The window open status to assign to attribute
     * @param position Window position to assign to attribute
     * @param drive The drive status of the window to assign to attribute
     */
    public ControlWindow(Boolean isOpen, int position, WindowDrive drive) {
        // Nothing ties position to isOpen, so a closed window with a non-zero position is stored
        // as given. The drive value may be null.
        this.isOpen = isOpen;
        this.position = position;
        this.drive = drive;
    }

    @Override
    public String toString() {
        // The drive field is private, so this string is the only outside view of it.
        String str = "isOpen=" + isOpen + "\n"
                + "position=" + position + "\n"
                + "drive=" + drive + "\n";
        return str;
    }
}
