/*
 * Stands for one screen the core shows. Calls that concern only this screen, like setTitle, pass
 * its ident to the core, while errors and the waiting animation go to the core without one. It
 * also remembers the last clicked item, which InternalApplication.onClick sets.
 */
package com.sysalio.connected.car.internal.app;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.internal.SdkManager;
import com.sysalio.connected.car.widget.Clickable;

/**
 * A screen of the car application as the car core shows it, known by its ident.
 */
class InternalScreen implements Screen {

    private final String mIdent;

    /**
     * InternalApplication passes null for the entry screen, so getParent returns null there.
     */
    private final Screen mParent;

    /**
     * Null until setLastClicked; InternalApplication.onClick sets it for a clicked list row, even
     * to null when the row has no item.
     */
    private Clickable mLastClicked;

    InternalScreen(String ident, Screen parent) {
        mIdent = ident;
        mParent = parent;
    }

    String getIdent() {
        return mIdent;
    }

    void setLastClicked(Clickable clickable) {
        mLastClicked = clickable;
    }

    @Override
    public Screen getParent() {
        return mParent;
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
