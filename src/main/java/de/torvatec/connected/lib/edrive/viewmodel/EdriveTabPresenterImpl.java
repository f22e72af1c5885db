/*
 * Drives the e-drive statistics tab. At construction it builds one shared statistics stream for
 * the active vehicle. It turns each update into a loading flag and into a display-ready
 * EdriveTabInfo. It turns card and tutorial clicks into navigation events. Each click handler
 * records an analytics event and pushes into one of two relays. observeNavigation merges what
 * those relays feed into a single throttled stream. The progress, statistics and details streams
 * all read the same upstream updates.
 */
package de.torvatec.connected.lib.edrive.viewmodel;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.edrive.info.EdriveStatisticType;
import de.torvatec.connected.lib.vehicle.format.FormattedStatistic;
import de.torvatec.connected.lib.vehicle.format.GetStatistics;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.TimeUnit;

/**
 * Implementation of the e-drive statistics tab presenter.
 */
public final class EdriveTabPresenterImpl implements EDriveStatisticsProvider {

    /**
     * Card clicks push the chosen statistic type here; a PublishRelay holds no value and never
     * terminates, so clicks made while nothing subscribes to observeNavigation are dropped.
     */
    @NotNull private final PublishRelay<EdriveStatisticType> typeSubject = PublishRelay.create();
    @NotNull private final PublishRelay<Unit> tutorialsSubject = PublishRelay.create();
    @NotNull private final StatisticsFormatter statisticsFormatter;
    @Nullable private final Vehicle vehicle;
    /**
     * True only when an active vehicle exists and its drivetrain is PHEV; it decides whether
     * combined consumption is formatted, and it is passed into every DetailsEvent.
     */
    private final boolean isPhev;
    private final boolean tutorialButtonShown;
    @NotNull private final Analytics analyticsSender;
    /**
     * Raw updates for the active vehicle's VIN, or an empty stream when there is no vehicle or no
     * VIN. An empty stream completes at once, so then no progress, statistics or details values
     * appear.
     */
    @NotNull private final Observable<GetStatistics> statisticsUpdates;
    @NotNull private final Observable<VehicleStatistics2> vehicleStatistics;

    public EdriveTabPresenterImpl(@NotNull VehicleStatistics statisticsRepository,
                                  @NotNull StatisticsFormatter statisticsFormatter,
                                  @NotNull VehicleRepository vehicleListService,
                                  boolean tutorialButtonShown,
                                  @NotNull Analytics analyticsSender) {
        this.statisticsFormatter = statisticsFormatter;
        this.tutorialButtonShown = tutorialButtonShown;
        this.analyticsSender = analyticsSender;
        this.vehicle = vehicleListService.getActiveVehicle();
        isPhev = vehicle != null && vehicle.getDriveTrain() == VehicleData.DriveTrain.PHEV;

        if (vehicle != null) {
            // Uses analyticsSender, so it must stay after that field is assigned; the vehicle type
            // is tracked once per presenter, not once per subscription.
            publishVehicleType(vehicle);
            String GCID = vehicle.getVin();
            // With a VIN, one upstream subscription is shared. refCount connects on the first
            // subscriber and disconnects when the last one disposes, so a subscriber that arrives
            // after that subscribes to getStatistics again.
            if (GCID != null) {
                // Latest update is replayed to every subscriber
                Observable<GetStatistics> sharedUpdates = statisticsRepository.getStatistics(GCID)
                        .replay(1)
                        .refCount();
                statisticsUpdates = sharedUpdates != null ? sharedUpdates : Observable.<GetStatistics>empty();
            } else {
                statisticsUpdates = Observable.empty();
            }
        } else {
            statisticsUpdates = Observable.empty();
        }

        // StatisticsExtractor takes network statistics first and falls back to cached ones; for
        // updates that carry neither, it returns null.
        vehicleStatistics = RxUtilsKt.mapNotNull(statisticsUpdates, new StatisticsExtractor());
    }

    private void publishVehicleType(@NotNull Vehicle vehicle) {
        VehicleData.DriveTrain driveTrainType = vehicle.getDriveTrain();
        // A missing drivetrain is still tracked, as an empty string.
        String driveTrain = driveTrainType != null ? driveTrainType.name()  : "";
        analyticsSender.track(AnalyticsEvent.EDRIVE_VEHICLE_TYPE, new Pair<>(ParamKey.DRIVE_TRAIN, driveTrain));
    }

    @NotNull
    @Override
    public Observable<Boolean> observeInProgress() {
        // Emits true for each update whose network result is in progress and false for every other
        // update, so the flag follows the latest network state.
        return RxUtilsKt.observeOnMain(statisticsUpdates.map(new InProgressMapper()));
    }

