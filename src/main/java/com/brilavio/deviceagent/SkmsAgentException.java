/*
 * A checked exception that carries only a message; getCPLC of the agent API declares it.
 */
package com.brilavio.deviceagent;

public class SkmsAgentException extends Exception {
    public SkmsAgentException(String message) {
        super(message);
    }
}
