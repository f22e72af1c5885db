package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.model.InstrumentClusterPlaylistItem;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.util.List;

/**
 * CarListAdapter to map InstrumentClusterPlaylistItems to a CarList.
 */
public class InstrumentClusterPlaylistAdapter
        extends CarListAdapter<InstrumentClusterPlaylistItem> {

    /**
     * Index of the highlighted entry; it defaults to the first row and is not checked against the
     * list size.
     */
    private int mSelectedIndex = 0;

    public InstrumentClusterPlaylistAdapter() {
        super();
    }

    /**
     * Creates a new instance of {@link InstrumentClusterPlaylistAdapter}.
     * 
     * @param items The list of elements.
     * @param index The index of the selected item.
     */
    public InstrumentClusterPlaylistAdapter(List<InstrumentClusterPlaylistItem> items, int index) {
        super(items);

        mSelectedIndex = index;
    }

    /**
     * Seven cells per row: index, title, artist, album and three object cells, in the same order
     * as itemToArray.
     */
    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] {
                ItemCellType.CELLTYPE_OBJECT, ItemCellType.CELLTYPE_TEXT_STRING,
                ItemCellType.CELLTYPE_TEXT_STRING, ItemCellType.CELLTYPE_TEXT_STRING,
                ItemCellType.CELLTYPE_OBJECT, ItemCellType.CELLTYPE_OBJECT, ItemCellType.CELLTYPE_OBJECT
        };
    }

    /**
     * For example, with the selected index 2, row 2 yields its index, its title, artist and album,
     * then -1, 1 and true, while every other row has 0 in place of 1.
     */
    @Override
    public Object[] itemToArray(int index) {

        // 1 marks the selected entry, 0 all others
        int isSelected = mSelectedIndex == index ? 1 : 0;

        return new Object[] {
                index, getItem(index).getTitle(), getItem(index).getArtist(),
                getItem(index).getAlbum(), -1, isSelected, true
        };
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }
}
