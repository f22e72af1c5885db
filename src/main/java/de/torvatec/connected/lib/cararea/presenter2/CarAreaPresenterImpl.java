/*
 * Drives the car tab from event-bus traffic and the vehicle repository. The constructor subscribes
 * to status and vehicle events. Status events for the active VIN feed the shared in-motion relay,
 * and vehicle events recompute the title and category. init must follow construction or a deinit:
 * it re-adds event handling after a deinit, pushes the current state and hooks up list requests.
 * deinit drops every subscription in the injected CompositeDisposable. Categories are derived in
 * mapAreaState from drive train, LSC type, feature toggles and A4A status.
 */
package de.torvatec.connected.lib.cararea.presenter2;

import android.content.res.Resources;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.DriveTrain;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.VehicleListState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.cararea.model.types.VehicleCategory;
import de.torvatec.connected.lib.cararea.remote.VehicleSecurityState;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.notifications.push.rsu.RsuMessageHandler;
import de.torvatec.connected.lib.vehicle.info.TelematicsUnit;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl.A4aStatus;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presents car related data on the car tab.
 */

public class CarAreaPresenterImpl implements CarAreaPresenter {

    private static final Logger log = LoggerFactory.getLogger("app");
    private VehicleRepository vehicleProvider;

    private LoginState userRepository;
    private CompositeDisposable disposables;
    private SchedulerProvider schedulers;
    private boolean fakeCarAvailable;

    /**
     * BehaviorSubject keeps the last category and hands it to each new subscriber.
     */
    private io.reactivex.subjects.BehaviorSubject<VehicleCategory> areaStateSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Holds the latest title for late subscribers, as the category subject does.
     */
    private com.jakewharton.rxrelay2.BehaviorRelay<String> greetingSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
    /**
     * Injected shared relay written by the status pipeline, so every holder of the same instance
     * sees each motion value.
     */
    private com.jakewharton.rxrelay2.BehaviorRelay<Boolean> vehicleInMotionRelay;
    private io.reactivex.subjects.BehaviorSubject<Boolean> vehicleInMotionSubject = io.reactivex.subjects.BehaviorSubject.create();

    private Resources resources;
    private String cachedString = null;
    private VehicleSecurityState vehicleStatusUpdater;
    /**
     * VIN for which a category was last emitted; updateAreaState compares against it to suppress
     * repeat emissions.
     */
    private String lastVehicleId = null;
    private ToggleRepository featureToggles;
    private EventBus<Object> eventBus;
    private FeatureFlags debugSettings;
    private Analytics tracker;
    /**
     * PublishSubject keeps nothing, so an event sent while no view is subscribed is lost.
     */
    private PublishSubject<VehicleListState> carAreaEventSubject = PublishSubject.create();
    /**
     * Bridges requestVehicleList to the subscription made in init; requests sent before that
     * subscription exists go unhandled.
     */
    private PublishSubject<Unit> vehicleListRequestSubject = PublishSubject.create();
    private PreferenceStore preferences;
    /**
     * Set by deinit, whose clear also removed the constructor's event subscriptions; init reads it
     * to add them back once.
     */
    private boolean vehicleEventsCleared = false;

    public CarAreaPresenterImpl(final VehicleRepository vehicleProvider,
                         final LoginState userRepository,
                         final Analytics tracker,
                         final CompositeDisposable disposables,
                         final EventBus<Object> eventBus,
                         final SchedulerProvider schedulers,
                         final FeatureFlags debugSettings,
                         final VehicleSecurityState vehicleStatusUpdater,
                         final ToggleRepository featureToggles,
                         final boolean fakeCarAvailable,
                         final Resources resources,
                         final com.jakewharton.rxrelay2.BehaviorRelay<Boolean> vehicleInMotionRelay,
                         PreferenceStore preferences) {
        this.vehicleProvider = vehicleProvider;
        this.userRepository = userRepository;
        this.tracker = tracker;
        this.disposables = disposables;
        this.eventBus = eventBus;
        this.schedulers = schedulers;
        this.fakeCarAvailable = fakeCarAvailable;
        this.debugSettings = debugSettings;
        this.vehicleStatusUpdater = vehicleStatusUpdater;
        this.featureToggles = featureToggles;
        this.resources = resources;
        this.vehicleInMotionRelay = vehicleInMotionRelay;
        this.preferences = preferences;

        // Event handling starts here, before init, so status and vehicle events are processed as
        // soon as the presenter exists.
        subscribeToVehicleEvents();
    }

