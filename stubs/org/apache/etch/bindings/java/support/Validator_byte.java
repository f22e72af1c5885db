// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

/** Accepts Byte values; dimension 1 and up: arrays of them (byte[] at dimension 1). */
public class Validator_byte extends Validator_custom {
    private Validator_byte(int dim) {
        super(dim == 1 ? byte.class : Byte.class, dim, false);
    }

    /**
     * Any dimension is taken here; Apache Etch's validators throw IllegalArgumentException for a
     * dimension below zero or above their maximum.
     */
    public static Validator_byte get(int dim) {
        return new Validator_byte(dim);
    }
}
