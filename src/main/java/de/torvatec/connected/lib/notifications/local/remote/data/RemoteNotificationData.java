/*
 * Holds a remote service type and its execution status, carries them across process boundaries as
 * a Parcelable, and maps the type to a notification id. The type is fixed after construction while
 * the status can change through setStatus. Only the two enum names go into a parcel, type first
 * and status second, and the creator reads them back in that order. The notification id is not
 * parcelled; getNotificationId recomputes it from the type on each call. Equality and hashing use
 * only the type and the status.
 */
package de.torvatec.connected.lib.notifications.local.remote.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import de.torvatec.connected.lib.notifications.NotificationCategory;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is the parcelable data class used to collect the service information and correctly build the
 * remote services notifications
 */

public final class RemoteNotificationData
        implements Parcelable {

    /**
     * Fixed at construction, and it alone decides the notification id, so two objects with the
     * same type share an id whatever their status.
     */
    @NonNull private RemoteServiceType serviceType;

    /**
     * Rebuilds instances for Android's Parcelable machinery and is reached through CREATOR.
     */
    public static final class RemoteNotificationDataCreator implements Creator {
        @NonNull
        public final RemoteNotificationData createFromParcel(@NonNull Parcel in) {
            // Reads the type name, then the status name, in the order writeToParcel writes them;
            // swapping either side pairs a value with the wrong enum, and a name that matches no
            // constant makes valueOf throw IllegalArgumentException.
            return new RemoteNotificationData((RemoteServiceType) RemoteServiceType.valueOf(in.readString()),
                    (RemoteExecutionStatus) RemoteExecutionStatus.valueOf(in.readString()));
        }

        @NonNull
        public final RemoteNotificationData[] newArray(int size) {
            return new RemoteNotificationData[size];
        }
    }

    /**
     * Mutable through setStatus, and changing it changes equals and hashCode, so an instance held
     * as a map key or set member must not be updated in place.
     */
    @NonNull private RemoteExecutionStatus status;

    /** The last resolved notification id */
    private int notificationId;

    /**
     * @param serviceType The remote service type needed to build the notification
     * @param status      The remote service execution status
     */
    public RemoteNotificationData(
            @NonNull RemoteServiceType serviceType,
            @NonNull RemoteExecutionStatus status) {
        super();
        this.serviceType = serviceType;
        this.status = status;
    }

    @NonNull
    public final RemoteServiceType getServiceType() {
        return this.serviceType;
    }

    @NonNull
    public final RemoteExecutionStatus getStatus() {
        return this.status;
    }

    public final void setStatus(@NonNull RemoteExecutionStatus status) {
        this.status = status;
    }

    /**
     * Resolves the notification id from the service type and stores it
     *
     * @return The notification id that needs to be propagated for different actions on the notification
     */
    public final int getNotificationId() {
        // Recomputed on every call rather than read from the field, so the returned value always
        // follows the current type; an unmapped type throws here as well.
        this.notificationId = this.resolveServiceId();
        return this.notificationId;
    }

    /**
     * Get the notification id based on service type
     *
     * @return The notification id will be propagated for different actions on the notification
     * @throws IllegalArgumentException with the message: unknown service type
     */
    public final int resolveServiceId() throws IllegalArgumentException {
        int notificationId;
        // Each listed type maps to its own NotificationCategory value, e.g. DOOR_LOCK yields the
        // value of REMOTE_SERVICES_DOOR_LOCK.
        switch (this.serviceType) {
            case VEHICLE_FINDER:
                notificationId = NotificationCategory.REMOTE_SERVICES_VEHICLE_FINDER.getValue();
                break;
            case HORN_BLOW:
                notificationId = NotificationCategory.REMOTE_SERVICES_HORN_BLOW.getValue();
                break;
            case LIGHT_FLASH:
                notificationId = NotificationCategory.REMOTE_SERVICES_LIGHT_FLASH.getValue();
                break;
            case DOOR_LOCK:
                notificationId = NotificationCategory.REMOTE_SERVICES_DOOR_LOCK.getValue();
                break;
            case DOOR_UNLOCK:
                notificationId = NotificationCategory.REMOTE_SERVICES_DOOR_UNLOCK.getValue();
                break;
            case CLIMATE_CONTROL:
                notificationId = NotificationCategory.REMOTE_SERVICES_CLIMATE_CONTROL.getValue();
                break;
            case CLIMATE_NOW:
                notificationId = NotificationCategory.REMOTE_SERVICES_CLIMATE_NOW.getValue();
                break;
            case CLIMATE_CONTROL_REMOTE_ENGINE_START:
                notificationId = NotificationCategory.REMOTE_SERVICES_CLIMATE_CONTROL_REMOTE_ENGINE_START.getValue();
                break;
            case CLIMATE_NOW_REMOTE_ENGINE_START:
                notificationId = NotificationCategory.REMOTE_SERVICES_CLIMATE_NOW_REMOTE_ENGINE_START.getValue();
                break;
            case CHARGING_CONTROL:
                notificationId = NotificationCategory.REMOTE_SERVICES_CHARGING_CONTROL.getValue();
                break;
            case CHARGE_NOW:
                notificationId = NotificationCategory.REMOTE_SERVICES_CHARGE_NOW.getValue();
                break;
            case START_CHARGING:
                notificationId = NotificationCategory.REMOTE_SERVICES_START_CHARGING.getValue();
                break;
            case STOP_CHARGING:
                notificationId = NotificationCategory.REMOTE_SERVICES_STOP_CHARGING.getValue();
                break;
            case START_PRECONDITIONING:
                notificationId = NotificationCategory.REMOTE_SERVICES_START_PRECONDITIONING.getValue();
                break;
            case REMOTE360:
                notificationId = NotificationCategory.REMOTE_SERVICES_REMOTE360.getValue();
                break;
            case SEND_TO_CAR:
                notificationId = NotificationCategory.REMOTE_SERVICES_SEND_TO_CAR.getValue();
                break;
            // Any type not listed above ends here, so the call throws instead of returning a
            // default id.
            default:
                throw new IllegalArgumentException("unknown service type");
        }

        return notificationId;
    }


    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RemoteNotificationData) {
                RemoteNotificationData that = (RemoteNotificationData) other;
                // notificationId is left out of the comparison because it is derived from
                // serviceType.
                if (Intrinsics.areEqual(this.serviceType, that.serviceType) && Intrinsics.areEqual(this.status, that.status)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        RemoteServiceType type = this.serviceType;
        // Combines the two hashes as 31 * typeHash + statusHash over the same fields equals
        // compares; a null field counts as 0.
        int result = (type != null ? type.hashCode() : 0) * 31;
        RemoteExecutionStatus executionStatus = this.status;
        return result + (executionStatus != null ? executionStatus.hashCode() : 0);
    }


    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Writes enum names rather than ordinals, so reordering the constants does not corrupt a
        // parcel; the order of these two writes must match createFromParcel.
        parcel.writeString(this.serviceType.name());
        parcel.writeString(this.status.name());
    }

    /**
     * Android looks up this static field by name to unparcel the class, for example when the retry
     * intent's extra is read back.
     */
    @NonNull
    public static final Creator CREATOR = new RemoteNotificationDataCreator();

    /**
     * Returns a string representation of the object.
     */
    @NonNull
    @Override
    public String toString() {
        // Mirrors equals by printing only the type and the status.
        return "RemoteNotificationData(serviceType=" + serviceType + ", status=" + status + ")";
    }
}
