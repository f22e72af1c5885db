// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

/** Accepts a RuntimeException: what a call's result holds when the far side failed. */
public class Validator_RuntimeException extends Validator_custom {
    private static final Validator_RuntimeException INSTANCE = new Validator_RuntimeException();

    private Validator_RuntimeException() {
        super(RuntimeException.class, 0, true);
    }

    public static Validator_RuntimeException get() {
        return INSTANCE;
    }
}
