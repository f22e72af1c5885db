// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

import java.util.HashMap;
import java.util.Map;

import org.apache.etch.bindings.java.msg.Type;

/** Which struct type carries values of a class. */
public class Class2TypeMap {
    private final Map<Class<?>, Type> map = new HashMap<Class<?>, Type>();
    private boolean locked;

    public synchronized void put(Class<?> c, Type type) {
        if (locked) {
            throw new IllegalStateException("locked");
        }
        map.put(c, type);
    }

    /** The type of the class, else of its nearest superclass that has one. */
    public synchronized Type get(Class<?> c) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            Type t = map.get(k);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    public synchronized void lock() {
        locked = true;
    }
}
