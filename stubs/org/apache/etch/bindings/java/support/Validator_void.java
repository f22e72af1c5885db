// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Validator;

/** Accepts only null: the result of a call that returns nothing. */
public class Validator_void implements Validator {
    private static final Validator_void INSTANCE = new Validator_void();

    /**
     * The dimension is ignored here; Apache Etch's Validator_void.get throws
     * IllegalArgumentException for any dimension but zero.
     */
    public static Validator_void get(int dim) {
        return INSTANCE;
    }

    public boolean validate(Object value) {
        return value == null;
    }
}
