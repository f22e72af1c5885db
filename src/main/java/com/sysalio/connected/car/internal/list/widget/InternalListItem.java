/*
 * Stores the lines, icon, listener and data of a list item and knows its list and row index. Each
 * setter stores the value and then calls update, which sends the whole item through
 * InternalBaseList.updateItem only when the list's row at mIndex is this very item; an item made
 * but not yet passed to setItems, or replaced since, changes nothing on the core. Icons can be
 * loaded from a raw resource or a content Uri, and a failed read gives a null icon instead of an
 * exception.
 */
package com.sysalio.connected.car.internal.list.widget;

import android.content.Context;
import android.net.Uri;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.internal.list.InternalBaseList;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.connected.internal.util.ByteArrayHelper;

import java.io.IOException;
import java.io.InputStream;

/**
 * An item of a list: up to three lines and an icon. A change of an item that is shown is sent to
 * the car core at once.
 */
public abstract class InternalListItem implements Item {

    private final InternalBaseList mList;

    /**
     * Fixed at creation. If setItems puts the item at another row, update finds a different item
     * at mIndex and sends nothing.
     */
    private final int mIndex;

    private String mLine1;

    private String mLine2;

    private String mLine3;

    /**
     * The array given to setIconBytes is kept and sent as it is, without a copy here.
     */
    private byte[] mIcon;

    private ScreenListener mScreenListener;

    private Object mData;

    protected InternalListItem(InternalBaseList list, int index) {
        mList = list;
        mIndex = index;
    }

    public String getLine1() {
        return mLine1;
    }

    public String getLine2() {
        return mLine2;
    }

    public String getLine3() {
        return mLine3;
    }

    public byte[] getIconBytes() {
        return mIcon;
    }

    protected void setLine1(String line) {
        mLine1 = line;
        update();
    }

    protected void setLine2(String line) {
        mLine2 = line;
        update();
    }

    protected void setLine3(String line) {
        mLine3 = line;
        update();
    }

    protected void setIconBytes(byte[] icon) {
        mIcon = icon;
        update();
    }

    protected static byte[] read(Context context, int resId) {
        // openRawResource throws Resources.NotFoundException for an unknown id, and nothing here
        // catches it.
        return readStream(context.getResources().openRawResource(resId));
    }

    protected static byte[] read(Context context, Uri uri) {
        try {
            // openInputStream throws FileNotFoundException, an IOException, when the Uri can't be
            // opened; that case gives null, as does a null stream.
            return readStream(context.getContentResolver().openInputStream(uri));
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readStream(InputStream in) {
        if (in == null) {
            return null;
        }
        try {
            // Reads the stream to its end; a read error gives null, and the finally block closes
            // the stream in every case.
            return ByteArrayHelper.toByteArray(in);
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /** Sends the item to the core if its list shows it. */
    private void update() {
        // Identity, not equals: only the exact object stored at that row counts. Example: after
        // setItems([a, b]), a change to b made with index 1 sends [ident]:1, while a change to an
        // item not in the list sends nothing.
        if (mList.getItem(mIndex) == this) {
            mList.updateItem(mIndex, this);
        }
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
        // Focus goes by row index, so it applies to row mIndex even when another item now sits
        // there.
        mList.setFocus(mIndex);
    }
}
