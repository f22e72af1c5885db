/*
 * Fills in UserSlotRequest objects for the three RequestFactory cases. Each method only chooses
 * constructor arguments and does no I/O.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvatec.connected.lib.apis.gateway.smart_access.model.UserSlotRequest;

import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class ServiceRequestBuilder implements RequestFactory {

    @NonNull
    public UserSlotRequest createSlaveRequest(
            @NonNull String servicePackageId,
            @NonNull String secureElementId,
            @SuppressWarnings("SpellCheckingInspection") @NonNull String androidDeviceName
    ) {
        // A slave slot starts in WAIT_FOR_KEY_INSTALLATION with no user name, and it names the
        // device and its secure element.
        return new UserSlotRequest(servicePackageId, null, null, Device.DeviceStatus.WAIT_FOR_KEY_INSTALLATION,
                UserSlot.SlotType.SLAVE, androidDeviceName, secureElementId, null, 128, null);
    }

    @NonNull
    public UserSlotRequest createMasterRequest(
            @NonNull String servicePackageId,
            @NonNull String secureElementId,
            @NonNull String firstName,
            @NonNull String lastName,
            @SuppressWarnings("SpellCheckingInspection") @NonNull String androidDeviceName
    ) {
        final StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        final String format = "%1s %2s";
        Object[] args = new Object[] { firstName, lastName };
        final Object[] array = args;

        // Joins first and last name with one space, so "Ada" and "Lee" give "Ada Lee". The 1 in
        // each %1s is a minimum width, not an argument index, so an empty name is padded to a
        // single space.
        final String fullName = String.format(format, Arrays.copyOf(array, array.length));
        final Device.DeviceStatus created = Device.DeviceStatus.CREATED;
        final UserSlot.SlotType master = UserSlot.SlotType.MASTER;
        // Unlike a slave slot, a master slot starts as CREATED and carries the joined full name.
        return new UserSlotRequest(servicePackageId, null, fullName, created, master, androidDeviceName, secureElementId, null, 128, null);
    }

    @NonNull
    @Override
    public UserSlotRequest createConnectedDriveRequest(
            @NonNull String servicePackageId,
            @NonNull String connectedDriveId,
            boolean isSafeShareKey,
            @Nullable String slotUserName
    ) {
        // Connected-drive slots are SLAVE and CREATED. They carry the account id and the optional
        // user name, and pass no device name or secure element id.
        final UserSlotRequest request = new UserSlotRequest(servicePackageId, connectedDriveId, slotUserName,
                Device.DeviceStatus.CREATED, UserSlot.SlotType.SLAVE, null, null,
                isSafeShareKey,
                96, null);
        return request;
    }
}
