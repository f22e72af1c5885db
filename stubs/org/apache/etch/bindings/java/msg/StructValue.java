// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.msg;

import java.util.LinkedHashMap;

/** The values of one struct or message, checked against its type's validators as they are put. */
public class StructValue extends LinkedHashMap<Field, Object> {
    private final Type type;
    private final transient ValueFactory vf;

    public StructValue(Type type, ValueFactory vf) {
        this.type = type;
        this.vf = vf;
    }

    public Type type() {
        return type;
    }

    public ValueFactory vf() {
        return vf;
    }

    public boolean isType(Type other) {
        return type.equals(other);
    }

    /** A null value removes the field; a value its field's validator refuses is an error. */
    @Override
    public Object put(Field key, Object value) {
        if (value == null) {
            return remove(key);
        }
        Validator v = type.getValidator(key);
        if (v != null && !v.validate(value)) {
            throw new IllegalArgumentException(String.format("value %s (%s) not valid for field %s of type %s",
                    value, value.getClass().getName(), key, type));
        }
        return super.put(key, value);
    }
}
