/*
 * A checked exception that carries only a message; getCPLC and getICCID of the agent API declare
 * it.
 */
package com.brilavio.deviceagent;

public class SecureElementNotFoundException extends Exception {
    public SecureElementNotFoundException(String message) {
        super(message);
    }
}
