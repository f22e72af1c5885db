package com.sysalio.connected.util.localization;

import android.content.Context;

import com.sysalio.connected.util.R;

import java.text.DecimalFormat;

/**
 * Helper class that converts temperature units and aggregates the result to a
 * human readable number including a unit appendix
 *
 */
class TemperatureHelper {

    /**
     * The digit Formater.
     */
    private final static DecimalFormat mDigitFormater = new DecimalFormat("#,##0");

    /**
     * Indicates if temperatures are displayed in Celcius.
     */
    private static boolean mIsInDegreesCelcius = true;

    /**
     * Returns a human readable temperature string (Temperature + Appendix). The
     * unit appendix is either "°C" or "°F" and depends on the configured
     * temperature unit.
     *
     *
     * @param temperature
     *            in degrees Celcius which has to be converted
     * @param context
     *            to be able to retrieve string appendix
     * @return String with the temperature in the configured unit
     */
    static String getLocationBasedTemperature(double temperature,
            Context context) {
        // temperature in Degree
        StringBuilder temp = new StringBuilder();
        double degree;
        // Celsius is rounded here; the Fahrenheit path rounds inside the conversion. For example
        // 21.6 gives 22, and 20 degrees Celsius gives 36 + 32 = 68.
        if (!isTemperatureInDegreesCelcius()) {
            // Return Fahrenheit
            degree = celsius2fahrenheit(temperature);
        } else {
            degree = Math.round(temperature);
        }
        // A plus sign is added only to values above zero, so 0 prints as "0" and negatives keep
        // their own minus sign.
        if (degree > 0) {
            temp.append("+");
        }
        temp.append(mDigitFormater.format(degree)).append(" ")
                .append(getTemperatureAppendix(context));

        return temp.toString();
    }

    private static double fahrenheit2celsius(double fahrenheit) {
        return Math.round((fahrenheit - 32) * (5 / (double) 9));
    }

    private static double celsius2fahrenheit(double celsius) {
        // The product is rounded before 32 is added, so the result is always a whole number; for
        // example -10.3 gives round(-18.54) + 32 = 13.
        return (Math.round((celsius * 9 / (double) 5)) + 32);
    }

    /**
     * @return either fahrenheit abbreviation or degree celsius abbreviation.
     */
    private static String getTemperatureAppendix(Context context) {
        // The unit comes from the same static flag that chose the conversion, so the flag must not
        // change between the two steps.
        return mIsInDegreesCelcius ? context.getResources().getString(
                R.string.SID_CE_UNIT_TEMPERATURE_CELCIUS_ABBREV) : context
                .getResources().getString(
                        R.string.SID_CE_UNIT_TEMPERATURE_FAHRENHEIT_ABBREV);
    }

    /**
     * @param isInDegreesCelcius
     *            determines if temperatures are shown in Celcius or Fahrenheit.
     */
    static void setIsTemperatureInDegreesCelsius(boolean isInDegreesCelcius) {
        TemperatureHelper.mIsInDegreesCelcius = isInDegreesCelcius;
    }

    /**
     * @return indicates if temperatures are shown in Celcius or Fahrenheit.
     */
    static boolean isTemperatureInDegreesCelcius() {
        return mIsInDegreesCelcius;
    }
}
