package com.sysalio.connected.util;

/**
 * Resource ids used by the code of the library.
 * 
 */
public final class R {

    /**
     * This class is for internal usage only.
     */
    public static final class string {
        /**
         * String: km/kwh configured for TextView item.
         */
        public static final int SID_CE_UNIT_CONSUMPTION_KM_KWH_ABBREV = 2131820689;
        /**
         * String: kwh/100km configured for TextView item.
         */
        public static final int SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV = 2131820690;
        /**
         * String: km/l configured for TextView item.
         */
        public static final int SID_CE_UNIT_CONSUMPTION_KML_ABBREV = 2131820688;
        /**
         * String: l/100km configured for TextView item.
         */
        public static final int SID_CE_UNIT_CONSUMPTION_LKM_ABBREV = 2131820691;
        /**
         * String: mgp configured for TextView item.
         */
        public static final int SID_CE_UNIT_CONSUMPTION_MGP_ABBREV = 2131820692;
        /**
         * String: mi/kwh configured for TextView item.
         */
        public static final int SID_CE_UNIT_CONSUMPTION_MI_KWH_ABBREV = 2131820693;
        /**
         * String: for set text of feet for TextView item.
         */
        public static final int SID_CE_UNIT_DISTANCE_FEET = 2131820694;
        /**
         * String: configured for set TextView item.
         * Kilometer unit formated abbrev
         */
        public static final int SID_CE_UNIT_DISTANCE_KILOMETER = 2131820695;
        /**
         * String: configured for set TextView item.
         * Meter unit formated abbrev.
         */
        public static final int SID_CE_UNIT_DISTANCE_METER = 2131820696;
        /**
         * String: for set text of mile for TextView item.
         */
        public static final int SID_CE_UNIT_DISTANCE_MILE = 2131820697;
        /**
         * String: configured for set the celsius degree unit into TextView item.
         */
        public static final int SID_CE_UNIT_TEMPERATURE_CELCIUS_ABBREV = 2131820698;
        /**
         * String: configured for set the fahrenheit degree unit into TextView item.
         */
        public static final int SID_CE_UNIT_TEMPERATURE_FAHRENHEIT_ABBREV = 2131820699;
        /**
         * String: gal configured for TextView item.
         */
        public static final int SID_CE_UNIT_VOLUME_GALLON_ABBREV = 2131820700;
        /**
         * String: l configured for TextView item.
         */
        public static final int SID_CE_UNIT_VOLUME_LITER_ABBREV = 2131820701;

        // no public ctor
        private string() {
        }
    }

    /**
     * This class is for internal usage only.
     */
    public static final class bool {
        /**
         * Bool value that determines to use on ui imperial or metric units for temperature.
         */
        public static final int degrees_in_fahrenheit = 2131034156;
        /**
         * Bool value that determines to use on ui imperial or metric units for distance.
         */
        public static final int distance_in_miles = 2131034157;

        // no public ctor
        private bool() {
        }
    }

    /**
     * Internal usage only.
     */
    public static final class plurals {
        /**
         * Plural: duration in minutes.
         */
        public static final int SID_CE_UNIT_TIME_DURATION_MINUTE = 2131689472;

        // no public ctor
        private plurals() {
        }
    }

    // no public ctor
    private R() {
    }

}
