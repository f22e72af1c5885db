package com.sysalio.connected.core;

public final class R {
    private R() {
        // empty
    }

    public static final class bool {
        public static final int degrees_in_fahrenheit = 0x7f05002c;
        public static final int distance_in_miles = 0x7f05002d;

        private bool() {
            // empty
        }
    }

    public static final class drawable {
        public static final int brand_logo;

        static {
            brand_logo = 0x7f080070;
        }

        private drawable() {
            // empty
        }
    }

    public static final class plurals {
        public static final int SID_CE_UNIT_TIME_DURATION_MINUTE = 0x7f0f0000;

        private plurals() {
            // empty
        }
    }

    public static final class string {
        public static final int SID_CE_UNIT_CONSUMPTION_KML_ABBREV = 0x7f110090;
        public static final int SID_CE_UNIT_CONSUMPTION_KM_KWH_ABBREV = 0x7f110091;
        public static final int SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV = 0x7f110092;
        public static final int SID_CE_UNIT_CONSUMPTION_LKM_ABBREV = 0x7f110093;
        public static final int SID_CE_UNIT_CONSUMPTION_MGP_ABBREV = 0x7f110094;
        public static final int SID_CE_UNIT_CONSUMPTION_MI_KWH_ABBREV = 0x7f110095;
        public static final int SID_CE_UNIT_DISTANCE_FEET = 0x7f110096;
        public static final int SID_CE_UNIT_DISTANCE_KILOMETER = 0x7f110097;
        public static final int SID_CE_UNIT_DISTANCE_METER = 0x7f110098;
        public static final int SID_CE_UNIT_DISTANCE_MILE = 0x7f110099;
        public static final int SID_CE_UNIT_TEMPERATURE_CELCIUS_ABBREV = 0x7f11009a;
        public static final int SID_CE_UNIT_TEMPERATURE_FAHRENHEIT_ABBREV = 0x7f11009b;
        public static final int SID_CE_UNIT_VOLUME_GALLON_ABBREV = 0x7f11009c;
        public static final int SID_CE_UNIT_VOLUME_LITER_ABBREV = 0x7f11009d;

        private string() {
            // empty
        }

    }

    public static final class raw {
        public static final int bmwsoundlogo = 0x7f100000;

        private raw() {
            // empty
        }
    }
}
