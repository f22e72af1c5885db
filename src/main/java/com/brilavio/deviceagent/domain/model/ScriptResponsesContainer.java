/*
 * Payload value that answers a Script notification; toString prints both the messageId and the
 * responses.
 */
package com.brilavio.deviceagent.domain.model;

import java.util.List;

import unnamed.ScriptResponse;

/**
 * The responses to the scripts of one Script notification, one per script in order.
 */
public class ScriptResponsesContainer extends PayloadValue {

    public final List<ScriptResponse> scriptResponses;
    public final String messageId;

    /**
     * The list is kept as passed rather than copied, so its order is the order the caller built.
     */
    public ScriptResponsesContainer(List<ScriptResponse> scriptResponses, String messageId) {
        this.scriptResponses = scriptResponses;
        this.messageId = messageId;
    }

    public List<ScriptResponse> getScriptResponses() {
        return scriptResponses;
    }

    public String getMessageId() {
        return messageId;
    }

    @Override
    public String toString() {
        return "ScriptResponsesContainer{messageId=" + messageId + ", scriptResponses=" + scriptResponses + '}';
    }
}
