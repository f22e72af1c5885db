/*
 * Adapts the SecureElementService built by the Dagger component to the DeviceAgentService
 * contract. The constructor builds one component from a DeviceAgentModule and keeps the service it
 * returns, and every method then forwards to that single instance. Most Single queries are wrapped
 * by RxSchedulersKt.subscribeOnIo so their subscription starts on the IO scheduler. The state
 * stream, the two send methods and the synchronous calls pass straight through without it.
 */
package com.torvatec.deviceagent;

import android.content.Context;

import com.torvatec.deviceagent.di.component.DaggerDeviceAgentComponent;
import com.torvatec.deviceagent.di.module.DeviceAgentModule;
import com.torvatec.deviceagent.rx.RxSchedulersKt;
import com.torvatec.smartaccess.applet.SecureElementService;
import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class DeviceAgentServiceImpl implements DeviceAgentService {

    /**
     * Each constructor call builds a fresh component, so two DeviceAgentServiceImpl objects do not
     * share one service.
     */
    private final SecureElementService deviceAgent;

    /**
     * @param context              Context
     * @param appName              Application name
     * @param appVersion           Application version
     * @param tsmNotificationUrl   Notification URL
     * @param destinationUri       Destination URI
     */
    public DeviceAgentServiceImpl(final Context context,
                                  final String appName,
                                  final String appVersion,
                                  final String tsmNotificationUrl,
                                  final String destinationUri) {
        // setModule rejects a null module and build() throws IllegalStateException without one;
        // getDeviceAgent then runs the factory chain, which also reads the Build fields and the
        // package manager for the two device flags.
        this.deviceAgent = DaggerDeviceAgentComponent
                .builder()
                .setModule(new DeviceAgentModule(context, appName, appVersion, tsmNotificationUrl, destinationUri))
                .build()
                .getDeviceAgent();
    }

    @Override
    public Single<Boolean> isSupported() {
        // Only subscription moves to the IO scheduler; without an observeOn from the caller,
        // results may also arrive on that IO thread.
        return RxSchedulersKt.subscribeOnIo(deviceAgent.activateContactless());
    }

    @Override
    public Single<Unit> initialize(boolean enableApduLogging) {
        return RxSchedulersKt.subscribeOnIo(deviceAgent.toggleLogging(enableApduLogging));
    }

    @Override
    public Single<Boolean> isInitialized() {
        return RxSchedulersKt.subscribeOnIo(deviceAgent.isCheckCommandOk());
    }

    @Override
    public Single<Boolean> isDeviceReady() {
        return RxSchedulersKt.subscribeOnIo(deviceAgent.isAuthCommandOk());
    }

    @Override
    public Single<String> getAgentVersion() {
        return RxSchedulersKt.subscribeOnIo(deviceAgent.getTransponderId());
    }

    @Override
    public Single<String> getDeviceId() {
        return RxSchedulersKt.subscribeOnIo(deviceAgent.getDeviceSeId());
    }

    @Override
    public Single<Boolean> isVehicleReady() {
        return RxSchedulersKt.subscribeOnIo(deviceAgent.isAppletInstalled());
    }

    @Override
    public void release() {
        // Synchronous, with no Rx wrapping: the service's initialize runs on the calling thread.
        deviceAgent.initialize();
    }

    @Override
    public Single<Boolean> isAgentRunning() {
        return RxSchedulersKt.subscribeOnIo(deviceAgent.isSeAccessible());
    }

    @Override
    public boolean isActive() {
        // Synchronous and unscheduled, so any work it does runs on the caller's thread.
        return deviceAgent.isSupportedDevice();
    }

    @Override
    public Observable<Boolean> observeState() {
        // Returned as is, without subscribeOnIo, so it subscribes on the caller's scheduler unless
        // the service's stream sets its own.
        return deviceAgent.observeInitialized();
    }

    @Override
    public void startListening() {
        deviceAgent.connect();
    }

    @Override
    public void stopListening() {
        deviceAgent.disconnect();
    }

    @Override
    public Completable sendVehicleDataCommand(byte[] vehicleDataPackageCommand) {
        // Unlike the queries above, this and sendApduTan skip subscribeOnIo; the scheduler is
        // whatever the service's stream uses.
        return deviceAgent.sendVehicleDataPackage(vehicleDataPackageCommand);
    }

    @Override
    public Single<String> sendApduTan(byte[] apduTan) {
        return deviceAgent.decryptTan(apduTan);
    }
}
