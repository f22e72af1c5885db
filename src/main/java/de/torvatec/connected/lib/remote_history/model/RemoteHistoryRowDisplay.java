/*
 * Holds the formatted strings and optional icon for one row of a remote history list: event id,
 * service type, time and status text. All four strings must be non-null at construction, while the
 * icon may be null. Equality and hashing span every field including the icon, so two rows with the
 * same text but different Drawable instances compare equal only if the Drawable's own equals says
 * so.
 */
package de.torvatec.connected.lib.remote_history.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteHistoryRowDisplay {
    private final String eventId;
    private final Drawable icon;
    private final String serviceStatus;
    private final String serviceTime;
    private final String serviceType;

    /**
     * The parameter order (type, time, status, icon) differs from the field declaration order, so
     * callers must follow this signature.
     */
    public RemoteHistoryRowDisplay(String eventId, String serviceType, String serviceTime, String serviceStatus, Drawable icon) {
        Intrinsics.checkParameterIsNotNull(eventId, "eventId");
        Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
        Intrinsics.checkParameterIsNotNull(serviceTime, "serviceTime");
        Intrinsics.checkParameterIsNotNull(serviceStatus, "serviceStatus");
        this.eventId = eventId;
        this.serviceType = serviceType;
        this.serviceTime = serviceTime;
        this.serviceStatus = serviceStatus;
        this.icon = icon;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getServiceType() {
        return this.serviceType;
    }

    public final String getServiceTime() {
        return this.serviceTime;
    }

    public final String getServiceStatus() {
        return this.serviceStatus;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    /**
     * Identity returns true at once; otherwise the four strings are compared by value and the icon
     * with a null-aware equals, and any mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RemoteHistoryRowDisplay)) {
                return false;
            }
            RemoteHistoryRowDisplay remoteHistoryRowDisplay = (RemoteHistoryRowDisplay) obj;
            if (!Intrinsics.areEqual((Object) this.eventId, (Object) remoteHistoryRowDisplay.eventId) || !Intrinsics.areEqual((Object) this.serviceType, (Object) remoteHistoryRowDisplay.serviceType) || !Intrinsics.areEqual((Object) this.serviceTime, (Object) remoteHistoryRowDisplay.serviceTime) || !Intrinsics.areEqual((Object) this.serviceStatus, (Object) remoteHistoryRowDisplay.serviceStatus) || !Intrinsics.areEqual(this.icon, remoteHistoryRowDisplay.icon)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each field's hash is added and then multiplied by 31 in the order eventId, serviceType,
     * serviceTime, serviceStatus, with the icon's hash added last and a null icon counting as 0;
     * for string hashes 1, 1, 1, 1 and no icon the result is (((31 + 1) * 31 + 1) * 31 + 1) * 31 =
     * 954304.
     */
    public int hashCode() {
        String value = this.eventId;
        int iconHash = 0;
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.serviceType;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.serviceTime;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.serviceStatus;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        Drawable drawable = this.icon;
        if (drawable != null) {
            iconHash = drawable.hashCode();
        }
        return hash + iconHash;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RemoteHistoryRowDisplay(eventId=");
        stringBuilder.append(this.eventId);
        stringBuilder.append(", serviceType=");
        stringBuilder.append(this.serviceType);
        stringBuilder.append(", serviceTime=");
        stringBuilder.append(this.serviceTime);
        stringBuilder.append(", serviceStatus=");
        stringBuilder.append(this.serviceStatus);
        stringBuilder.append(", icon=");
        stringBuilder.append(this.icon);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
