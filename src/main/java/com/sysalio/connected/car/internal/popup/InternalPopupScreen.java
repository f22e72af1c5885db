/*
 * Links a PopupScreenListener to the car core for a popup whose ident arrives after construction,
 * through setIdent. setIdent builds the action list under [ident]:1. The header goes straight to
 * the core as one item of [ident]:0. Action clicks come back through onActionClick, which records
 * the clicked item and passes its index to the listener.
 */
package com.sysalio.connected.car.internal.popup;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.internal.SdkManager;
import com.sysalio.connected.car.internal.list.InternalBaseList;
import com.sysalio.connected.car.internal.util.IdentHelper;
import com.sysalio.connected.car.list.widget.BaseList;
import com.sysalio.connected.car.popup.PopupScreen;
import com.sysalio.connected.car.popup.PopupScreenListener;
import com.sysalio.connected.car.widget.Clickable;
import com.sysalio.connected.car.widget.Item;

/**
 * A popup of the car application. The car core shows it over the current screen, whose ident it
 * takes: its header is the list [ident]:0, its actions the list [ident]:1.
 */
public class InternalPopupScreen implements PopupScreen {

    private final PopupScreenListener mListener;

    private String mIdent;

    private InternalBaseList mActionList;

    private Clickable mLastClicked;

    public InternalPopupScreen(PopupScreenListener listener) {
        mListener = listener;
    }

    public PopupScreenListener getListener() {
        return mListener;
    }

    /** @return the ident of the popup, null until the core has created it */
    public String getIdent() {
        return mIdent;
    }

    /**
     * Call this before setActionList, setHeader and setTitle: the action list exists only after
     * it, and the other two build their idents from mIdent. Each call makes a new list and drops
     * the one built before.
     */
    public void setIdent(String ident) {
        mIdent = ident;
        mActionList = new InternalBaseList(ident + ":1");
    }

    /** @return the list of the popup's actions */
    public BaseList getActionList() {
        return mActionList;
    }

    /** An action ([ident]:1:[index]) was clicked. */
    public void onActionClick(String ident) {
        int index = IdentHelper.extractItemIndex(ident);
        // A negative index or a missing list leaves mLastClicked as it was, but the listener is
        // still called with that index.
        if (mActionList != null && index >= 0) {
            mLastClicked = mActionList.getItem(index);
        }
        mListener.onAction(index);
    }

    @Override
    public void setActionList(Item[] list) {
        mActionList.setItems(list);
    }

    @Override
    public void setHeader(String title, String subTitle, byte[] appIcon) {
        // With a null appIcon the header still sends a length of 0 and an empty array rather than
        // null. With a 1200-byte icon it sends {1200} and the icon itself.
        SdkManager.INSTANCE.getCore().setItems(mIdent + ":0", new String[] {title},
                new String[] {subTitle}, new String[] {null},
                new int[] {appIcon != null ? appIcon.length : 0},
                appIcon != null ? appIcon : new byte[0]);
    }

    @Override
    public Screen getParent() {
        return null;
    }

    @Override
    public void showError(String errorMessage) {
        SdkManager.INSTANCE.getCore().showError(errorMessage);
    }

    @Override
    public void setTitle(String title) {
        SdkManager.INSTANCE.getCore().setTitle(mIdent, title);
    }

    @Override
    public void showWaitingAnimation(String line1, String line2) {
        SdkManager.INSTANCE.getCore().showWaitingAnimation(line1, line2);
    }

    @Override
    public void hideWaitingAnimation() {
        SdkManager.INSTANCE.getCore().hideWaitingAnimation();
    }

    @Override
    public Clickable getLastClicked() {
        return mLastClicked;
    }
}
