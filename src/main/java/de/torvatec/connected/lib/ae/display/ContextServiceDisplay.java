/*
 * Maps remote vehicle service types and execution statuses to drawables and localized strings by
 * resolving resource ids against an Android Context. Each lookup is a switch over an enum with a
 * fallback resource, so a null or unlisted type yields a default instead of an error: the lock
 * icon, the dash title, or the unknown-error message. getIcon builds on getIconResource, so the
 * two always agree on which icon a type gets. The Context passed to the constructor is the only
 * state and is read on every call. Each string lookup throws if getString ever returns null.
 */
package de.torvatec.connected.lib.ae.display;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import de.torvatec.connected.lib.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class ContextServiceDisplay implements ServiceDisplay {
    /**
     * Every drawable and string is resolved against this context on each call with nothing cached,
     * so results follow the context's current configuration, such as its locale.
     */
    private final Context context;

    /**
     * Turns the id from getIconResource into a Drawable through ContextCompat, which handles
     * API-level differences. A null or unmapped type therefore yields the lock drawable too.
     */
    @Override
    public Drawable getIcon(RemoteServiceType system) {
        return ContextCompat.getDrawable(this.context, getIconResource(system));
    }

    /**
     * Returns a drawable resource id for the service type. The null check is needed because a Java
     * switch on a null enum throws NullPointerException. Types with no case, such as CHARGE_NOW or
     * START_CHARGING, break out of the switch and share the lock icon with DOOR_LOCK and with
     * null, so the returned id alone cannot tell those cases apart.
     */
    @Override
    public int getIconResource(RemoteServiceType system) {
        if (system != null) {
            switch (system) {
                case HORN_BLOW:
                    return ResourceIds.DrawableIds.ic_horn;
                case LIGHT_FLASH:
                    return ResourceIds.DrawableIds.ic_headlight;
                case DOOR_LOCK:
                    return ResourceIds.DrawableIds.ic_lock;
                case DOOR_UNLOCK:
                    return ResourceIds.DrawableIds.ic_unlock;
                // CLIMATE_CONTROL gets the departure-time icon and CLIMATE_NOW the climatize icon.
                // getTitle pairs them with climate_timer and climate_control, so keep the two
                // mappings in step when editing either.
                case CLIMATE_CONTROL:
                    return ResourceIds.DrawableIds.ic_departuretime;
                case CLIMATE_NOW:
                    return ResourceIds.DrawableIds.ic_climatize;
                case CHARGING_CONTROL:
                    return ResourceIds.DrawableIds.ic_charging_plugged;
                case VEHICLE_FINDER:
                    return ResourceIds.DrawableIds.ic_vehicle_finder_24dp;
                case REMOTE360:
                    return ResourceIds.DrawableIds.ic_remote_360;
                default:
                    break;
            }
        }
        // Shared result for null and for every type without a case above.
        return ResourceIds.DrawableIds.ic_lock;
    }

    /**
     * Returns the localized label for an execution status. Unlike the other lookups, null gets no
     * fallback: checkParameterIsNotNull throws before the switch runs. Any status without a case
     * gets the generic unknown-status text.
     */
    @Override
    public String getStatusText(RemoteExecutionStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        switch (status) {
            case INITIATED:
                String string = this.context.getString(ResourceIds.StringResources.history_status_initiated);
                // The Kotlin check throws if getString returned null. The quoted text is only the
                // failure message and never affects the returned value.
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…history_status_initiated)");
                return string;
            case PENDING:
                // Holds only the failure message for the check below.
                String str = "context.getString(R.string.history_status_pending)";
                string = this.context.getString(ResourceIds.StringResources.history_status_pending);
                Intrinsics.checkExpressionValueIsNotNull(string, str);
                return string;
            case EXECUTED:
                string = this.context.getString(ResourceIds.StringResources.history_status_executed);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri….history_status_executed)");
                return string;
            case NOT_EXECUTED:
                string = this.context.getString(ResourceIds.StringResources.history_status_not_executed);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…tory_status_not_executed)");
                return string;
            case DELIVERED:
                string = this.context.getString(ResourceIds.StringResources.history_status_delivered);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…history_status_delivered)");
                return string;
            case TIMED_OUT:
                string = this.context.getString(ResourceIds.StringResources.history_status_timed_out);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…history_status_timed_out)");
                return string;
            // Reached by any status constant not listed above.
            default:
                string = this.context.getString(ResourceIds.StringResources.status_unknown);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.status_unknown)");
                return string;
        }
    }

    /**
     * Returns the display name of a service type and is guarded against null for the same reason
     * as getIconResource. The nine types with a title are the same nine that have their own icon.
     * Others, for example CHARGE_NOW, and null get the dash string.
     */
    @Override
    public String getTitle(RemoteServiceType system) {
        if (system != null) {
            switch (system) {
                case HORN_BLOW:
                    String string = this.context.getString(ResourceIds.StringResources.remote_service_horn);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.remote_service_horn)");
                    return string;
                case LIGHT_FLASH:
                    string = this.context.getString(ResourceIds.StringResources.remote_service_headlight);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…remote_service_headlight)");
                    return string;
                case DOOR_LOCK:
                    string = this.context.getString(ResourceIds.StringResources.remote_service_lock);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.remote_service_lock)");
                    return string;
                // The unlock title reads the car_area_unlock key, not a remote_service_ key, so
                // edits to that key also show up here.
                case DOOR_UNLOCK:
                    string = this.context.getString(ResourceIds.StringResources.car_area_unlock);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.car_area_unlock)");
                    return string;
                case CLIMATE_CONTROL:
                    string = this.context.getString(ResourceIds.StringResources.remote_service_climate_timer);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…te_service_climate_timer)");
                    return string;
                case CLIMATE_NOW:
                    string = this.context.getString(ResourceIds.StringResources.remote_service_climate_control);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…_service_climate_control)");
                    return string;
                case CHARGING_CONTROL:
                    string = this.context.getString(ResourceIds.StringResources.remote_service_charging_control);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…service_charging_control)");
                    return string;
                case VEHICLE_FINDER:
                    string = this.context.getString(ResourceIds.StringResources.vehicle_finder);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.vehicle_finder)");
                    return string;
                case REMOTE360:
                    string = this.context.getString(ResourceIds.StringResources.remote_3d_view);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.remote_3d_view)");
                    return string;
                default:
                    break;
            }
        }
        // Shared result for null and for every type without a case above.
        String string2 = this.context.getString(ResourceIds.StringResources.dash);
        Intrinsics.checkExpressionValueIsNotNull(string2, "context.getString(R.string.dash)");
        return string2;
    }

    /**
     * Returns the failure text for a service type, guarded against null like the other type
     * lookups. It covers more types than getTitle and getIconResource, including CHARGE_NOW,
     * START_CHARGING, STOP_CHARGING and START_PRECONDITIONING, so a type can have its own error
     * text while still getting the dash title and lock icon.
     */
    @Override
    public String getErrorMessage(RemoteServiceType system) {
        // Carries only the failure message handed to each null check below.
        String str;
        if (system != null) {
            switch (system) {
                case HORN_BLOW:
                    String string = this.context.getString(ResourceIds.StringResources.remote_service_error_horn_blow);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…_service_error_horn_blow)");
                    return string;
                case LIGHT_FLASH:
                    str = "context.getString(R.stri…ervice_error_light_flash)";
                    string = this.context.getString(ResourceIds.StringResources.remote_service_error_light_flash);
                    Intrinsics.checkExpressionValueIsNotNull(string, str);
                    return string;
                case DOOR_LOCK:
                    str = "context.getString(R.stri…_service_error_door_lock)";
                    string = this.context.getString(ResourceIds.StringResources.remote_service_error_door_lock);
                    Intrinsics.checkExpressionValueIsNotNull(string, str);
                    return string;
                case DOOR_UNLOCK:
                    str = "context.getString(R.stri…ervice_error_door_unlock)";
                    string = this.context.getString(ResourceIds.StringResources.remote_service_error_door_unlock);
                    Intrinsics.checkExpressionValueIsNotNull(string, str);
                    return string;
                case CLIMATE_CONTROL:
                    str = "context.getString(R.stri…ce_error_climate_control)";
                    string = this.context.getString(ResourceIds.StringResources.remote_service_error_climate_control);
                    Intrinsics.checkExpressionValueIsNotNull(string, str);
                    return string;
                case CLIMATE_NOW:
                    str = "context.getString(R.stri…ervice_error_climate_now)";
                    string = this.context.getString(ResourceIds.StringResources.remote_service_error_climate_now);
                    Intrinsics.checkExpressionValueIsNotNull(string, str);
                    return string;
                case CHARGING_CONTROL:
                    str = "context.getString(R.stri…e_error_charging_control)";
                    string = this.context.getString(ResourceIds.StringResources.remote_service_error_charging_control);
                    Intrinsics.checkExpressionValueIsNotNull(string, str);
                    return string;
                case VEHICLE_FINDER:
                    str = "context.getString(R.stri…ice_error_vehicle_finder)";
                    string = this.context.getString(ResourceIds.StringResources.remote_service_error_vehicle_finder);
                    Intrinsics.checkExpressionValueIsNotNull(string, str);
                    return string;
                case CHARGE_NOW:
                    str = "context.getString(R.stri…service_error_charge_now)";
                    string = this.context.getString(ResourceIds.StringResources.remote_service_error_charge_now);
                    Intrinsics.checkExpressionValueIsNotNull(string, str);
                    return string;
                case START_CHARGING:
                    str = "context.getString(R.stri…ice_error_start_charging)";
                    string = this.context.getString(ResourceIds.StringResources.remote_service_error_start_charging);
                    Intrinsics.checkExpressionValueIsNotNull(string, str);
                    return string;
                case STOP_CHARGING:
                    str = "context.getString(R.stri…vice_error_stop_charging)";
                    string = this.context.getString(ResourceIds.StringResources.remote_service_error_stop_charging);
                    Intrinsics.checkExpressionValueIsNotNull(string, str);
                    return string;
                case START_PRECONDITIONING:
                    str = "context.getString(R.stri…or_start_preconditioning)";
                    string = this.context.getString(ResourceIds.StringResources.remote_service_error_start_preconditioning);
                    Intrinsics.checkExpressionValueIsNotNull(string, str);
                    return string;
                case REMOTE360:
                    string = this.context.getString(ResourceIds.StringResources.remote_service_error_remote360);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…_service_error_remote360)");
                    return string;
                // SEND_TO_CAR has its own case, but it resolves to the same unknown-error text as
                // the fallback, so its result matches that of a null or unlisted type.
                case SEND_TO_CAR:
                    string = this.context.getString(ResourceIds.StringResources.remote_service_error_unknown);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…te_service_error_unknown)");
                    return string;
                default:
                    break;
            }
        }
        // Shared result for null and for every type without a case above.
        String string2 = this.context.getString(ResourceIds.StringResources.remote_service_error_unknown);
        Intrinsics.checkExpressionValueIsNotNull(string2, "context.getString(R.stri…te_service_error_unknown)");
        return string2;
    }

    /**
     * Rejects a null context at construction, so a missing context fails here and not on the first
     * lookup.
     */
    public ContextServiceDisplay(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
}
