/*
 * Deferred focus request: perform selects the widget with the captured id on the captured car
 * activity, and does nothing when the activity is null. invoke runs it and returns Unit.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.ui.CarActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperFocusClosure
        extends Lambda
        implements Function0 {
    final CarActivity activityRef;
    final int id;

    A4AHelperFocusClosure(CarActivity activityRef, int id) {
        super(0);
        this.activityRef = activityRef;
        this.id = id;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (activityRef != null) {
            activityRef.selectWidget(id);
        }
    }
}
