/*
 * Turns A4A vehicle status events into display values for a vehicle finder status view. init
 * subscribes to status events from the event bus, bridged from RxJava 1 to RxJava 2, and to the
 * cached status of the active vehicle. Each event is formatted into mileage, speed and consumption
 * value/unit pairs plus a location-button flag, and these go into behavior relays the view
 * subscribes to. openVehicleFinder records analytics and emits a navigation screen. All
 * subscriptions sit in the injected CompositeDisposable until deinit clears it, so init has to run
 * before any values arrive.
 */
package de.torvatec.connected.lib.vehiclefinder.status;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.actions.A4aScreen;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.settings.speed.SpeedFormatter;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.vehicle.format.FormattedStatistic;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.text.StringsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

public final class VehicleFinderPresenterImpl implements VehicleFinderPresenter {

    private final EventBus<Object> eventBus;

    private final VehicleRepository vehicleService;

    private final VehicleStatusService vehicleStatusService;

    private final DistanceFormatter distanceConverter;

    private final SpeedFormatter speedConverter;

    private final StatisticsFormatter statisticsFormatter;

    private final Analytics analyticsSender;

    private final CompositeDisposable compositeDisposable;

    private final Logger logger;

    /**
     * Behavior relays replay their latest value to late subscribers, but they start without one,
     * so nothing is emitted before the first status event.
     */
    @NonNull
    private final BehaviorRelay<Pair<String, String>> currentMileageRelay;

    @NonNull
    private final BehaviorRelay<Pair<String, String>> averageSpeedRelay;

    @NonNull
    private final BehaviorRelay<Pair<String, String>> averageConsumptionRelay;

    @NonNull
    private final BehaviorRelay<Boolean> loadingRelay;

    @NonNull
    private final BehaviorRelay<Boolean> shouldShowLastKnownLocationRelay;

    /**
     * A publish relay doesn't replay, so a view that resubscribes isn't sent to the finder screen
     * again.
     */
    @NonNull
    private final PublishRelay<A4aScreen> nextIntentRelay;

    public VehicleFinderPresenterImpl(@NonNull EventBus<Object> eventBus,
        @NonNull VehicleRepository vehicleService,
        @NonNull VehicleStatusService vehicleStatusService,
        @NonNull DistanceFormatter distanceConverter,
        @NonNull SpeedFormatter speedConverter,
        @NonNull StatisticsFormatter vehicleStatisticsFormatter,
        @NonNull Analytics analyticsSender,
        @NonNull CompositeDisposable compositeDisposable) {
        this.eventBus = eventBus;
        this.vehicleService = vehicleService;
        this.vehicleStatusService = vehicleStatusService;
        this.logger = LoggerFactory.getLogger("a4a");
        this.distanceConverter = distanceConverter;
        this.speedConverter = speedConverter;
        this.statisticsFormatter = vehicleStatisticsFormatter;
        this.analyticsSender = analyticsSender;
        this.compositeDisposable = compositeDisposable;
        this.currentMileageRelay = BehaviorRelay.create();
        this.averageSpeedRelay = BehaviorRelay.create();
        this.averageConsumptionRelay = BehaviorRelay.create();
        this.loadingRelay = BehaviorRelay.create();
        this.shouldShowLastKnownLocationRelay = BehaviorRelay.create();
        this.nextIntentRelay = PublishRelay.create();
    }

    @NonNull
    @Override
    public Observable<Pair<String, String>> currentMileageWithUnits() {
        return RxUtilsKt.observeOnMain(currentMileageRelay);
    }

    @NonNull
    @Override
    public Observable<Pair<String, String>> averageSpeedWithUnits() {
        return RxUtilsKt.observeOnMain(averageSpeedRelay);
    }

    @NonNull
    @Override
    public Observable<Pair<String, String>> averageConsumptionWithUnits() {
        return RxUtilsKt.observeOnMain(averageConsumptionRelay);
    }

    @NonNull
    @Override
    public Observable<Boolean> shouldShowLastKnownLocationButton() {
        return RxUtilsKt.observeOnMain(shouldShowLastKnownLocationRelay);
    }

    @NonNull
    @Override
    public Observable<A4aScreen> nextIntent() {
        // Unlike the other streams this one isn't wrapped with observeOnMain, so screens arrive on
        // the thread that called openVehicleFinder.
        return nextIntentRelay;
    }

