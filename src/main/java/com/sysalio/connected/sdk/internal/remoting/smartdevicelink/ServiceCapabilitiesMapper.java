/*
 * Turns an entitlement string, together with a device id, device name and update time, into a
 * ServiceCapabilities object. The entitlement is first checked to split on "--" into exactly six
 * items, then split again and parsed into an Entitlement. Its priority and severity are used as
 * ordinals into ServiceLevel.values().
 */
package com.sysalio.connected.sdk.internal.remoting.smartdevicelink;

import com.sysalio.connected.sdk.remoting.smartdevicelink.ServiceCapabilities;
import com.sysalio.connected.sdk.remoting.smartdevicelink.ServiceLevel;
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkServiceException;
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceServiceExceptionReason;

import kotlin.text.StringsKt;

import timber.log.Timber;

import java.util.List;

public final class ServiceCapabilitiesMapper {

    private static final String DELIMITER = "--";

    /**
     * The item order is appName--serviceName--bandwidth--priority--severity--bufferSize.
     */
    private static final int SIZE_OF_ENTITLEMENT_ITEMS = 6;

    public static final Companion Companion = new Companion();

    /**
     *
     * @param deviceId                  ServiceCapability parameter
     * @param deviceName                ServiceCapability parameter
     * @param lastEntitlementUpdateTime ServiceCapability parameter
     * @param entitlement               entitlement string from SdlLinkConsumer
     * @return the service capabilities built from the parameters and the entitlement
     * @throws SmartDeviceLinkServiceException if the entitlement does not have the expected number of items
     */
    public final ServiceCapabilities transform$appgateway_adapter_release(String deviceId, String deviceName, long lastEntitlementUpdateTime, String entitlement) throws SmartDeviceLinkServiceException {
        // Validation has to come first because parseEntitlement reads items 0 to 5 without
        // checking how many there are.
        checkEntitlement(entitlement);

        Entitlement parsedEntitlement = parseEntitlement(entitlement);

        // Priority and severity act as array indexes, so a value outside 0 to
        // ServiceLevel.values().length - 1 throws ArrayIndexOutOfBoundsException rather than
        // SmartDeviceLinkServiceException.
        return new ServiceCapabilities(
                deviceId,
                deviceName,
                parsedEntitlement.getAppName(),
                parsedEntitlement.getServiceName(),
                parsedEntitlement.getBandWidth(),
                parsedEntitlement.getBufferSize(),
                lastEntitlementUpdateTime,
                ServiceLevel.values()[parsedEntitlement.getPriority()],
                ServiceLevel.values()[parsedEntitlement.getSeverity()]
        );
    }

    private Entitlement parseEntitlement(String entitlement) {
        // Example: "Nav--Route--2000--1--2--4096" gives appName Nav, serviceName Route, bandwidth
        // 2000, priority 1, severity 2 and bufferSize 4096. The buffer size is the last item, even
        // though it is passed right after bandwidth. A non-numeric numeric item throws
        // NumberFormatException.
        List<String> entitlementItems = StringsKt.split(entitlement, new String[]{DELIMITER}, false, 6);
        String appname = entitlementItems.get(0);
        String servicename = entitlementItems.get(1);
        long bandwidth = Long.parseLong(entitlementItems.get(2));
        long buffersize = Long.parseLong(entitlementItems.get(5));
        int priority = Integer.parseInt(entitlementItems.get(3));
        int severity = Integer.parseInt(entitlementItems.get(4));
        return new Entitlement(appname, servicename, bandwidth, buffersize, priority, severity);
    }

    private void checkEntitlement(String entitlement) throws SmartDeviceLinkServiceException {
        // A limit of 0 means no limit, so every separator counts. "A--B--1--2--3--4--" yields
        // seven items, the last one empty, and is rejected; a five-item string is rejected as
        // well.
        if (StringsKt.split(entitlement, new String[]{DELIMITER}, false, 0).size() != SIZE_OF_ENTITLEMENT_ITEMS) {
            SmartDeviceLinkServiceException exception = new SmartDeviceLinkServiceException(
                    SmartDeviceServiceExceptionReason.INVALID_ARGUMENT);
            Timber.e(exception, "Entitlement has not enough Items");
            throw exception;

        } else {
            Timber.d("entitlement is valid");
        }
    }

    /**
     * Has no members; the static Companion field holds its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
