package de.torvatec.connected.lib.lavoko.viewmodel;

/**
 * This class represents the possible routes of the lavoko screen.
 */
public abstract class Route2 {
    /**
     * The private constructor limits subclasses to the nested route types declared here, so the
     * set of routes is closed.
     */
    private Route2() {
    }

    /**
     * Initial route.
     */
    public static final class Initial extends Route2 {
        /**
         * Initial, Success, Back and Cancel carry no data and use identity equality through their
         * single INSTANCE. Callers can therefore compare them with ==.
         */
        public static final Initial INSTANCE = new Initial();

        private Initial() {
        }
    }

    /**
     * Show a time picker.
     *
     * @param defaultTime the start value of the time picker in milliseconds.
     */
    public static final class ShowTimePicker extends Route2 {
        /**
         * This is an epoch time in milliseconds, used as the picker's starting value.
         */
        private final long defaultTime;

        public ShowTimePicker(long defaultTime) {
            super();
            this.defaultTime = defaultTime;
        }

        public final long getDefaultTime() {
            return defaultTime;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ShowTimePicker) {
                    ShowTimePicker that = (ShowTimePicker) other;
                    // Two pickers are equal only when their start times match to the millisecond.
                    if ((defaultTime == that.defaultTime ? 1 : 0) != 0) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return Long.valueOf(defaultTime).hashCode();
        }

        @Override
        public String toString() {
            return "ShowTimePicker(defaultTime=" + defaultTime + ")";
        }

    }

    /**
     * Time picker has invalid time.
     *
     * @param timeOffset the offset defined in milliseconds.
     */
    public static final class ShowInvalidTime extends Route2 {
        /**
         * The presenter passes its minimum lead time here in milliseconds; it is not the invalid
         * time itself.
         */
        private final long timeOffset;

        public ShowInvalidTime(long timeOffset) {
            super();
            this.timeOffset = timeOffset;
        }

        public final long getTimeOffset() {
            return timeOffset;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ShowInvalidTime) {
                    ShowInvalidTime that = (ShowInvalidTime) other;
                    if ((timeOffset == that.timeOffset ? 1 : 0) != 0) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return Long.valueOf(timeOffset).hashCode();
        }

        @Override
        public String toString() {
            return "ShowInvalidTime(timeOffset=" + timeOffset + ")";
        }
    }

    /**
     * Success route. Execution has been requested.
     */
    public static final class Success extends Route2 {
        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }

    /**
     * Back route. Only done when something has been changed.
     */
    public static final class Back extends Route2 {
        public static final Back INSTANCE = new Back();

        private Back() {
        }
    }

    /**
     * Cancel route, e.g. when the dialog is cancelled or the action url is invalid.
     */
    public static final class Cancel extends Route2 {
        public static final Cancel INSTANCE = new Cancel();

        private Cancel() {
        }
    }

}
