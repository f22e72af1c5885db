/*
 * Gson-mapped session reply exposing the usid key through getUserId and registered as a raw
 * string; both stay null when absent.
 */
package de.torvatec.connected.lib.apis.gateway.models.user;

import com.google.gson.annotations.SerializedName;

/**
 * Model for a user session.
 */
public class UserSession {
    @SerializedName("usid")
    private String userId;
    @SerializedName("registered")
    private String registered;


    public String getUserId() {
        return userId;
    }


    public String getRegistered() {
        return registered;
    }
}
