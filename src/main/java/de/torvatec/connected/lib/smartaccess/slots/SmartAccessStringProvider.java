/*
 * Contract supplying the labels, status texts, dates and URL strings that the slot views show, so
 * the views themselves hold no wording.
 */
package de.torvatec.connected.lib.smartaccess.slots;

import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.vehicleerrors.SmartAccessBusinessError;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SmartAccessStringProvider {
    String purchaseLabel();
    
    /**
     * errorCode may be null, so implementations need a fallback text for it.
     */
    String errorText(@Nullable SmartAccessBusinessError.SmartAccessErrorCode errorCode);
    
    @Nullable
    String bannerActionText(@NotNull BannerType type);
    
    @NotNull
    String deviceStatusText(@Nullable Device.DeviceStatus status);
    
    String servicePackageText(@NotNull SmartAccessVehicle.ServicePackageType type);
    
    /**
     * Takes the device status separately from the vehicle, and that status may be null.
     */
    @NotNull
    String vehicleStatusText(@NotNull SmartAccessVehicle vehicle, @Nullable Device.DeviceStatus status);
    
    @NotNull
    String slotOwnerText(@NotNull UserSlot slot);
    
    /**
     * The remaining days are given as a boxed Long and may be null.
     */
    @NotNull
    String expiryText(@Nullable Long remainingExpiryDays);
    
    @NotNull
    String dateText(@Nullable Date date);
    
    @NotNull
    String emergencyPeriodInfo();
    
    @NotNull
    String pendingInvitationInfo();
    
    @NotNull
    String storeUrl();

    @NotNull
    String compatibleDevicesUrl();
}
