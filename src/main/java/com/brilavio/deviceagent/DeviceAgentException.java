/*
 * A checked exception that keeps only a message, with no cause and no code.
 */
package com.brilavio.deviceagent;

public class DeviceAgentException extends Exception {
    public DeviceAgentException(String message) {
        super(message);
    }
}
