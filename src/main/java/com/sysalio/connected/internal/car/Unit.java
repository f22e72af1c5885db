/*
 * Groups enums whose constants each implement convert(double) as a fixed piece of arithmetic, so
 * callers pick the constant for a unit and call convert. In each enum the first constant returns
 * the value unchanged. The rest multiply, divide, or apply a reciprocal formula with a constant
 * factor. No state is kept and no input is checked, so for zero the reciprocal forms give
 * Infinity, and 0 / 0 would give NaN, per double arithmetic.
 */
package com.sysalio.connected.internal.car;

/**
 * Unit classes for conversion between physical units.
 */
public final class Unit {

    /**
     * Private, so Unit is only a namespace for the nested enums.
     */
    private Unit() {

    }

    /**
     * An enum to represent conversion between speed units.
     */
    public static enum Speed {

        KMH {
            @Override
            public double convert(double value) {
                return value;
            }
        },
        MPH {
            // Multiplies by 1.609344, the kilometers in a mile: 10 gives 16.09344.
            @Override
            public double convert(double value) {
                // Conversion factor
                return value * 1.609344d;
            }
        };

        /**
         * Abstract, so every constant added must supply its own body.
         */
        public abstract double convert(double value);
    }

    /**
     * An enum to represent conversion between distance units.
     */
    public static enum Distance {

        KILOMETERS {
            @Override
            public double convert(double value) {
                return value;
            }
        },
        MILES {
            // Divides by the factor that Speed.MPH multiplies by: 16.09344 gives 10.
            @Override
            public double convert(double value) {
                // Conversion factor
                return value / 1.609344d;
            }
        };

        public abstract double convert(double value);
    }

    /**
     * An enum to represent conversion between fuel units.
     */
    public static enum Fuel {

        /** Regular liters. */
        LITERS {
            @Override
            public double convert(double value) {
                return value;
            }
        },
        /** UK liquid gallons. */
        GALONS_UK {
            // Divides by the liters in a UK gallon: 45.4609188 gives 10.
            @Override
            public double convert(double value) {
                /**
                 * Conversion factor for converting litres to UK gallons
                 */
                return value / 4.54609188d;
            }
        },
        /** US liquid gallons. */
        GALONS_US {
            // Divides by the liters in a US gallon: 37.8541178 gives 10.
            @Override
            public double convert(double value) {
                /**
                 * Conversion factor for converting litres to US gallons
                 */
                return value / 3.78541178d;
            }
        };

        public abstract double convert(double value);
    }

    /**
     * An enum to represent conversion between fuel consumption units.
     */
    public static enum Consumption {

        /** Liters per 100km. */
        L_PER_100KM {
            @Override
            public double convert(double value) {
                return value;
            }
        },
        /**
         * Kilometers per liter. Or, liters to kilometers. Or, kilometers per
         * 100liters. Or, liters to 100km. You get my point.
         */
        KM_PER_L {
            // A reciprocal: 5 gives 20 and 20 gives 5, so the same formula converts in both
            // directions; 0 gives Infinity.
            @Override
            public double convert(double value) {
                return 100.0d / value;
            }
        },
        /** Miles per gallon, imperial. */
        MPG_UK {
            // 282.4809363 divided by the value: 5 gives about 56.496.
            @Override
            public double convert(double value) {
                /**
                 * Conversion factors for converting liters per 100km into miles
                 * per UK gallons.
                 */
                return 282.4809363d / value;
            }
        },
        /** Miles per gallon, us customary. */
        MPG_US {
            // 235.2145833 divided by the value: 5 gives about 47.043.
            @Override
            public double convert(double value) {
                /**
                 * Conversion factors for converting liters per 100km into miles
                 * per US gallons.
                 */
                return 235.2145833d / value;
            }
        };

        public abstract double convert(double value);
    }

    /**
     * An enum to represent conversion between temperature units.
     */
    public static enum Temperature {

        /** Degree celsius. */
        CELSIUS {
            @Override
            public double convert(double value) {
                return value;
            }
        },
        /** Degree fahrenheit. */
        FAHRENHEIT {
            // 20 gives 20 * 1.8 + 32 = 68.
            @Override
            public double convert(double value) {
                return value * 1.8d + 32d;
            }
        };

        public abstract double convert(double value);
    }

    /**
     * An enum to represent conversion between air pressure units.
     */
    public static enum AirPressure {

        /** bar **/
        BAR {

            @Override
            public double convert(double value) {
                return value;
            }
        },
        /** KPA **/
        KPA {
            @Override
            public double convert(double value) {
                // Takes a hundredth: 250 gives 2.5.
                return 0.01D * value;
            }
        },
        /** PSI **/
        PSI {

            @Override
            public double convert(double value) {
                // Multiplies by 0.0689476: 32 gives about 2.2063.
                return 0.0689476D * value;
            }
        };

        public abstract double convert(double value);
    }

    /**
     * An enum to represent conversion between electric consumption units.
     */
    public static enum ElectricConsumption {

        /** kwh/100km **/
        KWH_100KM {
            @Override
            public double convert(double value) {
                // Only positive values are scaled; zero and negatives pass through unchanged. The
                // three divisors together are 3.6e10, so 3.6e10 gives 1.
                if (value > 0) {
                    double wh = value / 3600; // from Ws to Wh
                    double kwh = wh / 1000.0d; // from Wh to Kwh
                    double kw100 = kwh / 10000; // from Kw to KW/100KM

                    return kw100;
                } else {
                    return value;
                }
            }
        },
        /** wh/km **/
        WH_KM {

            @Override
            public double convert(double value) {
                return 0;
            }
        },
        /** wh/mi **/
        WH_MI {

            @Override
            public double convert(double value) {
                return 0;
            }
        },
        /** mi/kwh **/
        MI_KWH {

            @Override
            public double convert(double value) {
                // Computes 62.1 over the value: 10 gives about 6.21, and 0 gives Infinity.
                return (1.0d / value) * 62.1f;
            }
        },
        /** km/Kwh **/
        KM_KWH {

            @Override
            public double convert(double value) {
                return 0;
            }
        };

        public abstract double convert(double value);

    }
}
