/*
 * Holds a recipient address and message text, serialized as recipientAddress and fullMessage. It
 * has no getters, so the values are read only through Gson's JSON output.
 */
package de.torvatec.connected.lib.apis.gateway.models.message.request;

import com.google.gson.annotations.SerializedName;

/**
 * Message
 * <p/>
 * Message model
 */
public class Message2 {


    @SerializedName("recipientAddress")
    private String recipientAddress;

    @SerializedName("fullMessage")
    private String fullMessage;


    public Message2(String recipientAddress, String fullMessage) {
        this.recipientAddress = recipientAddress;
        this.fullMessage = fullMessage;
    }
}
