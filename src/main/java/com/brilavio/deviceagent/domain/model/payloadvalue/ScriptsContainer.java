/*
 * Payload value of a Script notification. The list is kept as passed, so scripts stay in the
 * caller's order, and secureElementId names the element they run on.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

import com.brilavio.deviceagent.domain.model.PayloadValue;

import java.util.List;

/**
 * The scripts of a Script notification and the id of the secure element they run on.
 */
public class ScriptsContainer extends PayloadValue {

    public final List<Script> scripts;
    public final String secureElementId;

    public ScriptsContainer(List<Script> scripts, String secureElementId) {
        this.scripts = scripts;
        this.secureElementId = secureElementId;
    }

    public List<Script> getScripts() {
        return scripts;
    }

    public String getSecureElementId() {
        return secureElementId;
    }
}
