package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.util.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Container class for list items.
 */
public class CarListItem implements Collection<CarListItemCell> {

    /**
     * The no-arg constructor uses id 0.
     */
    private final int mId;
    private final List<CarListItemCell> mCells;

    /**
     * Create an empty CarListItem.
     * @param id UID
     */
    public CarListItem(int id) {
        mId = id;
        mCells = new ArrayList<CarListItemCell>();
    }

    public CarListItem() {
        this(0);
    }

    /**
     * Create a CarListItem with a list of cells.
     * 
     * @param id id
     * @param cells cells
     */
    public CarListItem(int id, List<CarListItemCell> cells) {
        // Copies the cells into this item's own list. Later changes to the given list are not
        // reflected.
        this(id);
        for (CarListItemCell cell : cells) {
            mCells.add(cell);
        }
    }

    /**
     * Clone an existing CarListitem.
     * 
     * @param item
     *            CarListItem to be cloned.
     */
    CarListItem(CarListItem item) {
        // Shallow copy: the cell list is new, but the cell objects are shared with the source
        // item.
        mId = item.getId();
        mCells = new ArrayList<CarListItemCell>();
        for (CarListItemCell cell : item.mCells) {
            add(cell);
        }
    }

    /**
     * @return The id of the CarListItem
     */
    public int getId() {
        return mId;
    }

    /**
     * Adds a cell to the CarListItem.
     * 
     * @param cell
     *            The cell to add
     */
    public void addCell(CarListItemCell cell) {
        add(cell);
    }

    /**
     * Modifies a cell in the CarListItem.
     * 
     * @param pos
     *            The position of the cell to modify
     * @param cell
     *            The new cell
     * @throws IndexOutOfBoundsException
     *             If pos >= the size of the list or if pos < 0
     */
    public void updateCell(int pos, CarListItemCell cell)
            throws IndexOutOfBoundsException {
        Preconditions.checkNotNull(cell);
        Preconditions.checkElementIndex(pos, size());
        // Removing and re-adding at the same position keeps the order of the other cells.
        mCells.remove(pos);
        mCells.add(pos, cell);
    }

    /**
     * @return String representation of the CarListItem for debugging purposes
     */
    public String toDebugString() {

        String className = " " + getClass().getSimpleName();

        className += " id = " + getId() + "\n";

        for (Object obj : mCells) {
            className += obj.toString();
        }

        return className;
    }

    @Override
    public boolean add(CarListItemCell object) {
        mCells.add(object);
        return false;
    }

    @Override
    public boolean addAll(Collection<? extends CarListItemCell> cells) {
        mCells.addAll(cells);
        return false;
    }

    @Override
    public void clear() {
        mCells.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return mCells.contains(obj);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return mCells.containsAll(collection);
    }

    @Override
    public boolean isEmpty() {
        return mCells.isEmpty();
    }

    @Override
    public Iterator<CarListItemCell> iterator() {
        return mCells.iterator();
    }

    @Override
    public boolean remove(Object obj) {
        return mCells.remove(obj);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return mCells.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return mCells.retainAll(collection);
    }

    @Override
    public int size() {
        return mCells.size();
    }

    @Override
    public Object[] toArray() {
        return mCells.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return mCells.toArray(array);
    }

}
