/*
 * Both fields are kept as given.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

import com.brilavio.deviceagent.domain.model.PayloadValue;

/**
 * Asks the device to pull notifications: the one with messageId, or those at url when it is set.
 */
public class Pull extends PayloadValue {

    public final String messageId;
    public final String url;

    /**
     * Either field may be null, and which one applies is left to the code that reads them.
     */
    public Pull(String messageId, String url) {
        this.messageId = messageId;
        this.url = url;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getUrl() {
        return url;
    }
}