    @Override public void init() {
        // Without this branch, a presenter reused after deinit would never see status or vehicle
        // events again.
        if (vehicleEventsCleared) {
            vehicleEventsCleared = false;
            subscribeToVehicleEvents();
        }
        // Pushes title and category synchronously, so subscribers get current values even if no
        // vehicle event arrives.
        refreshState();
        // Added on every init; only the clear in deinit removes the previous registration.
        subscribeToVehicleListRequests();
    }

    @Override public void deinit() {
        // clear rather than dispose, so the same composite accepts the subscriptions added by the
        // next init.
        disposables.clear();
        vehicleEventsCleared = true;
    }

    @Override public Observable<VehicleCategory> observeAreaState() {
        // Delivery moves to the UI scheduler whatever thread called refreshState.
        return areaStateSubject.observeOn(schedulers.uiScheduler());
    }

    @Override public Observable<VehicleListState> observeCarAreaEvents() {
        return carAreaEventSubject;
    }

    @Override public void requestVehicleList() {
        // Reaches the analytics and navigation handler only while the subscription made in init is
        // alive.
        vehicleListRequestSubject.onNext(Unit.INSTANCE);
    }

    @Override public Observable<Boolean> observeInMotion() {
        // Reports the in-motion flag as updateAreaState last stored it, taken from the relay fed
        // by live status events (the vehicle list data holds no motion flag).
        return vehicleInMotionSubject;
    }

    @Override public com.jakewharton.rxrelay2.BehaviorRelay<Boolean> inMotionRelay() {
        return vehicleInMotionRelay;
    }

    @Override public boolean isFakeCarAvailable() {
        return fakeCarAvailable;
    }

    @Override public void openDebugSettings() {
        // Sent as an event so that the view, not the presenter, opens the settings dialog.
        carAreaEventSubject.onNext(VehicleListState.SHOW_FAKE_CAR_SETTINGS);
    }

    @Override public boolean isDebugEnabled() {
        return debugSettings.isFakeCarEnabled();
    }

    @Override public void showInfoTabIfRequested() {
        // A missing key reads as false. The flag is reset before the event goes out, so each
        // stored request shows the info tab once.
        if (preferences.getBoolean(RsuMessageHandler.Companion.getShowInfoTabKey(), false)) {
            preferences.putBoolean(RsuMessageHandler.Companion.getShowInfoTabKey(), false);
            carAreaEventSubject.onNext(VehicleListState.SHOW_INFO_TAB);
        }
    }

    private void refreshState() {
        updateGreeting();
        updateAreaState();
    }

    @Override public Observable<String> observeTitle() {
        return greetingSubject;
    }

