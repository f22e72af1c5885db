/*
 * Deferred hide of the application's status bar icon. perform fetches the HMI manager from the
 * captured application and calls hideStatusBarIcon, skipping silently if the application or its
 * manager is null. invoke runs perform and returns Unit so the object can serve as a Function0.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.ui.HmiManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperHideStatusBarIconClosure
        extends Lambda
        implements Function0 {
    final CarApplication carApplication;

    A4AHelperHideStatusBarIconClosure(CarApplication carApplication) {
        super(0);
        this.carApplication = carApplication;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (carApplication != null) {
            HmiManager hmiManager = carApplication.getHmiManager();
            if (hmiManager != null) {
                hmiManager.hideStatusBarIcon();
            }
        }
    }
}
