/*
 * Deferred key listener registration for an input widget: perform sets the captured listener on
 * the captured input, skipping only when the input is null, so a null listener is passed on
 * unchanged. invoke runs perform and returns Unit.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetOnInputKeyListenerClosure
        extends Lambda
        implements Function0 {
    final CarInput input;
    final CarInput.OnInputKeyListener onInputKeyListener;

    A4AHelperSetOnInputKeyListenerClosure(CarInput input, CarInput.OnInputKeyListener onInputKeyListener) {
        super(0);
        this.input = input;
        this.onInputKeyListener = onInputKeyListener;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (input != null) {
            input.setOnInputKeyListener(onInputKeyListener);
        }
    }
}
