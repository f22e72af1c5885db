/*
 * Holds the URL that Gson reads from the "upgradeUrl" key inside "parameters".
 */
package de.torvatec.connected.lib.apis.gateway.models.upgrade;

import com.google.gson.annotations.SerializedName;

public class ForcedUpgradeParameters {

    @SerializedName("upgradeUrl")
    private String upgradeUrl;

    public String getUpgradeUrl() {
        return upgradeUrl;
    }
}
