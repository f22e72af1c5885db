/*
 * Feeds the car-area screen by turning vehicle data into values on relays that the UI observes.
 * The constructor subscribes at once to two event-bus streams: VehicleStatus and A4AVehicleStatus,
 * each filtered to the active vehicle's VIN. Each accepted status fans out through the report
 * methods into per-field relays and then emits refreshSignal. init() pushes the vehicle flags and
 * account data, then starts the status and charging-profile requests. deinit() cancels both the
 * RxJava 1 subscriptions and the RxJava 2 disposables. The observe methods expose the relays on
 * the main thread.
 */
package de.torvatec.connected.lib.cararea.presenter;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.ChargingStatus;
import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.cararea.model.types.ChargingState;
import de.torvatec.connected.lib.cararea.model.types.LockState;
import de.torvatec.connected.lib.cararea.model.types.VehicleIconState;
import de.torvatec.connected.lib.cararea.model.types.VehicleListMode;
import de.torvatec.connected.lib.cararea.remote.VehicleSecurityState;
import de.torvatec.connected.lib.common.Async;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.TimestampFormatter;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.common.util.locale.VolumeUnit;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.volume.VolumeFormatter;
import de.torvatec.connected.lib.vehicle.charging.ChargingProfileRepository;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_alerts.persistence.GetAllAlertsResult;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallService;

import io.reactivex.SingleSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * {@link CarAreaView} implementation
 */
public class CarAreaPresenter implements CarAreaView {

    private static final Logger LOG = LoggerFactory.getLogger("app");

    /**
     * The three flag relays are BehaviorRelays, so an observer that subscribes late still gets the
     * latest flag. The PublishRelays below keep no value, so anything emitted before an observer
     * subscribes is lost to it.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> carCloudActivated = com.jakewharton.rxrelay.BehaviorRelay.create();
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> fuelSupported = com.jakewharton.rxrelay.BehaviorRelay.create();
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> electricRangeSupported = com.jakewharton.rxrelay.BehaviorRelay.create();
    private PublishRelay<Integer> chargingLevel = PublishRelay.create();
    private PublishRelay<String> chargingEndTime = PublishRelay.create();
    private PublishRelay<ChargingState> chargingState = PublishRelay.create();
    private PublishRelay<VehicleIconState> chargingIcon = PublishRelay.create();
    private PublishRelay<Pair<Double, UnitSystem>> rangeElectric = PublishRelay.create();
    private PublishRelay<Pair<Double, UnitSystem>> rangeFuel = PublishRelay.create();
    private PublishRelay<Pair<Double, UnitSystem>> totalRange = PublishRelay.create();
    private PublishRelay<Pair<Float, VolumeUnit>> fuelLevel = PublishRelay.create();
    private PublishRelay<String> lastUpdate = PublishRelay.create();
    private PublishRelay<LockState> lockState = PublishRelay.create();
    private PublishRelay<Pair<Double, UnitSystem>> mileage = PublishRelay.create();
    private PublishRelay<String> firstName = PublishRelay.create();
    private PublishRelay<String> model = PublishRelay.create();
    private PublishRelay<VehicleData.DriveTrain> driveTrain = PublishRelay.create();
    private PublishRelay<String> errorVin = PublishRelay.create();
    private PublishRelay<VehicleListMode> vehicleListMode = PublishRelay.create();
    /**
     * Emitted after every processed status, including A4A updates and LSC updates where no vehicle
     * was found.
     */
    private PublishRelay<Singleton> refreshSignal = PublishRelay.create();

