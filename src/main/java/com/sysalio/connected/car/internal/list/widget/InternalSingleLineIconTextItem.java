package com.sysalio.connected.car.internal.list.widget;

import android.content.Context;
import android.net.Uri;

import com.sysalio.connected.car.internal.list.InternalBaseList;
import com.sysalio.connected.car.list.widget.SingleLineIconTextItem;

/**
 * A list item of one line with an icon.
 */
public class InternalSingleLineIconTextItem extends InternalListItem implements SingleLineIconTextItem {

    public InternalSingleLineIconTextItem(InternalBaseList list, int index) {
        super(list, index);
    }

    @Override
    public String getLine() {
        return getLine1();
    }

    @Override
    public void setLine(String line) {
        setLine1(line);
    }

    @Override
    public byte[] getIcon() {
        return getIconBytes();
    }

    @Override
    public void setIcon(byte[] icon) {
        setIconBytes(icon);
    }

    @Override
    public void setIcon(int resId, Context context) {
        // A resource or Uri that can't be read sets a null icon, which clears the icon stored
        // before.
        setIconBytes(read(context, resId));
    }

    @Override
    public void setIcon(Uri uri, Context context) {
        setIconBytes(read(context, uri));
    }
}
