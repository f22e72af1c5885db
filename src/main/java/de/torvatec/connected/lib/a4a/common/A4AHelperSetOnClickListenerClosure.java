/*
 * Deferred click listener registration: perform sets the captured listener on the captured button,
 * skipping only when the button is null, so a null listener is passed on unchanged. invoke runs
 * perform and returns Unit.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetOnClickListenerClosure
        extends Lambda
        implements Function0 {
    final CarButton button;
    final CarButton.OnClickListener onClickListener;

    A4AHelperSetOnClickListenerClosure(CarButton button, CarButton.OnClickListener onClickListener) {
        super(0);
        this.button = button;
        this.onClickListener = onClickListener;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (button != null) {
            button.setOnClickListener(onClickListener);
        }
    }
}
