/*
 * Deferred display of a status bar icon. perform fetches the HMI manager from the captured
 * application and calls showStatusBarIcon with the captured icon id, doing nothing when the
 * application or its manager is null. invoke runs perform and returns Unit so the object can serve
 * as a Function0.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.ui.HmiManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperShowStatusBarIconClosure
        extends Lambda
        implements Function0 {
    final CarApplication carApplication;
    final int iconId;

    A4AHelperShowStatusBarIconClosure(CarApplication carApplication, int iconId) {
        super(0);
        this.carApplication = carApplication;
        this.iconId = iconId;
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
                hmiManager.showStatusBarIcon(iconId);
            }
        }
    }
}
