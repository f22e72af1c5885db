/*
 * Email-login credentials serialized as "mail" and "password", both taken unchanged from the
 * constructor.
 */
package de.torvatec.connected.lib.apis.gcdm.dto.registration;

import com.google.gson.annotations.SerializedName;

public class UserCredentials {

    @SerializedName(value="mail")
    private String mail;
    @SerializedName(value="password")
    private String password;

    public UserCredentials(String mail, String password){
        this.mail = mail;
        this.password = password;
    }
}