    /**
     * Holds the RxJava 1 work: the event-bus streams and the charging-profile request. disposables
     * holds the RxJava 2 status request.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final VehicleSecurityState vehicleSecurityState;
    private final VehicleRepository vehicleRepository;
    private final VehicleImageProvider vehicleImageProvider;
    private final VehicleStatusService telematicsUnit;
    private final ChargingProfileRepository chargingProfileRepository;
    private final EventBus<Object> eventBus;
    private final SchedulerProvider schedulerProvider;
    private final LoginState loginState;
    private final DateTimeFormatter dateTimeFormatter;
    private final DistanceFormatter distanceFormatter;
    private final VolumeFormatter volumeFormatter;
    private final DateProvider dateProvider;
    private final RecallService recallService;

    public CarAreaPresenter(final VehicleRepository vehicleRepository,
                            final VehicleImageProvider vehicleImageProvider,
                            final VehicleStatusService telematicsUnit,
                            final ChargingProfileRepository chargingProfileRepository,
                            final EventBus<Object> eventBus,
                            final SchedulerProvider schedulerProvider,
                            final VehicleSecurityState vehicleSecurityState,
                            final LoginState loginState,
                            final DateTimeFormatter dateTimeFormatter,
                            final DistanceFormatter distanceFormatter,
                            final VolumeFormatter volumeFormatter,
                            final DateProvider dateProvider,
                            final RecallService recallService) {
        this.vehicleSecurityState = vehicleSecurityState;
        this.vehicleRepository = vehicleRepository;
        this.vehicleImageProvider = vehicleImageProvider;
        this.telematicsUnit = telematicsUnit;
        this.chargingProfileRepository = chargingProfileRepository;
        this.eventBus = eventBus;
        this.schedulerProvider = schedulerProvider;
        this.loginState = loginState;
        this.dateTimeFormatter = dateTimeFormatter;
        this.distanceFormatter = distanceFormatter;
        this.volumeFormatter = volumeFormatter;
        this.dateProvider = dateProvider;
        this.recallService = recallService;

        // Subscribing here, not in init(), means status events are handled from construction on,
        // even before init() runs.
        subscribe();
    }

    @Override
    public void init() {
        applyVehicleFlags();
        applyAccountState();
        loadVehicleStatus();
        loadChargingProfile();
    }

    @Override
    public void deinit() {
        // Once unsubscribed or disposed, either composite cancels anything added later at once.
        // After deinit(), calling init() again would cancel its requests immediately, so one
        // presenter instance serves a single init/deinit cycle.
        subscriptions.unsubscribe();
        disposables.dispose();
    }

    private void subscribe() {
        // LSC path: statuses are delayed by 500 ms and then moved to the main thread, so every
        // relay emission from this path happens on the main thread.
        subscriptions.add(eventBus.observeEvents(VehicleStatus.class)
                .filter(new Func1<VehicleStatus, Boolean>() {
                    @Override
                    public Boolean call(VehicleStatus vehicleStatus) {
                        // Drops null events and statuses for any VIN other than the active
                        // vehicle's.
                        return vehicleStatus != null
                                && isActiveVehicle(vehicleStatus.getVin());
                    }
                })
                .delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new Action1<VehicleStatus>() {
                    @Override
                    public void call(VehicleStatus vehicleStatus) {
                        // The security state is updated before the movement check, so isMoving()
                        // reflects this same status. While the vehicle is moving, the state is
                        // still stored, but no relay or refresh signal is emitted.
                        vehicleSecurityState.setVehicleState(vehicleStatus);
                        Vehicle activeVehicle = getActiveVehicle();
                        if (activeVehicle != null
                                && activeVehicle.isLscSupported()
                                && !vehicleSecurityState.isMoving()) {
                            reportVehicleStatus(vehicleStatus);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOG.warn("Unable to set vehicle status", throwable);
                    }
                }));

        // A4A path: no delay and no observeOn, so updateFromA4a runs on whatever thread the event
        // bus emits on. Only the observe methods move values to the main thread.
        subscriptions.add(eventBus.observeEvents(A4AVehicleStatus.class)
                .filter(new Func1<A4AVehicleStatus, Boolean>() {
                    @Override
                    public Boolean call(A4AVehicleStatus a4AVehicleStatus) {
                        return a4AVehicleStatus != null
                                && isActiveVehicle(a4AVehicleStatus.getVin());
                    }
                })
                .subscribe(new Action1<A4AVehicleStatus>() {
                    @Override
                    public void call(A4AVehicleStatus a4aVehicleStatus) {
                        LOG.trace("Received vehicle status from A4A connection in car area.");
                        if (getActiveVehicle() != null) {
                            updateFromA4a(a4aVehicleStatus);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOG.warn("Unable to set vehicle status from a4a data", throwable);
                    }
                }));
    }

    /**
     * Updates only the fields that the A4A status carries. A null field leaves the previous
     * display untouched instead of clearing it.
     */
    private void updateFromA4a(final A4AVehicleStatus vehicleStatus) {
        if (vehicleStatus.getFuelLevel() != null) {
            // intValue() truncates before converting, so 42.7 litres is shown as 42 litres.
            fuelLevel.call(volumeFormatter
                    .convert(vehicleStatus.getFuelLevel().intValue(), VolumeUnit.LITERS));

        }
        if (vehicleStatus.getFuelRangeRemaining() != null) {
            // The raw range is taken as metric and truncated the same way before distanceFormatter
            // converts it.
            rangeFuel.call(distanceFormatter.convertDistance(vehicleStatus.getFuelRangeRemaining().intValue(),
                    UnitSystem.METRIC));
        }
        // A zero or negative timestamp counts as absent, and the last-update text is left as it
        // was.
        if (vehicleStatus.getLastUpdatedTimestamp() > 0L) {
            reportLastUpdateA4a(vehicleStatus);
        }

        refreshSignal.call(Singleton.INSTANCE);
    }

