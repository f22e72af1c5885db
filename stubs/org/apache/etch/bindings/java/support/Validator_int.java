// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

/** Accepts Integer values; dimension 1 and up: arrays of them (int[] at dimension 1). */
public class Validator_int extends Validator_custom {
    private Validator_int(int dim) {
        super(dim == 1 ? int.class : Integer.class, dim, false);
    }

    /**
     * Any dimension is taken here; Apache Etch's validators throw IllegalArgumentException for a
     * dimension below zero or above their maximum.
     */
    public static Validator_int get(int dim) {
        return new Validator_int(dim);
    }
}
