/*
 * Turns a reported battery state and raw voltage byte into a volume-reduction code for one device,
 * tracking the lowest converted voltage seen. The codes run from 100 (battery fine) to 400 (state
 * 4), chosen by the state and by minVoltage.
 */
package com.cyletro.findmate.battery;

import com.cyletro.findmate.logging.Logger2;
import com.cyletro.findmate.logging.ReleaseLogger;

public class BatteryMonitor {
    private static final String TAG = "a";
	public static Logger2 logger = new ReleaseLogger();
    private final String owner;
    /**
     * Starts at Integer.MAX_VALUE so the first reading always becomes the minimum.
     */
    private int minVoltage = Integer.MAX_VALUE;
    private boolean lowBattery;

    public BatteryMonitor(String owner) {
        super();
        this.owner = owner;
    }

    public int evaluateBattery(int battery_state, int battery_volt) {

            // Each raw unit is 10 mV above 1800 mV; e.g. 30 gives 2100 mV and 25 gives 2050 mV.
            int voltageConverted = 1800 + battery_volt * 10;

            // record the minimal battery voltage lately
            if (voltageConverted > 3150 || voltageConverted < minVoltage || 1 == battery_state)
                minVoltage = voltageConverted;

            logger.debug(TAG, "[%s] voltageConverted = %dmV, state = %d", owner, minVoltage, battery_state);

            // State 4 overrides the voltage checks. Otherwise the tracked minimum picks the code:
            // 2000 mV or less gives 300, up to 2100 mV gives 200 (e.g. 2050), and anything higher
            // gives 100.
            if (4 == battery_state) {
                logger.warn(TAG, "[%s] Battery DEVICE_SHUTDOWN, reduce sound volume", owner);
                lowBattery = true;
                return 400;
            } else if (minVoltage <= 2000) {
                logger.warn(TAG, "[%s] Battery VIOLATED, reduce sound volume", owner);
                lowBattery = true;
                return 300;
            } else if (minVoltage <= 2100) {
                logger.warn(TAG, "[%s] Battery LOW, reduce sound volume", owner);
                lowBattery = true;
                return 200;
            } else {
                logger.info(TAG, "[%s] Battery OK", owner);
                lowBattery = false;
                return 100;
            }
        }
    }