    /**
     * Runs each report in its own try block so that one failing field does not stop the rest.
     * reportDoorLock reads the security state set just above, so setVehicleState must come first.
     */
    private void reportVehicleStatus(VehicleStatus vehicleStatus) {
        Vehicle vehicle = getActiveVehicle();
        if (vehicle != null) {
            vehicleSecurityState.setVehicleState(vehicleStatus);

            try {
                reportDoorLock();
            } catch (Exception e) {
                LOG.warn("Unable to do door lock status report", e);
            }
            try {
                reportElectricalData(vehicleStatus);
            } catch (Exception e) {
                LOG.warn("Unable to do electrical data report", e);
            }
            try {
                reportChargingState(vehicleStatus);
            } catch (Exception e) {
                LOG.warn("Unable to do charging state report", e);
            }
            try {
                reportFuelRange(vehicleStatus);
            } catch (Exception e) {
                LOG.warn("Unable to do fuel range and level report", e);
            }
            try {
                reportTotalRange(vehicleStatus);
            } catch (Exception e) {
                LOG.warn("Unable to do total range report", e);
            }
            try {
                reportMileage(vehicleStatus);
            } catch (Exception e) {
                LOG.warn("Unable to do mileage report", e);
            }
            try {
                reportLastUpdate(vehicleStatus);
            } catch (Exception e) {
                LOG.warn("Unable to do last update report", e);
            }
            // Drive train is emitted outside any try block, after all field reports, and only when
            // an active vehicle exists.
            driveTrain.call(vehicle.getDriveTrain());
        }
        refreshSignal.call(Singleton.INSTANCE);
    }

    /**
     * Runs only for electrified vehicles with car cloud activated and a non-null charging status.
     * The icon follows the raw status. A CHARGING vehicle with a known remaining time is shown as
     * FULLY_CHARGED_AT with an end time. Every other state clears the end time to "".
     */
    private void reportChargingState(final VehicleStatus vehicleStatus) {
        final Vehicle vehicle = getActiveVehicle();
        if (vehicle != null && vehicle.isCarCloudActivated() && vehicle.isElectrified()) {
            final ChargingStatus chargingStatus = vehicleStatus.getChargingStatus();
            if (chargingStatus != null) {
                final ChargingState state = ChargingState.fromChargingStatus(chargingStatus);
                chargingIcon.call(toIcon(chargingStatus));
                if (state == ChargingState.CHARGING
                        && getFullyChargedAt(vehicleStatus) != null) {
                    chargingState.call(ChargingState.FULLY_CHARGED_AT);
                    chargingEndTime.call(getFullyChargedAt(vehicleStatus));
                } else {
                    chargingEndTime.call("");
                    chargingState.call(state);
                }
            }
        }
    }

