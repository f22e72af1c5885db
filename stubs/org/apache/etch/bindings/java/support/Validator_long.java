// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

/** Accepts Long values; dimension 1 and up: arrays of them (long[] at dimension 1). */
public class Validator_long extends Validator_custom {
    private Validator_long(int dim) {
        super(dim == 1 ? long.class : Long.class, dim, false);
    }

    /**
     * Any dimension is taken here; Apache Etch's validators throw IllegalArgumentException for a
     * dimension below zero or above their maximum.
     */
    public static Validator_long get(int dim) {
        return new Validator_long(dim);
    }
}
