/*
 * Deferred visibility change for one widget found by id. perform looks the id up on the captured
 * activity and, when a widget is found, hands it with the visible flag to the helper's
 * setElementVisibility. A null activity or an id with no matching widget makes it do nothing.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperSetElementsVisibilityByIdInlinedForEachLambda1
        extends Lambda
        implements Function0 {
    final int id;
    final A4AHelper helper;
    final CarActivity carActivity;
    final boolean visible;

    A4AHelperSetElementsVisibilityByIdInlinedForEachLambda1(int id, A4AHelper helper, CarActivity carActivity, boolean visible) {
        super(0);
        this.id = id;
        this.helper = helper;
        this.carActivity = carActivity;
        this.visible = visible;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        CarWidget widget;
        if (carActivity != null) {
            widget = carActivity.findWidgetById(id);
        } else {
            widget = null;
        }
        // A failed lookup is silent: nothing is logged for a missing id.
        if (widget != null) {
            helper.setElementVisibility(widget, visible);
        }
    }
}