    /**
     * The VIN is compared without regard to case. A null VIN does not match the active vehicle.
     */
    private boolean isActiveVehicle(final String vin) {
        final Vehicle vehicle = getActiveVehicle();
        // The null check on vin is needed because equalsIgnoreCase is called on it. A null VIN on
        // the vehicle simply makes equalsIgnoreCase return false.
        return vehicle != null && vin != null && vin.equalsIgnoreCase(vehicle.getVin());
    }

    /**
     * Converts a charging status to icon state.
     *
     * @param chargingStatus The vehicle charging status.
     * @return VehicleIconState the Vehicle icon state.
     */
    public VehicleIconState toIcon(final ChargingStatus chargingStatus) {
        // Switching on a null enum would throw a NullPointerException, so null is handled before
        // the switch.
        if (chargingStatus == null) {
            return VehicleIconState.NO_ICON;
        }
        VehicleIconState icon;
        switch (chargingStatus) {
            case CHARGING:
                icon = VehicleIconState.ICON_BLUE_PULSING;
                break;
            case FINISHED_FULLY_CHARGED:
                icon = VehicleIconState.ICON_GREEN_NO_ANIMATION;
                break;
            case WAITING_FOR_CHARGING:
                icon = VehicleIconState.ICON_BLUE_NO_ANIMATION;
                break;
            case ERROR:
                icon = VehicleIconState.ICON_RED_FLASHING;
                break;
            case NOT_CHARGING:
                icon = VehicleIconState.ICON_WHITE_NO_ANIMATION;
                break;
            // Any ChargingStatus value not listed above gets no icon.
            default:
                icon = VehicleIconState.NO_ICON;
                break;
        }
        return icon;
    }

    private void reportDoorLock() {
        final Vehicle vehicle = getActiveVehicle();
        if (vehicle == null) {
            return;
        }
        // Only a locked/unlocked state is derived here, taken from the security state set just
        // before this call.
        lockState.call((vehicleSecurityState.isLocked() ? LockState.LOCKED : LockState.UNLOCKED));
    }

    private void reportElectricalData(final VehicleStatus vehicleStatus) {
        final Vehicle vehicle = getActiveVehicle();
        if (vehicle == null) {
            return;
        }
        if (vehicle.isCarCloudActivated() && vehicle.isElectrified()) {
            // A missing HV level emits nothing, so the last shown level stays. A missing electric
            // range, by contrast, is reported as zero.
            if (vehicleStatus.getChargingLevelHv() != null) {
                chargingLevel.call(vehicleStatus.getChargingLevelHv());
            }
            if (vehicleStatus.getRemainingRangeElectric() != null) {
                rangeElectric.call(distanceFormatter
                        .convertDistance(vehicleStatus.getRemainingRangeElectric().intValue(),
                                UnitSystem.METRIC));
            } else {
                // Report zero when the electric range is missing
                rangeElectric.call(distanceFormatter
                        .convertDistance(0.0, UnitSystem.METRIC));
            }
        }
    }

    private void reportFuelRange(final VehicleStatus vehicleStatus) {
        final Vehicle vehicle = getActiveVehicle();
        if (vehicle == null) {
            return;
        }
        if (vehicle.isFuelSupported()) {
            // Unlike the electric range, missing fuel range or fuel level emits nothing, so the
            // previous values stay on screen.
            if (vehicleStatus.getRemainingRangeFuel() != null) {
                rangeFuel.call(distanceFormatter
                        .convertDistance(vehicleStatus.getRemainingRangeFuel().intValue(),
                                UnitSystem.METRIC));
            }
            if (vehicleStatus.getRemainingFuel() != null) {
                fuelLevel.call(volumeFormatter
                        .convert(vehicleStatus.getRemainingFuel(), VolumeUnit.LITERS));
            }
        }
    }

