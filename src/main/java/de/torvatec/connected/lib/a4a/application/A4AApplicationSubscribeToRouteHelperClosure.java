/*
 * Consumes BCORouteData items and, for each one, switches to the car thread. There it shows a
 * popup when the route's class is BCOSingleTripPopupCarActivity and logs a warning for any other
 * class. It reads the application's logger and HmiManager, so it depends on the A4AApplication
 * passed to its constructor.
 */
package de.torvatec.connected.lib.a4a.application;

import android.os.Bundle;

import com.sysalio.connected.ui.HmiManager;

import de.torvatec.connected.lib.a4a.bco.managers.models.BCORouteData;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOSingleTripPopupCarActivity;
import de.torvatec.connected.lib.common.safecall.CarAppUtils;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows the popup of each emitted route on the car thread.
 */
final class A4AApplicationSubscribeToRouteHelperClosure<T> implements Consumer<BCORouteData> {

    final A4AApplication application;

    @Override
    public final void accept(BCORouteData data) {
        // The bundle and class are read out before the hop to the car thread, so the posted
        // callback captures just these two values.
        final Bundle bundle = data.component1();
        final Class routeClass = data.component2();
        CarAppUtils.runOnCarThread(application, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showPopup();
                return Unit.INSTANCE;
            }

            public final void showPopup() {
                if (BCOSingleTripPopupCarActivity.class.equals(routeClass)) {
                    application.logger.debug("Triggering popup for " + routeClass.getSimpleName());
                    HmiManager hmiManager = application.getHmiManager();
                    // With no HmiManager, the popup is skipped and nothing is logged.
                    if (hmiManager != null) {
                        hmiManager.showPopup(1, bundle);
                    }
                } else {
                    application.logger.warn("Unable to trigger popup for " + routeClass.getSimpleName());
                }
            }
        });
    }

    A4AApplicationSubscribeToRouteHelperClosure(A4AApplication application) {
        this.application = application;
    }
}
