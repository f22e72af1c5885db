/*
 * Gives a list screen its fixed set of lists, each created up front with the ident [screen
 * ident]:i, so that a click [screen]:i:row from the core leads straight to list i.
 */
package com.sysalio.connected.car.internal.app;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.internal.SdkManager;
import com.sysalio.connected.car.internal.list.InternalListScreenList;
import com.sysalio.connected.car.list.ListScreen;
import com.sysalio.connected.car.list.widget.ListScreenList;

/**
 * A list screen: up to {@link #MAXIMAL_NUMBER_OF_LIST} lists, list i being [screen ident]:i.
 */
class InternalListScreen extends InternalScreen implements ListScreen {

    /**
     * Every slot is filled in the constructor, so getList never returns null for an index inside
     * the array; an index outside it throws ArrayIndexOutOfBoundsException.
     */
    private final InternalListScreenList[] mLists = new InternalListScreenList[MAXIMAL_NUMBER_OF_LIST];

    InternalListScreen(String ident, Screen parent) {
        super(ident, parent);
        for (int i = 0; i < MAXIMAL_NUMBER_OF_LIST; i++) {
            mLists[i] = new InternalListScreenList(ident + ":" + i);
        }
    }

    @Override
    public ListScreenList getList(int index) {
        return mLists[index];
    }

    /** Shows the first lists and hides the others. */
    @Override
    public void setNumberOfLists(int number) {
        for (int i = 0; i < MAXIMAL_NUMBER_OF_LIST; i++) {
            // Sends one visibility call for every list, shown or hidden; for example, number 2
            // shows lists 0 and 1 and hides the rest, and 0 or less hides them all.
            SdkManager.INSTANCE.getCore().setVisible(mLists[i].getIdent(), i < number);
        }
    }
}