    private void subscribeToVehicleEvents() {
        // Drops status events whose VIN is not the active vehicle's, then samples: each 500 ms
        // window lets only its latest event through, e.g. events at 100, 200 and 400 ms yield just
        // the 400 ms one.
        disposables.add(hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(eventBus.observeEvents(VehicleStatus.class))
            .filter(new Predicate<VehicleStatus>() {
                @Override public boolean test(final VehicleStatus leaseStatus) throws Exception {
                    return isActiveVehicleStatus(leaseStatus);
                }

                private boolean isActiveVehicleStatus(final VehicleStatus leaseStatus) {
                    return isActiveVehicle(leaseStatus.getVin());
                }
            })
            .sample(500, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.uiScheduler())
            .subscribe(new Consumer<VehicleStatus>() {
                @Override public void accept(final VehicleStatus status) throws Exception {
                    handleVehicleStatus(status);
                }

                private void handleVehicleStatus(VehicleStatus leaseStatus) {
                    // Stored first so that the isMoving check below reflects this status.
                    vehicleStatusUpdater.setVehicleState(leaseStatus);
                    final Vehicle activeVehicle = vehicleProvider.getActiveVehicle();
                    // True only when all four hold: an active vehicle, the finder enabled for the
                    // gear app, motion reported, and the in-motion toggle on. With the toggle off,
                    // a moving vehicle still yields false.
                    vehicleInMotionRelay.accept(
                        activeVehicle != null
                            && activeVehicle.isVehicleFinderActivatedForGearApp()
                            && vehicleStatusUpdater.isMoving()
                            && featureToggles.store(FeatureToggle.VehicleInMotionToggle.INSTANCE).getValue());
                }
            }, new Consumer<Throwable>() {
                @Override public void accept(final Throwable throwable) throws Exception {
                    handleError(throwable);
                }

                private void handleError(Throwable throwable) {
                    log.warn("Unable to set vehicle status", throwable);
                }
            }));

        // Any vehicle event triggers a full refresh; the payload is ignored and the active vehicle
        // is read from the repository.
        disposables.add(hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(eventBus.observeEvents(Vehicle.class))
                .observeOn(schedulers.uiScheduler())
                .subscribe(new Consumer<Vehicle>() {
                    @Override public void accept(final Vehicle vehicle) throws Exception {
                        refreshOnVehicleChange(vehicle);
                    }

                    private void refreshOnVehicleChange(final Vehicle vehicle) throws Exception {
                        refreshState();
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(final Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    private void handleError(final Throwable throwable) throws Exception {
                        log.warn("Unable to set active vehicle", throwable);
                    }
                }));
    }

    private boolean isActiveVehicle(String vin) {
        Vehicle activeVehicle = vehicleProvider.getActiveVehicle();
        // Compares case-insensitively, e.g. "abc123" matches an active "ABC123"; a null VIN or no
        // active vehicle never matches.
        return activeVehicle != null && vin != null && vin.equalsIgnoreCase(activeVehicle.getVin());
    }

    private void updateGreeting() {
        Vehicle coreData = vehicleProvider.getActiveVehicle();
        // A set nickname wins; otherwise the title is formatted from the string resource with the
        // user's first name.
        if (coreData != null && coreData.getNickname() != null) {
            greetingSubject.accept(coreData.getNickname());
        } else {
            String title = resources.getString(R.string.car_area_hello_user, userRepository.getFirstName());
            greetingSubject.accept(title);
        }
    }

    private void updateAreaState() {
        Vehicle coreData = vehicleProvider.getActiveVehicle();
        // With no active vehicle, NO_VEHICLE is sent on every call and the in-motion subject is
        // left untouched.
        if (coreData == null) {
            areaStateSubject.onNext(VehicleCategory.NO_VEHICLE);
            return;
        }

        // Re-emit the category only for a new vehicle or when it has A4A access
        if (coreData.getVin() != null) {
            if (!coreData.getVin().equals(lastVehicleId)
                    || !A4aStatus.NONE.equals(coreData.getA4aStatus())) {
                lastVehicleId = coreData.getVin();
                areaStateSubject.onNext(mapAreaState(coreData));
            }
        }
        // An empty relay or false both map to false, e.g. before any status event the subject gets
        // false.
        vehicleInMotionSubject.onNext(Boolean.TRUE.equals(vehicleInMotionRelay.getValue()));
    }

    private void subscribeToVehicleListRequests() {
        disposables.add(vehicleListRequestSubject.subscribe(new Consumer<Unit>() {
                @Override public void accept(final Unit unit) throws Exception {
                    handleVehicleListRequest(unit);
                }

                private void handleVehicleListRequest(final Unit unit) throws Exception {
                    tracker.track(AnalyticsEvent.VEHICLE_LIST_OPENED);
                    carAreaEventSubject.onNext(VehicleListState.VEHICLE_LIST);
                }
            }, new Consumer<Throwable>() {
                @Override public void accept(final Throwable throwable) throws Exception {
                    handleError(throwable);
                }

                private void handleError(final Throwable throwable) throws Exception {
                    log.warn("Unable to trigger vehicle list.", throwable);
                }
            }));
    }

    private VehicleCategory mapAreaState(final Vehicle coreData) {
        // Checked before the LSC type, so an MHEV drive train is LSC_BASIS whatever its LSC type.
        if (coreData.getDriveTrain() == DriveTrain.MHEV) {
            return VehicleCategory.LSC_BASIS;
        }
        switch (coreData.getLscType()) {
            case I_LSC_IMM:
            case LSC_PHEV:
                return supportsEDrive(coreData) ? VehicleCategory.LSC_ELECTRIC_EDRIVE : VehicleCategory.LSC_ELECTRIC_NO_EDRIVE;
            case LSC_BASIS:
                // A CONV drive train stays LSC_BASIS; any other drive train under LSC_BASIS counts
                // as electric, split by eDrive support.
                return coreData.getDriveTrain() == DriveTrain.CONV
                        ? VehicleCategory.LSC_BASIS
                        : supportsEDrive(coreData) ? VehicleCategory.LSC_ELECTRIC_EDRIVE : VehicleCategory.LSC_ELECTRIC_NO_EDRIVE;
            case NOT_SUPPORTED:
                // Falls back to NOT_SUPPORTED unless the A4A status yields an A4A category.
                return mapAccessState(coreData, VehicleCategory.NOT_SUPPORTED);
            case UNKNOWN:
                return mapAccessState(coreData, VehicleCategory.NO_VEHICLE);
            default:
                return mapAccessState(coreData, VehicleCategory.NO_VEHICLE);
        }
    }

    private boolean supportsEDrive(final Vehicle coreData) {
        // Both checks must pass, e.g. a PHEV with range support, a non-ATM2 unit and the eDrive
        // toggle on, but the hybrid toggle off, maps to LSC_ELECTRIC_NO_EDRIVE.
        return isEDriveCapable(coreData) && hasEDriveForType(coreData);
    }

    private boolean hasEDriveForType(final Vehicle coreData) {
        DriveTrain type = coreData.getDriveTrain();
        switch (type) {
            case BEV:
                return featureToggles.store(FeatureToggle.EdriveElectricToggle.INSTANCE).getValue();
            case PHEV:
                return featureToggles.store(FeatureToggle.EdriveHybridToggle.INSTANCE).getValue();
            case BEV_REX:
                return featureToggles.store(FeatureToggle.EdriveRangeExtenderToggle.INSTANCE).getValue();
            // No per-type toggle exists for other drive trains, so the result reduces to the
            // general capability check.
            default:
                return isEDriveCapable(coreData);
        }
    }

    private boolean isEDriveCapable(final Vehicle coreData) {
        return coreData.isRangeSupported()
            && coreData.getTelematicsUnit() != TelematicsUnit.ATM2
            && featureToggles.store(FeatureToggle.EDriveToggle.INSTANCE).getValue();
    }

    private VehicleCategory mapAccessState(Vehicle useCaseResponse, VehicleCategory orElse) {
        // NONE and any unlisted status return the caller's fallback category.
        switch (useCaseResponse.getA4aStatus()) {
            case NONE:
                return orElse;
            case A4A_ONLY:
                return VehicleCategory.A4A_ONLY;
            case MAPPED_AND_A4A:
                return VehicleCategory.MAPPED_A4A;
            default:
                return orElse;
        }
    }


}
