package com.sysalio.connected.ui.widget;

/**
 * List adapter whose items can use different {@link CarListItemCell.ItemCellType} layouts.
 */
public abstract class MultiLayoutCarListAdapter<T> extends CarListAdapter<T> {

    /**
     * This method must be implemented to get an array of {@link CarListItemCell.ItemCellType}
     * 
     * @param itemIndex
     *            the item position
     */
    public abstract CarListItemCell.ItemCellType[] getItemCellTypes(int itemIndex);
}
