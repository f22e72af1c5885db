/*
 * Deferred show or hide of a widget: perform passes the captured flag to setVisible on the
 * captured widget, or does nothing if the widget is null. invoke runs perform and returns Unit so
 * the object can serve as a Function0.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetElementVisibilityClosure
        extends Lambda
        implements Function0 {
    final CarWidget element;
    final boolean visible;

    A4AHelperSetElementVisibilityClosure(CarWidget element, boolean visible) {
        super(0);
        this.element = element;
        this.visible = visible;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (element != null) {
            element.setVisible(visible);
        }
    }
}
