/*
 * Deferred status change for a button: perform applies the captured enabled flag and then marks
 * the button selectable, both skipped when the button is null. invoke runs it and returns Unit.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetButtonStatusClosure
        extends Lambda
        implements Function0 {
    final CarButton button;
    final boolean active;

    A4AHelperSetButtonStatusClosure(CarButton button, boolean active) {
        super(0);
        this.button = button;
        this.active = active;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (button != null) {
            button.setEnabled(active);
        }
        // Selectable is set to true even when active is false.
        if (button != null) {
            button.setSelectable(true);
        }
    }
}
