/*
 * Forced-upgrade payload; getUpgradeUrl reads through parameters and throws NullPointerException
 * when that object is absent.
 */
package de.torvatec.connected.lib.apis.gateway.models.upgrade;

import com.google.gson.annotations.SerializedName;

public class ForcedUpgrade {

    @SerializedName("parameters")
    private ForcedUpgradeParameters parameters;

    public String getUpgradeUrl() {
        return parameters.getUpgradeUrl();
    }
}
