/*
 * Mirrors a list of items on the core. setItems replaces the whole list and sends it in one call,
 * updateItem replaces one row, and the other methods send single commands keyed by [ident]:index.
 * Items keep a reference to their list and call updateItem themselves when a line or the icon
 * changes, but only while getItem at their index still returns them. mItems holds the items last
 * sent, which the click handling reads through getItem.
 */
package com.sysalio.connected.car.internal.list;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.internal.SdkManager;
import com.sysalio.connected.car.internal.list.widget.InternalListItem;
import com.sysalio.connected.car.list.widget.BaseList;
import com.sysalio.connected.car.widget.Item;

import java.io.ByteArrayOutputStream;

/**
 * A list of a screen, known to the car core by its ident; item i of it by [ident]:i. Its items
 * are {@link InternalListItem}s, whose changes it sends to the core.
 */
public class InternalBaseList implements BaseList {

    private final String mIdent;

    /**
     * Starts empty, so getItem returns null for every index until setItems runs.
     */
    private Item[] mItems = new Item[0];

    private ScreenListener mScreenListener;

    private Object mData;

    public InternalBaseList(String ident) {
        mIdent = ident;
    }

    public String getIdent() {
        return mIdent;
    }

    /** @return the item at the index, or null */
    public Item getItem(int index) {
        // A negative or too large index gives null instead of throwing.
        return index >= 0 && index < mItems.length ? mItems[index] : null;
    }

    /**
     * Sends the items to the core: their lines, and their icons one after another with the size
     * of each.
     *
     * @throws IllegalArgumentException if an item was not made for a list by the ItemCreator
     */
    @Override
    public void setItems(Item[] items) throws IllegalArgumentException {
        // The three line arrays, the sizes and the icon bytes run in parallel: entry i belongs to
        // item i.
        String[] lines1 = new String[items.length];
        String[] lines2 = new String[items.length];
        String[] lines3 = new String[items.length];
        int[] iconSizes = new int[items.length];
        ByteArrayOutputStream icons = new ByteArrayOutputStream();
        for (int i = 0; i < items.length; i++) {
            // Each item is checked before anything is stored or sent, so one wrong item leaves
            // both the stored items and the core unchanged.
            if (!(items[i] instanceof InternalListItem)) {
                throw new IllegalArgumentException("Item " + i + " was not created by the ItemCreator");
            }
            InternalListItem item = (InternalListItem) items[i];
            lines1[i] = item.getLine1();
            lines2[i] = item.getLine2();
            lines3[i] = item.getLine3();
            byte[] icon = item.getIconBytes();
            // An item without an icon counts 0 bytes, so the joined bytes can be cut apart again
            // by the sizes. Example: icons of 10 bytes, none and 5 bytes give sizes [10, 0, 5] and
            // 15 bytes in all, with the icon of item 2 at bytes 10 to 14.
            iconSizes[i] = icon != null ? icon.length : 0;
            if (icon != null) {
                icons.write(icon, 0, icon.length);
            }
        }
        // Copies the array, so later changes to the caller's array don't change what getItem
        // returns; the items themselves are shared.
        mItems = items.clone();
        SdkManager.INSTANCE.getCore().setItems(mIdent, lines1, lines2, lines3, iconSizes,
                icons.toByteArray());
    }

    @Override
    public void updateItem(int index, Item item) {
        if (!(item instanceof InternalListItem)) {
            throw new IllegalArgumentException("The item was not created by the ItemCreator");
        }
        InternalListItem listItem = (InternalListItem) item;
        // An index outside the stored items is still sent to the core, but nothing is stored for
        // it.
        if (index >= 0 && index < mItems.length) {
            mItems[index] = item;
        }
        // Sends the whole item, all three lines and the icon, not only the part that changed.
        SdkManager.INSTANCE.getCore().updateItem(mIdent + ":" + index, listItem.getLine1(),
                listItem.getLine2(), listItem.getLine3(), listItem.getIconBytes());
    }

    @Override
    public void setCheckmark(int index, boolean checked) {
        SdkManager.INSTANCE.getCore().setCheckmark(mIdent + ":" + index, checked);
    }

    @Override
    public void setFocus(int index) {
        SdkManager.INSTANCE.getCore().setFocus(mIdent + ":" + index);
    }

    @Override
    public ScreenListener getScreenListener() {
        return mScreenListener;
    }

    @Override
    public void setScreenListener(ScreenListener listener) {
        mScreenListener = listener;
    }

    @Override
    public Object getData() {
        return mData;
    }

    @Override
    public void setData(Object data) {
        mData = data;
    }

    @Override
    public void setFocus() {
        SdkManager.INSTANCE.getCore().setFocus(mIdent);
    }
}
