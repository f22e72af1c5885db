package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that fills a CarList with the given content.
 * 
 * @param <T>
 *            content object
 */

public abstract class CarListAdapter<T> {

    /**
     * Backing list. The list-taking constructor keeps the caller's list itself, and getAll returns
     * it, so outside changes show up here directly.
     */
    private final List<T> mItems;

    private CarList mParentList;

    /**
     * Create a new adapter with an initially empty set of items.
     */
    public CarListAdapter() {
        mItems = new ArrayList<T>();
    }

    /**
     * Creates a new CarListAdapter instance with content.
     * @param items the list
     */
    public CarListAdapter(List<T> items) {
        // Stores the given list as is, without copying.
        mItems = items;
    }

    /**
     * Convert a T instance in an array of objects to send to
     * the connected list.
     *
     * @param position position to be converted.
     * @return an array of object
     */
    public abstract Object[] itemToArray(int position);

    /**
     * Returns the cell types the item consists of.
     * Specifies the types and the order of the cells building a list item. The
     * items defined by this method have to comply with the items returned with
     * {@link CarListItemCell#toRhmiObject()}.
     * 
     * @return the defined cell types
     */
    public abstract CarListItemCell.ItemCellType[] getItemCellTypes();

    /**
     * @return the amount of defined cell types
     */
    public int getColumnCount() {
        return getItemCellTypes().length;
    }

    /**
     * Add a value to the assigned list.
     * 
     * @param item
     *            The item to be added
     * @throws NullPointerException
     *             if item is null
     */
    public final void addItem(T item) throws NullPointerException {
        // Structural changes such as add, insert, remove and clear do not notify the CarList;
        // callers call notifyItemsChanged afterwards. Only updateItem notifies on its own.
        Preconditions.checkNotNull(item);
        mItems.add(item);
    }

    /**
     * Add multiple values to the assigned list.
     *
     * @param items
     *            The values to be added
     * @throws NullPointerException if items are null
     */
    public final void addItems(List<? extends T> items) throws NullPointerException {
        Preconditions.checkNotNull(items);
        mItems.addAll(items);
    }

    /**
     * Removes all stored items.
     */
    public final void clear() {
        if (size() > 0) {
            mItems.clear();
        }
    }

    /**
     * @param index the index of the item to get
     * @return The item for that position
     * @throws IndexOutOfBoundsException if the parameter index is < 0
     *             or >= than size.
     */
    public final T getItem(int index) throws IndexOutOfBoundsException {
        Preconditions.checkElementIndex(index, size());
        return mItems.get(index);

    }

    /**
     * @return the complete data set of the adapter
     */
    public final List<T> getAll() {
        return mItems;
    }

    /**
     * Inserts an item at the given position.
     * 
     * @param index the index of the item
     * @param item the item
     * @throws NullPointerException if the item is null.
     * @throws IndexOutOfBoundsException if index < 0
     *             or > than size.
     */
    public final void insertItem(int index, T item)
        throws IndexOutOfBoundsException, NullPointerException,
        IllegalStateException {
        // Position index, so index == size is allowed and appends.
        Preconditions.checkPositionIndex(index, size());
        Preconditions.checkNotNull(item);

        mItems.add(index, item);
    }


    public final void insertItems(int index, List<T> items)
            throws IndexOutOfBoundsException, NullPointerException,
            IllegalStateException {
        Preconditions.checkPositionIndex(index, size());
        Preconditions.checkNotNull(items);

        mItems.addAll(index, items);
    }

    /**
     * Removes the item at position index.
     *
     * @param index index of the item
     */
    public final void removeItem(int index) throws IllegalStateException, IndexOutOfBoundsException {
        // Element index, so it must be in [0, size - 1].
        Preconditions.checkState(size() > 0, "List is empty");
        Preconditions.checkElementIndex(index, size());
        mItems.remove(index);
    }

    /**
     * Updates the item at a given position.
     * 
     * @param index
     *            The position id
     * @param item
     *            The new item
     * @throws IllegalStateException
     *             if assigned list is empty.
     * @throws IndexOutOfBoundsException
     *             if index < 0 or >= than size.
     */
    public final void updateItem(int index, T item)
            throws IllegalStateException, IndexOutOfBoundsException {
        Preconditions.checkState(size() > 0, "List is empty");
        Preconditions.checkElementIndex(index, size());
        mItems.set(index, item);

        if (mParentList != null) {
            // Refreshes only the changed row on the parent list.
            mParentList.notifyItemsChanged(index);
        }
    }

    /**
     * Invalidates the whole parent list. Use it after structural changes.
     */
    public final void notifyItemsChanged() {
        if (mParentList != null) {
            mParentList.notifyItemsChanged();
        }
    }

    /**
     * @return The size of the list.
     * 
     */
    public final int size() {
        return mItems.size();
    }

    /**
     * check if the list is empty
     */
    public final boolean isEmpty() {
        return mItems.isEmpty();
    }

    /**
     * Set by CarList.setAdapter.
     */
    final void setCarList(CarList parentList) {
        mParentList = parentList;
    }
}
