/*
 * Models the pages of the vehicle alerts pager: an abstract base that only exposes a title, two
 * concrete page kinds (a recall page and a service alert page) and a VehicleInfo value that recall
 * pages carry. The private base constructor means only the classes nested here can extend it, so
 * every page is a RecallItem or a ServiceAlertItem. Each class stores its data in final fields set
 * once by its constructor and defines value equality over its data fields. The Function0 click
 * callbacks on the pages are held only so a view can invoke them; they take no part in equals,
 * hashCode or toString. As a result, two pages built with different callbacks but identical data
 * compare equal.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * base item class for vehicle alerts pager items.
 *
 */
public abstract class AlertListItem {

    /**
     * Each page kind returns its own stored title; the base class keeps no state of its own.
     */
    public abstract String getTitle();

    /**
     * Private, so only classes nested inside AlertListItem can call it and subclass the base.
     */
    private AlertListItem() {
    }

    /**
     * base vehicle info for page items.
     *
     * @param vin vehicle's identification number.
     * @param model vehicle's model.
     * @param image vehicle's image.
     */
    public static final class VehicleInfo {

        /**
         * Any of the three fields may be null; equals, hashCode and toString all tolerate nulls.
         */
        private final String vin;
        private final String model;
        private final File image;

        public VehicleInfo(String vin, String model, File image) {
            this.vin = vin;
            this.model = model;
            this.image = image;
        }

        public final String getVin() {
            return vin;
        }

        public final String getModel() {
            return model;
        }

        public final File getImage() {
            return image;
        }

        @Override
        public boolean equals(Object other) {
            // Identity short-circuits to true; otherwise vin, model and image must all match
            // through the null-safe Intrinsics.areEqual, so two infos that both have a null vin
            // and equal model and image are equal.
            if (this == other) return true;
            // instanceof is false for null, so equals(null) returns false without a cast.
            if (!(other instanceof  VehicleInfo)) return false;
            VehicleInfo otherVehicle = (VehicleInfo) other;
            return Intrinsics.areEqual((Object) this.vin, (Object) otherVehicle.vin) && Intrinsics.areEqual((Object) this.model, (Object) otherVehicle.model) && Intrinsics.areEqual(this.image, otherVehicle.image);
        }

        @Override
        public int hashCode() {
            // Folds the three field hashes with the usual multiplier 31, mapping null to 0; for
            // example vin "A" (hash 65) with null model and image gives (65*31+0)*31+0 = 62465. It
            // uses the same three fields as equals, which keeps the two consistent.
            int fieldHash = vin != null? vin.hashCode() : 0;
            int result = fieldHash * 31;
            fieldHash = model != null? model.hashCode() : 0;
            result = (result + fieldHash) * 31;
            fieldHash = image != null? image.hashCode() : 0;
            return result + fieldHash;
        }

        public String toString() {
            return "VehicleInfo(vin=" + vin + ", model=" + model + ", image=" + image + ")";
        }
    }

    /**
     * model class representing a recall.
     *
     * @param title alert title.
     * @param description description about the alert.
     * @param vehicleInfo information about the vehicle.
     * @param isThankYou flag to determine if the page is thank you page.
     * @param thankYouMessage text to be displayed in the thank you page.
     */
    public static final class RecallItem extends AlertListItem {

        /**
         * title, description, the thank-you flag, its message and vehicleInfo form the page's
         * data; the two callbacks below are click handlers passed through to the view.
         */
        private final String title;
        private final String description;
        private final VehicleInfo vehicleInfo;
        private final boolean isThankYou;
        private final String thankYouMessage;
        private final Function0<Unit> onCallDealerClicked;
        private final Function0<Unit> onSecondaryAction;

        @Override
        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public final VehicleInfo getVehicleInfo() {
            return vehicleInfo;
        }

        public final boolean isThankYou() {
            return isThankYou;
        }

        public final String getThankYouMessage() {
            return thankYouMessage;
        }

        public final Function0<Unit> getOnCallDealerClicked() {
            return onCallDealerClicked;
        }

        public final Function0<Unit> getOnSecondaryAction() {
            return onSecondaryAction;
        }

        public RecallItem(
                String title,
                String description,
                VehicleInfo vehicleInfo,
                boolean isThankYou,
                String thankYouMessage,
                Function0<Unit> onCallDealerClicked,
                Function0<Unit> onSecondaryAction){
            this.title = title;
            this.description = description;
            this.vehicleInfo = vehicleInfo;
            this.isThankYou = isThankYou;
            this.thankYouMessage = thankYouMessage;
            this.onCallDealerClicked = onCallDealerClicked;
            this.onSecondaryAction = onSecondaryAction;
        }

