/*
 * Drives the remote-service part of a car details screen as one stream of ProactiveState values.
 * The public methods either push events into three relays or call the executor, and the
 * constructor wires those relays and the executor streams into state observables that getStates
 * merges. Button visibility pairs executor availability with activate calls, confirm makes the
 * vehicle with the argument VIN the active one, and executor status changes become progress,
 * success or retry states. Because the relays are PublishRelays, which do not replay, getStates
 * should be subscribed before selectVehicle, confirm or activate are called, or those events are
 * lost.
 */
package de.torvatec.connected.lib.remoteservice.viewmodel;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.activity_screen.proactive.ProactiveCarSource;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ServiceRequestData;
import de.torvatec.connected.lib.activity_screen.details.presenter.BaseActivityDetailsPresenter;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;
import de.torvatec.connected.lib.ae.state.ServiceState;
import de.torvatec.connected.lib.proactive.state.ProactiveState;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Objects;

import kotlin.Unit;

/**
 * Implementation of {@link de.torvatec.connected.lib.remoteservice.viewmodel.RemoteServiceViewModel}.
 *
 */
public final class RemoteServiceViewModelImpl extends BaseActivityDetailsPresenter implements RemoteServiceViewModel {

    public static final Companion Companion = new Companion();

    /**
     * Car details stream built once from the arguments and handed to the base presenter through
     * responses().
     */
    private final Observable<? extends ProactiveCarDetails> proactiveCar;
    private final Observable<ProactiveState> states;
    private final ProactiveArguments.ProactiveCarStatusDetailsArguments arguments;
    private final VehicleRepository vehicleList;
    private final RemoteServiceExecutor remoteServiceExecutor;

    /**
     * Fed only by selectVehicle and passed straight into the merged states.
     */
    private final PublishRelay<ProactiveState> selectionRelay;
    private final PublishRelay<Unit> confirmRelay;
    /**
     * Each activate call pushes true here, which lets one availability value through the zip
     * below.
     */
    private final PublishRelay<Boolean> activationRelay;

    /**
     * For each subscription this takes the first vehicle whose VIN equals the argument VIN; if the
     * vehicle source completes without a match, firstOrError signals NoSuchElementException.
     */
    private final Single<Vehicle> activeVehicle;
    private final Observable<Boolean> remoteServiceAvailable;
    private final Observable<ProactiveState> remoteServiceState;
    private final Observable<ProactiveState> confirmResult;
    private final Observable<ProactiveState> serviceStatusState;

