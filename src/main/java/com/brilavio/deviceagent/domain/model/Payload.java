/*
 * Pairs a PayloadValue with a Type tag so readers can tell which PayloadValue subclass the value
 * holds.
 */
package com.brilavio.deviceagent.domain.model;

/**
 * Typed content of a notification.
 */
public class Payload {

    public enum Type {
        SCRIPT, SCRIPT_RESPONSE, DELIVERY_FAILURE, DEVICE_ID, NOTIFY_DEVICE_ID, OPERATION_START,
        OPERATION_PROGRESS, OPERATION_END, REGISTRATION_FAILURE, REGISTRATION_SUCCESS,
        FUNCTION_CALL_ID, DEVICE_REGISTRATION, PULL, CREATE_SSD, DELETE_SSD, CREATE_SSD_RESPONSE,
        DELETE_SSD_RESPONSE
    }

    public final PayloadValue value;
    public final Type type;

    /**
     * Both values are stored as given, and nothing here checks that value matches type, so callers
     * must keep them in step.
     */
    public Payload(PayloadValue value, Type type) {
        this.value = value;
        this.type = type;
    }

    public PayloadValue getValue() {
        return value;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Payload{type=" + type + ", value=" + value + '}';
    }
}
