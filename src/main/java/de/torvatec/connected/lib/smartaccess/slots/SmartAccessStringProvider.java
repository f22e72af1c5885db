package de.torvatec.connected.lib.smartaccess.slots;

import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.vehicleerrors.SmartAccessBusinessError;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SmartAccessStringProvider {
    String getDefaultText();
    
    String getErrorMessage(@NotNull SmartAccessBusinessError.SmartAccessErrorCode errorCode);
    
    @Nullable
    String getBannerText(@NotNull BannerType type);
    
    @NotNull
    String getDeviceStatusText(@NotNull Device.DeviceStatus status);
    
    String getServicePackageTypeText(@NotNull SmartAccessVehicle.ServicePackageType type);
    
    @NotNull
    String getVehicleStatusText(@NotNull SmartAccessVehicle vehicle, @NotNull Device.DeviceStatus status);
    
    @NotNull
    String getUserSlotText(@Nullable UserSlot slot);
    
    /**
     * The time is given as a boxed Long and is declared non-null.
     */
    @NotNull
    String getTimeText(@NotNull Long time);
    
    @NotNull
    String getDateText(@NotNull Date date);
    
    @NotNull
    String getConfirmText();
    
    @NotNull
    String getCancelText();
    
    @NotNull
    String getUnknownText();
}
