package de.torvatec.connected.lib.smartaccess.access;

import de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessContainer;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;

import java.util.Date;

/**
 * Helper that decides what {@link SmartAccessState} depending on given data should be shown.
 */
public interface AccessChecker
{

    /**
     * Returns the representing state of the servicePackageState.
     *
     * @param model The model of the car
     * @param validUntil The date until which the servicePackage is valid
     * @return The [SmartAccessState] with the nested information
     */
    SmartAccessState resolveAccessState(String model, Date validUntil, DeviceStatus deviceStatus, boolean isMaster);

    /**
     *  Checks if the true owner/loan receiver of the card  has an active user slot.
     *
     * @param container The SmartAccessContainer which contains all data for the SmartAccessScreens
     * @return `True` if the true owner has an active user slot
     */
    boolean hasActiveUserSlot(SmartAccessContainer container);

    /**
     * Checks if the validUntil date has already passed.
     *
     * @param validUntil The date when the servicePackage expires.
     */
    boolean isExpired(Date validUntil);
}
