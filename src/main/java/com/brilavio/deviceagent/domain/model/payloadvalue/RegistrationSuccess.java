/*
 * Payload value answering a registration; the URI is read through the public final field and
 * printed by toString.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

import com.brilavio.deviceagent.domain.model.PayloadValue;

/**
 * Confirms a device registration; the application URI names the registered element.
 */
public class RegistrationSuccess extends PayloadValue {

    public final String applicationURI;

    public RegistrationSuccess(String applicationURI) {
        this.applicationURI = applicationURI;
    }

    @Override
    public String toString() {
        return "RegistrationSuccess{applicationURI=" + applicationURI + '}';
    }
}
