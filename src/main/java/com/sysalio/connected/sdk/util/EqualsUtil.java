/*
 * Used by every wrapper's equals, once per field, with HashCodeUtil mirroring its cases.
 */
package com.sysalio.connected.sdk.util;

import java.util.Arrays;

/**
 * Compares one field of two objects for {@code equals} implementations. Each value comes with the
 * object that holds it, so that a field referring back to its own holder is not followed again
 * (which would recurse without end). Arrays are compared by their contents.
 */
public final class EqualsUtil {

    private EqualsUtil() {
    }

    public static boolean equals(Object value, Object owner, Object otherValue, Object otherOwner) {
        boolean selfRef = owner != null && value == owner;
        boolean otherSelfRef = otherOwner != null && otherValue == otherOwner;
        // When either value is its own holder, equality holds only if both are, so one
        // self-reference against an ordinary value is false.
        if (selfRef || otherSelfRef) {
            return selfRef && otherSelfRef;
        }
        // The same reference, or both null, returns true here.
        if (value == otherValue) {
            return true;
        }
        if (value == null || otherValue == null) {
            return false;
        }
        if (value.getClass().isArray() && otherValue.getClass().isArray()) {
            // Wrapping each array in a one-element Object[] lets deepEquals handle primitive
            // arrays too; e.g. two int[]{1, 2} are equal.
            return Arrays.deepEquals(new Object[] {value}, new Object[] {otherValue});
        }
        return value.equals(otherValue);
    }
}
