/*
 * Wraps an existing Set and a Predicate so that only elements accepted by the predicate can be
 * added or observed. Additions are checked before they reach the backing set. contains,
 * containsAll, iterator, size and isEmpty apply the predicate on each call, so their answers
 * follow the backing set's current elements. Removal and clearing go straight to the backing set.
 */
package com.sysalio.connected.util.util;

import com.sysalio.connected.internal.util.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A set with a predicate to filter what can be added.
 * 
 * Elements of the backing set that fail the predicate are hidden from
 * {@link #contains}, {@link #containsAll}, {@link #iterator} and {@link #size}.
 * 
 * @param <T>
 *            The element type.
 */
public class FilteredSet<T> implements Set<T> {

    /**
     * Shared with whoever supplied it rather than copied, so changes made from outside show up in
     * later queries.
     */
    Set<T> mSet;

    Predicate<T> mPredicate;


    public FilteredSet(Set<T> set, Predicate<T> predicate) {
        mSet = set;
        mPredicate = predicate;
    }


    @Override
    public boolean add(T object) {
        // The element passes through Preconditions.checkArgument with the predicate result before
        // anything reaches the backing set.
        Preconditions.checkArgument(mPredicate.apply(object));
        return mSet.add(object);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        // Every item is checked first, so the backing set's addAll runs only after the whole
        // collection has been checked.
        for (T item : collection) {
            Preconditions.checkArgument(mPredicate.apply(item));
        }
        return mSet.addAll(collection);
    }

    @Override
    public void clear() {
        mSet.clear();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean contains(Object object) {
        // A null argument is never reported as contained, whatever the backing set holds.
        if (object != null) {
            T item = (T) object;
            return mSet.contains(object) && mPredicate.apply(item);
        }
        return false;
    }

    /**
     * Returns true only if the backing set contains all elements of the
     * collection and every element is non-null and passes the predicate.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean containsAll(Collection<?> collection) {
        // The membership test against the backing set runs before any predicate calls. An empty
        // collection passes both steps and gives true.
        if (mSet.containsAll(collection)) {
            for (Object index : collection) {
                if (index == null || !mPredicate.apply((T)index)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Goes through size(), so it walks the whole backing set rather than stopping at the first
        // visible element.
        return size() == 0;
    }

    @Override
    public Iterator<T> iterator() {
        // FIXME This is expensive!!!
        List<T> list = new ArrayList<T>();
        // The visible elements are copied into a list, so the iterator is a snapshot that does not
        // see later changes to the backing set.
        for (T item : mSet) {
            if (mPredicate.apply(item)) {
                list.add(item);
            }
        }
        return list.iterator();
    }

    @Override
    public boolean remove(Object object) {
        // Acts on the backing set directly, so it can also remove elements that the predicate
        // hides.
        return mSet.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return mSet.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return mSet.retainAll(collection);
    }

    @Override
    public int size() {
        // FIXME This is expensive!!!
        int count = 0;
        for (T thing : mSet) {
            if (mPredicate.apply(thing)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Object[] toArray() {
        return mSet.toArray();
    }

    @Override
    public <T1> T1[] toArray(T1[] array) {
        return mSet.toArray(array);
    }

}
