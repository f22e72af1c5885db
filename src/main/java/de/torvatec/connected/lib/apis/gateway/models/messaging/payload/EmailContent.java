/*
 * Gson payload for an email's subject and body. The constructor fixes the content type to plain
 * text, so every instance serializes the same content type.
 */
package de.torvatec.connected.lib.apis.gateway.models.messaging.payload;

import com.google.gson.annotations.SerializedName;

public class EmailContent {

    @SerializedName("ContentType")
    private final String contentType;

    @SerializedName("Subject")
    private String subject;

    @SerializedName("Body")
    private String body;

    public EmailContent(String subject, String body) {
        super();
        this.contentType = "text/plain";
        this.subject = subject;
        this.body = body;
    }
}
