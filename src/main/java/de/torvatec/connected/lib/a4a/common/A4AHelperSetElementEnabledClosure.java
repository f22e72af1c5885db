/*
 * Deferred enable or disable of a widget: perform passes the captured flag to setEnabled on the
 * captured widget, or does nothing if the widget is null. invoke runs perform and returns Unit as
 * a Kotlin Function0.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetElementEnabledClosure
        extends Lambda
        implements Function0 {
    final CarWidget element;
    final boolean enabled;

    A4AHelperSetElementEnabledClosure(CarWidget element, boolean enabled) {
        super(0);
        this.element = element;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (element != null) {
            element.setEnabled(enabled);
        }
    }
}
