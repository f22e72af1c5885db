/*
 * Presents an InternalListItem as a one-line item: getLine and setLine read and write the
 * inherited first line, so the single line is stored where InternalListItem keeps line one.
 */
package com.sysalio.connected.car.internal.list.widget;

import com.sysalio.connected.car.internal.list.InternalBaseList;
import com.sysalio.connected.car.list.widget.SingleLineTextItem;

/**
 * A list item of one line.
 */
public class InternalSingleLineTextItem extends InternalListItem implements SingleLineTextItem {

    public InternalSingleLineTextItem(InternalBaseList list, int index) {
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
}
