package com.sysalio.connected.car.list;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.list.widget.ListScreenList;

/**
 *
 * The {@link Screen} with a list (several list).
 */
public interface ListScreen extends Screen {

    /**
     * Upper bound for the number of lists one screen holds; setNumberOfLists is documented as
     * taking 0 up to this value.
     */
    static final int MAXIMAL_NUMBER_OF_LIST = 5;

    /**
     * Gets the {@link ListScreenList} at specified index.
     * 
     * @param index selected list
     * @return the {@link ListScreenList}
     */
    ListScreenList getList(int index);

    /**
     * Sets the number of list (0..maximal available lists at that time)
     * 
     * @param number number of active lists
     */
    void setNumberOfLists(int number);
}
