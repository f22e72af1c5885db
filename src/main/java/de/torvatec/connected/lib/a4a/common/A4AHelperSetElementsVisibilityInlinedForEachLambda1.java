/*
 * Deferred visibility change for one captured widget. Unlike the by-id variant, perform forwards
 * the widget and flag to the helper's setElementVisibility without a null check on the widget, so
 * any null handling is left to the helper. invoke runs it and returns Unit.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.widget.CarWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetElementsVisibilityInlinedForEachLambda1
        extends Lambda
        implements Function0 {
    final CarWidget widget;
    final A4AHelper helper;
    final boolean visible;

    A4AHelperSetElementsVisibilityInlinedForEachLambda1(CarWidget widget, A4AHelper helper, boolean visible) {
        super(0);
        this.widget = widget;
        this.helper = helper;
        this.visible = visible;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        helper.setElementVisibility(widget, visible);
    }
}
