// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

/** Accepts String values; dimension 1 and up: arrays of them (String[] at dimension 1). */
public class Validator_string extends Validator_custom {
    private Validator_string(int dim) {
        super(dim == 1 ? String.class : String.class, dim, false);
    }

    /**
     * Any dimension is taken here; Apache Etch's validators throw IllegalArgumentException for a
     * dimension below zero or above their maximum.
     */
    public static Validator_string get(int dim) {
        return new Validator_string(dim);
    }
}
