/*
 * Deferred start of a label's waiting animation: perform calls startWaitingAnimation on the
 * captured label, or does nothing if the label is null. invoke runs it and returns Unit.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperStartWaitingAnimationClosure
        extends Lambda
        implements Function0 {
    final CarLabel label;

    A4AHelperStartWaitingAnimationClosure(CarLabel label) {
        super(0);
        this.label = label;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (label != null) {
            label.startWaitingAnimation();
        }
    }
}
