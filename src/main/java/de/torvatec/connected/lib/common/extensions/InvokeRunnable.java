/*
 * Adapts a Function0 to Runnable so it can be handed to Handler.post; run invokes it and fails if
 * the result is null.
 */
package de.torvatec.connected.lib.common.extensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class InvokeRunnable implements Runnable {

    private final Function0 action;

    @Override
    public final void run() {
        Intrinsics.checkExpressionValueIsNotNull(action.invoke(), "invoke(...)");
    }

    InvokeRunnable(Function0 action) {
        this.action = action;
    }
}