    /**
     * creates the instance of {@link RemoteServiceViewModelImpl}.
     * @param arguments the cardetails to show.
     * @param vehicleList the vehiclelist used to change the active vehicle.
     * @param remoteServiceExecutor the service used to listen for the execution state.
     * @param proactiveService the service used to load the car details.
     * @param dateFormatter the date formatter which formats the dates.
     */
    public RemoteServiceViewModelImpl(ProactiveArguments.ProactiveCarStatusDetailsArguments arguments,
                                      VehicleRepository vehicleList,
                                      RemoteServiceExecutor remoteServiceExecutor,
                                      ProactiveCarSource proactiveService,
                                      DateTimeFormatter dateFormatter
    ) {
        super(dateFormatter);

        this.arguments = arguments;
        this.vehicleList = vehicleList;
        this.remoteServiceExecutor = remoteServiceExecutor;

        // The relays must exist before the streams below are built on them.
        selectionRelay = PublishRelay.create();
        confirmRelay = PublishRelay.create();
        activationRelay = PublishRelay.create();

        activeVehicle = this.vehicleList.getVehicles()
                .flatMapIterable(new ListPassThroughMapper<>())
                .filter(it -> Objects.equals(it.getVin(), arguments.getVin()))
                .firstOrError();

        // combineLatest emits nothing until all four executor flags have emitted, then emits their
        // AND on every change of any of them.
        remoteServiceAvailable = Observable.combineLatest(
                this.remoteServiceExecutor.getRemoteServicesSupported(),
                this.remoteServiceExecutor.getRemoteServicesActivated(),
                this.remoteServiceExecutor.getRemoteServiceSupported(),
                this.remoteServiceExecutor.getRemoteServiceActivated(),
                new AllTrueCombiner<>());


        // zip pairs availability values with activate calls one to one, in order and with
        // buffering: if availability emitted true and then false before any activate, the first
        // activate yields true and the second yields false.
        remoteServiceState = Observable.zip(remoteServiceAvailable, activationRelay, new BothTrueCombiner<>())
                .map(isRemoteServiceAvailable -> {
                    // the action button is only shown for the status "16"
                    boolean result = isRemoteServiceAvailable && Objects.equals(arguments.getStatus(), "16");
                    // Shown only when available and the status argument is exactly "16"; for
                    // example, available true with status "15" gives ActionButtonHidden.
                    return result ? ProactiveState.ActionButtonShown.INSTANCE : ProactiveState.ActionButtonHidden.INSTANCE;
                }).onErrorReturn(new DefaultStateMapper<>());

        // Each confirm call resubscribes to activeVehicle; an error emits ErrorState once and ends
        // this branch, so later confirm calls emit nothing more from it.
        confirmResult =
                confirmRelay
                        .flatMapSingle(it -> activeVehicle)
                        .map(it -> {
                                    // Switching the active vehicle is a side effect inside map and
                                    // happens only on a successful lookup.
                                    vehicleList.setActiveVehicle(it);
                                    return (ProactiveState) ProactiveState.RemoteActionConfirm.INSTANCE;
                                }
                        ).onErrorReturn(new ErrorStateMapper<>());

        // Repeated equal statuses are dropped; if the status stream completes without any
        // emission, a failure state with "Unknown Error" is emitted so the mapper still yields a
        // state.
        serviceStatusState = remoteServiceExecutor.observeServiceStatus()
                .distinctUntilChanged()
                .defaultIfEmpty(new ServiceState.ServiceExecutionFailure("Unknown Error"))
                .map(new ServiceStatusMapper<>());

        proactiveCar = proactiveService.loadActivityDetails(new ServiceRequestData.ProactiveRequestData(arguments.getBrand(), arguments.getModel(), arguments.getVin(), arguments.getStatus(), arguments.getWarningDate()));

        // All four branches interleave into one stream; the selection relay never completes on its
        // own, so the merged stream stays open.
        states = Observable.merge(

                // vehicle selection ui
                selectionRelay,

                // remote service button ui
                remoteServiceState,

                /*
                 * Progress decision
                 */
                serviceStatusState,

                confirmResult
        );
    }

    @Override
    protected Observable<? extends ProactiveCarDetails> responses() {
        return proactiveCar;
    }

    @Override
    public Observable<ProactiveState> getStates() {
        return states;
    }

    @Override
    public void executeRemoteService() {
        // The executor receives the VIN of the shown car before its initial state is published.
        remoteServiceExecutor.setVin(arguments.getVin());
        remoteServiceExecutor.publishInitialState();
    }

    @Override
    public void selectVehicle() {
        // trigger selection confirm
        ProactiveState selection;

        // With no active vehicle activeVIN is null, so any non-null argument VIN differs; for
        // example, VIN "A" against active "B" gives ActiveCarChange, while equal VINs (including
        // both null) go straight to RemoteActionConfirm.
        String selectedVIN = arguments.getVin();
        Vehicle currentVehicle = vehicleList.getActiveVehicle();
        String activeVIN = currentVehicle != null ? currentVehicle.getVin() : null;

        if (!Objects.equals(selectedVIN, activeVIN)) {
            selection = new ProactiveState.ActiveCarChange(arguments.getBrand(), arguments.getModel());
        } else {
            selection = ProactiveState.RemoteActionConfirm.INSTANCE;
        }
        selectionRelay.accept(selection);
    }

    @Override
    public void lockVehicle() {
        // The error and success analytics events are passed for the executor to report; this does
        // not set the VIN itself.
        remoteServiceExecutor.requestExecution(AnalyticsEvent.LOCK_ERROR, AnalyticsEvent.LOCK_SUCCESS);
    }

    @Override
    public void confirm() {
        confirmRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void activate() {
        activationRelay.accept(true);
    }

    public static final class Companion {
        private Companion() {}
    }
}
