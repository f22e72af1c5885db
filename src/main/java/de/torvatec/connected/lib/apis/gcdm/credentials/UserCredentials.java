/*
 * Carries a mobile number and a password that Gson writes under the "mobile" and "password" keys
 * of a JSON object.
 */
package de.torvatec.connected.lib.apis.gcdm.credentials;

import com.google.gson.annotations.SerializedName;

public class UserCredentials {

    @SerializedName("mobile")
    private String mobile;
    @SerializedName("password")
    private String password;

    public UserCredentials(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