    /**
     * Only vehicles that are both electrified and fuel-supported get a total range. With both
     * ranges present, the fuel range alone is emitted: electric 30 and fuel 400 give a total of
     * 400. With only one present, that one is used. With neither, nothing is emitted.
     */
    private void reportTotalRange(final VehicleStatus vehicleStatus) {
        final Vehicle vehicle = getActiveVehicle();
        if (vehicle == null) {
            return;
        }
        if (vehicle.isElectrified()) {
            if (vehicle.isFuelSupported()) {
                if (vehicleStatus.getRemainingRangeElectric() != null
                        && vehicleStatus.getRemainingRangeFuel() != null) {
                    totalRange.call(distanceFormatter
                            .convertDistance(vehicleStatus.getRemainingRangeFuel().intValue(),
                                    UnitSystem.METRIC));
                } else if (vehicleStatus.getRemainingRangeFuel() != null
                        && vehicleStatus.getRemainingRangeElectric() == null) {
                    totalRange.call(distanceFormatter
                            .convertDistance(vehicleStatus.getRemainingRangeFuel().intValue(),
                                    UnitSystem.METRIC));
                } else if (vehicleStatus.getRemainingRangeFuel() == null
                        && vehicleStatus.getRemainingRangeElectric() != null) {
                    totalRange.call(distanceFormatter
                            .convertDistance(vehicleStatus.getRemainingRangeElectric().intValue(),
                                    UnitSystem.METRIC));
                }
            }
        }
    }

    private void reportMileage(final VehicleStatus vehicleStatus) {
        final Vehicle vehicle = getActiveVehicle();
        if (vehicle == null) {
            return;
        }
        // A missing mileage emits null, so observers must accept a null pair that clears the
        // display. Vehicles without mileage support emit nothing.
        if (vehicle.isVehicleMileageSupported()) {
            if (vehicleStatus.getMileage() != null) {
                mileage.call(distanceFormatter
                        .convertDistance(vehicleStatus.getMileage().intValue(), UnitSystem.METRIC));
            } else {
                mileage.call(null);
            }
        }
    }

    private void reportLastUpdate(final VehicleStatus vehicleStatus) {
        // Uses the status timestamp, formatted through dateTimeFormatter, and only for LSC
        // vehicles.
        if (getActiveVehicle() != null && getActiveVehicle().isLscSupported()) {
            LOG.debug("Vehicle is LSC. Updating last updated timestamp");
            String timestamp = TimestampFormatter
                    .formatStatusTimestamp(dateTimeFormatter, vehicleStatus);
            lastUpdate.call(timestamp);
        } else {
            LOG.debug("Vehicle is non LSC. Nothing to update in the car area");
        }
    }

    private void reportLastUpdateA4a(final A4AVehicleStatus vehicleStatus) {
        // Unlike the LSC path, this uses the A4A-specific formatter and is not gated on LSC
        // support.
        String timestamp = TimestampFormatter
                .formatVehicleStatusTimestamp(dateTimeFormatter, vehicleStatus);
        LOG.trace("Doing last update: " + timestamp);
        lastUpdate.call(timestamp);
    }

    /**
     * Without an active vehicle, none of the three BehaviorRelays gets a value, so their observers
     * stay silent rather than seeing false.
     */
    private void applyVehicleFlags() {
        Vehicle vehicle = getActiveVehicle();
        if (vehicle == null) {
            return;
        }
        carCloudActivated.call(vehicle.isCarCloudActivated());
        fuelSupported.call(vehicle.isFuelSupported());
        electricRangeSupported.call(vehicle.isElectricRangeSupported());
    }

    /**
     * Adds the remaining minutes to the current wall-clock time and formats only the time of day.
     * For 90 minutes, now + 5,400,000 ms is passed to dateProvider. The variable holds that
     * absolute end instant.
     */
    private String getFullyChargedAt(final VehicleStatus vehicleStatus) {
        if (vehicleStatus.getChargingTimeRemaining() != null) {
            long chargingTimeRemainingMillis =
                    System.currentTimeMillis() + TimeUnit.MINUTES
                            .toMillis(vehicleStatus.getChargingTimeRemaining().intValue());

            return dateTimeFormatter
                    .formatTimeOnly(dateProvider.fromMillis(chargingTimeRemainingMillis));
        } else {
            return null;
        }
    }

