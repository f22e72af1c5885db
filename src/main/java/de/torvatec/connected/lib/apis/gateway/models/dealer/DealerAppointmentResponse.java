/*
 * Holds the dealer appointment list that Gson fills from a JSON body whose top-level key is
 * "appointments", each element becoming a nested Appointment. Both classes are plain value
 * holders: Gson sets their private fields by reflection from the @SerializedName keys, and the
 * only getters offered are the list getter and Appointment's VIN getter. equals, hashCode and
 * toString are each built over the full field set, so two parsed responses compare equal exactly
 * when their appointment lists match element by element in order.
 */
package de.torvatec.connected.lib.apis.gateway.models.dealer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DealerAppointmentResponse {
    /**
     * Stays null when the JSON has no "appointments" key, so callers of getAppointments must
     * handle null as well as an empty list.
     */
    @SerializedName(value = "appointments")
    private List<Appointment> appointments;

    /**
     * Returns the list instance held by this object rather than a copy, so changes made through it
     * show up in later equals and hashCode calls.
     */
    public final List<Appointment> getAppointments() {
        return this.appointments;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, which agrees with equals treating two null lists as equal.
        List list = this.appointments;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check returns true first; any other argument, including null, must pass
        // instanceof or the method returns false.
        if (this != obj) {
            if (obj instanceof DealerAppointmentResponse) {
                // Intrinsics.areEqual is null-safe: two null lists are equal, and otherwise
                // List.equals compares element by element in order, which in turn calls
                // Appointment.equals.
                if (Intrinsics.areEqual(this.appointments, ((DealerAppointmentResponse) obj).appointments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "DealerAppointmentNetworkResponse(appointments=" + this.appointments + ")";
    }

    /**
     * One appointment record whose every field is read from the JSON key of the same name; when a
     * key is absent, the booleans stay false and the strings and the key list stay null.
     */
    public static final class Appointment {
        @SerializedName(value = "canCancel")
        private boolean canCancel;
        @SerializedName(value = "canceled")
        private boolean canceled;
        @SerializedName(value = "createdOn")
        private String createdOn;
        @SerializedName(value = "customerEmail")
        private String customerEmail;
        @SerializedName(value = "customerFirstName")
        private String customerFirstName;
        @SerializedName(value = "customerLastName")
        private String customerLastName;
        @SerializedName(value = "customerPhoneNumber")
        private String customerPhoneNumber;
        @SerializedName(value = "dealerSearchId")
        private String dealerSearchId;
        @SerializedName(value = "id")
        private String id;
        @SerializedName(value = "message")
        private String message;
        @SerializedName(value = "mobilityOptionId")
        private String mobilityOptionId;
        @SerializedName(value = "serviceKeys")
        private List<String> serviceKeys;
        @SerializedName(value = "start")
        private String start;
        @SerializedName(value = "vin")
        private String vin;

        public final String getVin() {
            return this.vin;
        }

        @Override
        public int hashCode() {
            // Folds the fields in the same order equals checks them, multiplying the running value
            // by 31 before each next field; null adds 0 and booleans add 1 or 0. For example, if
            // only id is non-null with hash h and every other field is null or false, the result
            // is h times 31 to the thirteenth power, wrapping on int overflow.
            String str = this.id;
            int i3 = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            str = this.dealerSearchId;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.createdOn;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.start;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.vin;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            List list = this.serviceKeys;
            // serviceKeys and canceled share one step: the list hash is added and multiplied by
            // 31, then canceled adds 1 or 0 before the next line multiplies again.
            hashCode = ((hashCode + (list != null ? list.hashCode() : 0)) * 31) + (this.canceled ? 1 : 0);
            hashCode = ((hashCode * 31) + (this.canCancel ? 1 : 0)) * 31;
            str = this.message;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.customerFirstName;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.customerLastName;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.customerEmail;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.customerPhoneNumber;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.mobilityOptionId;
            if (str != null) {
                i3 = str.hashCode();
            }
            return hashCode + i3;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Appointment) {
                    // Strings and the key list use null-safe equality and booleans use ==; the
                    // first mismatch falls through to return false, so the order only decides how
                    // early the check stops.
                    if (Intrinsics.areEqual(this.id, ((Appointment) obj).id)) {
                        if (Intrinsics.areEqual(this.dealerSearchId, ((Appointment) obj).dealerSearchId)) {
                            if (Intrinsics.areEqual(this.createdOn, ((Appointment) obj).createdOn)) {
                                if (Intrinsics.areEqual(this.start, ((Appointment) obj).start)) {
                                    if (Intrinsics.areEqual(this.vin, ((Appointment) obj).vin)) {
                                        if (Intrinsics.areEqual(this.serviceKeys, ((Appointment) obj).serviceKeys)) {
                                            if (this.canceled == ((Appointment) obj).canceled) {
                                                if (this.canCancel == ((Appointment) obj).canCancel) {
                                                    if (Intrinsics.areEqual(this.message, ((Appointment) obj).message)) {
                                                        if (Intrinsics.areEqual(this.customerFirstName, ((Appointment) obj).customerFirstName)) {
                                                            if (Intrinsics.areEqual(this.customerLastName, ((Appointment) obj).customerLastName)) {
                                                                if (Intrinsics.areEqual(this.customerEmail, ((Appointment) obj).customerEmail)) {
                                                                    if (Intrinsics.areEqual(this.customerPhoneNumber, ((Appointment) obj).customerPhoneNumber)) {
                                                                        if (Intrinsics.areEqual(this.mobilityOptionId, ((Appointment) obj).mobilityOptionId)) {
                                                                            return true;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            // Prints dealerSearchId under the label dealerId and canceled as isCanceled, so log
            // labels differ from the JSON keys.
            return "Appointment(id=" + this.id + ", dealerId=" + this.dealerSearchId + ", createdOn=" + this.createdOn + ", start=" + this.start + ", vin=" + this.vin + ", serviceKeys=" + this.serviceKeys + ", isCanceled=" + this.canceled + ", canCancel=" + this.canCancel + ", message=" + this.message + ", customerFirstName=" + this.customerFirstName + ", customerLastName=" + this.customerLastName + ", customerEmail=" + this.customerEmail + ", customerPhoneNumber=" + this.customerPhoneNumber + ", mobilityOptionId=" + this.mobilityOptionId + ")";
        }
    }
}
