/*
 * Called once per field by the wrappers' hashCode, starting from 17; each call gives 37*seed plus
 * the field's hash.
 */
package com.sysalio.connected.sdk.util;

import java.util.Arrays;

/**
 * Folds one field into a running hash code for {@code hashCode} implementations, consistent with
 * {@link EqualsUtil}: arrays are hashed by their contents, and a field referring back to its own
 * holder is not followed again.
 */
public final class HashCodeUtil {

    private static final int PRIME = 37;

    private HashCodeUtil() {
    }

    public static int hash(int seed, Object value, Object owner) {
        int valueHash;
        if (value == null) {
            valueHash = 0;
        } else if (owner != null && value == owner) {
            valueHash = 1;
        } else if (value.getClass().isArray()) {
            valueHash = Arrays.deepHashCode(new Object[] {value});
        } else {
            valueHash = value.hashCode();
        }
        // Overflow wraps around silently, which does no harm to a hash.
        return PRIME * seed + valueHash;
    }
}
