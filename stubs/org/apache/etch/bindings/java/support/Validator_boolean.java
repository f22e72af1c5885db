// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

/** Accepts Boolean values; dimension 1 and up: arrays of them (boolean[] at dimension 1). */
public class Validator_boolean extends Validator_custom {
    private Validator_boolean(int dim) {
        super(dim == 1 ? boolean.class : Boolean.class, dim, false);
    }

    /**
     * Any dimension is taken here; Apache Etch's validators throw IllegalArgumentException for a
     * dimension below zero or above their maximum.
     */
    public static Validator_boolean get(int dim) {
        return new Validator_boolean(dim);
    }
}