    @Override
    public void init() {
        observeA4AVehicleStatusEvents();

        observeVehicleStatus();
    }

    @Override
    public void deinit() {
        // clear() disposes the subscriptions but leaves the container usable, so init can be
        // called again after deinit.
        compositeDisposable.clear();
    }

    @Override
    public void openVehicleFinder() {
        // The analytics event is tracked before the navigation screen is emitted.
        analyticsSender.track(AnalyticsEvent.VEHICLE_FINDER_OPENED);
        nextIntentRelay.accept(A4aScreen.A4A_VEHICLE_FINDER_SCREEN);
    }

    private void observeA4AVehicleStatusEvents() {
        // An error ends this subscription, so after handleError no further bus events are handled
        // until init runs again.
        compositeDisposable.add(hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(eventBus.observeEvents(A4AVehicleStatus.class))
            .subscribe(status -> handleStatusEvent(status),
                error -> handleError(error)));
    }

    private void observeVehicleStatus() {
        final Vehicle activeVehicle = vehicleService.getActiveVehicle();
        // With no active vehicle only bus events are observed, because the cached status needs the
        // vehicle's VIN.
        if (activeVehicle == null){
            return;
        }
        compositeDisposable.add(vehicleStatusService.getCachedStatus(activeVehicle.getVin())
            .subscribe(vehicleStatus -> handleStatusUpdate(vehicleStatus),
                error -> logger.error("Unable to get A4A status update", error)));
    }

    private void handleStatusEvent(A4AVehicleStatus status) {
        loadingRelay.accept(true);

        logger.info("Received A4AVehicle status " + status);
        // The odometer is boxed, so it is checked for null before unboxing. UnitSystem.METRIC is
        // passed explicitly instead of coming from settings.
        if (status.getOdometer() != null) {
            double odometer = status.getOdometer();
            currentMileageRelay.accept(distanceConverter.splitDistance(odometer, UnitSystem.METRIC));
        } else {
            // A missing odometer still emits placeholder parts, so the view always gets a mileage
            // value.
            currentMileageRelay.accept(distanceConverter.getPlaceholderParts());
        }
        if (status.getAverageSpeed1() != null) {
            double averageSpeed = status.getAverageSpeed1();
            averageSpeedRelay.accept(speedConverter.formatSpeedParts(averageSpeed));
        } else {
            // Without an average speed, the pair from getUnitLabels is emitted instead of a
            // formatted speed.
            averageSpeedRelay.accept(speedConverter.getUnitLabels());
        }
        // Vehicles whose model starts with "i3", ignoring case (for example "I3s"), get
        // formatNumericValue. All others, including no active vehicle, get formatValue.
        FormattedStatistic averageConsumption = isI3Vehicle(vehicleService.getActiveVehicle()) ?
            statisticsFormatter
                .formatNumericValue(status.getAverageConsumption1())
            : statisticsFormatter.formatValue(status.getAverageConsumption1());
        averageConsumptionRelay.accept(new Pair<>(averageConsumption.getValueAsString(), averageConsumption.getUnit()));
        boolean shouldShowLastKnownLocation = isLastKnownLocationAvailable(status);
        shouldShowLastKnownLocationRelay.accept(shouldShowLastKnownLocation);
    }

    /**
     * Returns true only when the status has coordinates and the active vehicle isn't an unmapped
     * one. For example, no active vehicle plus coordinates gives true, while an unmapped vehicle
     * always gives false.
     */
    private boolean isLastKnownLocationAvailable(A4AVehicleStatus status) {
        final Vehicle activeVehicle = vehicleService.getActiveVehicle();
        boolean isValidOfflineVehicle = activeVehicle != null && !activeVehicle.isMapped();
        boolean isActiveVehicle = status.coordinates() != null;
        return !isValidOfflineVehicle && isActiveVehicle;
    }

    private boolean isI3Vehicle(Vehicle vehicle) {
        // The null checks come before startsWith; its true argument makes the match
        // case-insensitive.
        return vehicle != null
            && vehicle.getModel() != null
            && StringsKt.startsWith(vehicle.getModel(), "i3", true);
    }

    private void handleStatusUpdate(A4AVehicleStatus status) {
        logger.debug("Got A4A Status update");
    }

    private void handleError(Throwable error) {
        // The error is only logged; the view receives nothing.
        logger.error("Unable to observe A4A vehicle event status", error);
    }
}
