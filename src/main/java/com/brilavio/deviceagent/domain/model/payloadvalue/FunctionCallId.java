/*
 * Payload value pairing a function call id string with the Service that holds the service id; both
 * are stored as given.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

import com.brilavio.deviceagent.domain.model.PayloadValue;

/**
 * A function call id for the SKMS service named by service.
 */
public class FunctionCallId extends PayloadValue {

    public final String value;
    public final Service service;

    public FunctionCallId(String value, Service service) {
        this.value = value;
        this.service = service;
    }

    public String getValue() {
        return value;
    }

    public Service getService() {
        return service;
    }

    /**
     * Wrapper holding only the service id string.
     */
    public static class Service {
        public final String id;

        public Service(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