        @Override
        public boolean equals(Object other) {
            // Compares title, description, thank-you flag, thank-you message and vehicle info,
            // each string and object null-safely; both callbacks are ignored, and a null or
            // non-RecallItem argument falls through to false.
            if(other instanceof RecallItem) {
                return Intrinsics.areEqual((Object) getTitle(), (Object) ((RecallItem) other).getTitle())
                        && Intrinsics.areEqual((Object) getDescription(), (Object) ((RecallItem) other).getDescription())
                        && isThankYou == ((RecallItem) other).isThankYou
                        && Intrinsics.areEqual((Object) thankYouMessage, (Object) ((RecallItem) other).thankYouMessage)
                        && Intrinsics.areEqual(vehicleInfo, ((RecallItem) other).vehicleInfo);
            }
            return false;
        }

        @Override
        public int hashCode() {
                // Calls hashCode on the title and description directly, so both must be non-null
                // here even though equals accepts null for them.
                return ((((getTitle().hashCode() * 31 + getDescription().hashCode()) * 31
                        + (vehicleInfo != null? vehicleInfo.hashCode() : 0)) * 31 +
                        Boolean.valueOf(isThankYou).hashCode()) * 31 + (thankYouMessage != null? thankYouMessage.hashCode() : 0)) * 31
                        + (vehicleInfo != null? vehicleInfo.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Recall(title='" + getTitle() + "', description='" + getDescription() + "', "
                    + "isThankYou=" + isThankYou + ", thankYouMessage=" + thankYouMessage + " , "
                    + "vehicleInfo=" + vehicleInfo + ")";
        }
    }

    /**
     * model class representing a service alert.
     *
     * @param title alert title.
     * @param detail detail about the alert.
     * @param description description about the alert.
     * @param type type of the alert.
     * @param status represents the status of the alert.
     * @param isUrgent flag to determine whether the alert is urgent.
     * @param onScheduleServiceClicked action to perform when the user decides to schedule a service.
     *
     */
    public static final class ServiceAlertItem extends AlertListItem {

        /**
         * Every field except onScheduleServiceClicked takes part in equality; type and status are
         * compared by reference.
         */
        private final String title;
        private final String description;
        private final String alertDetail;
        private final ServiceAlert.AlertType type;
        private final ServiceAlert.AlertStatus status;
        private final boolean isUrgent;
        private final Function0<Unit> onScheduleServiceClicked;

        @Override
        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public final String getAlertDetail() {
            return alertDetail;
        }

        public final ServiceAlert.AlertType getType() {
            return type;
        }

        public final ServiceAlert.AlertStatus getStatus() {
            return status;
        }

        public final boolean isUrgent() {
            return isUrgent;
        }

        public final Function0<Unit> getOnScheduleServiceClicked() {
            return onScheduleServiceClicked;
        }

        public ServiceAlertItem(
                String title,
                String description,
                String alertDetail,
                ServiceAlert.AlertType type,
                ServiceAlert.AlertStatus status,
                boolean isUrgent,
                Function0<Unit> onScheduleServiceClicked) {
            this.title = title;
            this.description = description;
            this.alertDetail = alertDetail;
            this.type = type;
            this.status = status;
            this.isUrgent = isUrgent;
            this.onScheduleServiceClicked = onScheduleServiceClicked;
        }

        @Override
        public boolean equals(Object other) {
            // Title, description and alertDetail are compared null-safely, type and status with
            // ==, and urgency as a boolean; the schedule callback is ignored, and a null or
            // foreign argument yields false.
            if (other instanceof ServiceAlertItem) {
                return Intrinsics.areEqual((Object) getTitle(), (Object) ((ServiceAlertItem) other).getTitle())
                        && Intrinsics.areEqual((Object) getDescription(), (Object) ((ServiceAlertItem) other).getDescription())
                        && type == ((ServiceAlertItem) other).type
                        && status == ((ServiceAlertItem) other).status
                        && Intrinsics.areEqual((Object) alertDetail, (Object) ((ServiceAlertItem) other).alertDetail)
                        && isUrgent == ((ServiceAlertItem) other).isUrgent;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the same six fields that equals compares, with multiplier 31. Every reference
            // field is dereferenced, so title, description, alertDetail, type and status must all
            // be non-null for this call to succeed.
            return ((((getTitle().hashCode() * 31 + getDescription().hashCode()) * 31 +
                    alertDetail.hashCode()) * 31 + type.hashCode()) * 31
                    + status.hashCode()) * 31 + Boolean.valueOf(isUrgent).hashCode();
        }

        @Override
        public String toString() {
            // Leaves out isUrgent and the callback; only the text fields, type and status are
            // printed.
            return "ServiceAlert(title='" + getTitle() + "', detail='" + alertDetail
                    + "', description='" + getDescription() + "', type=" + type
                    + ", status=" + status + ")";
        }
    }

}
