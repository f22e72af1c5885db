// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.msg;

/** The key of a value in a struct or message; fields are equal when their names are. */
public class Field {
    private final String name;

    public Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Field && ((Field) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
