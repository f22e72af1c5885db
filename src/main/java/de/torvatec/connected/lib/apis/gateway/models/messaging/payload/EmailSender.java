/*
 * Gson payload that names the email sender by first and last name; the only constructor sets the
 * email field to the empty string.
 */
package de.torvatec.connected.lib.apis.gateway.models.messaging.payload;

import com.google.gson.annotations.SerializedName;

public class EmailSender {

    @SerializedName("Email")
    private final String email;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    public EmailSender(String firstName, String lastName) {
        super();
        this.email = "";
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
