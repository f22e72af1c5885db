/*
 * Deferred tooltip change: perform sets the captured tooltip id on the captured toolbar button, or
 * does nothing if the button is null. invoke runs perform and returns Unit so the object can serve
 * as a Function0.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarToolbarButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetButtonTooltipClosure
        extends Lambda
        implements Function0 {
    final CarToolbarButton button;
    final int tooltipId;

    A4AHelperSetButtonTooltipClosure(CarToolbarButton button, int tooltipId) {
        super(0);
        this.button = button;
        this.tooltipId = tooltipId;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (button != null) {
            button.setToolTipText(tooltipId);
        }
    }
}
