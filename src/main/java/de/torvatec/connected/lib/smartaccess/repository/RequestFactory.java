/*
 * Declares three ways of building a UserSlotRequest for a service package: a slave slot for a
 * device's secure element, a master slot that also carries the owner's name, and a slot tied to a
 * connected-drive account. ServiceRequestBuilder implements it.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvatec.connected.lib.apis.gateway.smart_access.model.UserSlotRequest;

public interface RequestFactory {
    @SuppressWarnings("Detekt.LongParameterList")
    @NonNull
    UserSlotRequest createSlaveRequest(
            @NonNull String servicePackageId,
            @NonNull String secureElementId,
            @SuppressWarnings("SpellCheckingInspection") @NonNull String androidDeviceName
    );

    @SuppressWarnings("Detekt.LongParameterList")
    @NonNull
    UserSlotRequest createMasterRequest(
            @NonNull String servicePackageId,
            @NonNull String secureElementId,
            @NonNull String firstName,
            @NonNull String lastName,
            @SuppressWarnings("SpellCheckingInspection") @NonNull String androidDeviceName
    );

    /**
     * Only this variant takes a safe-share flag and accepts a null slot user name.
     */
    @SuppressWarnings("Detekt.LongParameterList")
    @NonNull
    UserSlotRequest createConnectedDriveRequest(
            @NonNull String servicePackageId,
            @NonNull String connectedDriveId,
            boolean isSafeShareKey,
            @Nullable String slotUserName
    );
}
