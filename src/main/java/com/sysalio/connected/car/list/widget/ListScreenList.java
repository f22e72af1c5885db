package com.sysalio.connected.car.list.widget;

import com.sysalio.connected.car.widget.Label;

/**
 * Represents the {@link BaseList} object.
 * A list has a name label for user recognition.
 * 
 */
public interface ListScreenList extends BaseList {

    /**
     * Gets the Name label assigned to this list item.
     * 
     * @return the label
     */
    Label getName();
}
