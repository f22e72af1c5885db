/*
 * Describes one executor per remote action: four boolean streams and a status stream that UI code
 * observes, plus calls to publish initial state, set the VIN, request an execution, refresh from a
 * running one and poll its status.
 */
package de.torvatec.connected.lib.ae.b.executor;

import de.torvatec.connected.lib.ae.remoteactions.RemoteFunctionAction;
import de.torvatec.connected.lib.ae.state.ServiceState;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;

import io.reactivex.Observable;

public interface RemoteServiceExecutor {
    Observable<Boolean> getRemoteServicesSupported();

    Observable<Boolean> getRemoteServicesActivated();

    Observable<Boolean> getRemoteServiceSupported();

    Observable<Boolean> getRemoteServiceActivated();

    Observable<ServiceState> observeServiceStatus();

    RemoteFunctionAction getGateway();

    void publishInitialState();

    void setVin(String vin);

    void requestExecution(AnalyticsEvent errorAnalyticAction, AnalyticsEvent successAnalyticAction);

    void refreshStatus();

    Observable<ServiceState> pollRemoteServiceStatus();
}
