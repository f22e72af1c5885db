/*
 * Maps rows of CustomListItem to list cells by choosing an ItemCellType for each column. The
 * constructor records each column's target type. The item factories make rows prefilled with
 * column defaults. The cell-type methods turn target types into cell types, refined by the value a
 * row actually holds.
 */
package com.sysalio.connected.ui.widget.custom;

import com.sysalio.connected.internal.ui.custom.ListModelColumn;
import com.sysalio.connected.internal.ui.custom.TargetType;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;
import com.sysalio.connected.ui.widget.MultiLayoutCarListAdapter;

import java.util.List;

public class CustomListAdapter extends MultiLayoutCarListAdapter<CustomListItem> {

    private List<ListModelColumn> mItemColumns;
    /**
     * Holds one target type per column, in column order. It is only allocated when the column list
     * is non-null and non-empty.
     */
    private TargetType[] mTypes;

    /**
     * Creates a new {@link CustomListAdapter}
     */
    public CustomListAdapter(List<ListModelColumn> columns) {
        mItemColumns = columns;
        if (mItemColumns != null && mItemColumns.size() > 0) {
            mTypes = new TargetType[mItemColumns.size()];
            int i = 0;
            for (ListModelColumn column : mItemColumns) {
                mTypes[i++] = column.getTargetType();
            }
        }
    }

    public CustomListItem createItem() {
        return new CustomListItem(mItemColumns);
    }

    /**
     * Builds size independent rows, each with its own value array seeded from the column defaults.
     * For example, createItems(3) gives three rows, while createItems(0) throws.
     */
    public CustomListItem[] createItems(int size) throws IllegalArgumentException {

        if (size < 1) {
            throw new IllegalArgumentException("size = " + size + ". Size should be > 0");
        }

        CustomListItem[] items = new CustomListItem[size];
        for (int idx = 0; idx < size; ++idx) {
            CustomListItem item = new CustomListItem(mItemColumns);
            items[idx] = item;
        }

        return items;
    }

    @Override
    public ItemCellType[] getItemCellTypes() {
        // This mapping ignores rows: asset columns become image-id cells, and every other target
        // type, strings included, becomes an object cell.
        ItemCellType[] types = new ItemCellType[mTypes.length];
        for (int idx = 0; idx < types.length; ++idx) {
            switch (mTypes[idx]) {
                case ASSET:
                    types[idx] = ItemCellType.CELLTYPE_IMAGE_ID;
                    break;
                default:
                    types[idx] = ItemCellType.CELLTYPE_OBJECT;
                    break;
            }
        }

        return types;
    }

    @Override
    public ItemCellType[] getItemCellTypes(int row) {

        ItemCellType[] types = new ItemCellType[mTypes.length];

        // An out-of-range row yields an array of the right length with every entry null.
        if (row < 0 || row >= size()) {
            return types;
        }

        Object[] values = getItem(row).getValues();

        for (int idx = 0; idx < types.length; ++idx) {
            // The held value decides the cell kind. An asset column holding a byte array becomes
            // an image stream, otherwise an image id. A string column holding an Integer becomes a
            // text-id cell.
            switch (mTypes[idx]) {
                case ASSET:
                    if (values[idx] instanceof byte[]) {
                        types[idx] = ItemCellType.CELLTYPE_IMAGE_STREAM;
                    } else {
                        types[idx] = ItemCellType.CELLTYPE_IMAGE_ID;
                    }
                    break;
                case STRING:
                    if (values[idx] instanceof String) {
                        types[idx] = ItemCellType.CELLTYPE_TEXT_STRING;
                    } else {
                        types[idx] = ItemCellType.CELLTYPE_TEXT_ID;
                    }
                    break;
                default:
                    types[idx] = ItemCellType.CELLTYPE_OBJECT;
                    break;
            }
        }
        return types;
    }

    @Override
    public Object[] itemToArray(int row) {
        CustomListItem item = getItem(row);
        return item.getValues();
    }
}
