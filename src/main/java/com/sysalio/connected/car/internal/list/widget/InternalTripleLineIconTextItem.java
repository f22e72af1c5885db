/*
 * Presents an InternalListItem as a three-line item with an icon. The single line maps to the
 * inherited line one, the icon to the inherited icon bytes, and lines two and three to the
 * inherited line2 and line3.
 */
package com.sysalio.connected.car.internal.list.widget;

import android.content.Context;
import android.net.Uri;

import com.sysalio.connected.car.internal.list.InternalBaseList;
import com.sysalio.connected.car.list.widget.TripleLineIconTextItem;

/**
 * A list item of three lines with an icon.
 */
public class InternalTripleLineIconTextItem extends InternalListItem implements TripleLineIconTextItem {

    public InternalTripleLineIconTextItem(InternalBaseList list, int index) {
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

    /**
     * The resource form and the Uri form both turn their source into bytes with the inherited
     * read, then store the result through setIconBytes, the same place the byte[] setter writes.
     */
    @Override
    public void setIcon(int resId, Context context) {
        setIconBytes(read(context, resId));
    }

    @Override
    public void setIcon(Uri uri, Context context) {
        setIconBytes(read(context, uri));
    }

    /**
     * These line two and line three methods only call super, so they keep InternalListItem's
     * behavior while serving as this interface's methods.
     */
    @Override
    public String getLine2() {
        return super.getLine2();
    }

    @Override
    public void setLine2(String line2) {
        super.setLine2(line2);
    }

    @Override
    public String getLine3() {
        return super.getLine3();
    }

    @Override
    public void setLine3(String line3) {
        super.setLine3(line3);
    }
}
