/*
 * Empty Action, used as initialize's completion callback where success needs no extra handling.
 */
package com.torvatec.smartaccess.applet;

import io.reactivex.functions.Action;

final class NoOpAction implements Action {

    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
    }

    @Override
    public final void run() {
    }
}
