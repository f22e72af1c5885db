package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents current sunroof status.
 */
public class ControlSunroof extends BaseCarDataValue {
    /**
     * Possible sunroof statuses.
     */
    public static enum SunroofStatus {
        /**
         * The sunroof is closed.
         */
        CLOSED,
        /**
         * The sunroof is located between the open and closed positions.
         */
        INTERMEDIATE,
        /**
         * The sunroof is open.
         */
        OPEN
    }

    /**
     * Status of the sunroof.
     */
    public final SunroofStatus status;

    /**
     * Current openining degree of the open sunroof. Valid range: 0% closed to
     * 100% open.
     * <ul>
     * <li> If the sunroof position cannot be estimated, then value is -1.
     * <li> If the sunroof is open and position cannot be estimated, then value
     * is 0.
     * <li> If the valid range is provided, then the data shall be refreshed
     * whenever the sunroof position is changed to allow the continuous tracking
     * of open sunroof.
     * </ul>
     */
    public final int openPosition;

    /**
     * Current tilt position of the tilted sunroof. Valid range: 0% closed to
     * 100% tilted. This value is updated when the sunroof is tilted.
     * <ul>
     * <li> If data is high resolution then the tilt position value range is
     * 0/101-100/101 percent.
     * <li> If data is low resolution then the tilt position value range is
     * 0/11-10/11 percent.
     * <li> If the tilt position of the tilted sunroof cannot be estimated then
     * value is -1.
     * <li> If the tilt position cannot be estimated then value is 0.
     * </ul>
     */
    public final int tiltPosition;

    /**
     * Creates an instance.
     * @param status Sunroof status to assign to attribute
     * @param openPosition Current opening degree of the open sunroof to assign
     *            to attribute
     * @param tiltPosition Current tilt position of the tilted sunroof to assign
     *            to attribute
     */
    public ControlSunroof(SunroofStatus status, int openPosition,
            int tiltPosition) {
        // The positions are stored raw. -1 and 0 carry the special meanings documented on the
        // fields, so callers must check for them before treating a value as a percentage. No range
        // is enforced.
        this.status = status;
        this.openPosition = openPosition;
        this.tiltPosition = tiltPosition;
    }

    @Override
    public String toString() {
        // Status prints as its enum name; -1 and 0 print unchanged, with no mapping applied.
        String str = "status=" + status + "\n"
                + "openPosition=" + openPosition + "\n"
                + "tiltPosition=" + tiltPosition + "\n";
        return str;
    }
}
