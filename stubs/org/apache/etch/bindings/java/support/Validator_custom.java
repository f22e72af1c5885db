// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

import java.lang.reflect.Array;

import org.apache.etch.bindings.java.msg.Validator;

/** Accepts values of a class (or of its subclasses, if allowed), or arrays of them of a dimension. */
public class Validator_custom implements Validator {
    private final Class<?> type;
    private final int dim;
    private final boolean subclassOk;

    protected Validator_custom(Class<?> type, int dim, boolean subclassOk) {
        this.type = type;
        this.dim = dim;
        this.subclassOk = subclassOk;
    }

    public static Validator_custom get(Class<?> type, int dim, boolean subclassOk) {
        return new Validator_custom(type, dim, subclassOk);
    }

    public boolean validate(Object value) {
        return check(value, dim);
    }

    private boolean check(Object value, int d) {
        if (value == null) {
            return true;
        }
        if (d == 0) {
            return subclassOk ? type.isInstance(value) : value.getClass() == type;
        }
        if (!value.getClass().isArray()) {
            return false;
        }
        if (d == 1 && type.isPrimitive()) {
            return value.getClass().getComponentType() == type;
        }
        for (int i = 0, n = Array.getLength(value); i < n; i++) {
            if (!check(Array.get(value, i), d - 1)) {
                return false;
            }
        }
        return true;
    }
}
