/*
 * Keeps the RHMI objects of one type in a LinkedHashMap keyed by getId, so lookup by id is direct
 * and iteration follows first insertion.
 */
package com.sysalio.connected.internal.ui;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The RHMI objects of one kind, by id, in the order they were added.
 *
 * @param <T> the kind of object
 */
public class RhmiObjects<T extends RhmiObject> implements Iterable<T> {

    /**
     * Re-adding an existing id replaces the object but keeps its original position, as
     * LinkedHashMap does.
     */
    private final Map<Integer, T> mObjects = new LinkedHashMap<Integer, T>();

    public RhmiObjects() {
    }

    /** A container holding the objects of the given one. */
    public RhmiObjects(RhmiObjects<T> objects) {
        // Copies only the map entries; both containers then share the same object instances.
        mObjects.putAll(objects.mObjects);
    }

    /** Adds the object; an object with the same id is replaced. */
    public void addObject(T object) {
        mObjects.put(object.getId(), object);
    }

    /** @return the object with the id, or null */
    public T findObjectById(int id) {
        return mObjects.get(id);
    }

    /** @return all objects by id, read-only */
    public Map<Integer, T> getAll() {
        // A read-only view, so objects added later by addObject show through it.
        return Collections.unmodifiableMap(mObjects);
    }

    public int size() {
        return mObjects.size();
    }

    @Override
    public Iterator<T> iterator() {
        // Iterates in insertion order; remove() on this iterator deletes the object from the
        // container itself.
        return mObjects.values().iterator();
    }
}
