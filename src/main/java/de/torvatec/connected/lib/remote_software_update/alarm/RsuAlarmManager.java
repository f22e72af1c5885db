package de.torvatec.connected.lib.remote_software_update.alarm;

import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

/**
 * Describes an AlarmManager scheduling the expiration warning.
 */
public interface RsuAlarmManager {

    /**
     * Schedules a new expiration warning for a given request.
     *
     * @param rsuRequest the {@link RsuRequest}
     */
    void scheduleExpiryWarning(final RsuRequest rsuRequest);

    /**
     * Cancels the expiration warning for a given request.
     *
     * @param rsuRequest the {@link RsuRequest}
     */
    void cancelExpiryWarning(final RsuRequest rsuRequest);
}
