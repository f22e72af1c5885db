/*
 * Gson model holding one flag from the gateway's account validation; if the key is absent, the
 * flag stays false.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehiclemapping;

import com.google.gson.annotations.SerializedName;

public class AccountValidation {

    @SerializedName("isMandatoryAttributeMissing")
    private boolean mandatoryAttributeMissing;

    public boolean getMandatoryAttributeMissing() {
        return mandatoryAttributeMissing;
    }
}
