// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.msg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The types of a value factory by name; get makes a missing type until the map is locked. */
public class TypeMap {
    private final Map<String, Type> types = new LinkedHashMap<String, Type>();
    private boolean locked;

    public synchronized Type get(String name) {
        Type t = types.get(name);
        if (t == null && !locked) {
            t = new Type(name);
            types.put(name, t);
        }
        return t;
    }

    public synchronized Collection<Type> values() {
        return new ArrayList<Type>(types.values());
    }

    public synchronized void lock() {
        locked = true;
    }
}
