/*
 * Maps a service package's expiry date, a device status and a feature toggle to the
 * SmartAccessState a screen should show. It also derives from a container whether its first
 * vehicle with a master slot resolves to no data. resolveAccessState tests its cases in a fixed
 * order and returns the first match. hasActiveUserSlot reaches it through resolveSlotState, which
 * pulls the date, model and device status from that vehicle. Every date check compares against a
 * fresh new Date(), and the only state held is the toggle manager and the day threshold set at
 * construction.
 */
package de.torvatec.connected.lib.smartaccess.access;

import de.torvatec.connected.lib.common.extensions.DateUtilsKt;
import de.torvatec.connected.lib.common.extensions.ObjectUtils;
import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessContainer;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Helper that checks access for the Smart Access Feature.
 */
public final class AccessCheckerImpl implements AccessChecker
{
    /**
     * Number of full days before expiry at which the expires-soon state starts; a future date
     * whose day count is below this value counts as expiring soon.
     */
    private final int expiryThresholdDays;

    @NotNull
    private final SmartAccessFeatureToggleManager smartAccessFeatureToggleManager;

    public AccessCheckerImpl(@NotNull SmartAccessFeatureToggleManager smartAccessFeatureToggleManager, int expiryThresholdDays)
    {
        this.expiryThresholdDays = expiryThresholdDays;
        this.smartAccessFeatureToggleManager = smartAccessFeatureToggleManager;
    }

    @NotNull
    public SmartAccessState resolveAccessState(String model, @NotNull Date validUntil, DeviceStatus deviceStatus, boolean isMaster)
    {
        // Order matters: the first branch only matches future dates, the next two only past dates
        // with a specific device status, and the plain expired branch catches any other past date.
        // The toggle gates only the first three, so with the toggle off a past date always yields
        // the permission-deleted route. Example with a threshold of 14: a date three full days
        // ahead gives expires-soon; a past date with emergency-mode status and the toggle on gives
        // the emergency route.
        if (isValidUntil(validUntil)
            && smartAccessFeatureToggleManager.isEnabled()) {
            return new SmartAccessRoute.ServicePackageExpiresSoonRoute(model, isMaster);
        } else if (isPreDeactivated(validUntil, deviceStatus)
                 && smartAccessFeatureToggleManager.isEnabled()) {
            return new SmartAccessRoute.ServicePackageExpiredRoute(model);
        } else if (isEmergencyModeActive(validUntil, deviceStatus)
                 && smartAccessFeatureToggleManager.isEnabled()) {
            return new SmartAccessRoute.ServicePackageInEmergencyModeRoute(model);
        } else if (isExpired(validUntil)) {
            return new SmartAccessRoute.ServicePackagePermissionDeletedRoute(isMaster);
        } else {
            // Reached for a future date outside the threshold, or inside it while the toggle is
            // off.
            return SmartAccessRoute.NoDataRoute.INSTANCE;
        }
    }

    /**
     * Checks if the true owner/user slot holder of the card has an active user slot.
     *
     * @param container The SmartAccessContainer which contains all data for the SmartAccessScreens
     * @return `True` if the true owner has an active user slot
     */
    @Override
    public boolean hasActiveUserSlot(@NotNull SmartAccessContainer container)
    {
        // Only vehicles with a master slot are considered; of those, just the first in list order
        // is resolved below.
        List<SmartAccessVehicle> activatedVehicles = container.getVehicleList()
            .stream()
            .filter(vehicle -> ObjectUtils.isNotNull(vehicle.getMasterSlot()))
            .collect(Collectors.toList());
        if (activatedVehicles.isEmpty()) {
            return false;
        }
        // True when that first vehicle has no expiry date or resolves to no route, meaning its
        // package is neither expiring soon nor past; the result further requires the container to
        // report a deactivated vehicle.
        boolean slotIsNoData = Intrinsics.areEqual((Object)resolveSlotState(activatedVehicles.get(0)), (Object)SmartAccessRoute.NoDataRoute.INSTANCE);
        return container.hasDeactivatedVehicle() && slotIsNoData;
    }

    /**
     * Checks if the given date lies in the past.
     */
    @Override
    public boolean isExpired(@NotNull Date validUntil)
    {
        // Strictly before now, so a date equal to the current millisecond is not yet expired.
        return validUntil.before(new Date());
    }

    @NotNull
    private SmartAccessState resolveSlotState(@NotNull SmartAccessVehicle vehicle)
    {
        // Without an expiry date there is nothing to resolve, so the vehicle maps to no data.
        Date expiryDate = vehicle.getExpiryDate();
        if (expiryDate != null) {
            UserSlot master = vehicle.getMasterSlot();
            // Device status stays null when the master slot or its current device is missing; a
            // null status matches neither status check in resolveAccessState.
            DeviceStatus deviceStatus = null;
            if (master != null) {
                Device currentDevice = master.getCurrentDevice();
                if (currentDevice != null) {
                    deviceStatus = currentDevice.getDeviceStatus();
                }
            }
            UserSlot userSlot = vehicle.getMasterSlot();
            // Always resolved as master, since every value here comes from the master slot.
            return resolveAccessState(userSlot == null ? null : userSlot.getModel(), expiryDate, deviceStatus, true);
        } else {
            return SmartAccessRoute.NoDataRoute.INSTANCE;
        }
    }

    /**
     * Checks if the given date expires within the threshold.
     */
    private boolean isValidUntil(@NotNull Date validUntil)
    {
        return isWithinThreshold(new Date(), validUntil);
    }

    /**
     * Checks if the permission has been deactivated.
     */
    private boolean isPreDeactivated(@NotNull Date validUntil, DeviceStatus deviceStatus)
    {
        return validUntil.before(new Date()) && deviceStatus == DeviceStatus.PERMISSION_PRE_DEACTIVATION;
    }

    /**
     * Checks if the emergency mode is active.
     */
    private boolean isEmergencyModeActive(@NotNull Date validUntil, DeviceStatus deviceStatus)
    {
        return validUntil.before(new Date()) && deviceStatus == DeviceStatus.PERMISSION_EMERGENCY_MODE_ACTIVATED;
    }

    /**
     * Checks if compareDate is within expiryThresholdDays after currentDate
     */
    private boolean isWithinThreshold(@NotNull Date currentDate, @NotNull Date compareDate)
    {
        // The before check limits the match to dates still in the future; the day count then has
        // to be strictly below the threshold, so with 14 a date exactly 14 full days away is not
        // yet expiring soon.
        return currentDate.before(compareDate) && DateUtilsKt.numberOfFullDaysUntil(currentDate, compareDate) < this.expiryThresholdDays;
    }
}