    @NotNull
    @Override
    public Observable<EdriveTabInfo> observeStatistics() {
        // Builds a fresh EdriveTabInfo for each statistics value, filling each field from its own
        // formatter call on that value; tutorialButtonShown is the constructor flag and never
        // changes between updates.
        return RxUtilsKt.observeOnMain(vehicleStatistics.map(new Function<VehicleStatistics2, EdriveTabInfo>() {
            @Override
            public EdriveTabInfo apply(@NotNull VehicleStatistics2 statistics) {
                String date = statisticsFormatter.toDisplayString(statistics);
                String time = statisticsFormatter.getUnit(statistics);
                String duration = statisticsFormatter.getValueAndUnit(statistics);
                String distance = statisticsFormatter.getValueAsString(statistics);
                Float efficiency = statisticsFormatter.getSpeedValue(statistics);
                FormattedStatistic electricConsumption = statisticsFormatter.formatTripDistance(statistics);
                // Stays null for anything but a plug-in hybrid, which is why EdriveTabInfo accepts
                // a null combined consumption.
                FormattedStatistic combinedConsumption = null;
                if (isPhev) {
                    combinedConsumption = statisticsFormatter.formatAverageConsumption(statistics);
                }
                FormattedStatistic recuperation = statisticsFormatter.formatMaxSpeed(statistics);
                FormattedStatistic electricDistance = statisticsFormatter.formatLimit(statistics);
                return new EdriveTabInfo(date, time, duration, distance, efficiency, tutorialButtonShown, electricConsumption, combinedConsumption, recuperation, electricDistance);
            }
        }));
    }

    @NotNull
    @Override
    public Observable<EdriveTabEvent> observeNavigation() {
        // mergeDelayError holds back an error from either side until both sides finish.
        // throttleFirst passes one event, then drops the rest for 500 ms: taps at 0, 300 and 600
        // ms yield the first and third.
        return RxUtilsKt.observeOnMain(Observable.mergeDelayError(observeDetails(), observeTutorials())
                .throttleFirst(500, TimeUnit.MILLISECONDS));
    }

    @Override
    public void onEfficiencyClicked() {
        // Each click handler first tracks its analytics event and then pushes into a relay, so the
        // tap is tracked even when the throttle or a missing subscriber swallows the navigation.
        analyticsSender.track(AnalyticsEvent.EDRIVE_EFFICIENCY_CARD_CLICKED);
        typeSubject.accept(EdriveStatisticType.EFFICIENCY);
    }

    @Override
    public void onElectricConsumptionClicked() {
        analyticsSender.track(AnalyticsEvent.EDRIVE_ELECTRIC_CONSUMPTION_CARD_CLICKED);
        typeSubject.accept(EdriveStatisticType.ELECTRICAL_CONSUMPTION);
    }

    @Override
    public void onCombinedConsumptionClicked() {
        analyticsSender.track(AnalyticsEvent.EDRIVE_COMBINED_CONSUMPTION_CARD_CLICKED);
        typeSubject.accept(EdriveStatisticType.COMBINED_CONSUMPTION);
    }

    @Override
    public void onRecuperationClicked() {
        analyticsSender.track(AnalyticsEvent.EDRIVE_RECUPERATION_CARD_CLICKED);
        typeSubject.accept(EdriveStatisticType.RECUPERATION);
    }

    @Override
    public void onElectricDistanceClicked() {
        analyticsSender.track(AnalyticsEvent.EDRIVE_ELECTRIC_DISTANCE_CARD_CLICKED);
        typeSubject.accept(EdriveStatisticType.ELECTRIC_DISTANCE_DRIVEN);
    }

    @Override
    public void onTutorialsClicked() {
        analyticsSender.track(AnalyticsEvent.EDRIVE_TUTORIALS_CLICKED);
        tutorialsSubject.accept(Unit.INSTANCE);
    }

    @NotNull
    private Observable<EdriveTabEvent.DetailsEvent> observeDetails() {
        // flatMap starts a separate lookup for each click, so overlapping clicks of different
        // types can each emit their own DetailsEvent.
        return typeSubject.flatMap(new Function<EdriveStatisticType, Observable<EdriveTabEvent.DetailsEvent>>() {
            @Override
            public Observable<EdriveTabEvent.DetailsEvent> apply(@NotNull final EdriveStatisticType type) {
                // take(1) uses the latest statistics if the shared stream still holds one and
                // otherwise waits for the next; with no vehicle the stream is empty, so the click
                // produces no event.
                return vehicleStatistics.map(new Function<VehicleStatistics2, EdriveTabEvent.DetailsEvent>() {
                    @Override
                    public EdriveTabEvent.DetailsEvent apply(@NotNull VehicleStatistics2 statistics) {
                        // The drivetrain is read from the vehicle captured at construction, at the
                        // moment the event is built.
                        return new EdriveTabEvent.DetailsEvent(type, isPhev, statistics, vehicle != null ? vehicle.getDriveTrain() : null);
                    }
                }).take(1);
            }
        });
    }

    @NotNull
    private Observable<EdriveTabEvent.TutorialsEvent> observeTutorials() {
        // Every tutorials click becomes the same shared TutorialsEvent instance.
        return tutorialsSubject.map(new TutorialsMapper());
    }
}
