/*
 * Patch operation kinds; Gson writes REPLACE as the JSON string "replace".
 */
package de.torvatec.connected.lib.apis.settings.model;

import com.google.gson.annotations.SerializedName;

public enum PatchOperation {
    @SerializedName("replace")
    REPLACE
}
