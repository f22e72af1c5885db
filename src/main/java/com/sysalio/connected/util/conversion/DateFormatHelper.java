package com.sysalio.connected.util.conversion;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleUnits;

import java.text.DateFormat;

/**
 * Implementations choose formats per vehicle setting, so callers should not cache a DateFormat
 * across changes to units or language.
 */
public interface DateFormatHelper {

    /**
     * Gets a date format depending on the vehicle units.
     *
     * @return
     *         The date format for the given vehicle units.
     */
    DateFormat getDateFormat(VehicleUnits vehicleUnits);

    /**
     * Gets a date format with a short year depending on the vehicle units.
     *
     * @return
     *         The short year date format for the given vehicle units.
     */
    DateFormat getDateShortYearFormat(VehicleUnits vehicleUnits);

    /**
     * Gets a text-to-speech date format depending on the given vehicle
     * language.
     *
     * @return
     *         The TTS date format for given language.
     */
    DateFormat getDateTTSFormat(VehicleLanguage language);

    /**
     * Gets the time format depending on the vehicle units.
     *
     * @return
     *         The time format for the given vehicle units.
     */
    DateFormat getTimeFormat(VehicleUnits vehicleUnits);

    /**
     * Checks if the 24-hour format is active for given vehicle units.
     *
     * @param vehicleUnits
     *            The vehicleUnits to get the 24-hour information of
     *
     * @return True if the 24-hour format is active, false else
     */
    boolean is24HourFormat(VehicleUnits vehicleUnits);
}
