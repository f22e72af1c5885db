/*
 * Deferred toolbar button update: perform sets the fixed image id 150 on the captured button, or
 * does nothing if the button is null. Unlike the second variant, it changes no tooltip and takes
 * no icon argument.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarToolbarButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetToolbarButtonEnabledStatusClosure
        extends Lambda
        implements Function0 {
    final CarToolbarButton button;

    A4AHelperSetToolbarButtonEnabledStatusClosure(CarToolbarButton button) {
        super(0);
        this.button = button;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (button != null) {
            button.setImage(150);
        }
    }
}
