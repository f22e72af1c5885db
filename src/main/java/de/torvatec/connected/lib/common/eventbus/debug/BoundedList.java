/*
 * An ArrayList that drops its oldest element when an add would take it past the set capacity.
 */
package de.torvatec.connected.lib.common.eventbus.debug;

import java.util.ArrayList;
import java.util.Collection;

public class BoundedList<V> extends ArrayList<V>
{
    private int capacity = Integer.MAX_VALUE;

    @Override
    public boolean add(V o) {
        // With capacity 500 and 500 elements, element 0 is removed first, so the size stays at 500
        // after the add.
        if (size() == capacity && !isEmpty()) {
            remove(0);
        }
        return super.add(o);
    }

    @Override
    public boolean addAll(Collection<? extends V> elements) {
        // Bulk adds are rejected because they would skip the eviction in add.
        throw(new UnsupportedOperationException("This operation is not supported for this type of list"));
    }

    @Override
    public boolean addAll(int index, Collection<? extends V> elements) {
        throw(new UnsupportedOperationException("This operation is not supported for this type of list"));
    }

    public void setCapacity(int capacity) {
        // A negative capacity, such as -3, is stored as 0.
        this.capacity = capacity < 0 ? 0 : capacity;
    }

}