    private void applyAccountState() {
        // A stored first name of the literal text "null", in any case, counts as missing and shows
        // as empty.
        firstName.call((loginState != null && loginState.getFirstName() != null
                && !"null".equalsIgnoreCase(loginState.getFirstName())
                ? loginState.getFirstName()
                : ""));
        // Without an active vehicle, the model shows as an empty string.
        final Vehicle vehicle = getActiveVehicle();
        model.call((vehicle == null ? "" : vehicle.getModel()));
    }

    /**
     * Skips vehicles whose A4A status is A4A_ONLY or MAPPED_AND_A4A. Those get their data from the
     * A4A event stream instead. A failed request emits the VIN on errorVin.
     */
    private void loadVehicleStatus() {
        final Vehicle vehicle = getActiveVehicle();
        if (vehicle == null) {
            LOG.warn("No vehicle status initiated.  Active vehicle was null");
            return;
        } else if (vehicle.getA4aStatus() == VehicleInfoImpl.A4aStatus.A4A_ONLY
                || vehicle.getA4aStatus() == VehicleInfoImpl.A4aStatus.MAPPED_AND_A4A) {
            LOG.warn("No vehicle status initiated.  Active vehicle has a4aStatus: "
                    + vehicle.getA4aStatus().name());
            return;
        }
        final String vin = vehicle.getVin();
        disposables.add(
                telematicsUnit.requestStatus(vin, false)
                        .subscribe(new Consumer<VehicleStatus>() {
                            @Override
                            public void accept(VehicleStatus vehicleStatus) throws Exception {
                                // The received status is only logged here; no relay is fed from
                                // this callback.
                                LOG.debug("Car status received for "
                                        + (vehicleStatus != null ? vehicleStatus.getVin() : "null"));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                errorVin.call(vin);
                                LOG.warn("Unable to get new vehicle status for " + vin, throwable);
                            }
                        }));

    }

    private void loadChargingProfile() {
        final Vehicle vehicle = getActiveVehicle();
        if (vehicle == null) {
            return;
        }
        final String vin = vehicle.getVin();
        // Only vehicles that support charging profiles are requested. The profile is only logged
        // and is not pushed to any relay.
        if (vehicle.isChargingProfileSupported()) {
            subscriptions.add(
                    chargingProfileRepository.getChargingProfile(vin, false)
                            .subscribe(new Action1<ChargingProfile>() {
                                @Override
                                public void call(ChargingProfile chargingProfile) {
                                    LOG.debug("Charging profile received for " + vin);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    LOG.warn("Unable to get charging profile for " + vin, throwable);
                                }
                            }));
        }

    }

    @Override
    public void setVehicleListMode(final VehicleListMode listMode) {
        // Goes to a PublishRelay, so only observers subscribed at that moment see the mode.
        vehicleListMode.call(listMode);
    }

    @Override
    public Observable<Boolean> observeCarCloudActivated() {
        return carCloudActivated.asObservable()
                .observeOn(schedulerProvider.mainThread());
    }

    @Override
    public Observable<Boolean> observeFuelSupported() {
        return fuelSupported.asObservable()
                .observeOn(schedulerProvider.mainThread());
    }


