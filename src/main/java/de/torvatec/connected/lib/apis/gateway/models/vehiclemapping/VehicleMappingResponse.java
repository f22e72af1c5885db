/*
 * Gson model of a vehicle mapping reply, with model, policy id, vin and error text, two nullable
 * Boolean flags, and a status enum whose constants are read from the gateway's uppercase codes.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehiclemapping;

import com.google.gson.annotations.SerializedName;

public class VehicleMappingResponse {

    @SerializedName("model")
    private
    String model;

    @SerializedName("policyId")
    private
    String policyId;

    @SerializedName("status")
    private
    VehicleMappingStatus status;

    @SerializedName("error")
    private
    String error;

    @SerializedName("vin")
    private
    String vin;

    @SerializedName("isValidUserProfile")
    private Boolean validUserProfile;

    @SerializedName("marketChange")
    private Boolean marketChange;

    public VehicleMappingResponse() {
    }

    public String getModel() {
        return model;
    }

    public String getPolicyId() {
        return policyId;
    }

    /**
     * A null status, from a missing key or a code Gson cannot match, is replaced by UNKNOWN and
     * stored, so later calls return the same value.
     */
    public VehicleMappingStatus getStatus() {
        if (status == null) {
            status = VehicleMappingStatus.UNKNOWN;
        }
        return status;
    }

    public String getError() {
        return error;
    }

    public String getVin() {
        return vin;
    }

    /**
     * These are boxed, so a missing key stays null instead of false, and callers see three states.
     */
    public Boolean getValidUserProfile() {
        return validUserProfile;
    }

    public Boolean getMarketChange() {
        return marketChange;
    }

    public enum VehicleMappingStatus {
        @SerializedName("LONGVINMISSING") LONG_VIN_MISSING,
        @SerializedName("INVALIDLONGVIN") INVALID_VIN,
        @SerializedName("PRECONDITIONFAILURE") PRECONDITION_FAILURE,
        @SerializedName("POLICYFAILURE") POLICY_FAILURE,
        @SerializedName("EXISTS") EXISTS_FAILURE,
        /**
         * It has no SerializedName, so Gson matches only the literal text UNKNOWN; getStatus also
         * falls back to it.
         */
        UNKNOWN
    }


}
