/*
 * Zero-argument Kotlin callback that, each time it is invoked, pushes a vehicle's VIN into the
 * presenter's VIN relay and then tracks an analytics event carrying the recall's hotline number.
 * The VIN, presenter and recall are captured at construction and read again on every invocation.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.vehicle_alerts.persistence.Recall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CallDealerAction extends Lambda implements Function0  {

    final String vin;
    final VehicleAlertsPresenter presenter;
    final Recall recall;

    CallDealerAction(String vin, VehicleAlertsPresenter presenter, Recall recall) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.vin = vin;
        this.presenter = presenter;
        this.recall = recall;
    }

    @Override
    public Object invoke() {
        this.callDealer();
        // Function0 must return a value, so Unit.INSTANCE is returned after the side effects run.
        return Unit.INSTANCE;
    }

    public final void callDealer() {
        VehicleAlertsPresenter.getVinRelay(this.presenter).accept(this.vin);
        VehicleAlertsPresenter.getAnalytics(this.presenter).track(AnalyticsEvent.RECALL_INFO_CALL_CUSTOMER_SERVICE_TAPPED_ON_VIEW_PAGER,
                new Pair<ParamKey, String>(ParamKey.HOTLINE_NUMBER, this.recall.getHotlineNumber()));
    }
}