    /**
     * defer reads the active vehicle at subscription time, not when this method is called. With no
     * vehicle, the stream is just false. Any Async result other than Success maps to false, and a
     * Success maps to true only when its alert list is non-empty. This stream observes on
     * Android's main thread directly, not through schedulerProvider.
     */
    @Override
    public io.reactivex.Observable<Boolean> observeHasAlerts() {
        return io.reactivex.Observable.defer(new Callable<io.reactivex.Observable<Boolean>>() {
            @Override
            public io.reactivex.Observable<Boolean> call() throws Exception {
                final Vehicle vehicle = vehicleRepository.getActiveVehicle();
                if (vehicle == null) {
                    return io.reactivex.Observable.just(false);
                }
                return recallService.refreshAllAlerts(vehicle.getVin())
                        .map(new Function<Async<GetAllAlertsResult>, Boolean>() {
                            @Override
                            public Boolean apply(Async<GetAllAlertsResult> alerts)
                                    throws Exception {
                                if (alerts instanceof Async.Success) {
                                    return ((Async.Success<GetAllAlertsResult>) alerts).getValue()
                                            .getAlerts().size() > 0;
                                }

                                return false;
                            }
                        });
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<VehicleListMode> observeVehicleListMode() {
        return vehicleListMode.asObservable().observeOn(schedulerProvider.mainThread());
    }

    /**
     * defer looks up the active vehicle when subscribed. With none, it fails with an
     * IllegalStateException instead of calling the image provider. Results arrive on
     * schedulerProvider's uiScheduler, not its mainThread.
     */
    @Override
    public Single<File> getVehicleImage() {
        return Single.defer(new Callable<SingleSource<? extends File>>() {
            @Override
            public SingleSource<? extends File> call() throws Exception {
                Vehicle vehicle = getActiveVehicle();
                if (vehicle == null) {
                    return Single.error(
                            new IllegalStateException("Attempted to get active vehicle image, "
                                    + "but there is no active vehicle."));
                }
                String vin = vehicle.getVin();
                return vehicleImageProvider.getVehicleImage(vin, false);
            }
        }).observeOn(schedulerProvider.uiScheduler());
    }

    /**
     * Fed only from the LSC status path. A4A updates never change the lock state.
     */
    @Override
    public Observable<LockState> observeLockState() {
        return lockState.asObservable()
                .observeOn(schedulerProvider.mainThread());
    }

    /**
     * Emits the HV charging level only while a level is present in the status.
     */
    @Override
    public Observable<Integer> observeChargingLevel() {
        return chargingLevel.asObservable()
                .observeOn(schedulerProvider.mainThread());
    }

    /**
     * Emits "" whenever the charging state is anything other than FULLY_CHARGED_AT.
     */
    @Override
    public Observable<String> observeChargingEndTime() {
        return chargingEndTime.asObservable()
                .observeOn(schedulerProvider.mainThread());
    }

    @Override
    public Observable<ChargingState> observeChargingState() {
        return chargingState.asObservable()
                .observeOn(schedulerProvider.mainThread());
    }

    @Override
    public Observable<VehicleIconState> observeChargingIcon() {
        return chargingIcon.asObservable()
                .observeOn(schedulerProvider.mainThread());
    }

    /**
     * Emits a zero range when the status lacks the electric range, as reportElectricalData does.
     */
    @Override
    public Observable<Pair<Double, UnitSystem>> observeRangeElectric() {
        return rangeElectric.asObservable()
                .observeOn(schedulerProvider.mainThread());
    }

    /**
     * Fed from both the LSC report and A4A updates, so whichever arrives last wins.
     */
    @Override
    public Observable<Pair<Double, UnitSystem>> observeRangeFuel() {
        return rangeFuel.asObservable()
                .observeOn(schedulerProvider.mainThread());
    }

    /**
     * Carries a single range, chosen as described at reportTotalRange, not a sum.
     */
    @Override
    public Observable<Pair<Double, UnitSystem>> observeTotalRange() {
        return totalRange.asObservable()
                .observeOn(schedulerProvider.mainThread());
    }

    /**
     * Fed from both the LSC and A4A paths, each reporting in litres before conversion.
     */
    @Override
    public Observable<Pair<Float, VolumeUnit>> observeFuelLevel() {
        return fuelLevel.asObservable()
                .observeOn(schedulerProvider.mainThread());
    }

    /**
     * Emitted once per processed LSC status that has an active vehicle.
     */
    @Override
    public Observable<VehicleData.DriveTrain> observeDriveTrain() {
        return driveTrain.asObservable()
                .observeOn(schedulerProvider.mainThread());
    }

    /**
     * Each call queries the repository again, so the active vehicle can differ between steps of
     * one report.
     */
    private Vehicle getActiveVehicle() {
        return vehicleRepository.getActiveVehicle();
    }
}
