/*
 * Builds the status and alert list for the active vehicle as a stream of view states, and turns
 * taps on its items into navigation events and analytics. getItems pairs the deferred active
 * vehicle with a readiness flag from the prepare-vehicle settings, then picks one of three
 * sources: recalls only, combined status without settings, or combined status rebuilt for each
 * settings state. observeRemoteStatus joins vehicle status, RSU state and recalls with
 * combineLatest, and buildViewState turns each joined update into an InfoState or EmptyState
 * through the formatter. The tap callbacks stored in fields are attached to the items built there
 * and push AlertScreen values into the relay that getEvents exposes.
 */
package de.torvatec.connected.lib.alerts.items;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.CbsDatum;
import com.torvatec.remote.remoteCommunication.vehicle3.CbsType;
import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.alerts.ServiceAlertDataSource;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.analytics.common.ToggleState;
import de.torvatec.connected.lib.apis.settings.model.Settings2;
import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.automate_my_habits.model.SettingsState;
import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.Async;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.KeyValuePair;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleState;
import de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel;
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState;
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_alerts.persistence.GetRecallsResult;
import de.torvatec.connected.lib.vehicle_alerts.persistence.Recall;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallService;
import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert;
import de.torvatec.connected.lib.vehicle_alerts.view.RecallSelection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RemoteStatusViewModelImpl implements ItemSource {

    private final VehicleStatusService vehicleStatusService;

    private final ServiceAlertDataSource remoteStatusFormatter;

    private final ToggleRepository featureToggleManager;

    private final FeatureFlags benderStorage;

    private final RsuInteractor rsuInteractor;

    private final AutomationRepository settingsRepository;

    private final PrepareVehicleViewModel prepVehicleRepository;

    private final RecallService vehicleAlertsRepository;

    private final Analytics analyticsSender;

    /**
     * Package-private, and also read through the static getClock accessor further down.
     */
    final TimeSource clock;

    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Shared route sink for every tap callback. A PublishRelay does not replay, so a tap made
     * while no one is subscribed to getEvents is lost.
     */
    private final PublishRelay<AlertScreen> routeEmitter;

    /**
     * Deferred, so each subscription asks the repository again instead of reusing a vehicle
     * resolved at construction time.
     */
    private final Single<Vehicle> activeVehicle;

    /**
     * Decides whether observeRemoteStatus subscribes to RSU updates at all; when false, the RSU
     * slot stays at its empty entry.
     */
    private final Single<Boolean> debugEnabled;

    /**
     * Despite its name, this receives check-control items from getServiceAlertsForVehicle and
     * routes to the control-message screen with the item's details.
     */
    private final Function1<AlertItem.CcmItem, Unit> onRecallClicked = new Function1<AlertItem.CcmItem, Unit>() {

        @Override
        public Unit invoke(AlertItem.CcmItem ccmItem) {
            handleControlMessage(ccmItem);
            return Unit.INSTANCE;
        }

        public final void handleControlMessage(AlertItem.CcmItem it) {
            routeEmitter.accept(new AlertScreen.ControlMessageAlert(it.getDetails()));
        }
    };

    /**
     * Attached to the schedule-service item that buildViewState adds when the dealer-search toggle
     * is on; it routes to the list screen.
     */
    private final Function0<Unit> onDetailsTapped = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            handleDetailsTap();
            return Unit.INSTANCE;
        }

        public final void handleDetailsTap() {
            routeEmitter.accept(AlertScreen.ListScreen.INSTANCE);
        }
    };

    /**
     * Given to the formatter for AMH items. Navigation is emitted before the analytics event.
     */
    private final Function1<ClimateFeature, Unit> onAmhItemTapped = new Function1<ClimateFeature, Unit>() {
        @Override
        public Unit invoke(ClimateFeature climateFeature) {
            handleAmhTap(climateFeature);
            return Unit.INSTANCE;
        }

        public final void handleAmhTap(ClimateFeature it) {
            routeEmitter.accept(new AlertScreen.AmhSettingsScreen(it));
            // A ClimateFeature constant without a case here still navigates but sends no analytics
            // event.
            switch (it) {
                case SEAT_VENTILATION:
                    analyticsSender.track(AnalyticsEvent.AMH_SEAT_VENTILATION_TAPPED);
                    break;
                case SEAT_HEATING:
                    analyticsSender.track(AnalyticsEvent.AMH_SEAT_HEATING_TAPPED);
                    break;
                case STEERING_WHEEL_HEATING:
                    analyticsSender.track(AnalyticsEvent.AMH_STEERING_WHEEL_HEATING_TAPPED);
                    break;
            }
        }
    };

    /**
     * Assigned in the constructor rather than inline because it needs the vehicleRepository
     * parameter, which is not kept as a field.
     */
    private final Function1<AlertItem.RecallItem, Unit> onRecallItemTapped;

    /**
     * Maps a CBS datum to its own tap callback; the constructor builds it from CbsDatumHandler,
     * this instance and the repository.
     */
    private final Function1<CbsDatum, Function0<Unit>> onServiceAlertTapped;

    public RemoteStatusViewModelImpl(final VehicleRepository vehicleRepository,
                              VehicleStatusService vehicleStatusService,
                              ServiceAlertDataSource remoteStatusFormatter,
                              final ToggleRepository featureToggleManager,
                              final FeatureFlags benderStorage,
                              final RsuInteractor rsuInteractor,
                              final AutomationRepository settingsRepository,
                              final PrepareVehicleViewModel prepVehicleRepository,
                              final RecallService vehicleAlertsRepository,
                              Analytics analyticsSender,
                              final TimeSource clock) {
        this.vehicleStatusService = vehicleStatusService;
        this.remoteStatusFormatter = remoteStatusFormatter;
        this.featureToggleManager = featureToggleManager;
        this.benderStorage = benderStorage;
        this.rsuInteractor = rsuInteractor;
        this.settingsRepository = settingsRepository;
        this.prepVehicleRepository = prepVehicleRepository;
        this.vehicleAlertsRepository = vehicleAlertsRepository;
        this.analyticsSender = analyticsSender;
        this.clock = clock;
        // Created before any item is built, so every callback built later refers to this same
        // relay.
        routeEmitter = PublishRelay.create();
        Single<Vehicle> activeVehicleSingle = Single.defer(new ActiveVehicleCallable(vehicleRepository));
        activeVehicle = activeVehicleSingle;
        Single<Boolean> debugFlag = activeVehicle.map(new Function<Vehicle, Boolean>() {
            @Override
            public final Boolean apply(Vehicle vehicle) {
                // Since && binds tighter than ||, this reads (activated && toggle) || bender flag.
                // Example: remote services not activated, toggle on, bender flag on gives true;
                // activated, toggle off, bender flag off gives false.
                return Boolean.valueOf(vehicle.isRemoteServicesActivated()
                        && ((Boolean) featureToggleManager.store(FeatureToggle.RemoteSoftwareUpdateToggle
                        .INSTANCE).getValue()) || benderStorage.isRemoteSoftwareUpdateEnabled());
            }
        });
        debugEnabled = debugFlag;
        onRecallItemTapped = new Function1<AlertItem.RecallItem, Unit>() {
            @Override
            public Unit invoke(AlertItem.RecallItem recallItem) {
                handleRecallItemTap(recallItem);
                return Unit.INSTANCE;
            }

            // Analytics are sent first. The active vehicle is then read synchronously; if it is
            // null, only the event is tracked and no screen is routed.
            public final void handleRecallItemTap(AlertItem.RecallItem it) {
                trackRecallVersion(it.getRecall().getCampaignId(), it.getRecall().getVersion());
                Vehicle vehicle = vehicleRepository.getActiveVehicle();
                if (vehicle != null) {
                    routeEmitter.accept(
                            new AlertScreen.VehicleAlertsScreen(vehicle.getVin(),
                                    new RecallSelection(it.getRecall().getId())));
                }
            }
        };
        // Receives this instance, and the repository is used to look up the active vehicle when a
        // service alert is tapped.
        onServiceAlertTapped = new CbsDatumHandler(this, vehicleRepository);
    }

    /**
     * The zipped vehicle and readiness flag choose a branch once per subscription. Any error is
     * logged and replaced by EmptyState(false), which ends the stream. LoadingState is emitted
     * first, and distinctUntilChanged drops repeated states that are equal. Because activeVehicle
     * is deferred, resubscribing picks up a vehicle change.
     */
    @Override
    public Observable<RemoteStatusState> getItems() {
        // Three branches. With a vehicle without status (LSC) support, not remote enabled and AMH off,
        // only recalls are shown. With AMH off otherwise, the full remote status is shown without
        // settings. With AMH on, the remote status is rebuilt on each settings state.
        Observable<RemoteStatusState> items = activeVehicle.zipWith(observePrepareVehicleReady(), VehicleAmhPairer.INSTANCE).flatMapObservable(new Function<Pair<Vehicle, Boolean>, Observable<RemoteStatusState>>() {
            @Override
            public final Observable<RemoteStatusState> apply(Pair<Vehicle, Boolean> pair) {
                final Vehicle vehicle = pair.getFirst();
                boolean amhEnabled = pair.getSecond().booleanValue();
                // Recall-only branch: no status (LSC) support, no remote services and readiness
                // false. The vehicle status and RSU sources are never subscribed here.
                if (!vehicle.isLscSupported() && !vehicle.isRemoteServicesActivated() && !amhEnabled) {
                    return vehicleAlertsRepository.getRecalls(vehicle.getVin()).map(new Function<GetRecallsResult, RemoteStatusState>() {
                        @Override
                        public final RemoteStatusState apply(GetRecallsResult recallsResult) {
                            List<Recall> list;
                            Async<List<Recall>> networkResult = recallsResult.getNetwork();
                            // A successful network result wins. Otherwise, or if its value is
                            // null, the cached content is used, and if that is null too the list
                            // is empty. Example: the network is still loading and the cache holds
                            // two recalls, so the two cached recalls are shown.
                            if (!(networkResult instanceof Async.Success)) {
                                networkResult = null;
                            }
                            Async.Success successResult = (Async.Success) networkResult;
                            if (successResult == null || (list = (List) successResult.getValue()) == null) {
                                list = recallsResult.getCache().getContent();
                            }
                            if (list == null) {
                                list = CollectionsKt.emptyList();
                            }
                            // Recalls alone give an InfoState with recall items, plus the schedule
                            // item when its toggle is on.
                            if (!list.isEmpty()) {
                                return buildViewState(new RemoteStatusUpdate(null, null, null, list), vehicle);
                            }
                            // This branch uses EmptyState(true) for an empty list, while
                            // buildViewState and the error path use EmptyState(false).
                            return new RemoteStatusState.EmptyState(true);
                        }
                    });
                } else if (!amhEnabled) {
                    return observeRemoteStatus(vehicle.getVin(), null).map(
                            new Function<RemoteStatusUpdate, RemoteStatusState>() {
                                @Override
                                public final RemoteStatusState apply(RemoteStatusUpdate it) {
                                    return buildViewState(it, vehicle);
                                }
                            });
                } else {
                    // flatMap keeps earlier inner streams subscribed, so each settings emission
                    // starts another status request and combined stream alongside the earlier
                    // ones.
                    return settingsRepository.observeState().flatMap(
                            new Function<SettingsState, Observable<RemoteStatusState>>() {
                                @Override
                                public final Observable<RemoteStatusState> apply(SettingsState result) {
                                    // Only a loaded state passes its settings on, so AMH items can
                                    // be built from them.
                                    if (result instanceof SettingsState.LoadedState) {
                                        return observeRemoteStatus(vehicle.getVin(),
                                                ((SettingsState.LoadedState) result).getSettings())
                                                .map(new Function<RemoteStatusUpdate, RemoteStatusState>() {
                                                    @Override
                                                    public final RemoteStatusState apply(
                                                            RemoteStatusUpdate it) {
                                                        return buildViewState(it, vehicle);
                                                    }
                                                });
                                    } else {
                                        // Any state that is not loaded still builds the status,
                                        // with null settings, so the list does not wait for the
                                        // settings to load.
                                        return observeRemoteStatus(vehicle.getVin(), null).map(
                                                new Function<RemoteStatusUpdate, RemoteStatusState>() {
                                                    @Override
                                                    public final RemoteStatusState apply(
                                                            RemoteStatusUpdate it) {
                                                        return buildViewState(it, vehicle);
                                                    }
                                                });
                                    }
                                }
                            });
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                logError(th);
            }

            public final void logError(Throwable it) {
                logger.warn("An error occurred by retrieving RemoteStatusUpdates.", it);
            }
        }).onErrorReturnItem(new RemoteStatusState.EmptyState(false)).startWith(RemoteStatusState.LoadingState.INSTANCE).distinctUntilChanged().doOnNext(new Consumer<RemoteStatusState>() {
            @Override
            public void accept(RemoteStatusState remoteStatusState) {
                logState(remoteStatusState);
            }

            public final void logState(RemoteStatusState viewState) {
                logger.debug("Remote status view state update: " + viewState);
            }
        });
        return RxUtilsKt.observeOnMain(items);
    }

    @Override
    public Observable<AlertScreen> getEvents() {
        // hide keeps callers from casting back to the relay and pushing their own screens.
        Observable<AlertScreen> events = routeEmitter.hide();
        return events;
    }

    /**
     * Called from the RSU item callbacks built in observeRsuState. It tracks the version that was
     * shown and then routes to the detail screen.
     */
    public void trackNewSoftwareVersion(String newSoftwareVersion) {
        analyticsSender.track(
                AnalyticsEvent.RSU_ENTER_DETAILS_SCREEN_VIA_VIEW_DETAILS_BUTTON,
                new KeyValuePair<ParamKey, String>(ParamKey.NEW_SOFTWARE_VERSION, newSoftwareVersion));
        routeEmitter.accept(AlertScreen.DetailScreen.INSTANCE);
    }

    @Override
    public List<AlertItem> filterItems(RemoteStatusState.InfoState state) {
        List<AlertItem> list = new ArrayList<>();

        AlertItem.MileageItem mileage = state.getMileage();
        if (mileage != null) {
            list.add(mileage);
        }

        AlertItem.VinItem vin = state.getVin();
        if (vin != null) {
            list.add(vin);
        }

        AlertItem.RsuInfoUpdate rsuInfoUpdate = state.getRemoteSoftwareUpgradeInfo();
        if (rsuInfoUpdate != null) {
            list.add(rsuInfoUpdate);
        }

        List<AlertItem.RecallItem> recallItems = state.getRecallInfo();
        if (recallItems != null) {
            list.addAll(recallItems);
        }

        List<AlertItem.CcmItem> ccmItems = state.getCheckControlMessages();
        if (ccmItems != null) {
            list.addAll(ccmItems);
        }

        List<AlertItem.CbsItem> cbsItems = state.getConditionBasedServicesInfo();
        if (cbsItems != null) {
            list.addAll(cbsItems);
        }

        List<AlertItem.AmhItem> amhItems = state.getAmhSettings();
        if (amhItems != null) {
            list.addAll(amhItems);
        }

        AlertItem.ScheduleServiceItem scheduleItem = state.getScheduleService();
        if (scheduleItem != null) {
            list.add(scheduleItem);
        }

        return list;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Only an analytics event is sent; this class keeps no expanded state.
        ToggleState toggleState = expanded ? ToggleState.OPEN : ToggleState.CLOSE;
        analyticsSender.track(AnalyticsEvent.AMH_INFO_SECTION_TAPPED, new KeyValuePair<ParamKey, String>(ParamKey.ACTION,
                toggleState.getValue()));
    }

    private Single<Boolean> observePrepareVehicleReady() {
        // Only the first prepare-vehicle settings value is taken, with Loading used if the source
        // completes without emitting. AmhEnabledChecker then turns the vehicle and state pair into
        // the readiness flag, so readiness is decided once per subscription.
        Single<Boolean> ready = activeVehicle.zipWith(prepVehicleRepository.observeSettings().first(PrepareVehicleState.Loading.INSTANCE), VehiclePrepPairer.INSTANCE)
                .flatMap(AmhEnabledChecker.INSTANCE);

        return ready;
    }

    private Observable<RemoteStatusUpdate> observeRemoteStatus(final String vin, final Settings2 settings) {
        // combineLatest emits only after each of the three sources has emitted once, then again
        // whenever any of them emits. The status Single never errors, and the RSU stream starts
        // with an empty entry, so the recalls source sets the pace of the first emission. Settings
        // may be null and are handed to the combiner as they are.
        Observable<RemoteStatusUpdate> combined = Observable.combineLatest(
                fetchVehicleStatus(vin).toObservable(),
                debugEnabled.flatMapObservable(new Function<Boolean, Observable<RsuData>>() {
                    @Override
                    public final Observable<RsuData> apply(Boolean isEnabled) {
                        // An empty entry comes first so that combineLatest does not wait for the RSU state
                        Observable<RsuData> fallback = Observable.just(new RsuData(null));
                        if (isEnabled.booleanValue()) {
                            // concatWith subscribes to the live RSU stream right after the single
                            // empty entry completes.
                            return fallback
                                    .concatWith(observeRsuState(vin).map(RsuInfoMapper.INSTANCE));
                        } else {
                            return fallback;
                        }
                    }
                }), vehicleAlertsRepository.getRecalls(vin), new RemoteStatusCombiner(settings));
        return combined;
    }

    private Single<VehicleInfo> fetchVehicleStatus(String vin) {
        // The status request is moved onto the IO scheduler before mapping.
        Single<VehicleStatus> statusSingle = vehicleStatusService.requestStatus(vin, false);
        // A failed request is logged at debug level and replaced by VehicleInfo(null). The
        // combined stream still gets a value, and recalls and RSU can still be shown.
        Single<VehicleInfo> infoSingle = RxUtilsKt.subscribeOnIO(statusSingle)
                .map(VehicleInfoMapper.INSTANCE)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable th) {
                        logFetchError(th);
                    }

                    public final void logFetchError(Throwable it) {
                        logger.debug("Error fetching vehicle status", it);
                    }
                })
                .doOnSuccess(new Consumer<VehicleInfo>() {
                    @Override
                    public void accept(VehicleInfo vehicleInfo) {
                        logFetched(vehicleInfo);
                    }

                    public final void logFetched(VehicleInfo it) {
                        logger.debug("Successfully fetched vehicle status: " + it);
                    }
                })
                .onErrorReturnItem(new VehicleInfo(null));
        return infoSingle;
    }

    /**
     * Turns each RSU state into an item. "No upgrade", initial and not-started states become an
     * empty item with no callback. A mapping error emits one empty item and then ends the RSU
     * stream. distinctUntilChanged drops consecutive equal items.
     */
    private Observable<AlertItem.RsuInfoUpdate> observeRsuState(String vin) {
        Observable<AlertItem.RsuInfoUpdate> rsuState = rsuInteractor.observeRsuInfo(vin)
                .map(new Function<RsuUpdateState, AlertItem.RsuInfoUpdate>() {
                    @Override
                    public final AlertItem.RsuInfoUpdate apply(final RsuUpdateState rsuInfo) {
                        AlertItem.RsuInfoUpdate update;
                        if (rsuInfo instanceof RsuUpdateState.NoRsuUpgradeAvailable
                                || Intrinsics.areEqual(rsuInfo, RsuUpdateState.RsuInitialState.INSTANCE)
                                || Intrinsics.areEqual(rsuInfo, RsuUpdateState.RsuNotStartedState.INSTANCE)) {
                            update = new AlertItem.RsuInfoUpdate(null, null);
                        } else if (rsuInfo instanceof RsuUpdateState.RsuOtaUpgrade) {
                            // The OTA state is rebuilt from only its status, new version and
                            // release-notes URL before it is wrapped. Its callback tracks that
                            // version and routes to the detail screen.
                            update = new AlertItem.RsuInfoUpdate(new RsuUpdateState.RsuOtaUpgrade(
                                    ((RsuUpdateState.RsuOtaUpgrade) rsuInfo).getRsuStatus(),
                                    ((RsuUpdateState.RsuOtaUpgrade) rsuInfo).getNewSoftwareVersion(),
                                    ((RsuUpdateState.RsuOtaUpgrade) rsuInfo).getReleaseNotesWebAppUrl(), null, 8, null),
                                    new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    track();
                                    return Unit.INSTANCE;
                                }

                                public final void track() {
                                    trackNewSoftwareVersion(
                                            ((RsuUpdateState.RsuOtaUpgrade) rsuInfo).getNewSoftwareVersion());
                                }
                            });
                        } else if (rsuInfo instanceof RsuUpdateState.RsuUpdateInformation) {
                            // Update information is passed through unchanged, with a callback that
                            // tracks its new version.
                            update = new AlertItem.RsuInfoUpdate(rsuInfo, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    track();
                                    return Unit.INSTANCE;
                                }

                                public final void track() {
                                    trackNewSoftwareVersion(
                                            ((RsuUpdateState.RsuUpdateInformation) rsuInfo).getNewSoftwareVersion());
                                }
                            });
                        } else {
                            // Any other state subclass ends up here, and the throw is caught by
                            // onErrorReturnItem below.
                            throw new NoWhenBranchMatchedException();
                        }
                        return update;
                    }
                })
                .onErrorReturnItem(new AlertItem.RsuInfoUpdate(null, null)).distinctUntilChanged();
        return rsuState;
    }

    /**
     * Static accessors that take the instance explicitly, for code outside this instance that
     * needs the clock, the tracking call or the relay.
     */
    static TimeSource getClock(RemoteStatusViewModelImpl viewModel) {
        return viewModel.clock;
    }

    static void trackServiceAlertClicked(RemoteStatusViewModelImpl viewModel, CbsType cbsType, ServiceAlert.AlertStatus status) {
        viewModel.trackServiceAlertArea(cbsType, status);
    }

    static PublishRelay<AlertScreen> getNextRouteEmitter(RemoteStatusViewModelImpl viewModel) {
        return viewModel.routeEmitter;
    }

    /**
     * Both parameters are sent as enum constant names.
     */
    void trackServiceAlertArea(CbsType cbsType, ServiceAlert.AlertStatus status) {
        analyticsSender.track(AnalyticsEvent.SERVICE_ALERT_CAR_AREA_ITEM_CLICKED,
                (List) CollectionsKt.listOf(
                        new KeyValuePair(ParamKey.SERVICE_ALERT, cbsType.name()),
                        new KeyValuePair(ParamKey.STATUS, status.name())
                ));
    }

    /**
     * The version is sent as a decimal string, for example 3 becomes "3".
     */
    private void trackRecallVersion(String campaignId, int version) {
        analyticsSender.track(AnalyticsEvent.RECALL_TAPPED_FROM_INFO_TAB,
                (List) CollectionsKt.listOf(
                        new KeyValuePair(ParamKey.CAMPAIGN_ID, campaignId),
                        new KeyValuePair(ParamKey.VERSION, String.valueOf(version))));
    }

    /**
     * Each status-based section is null when the update carries no vehicle status. Recalls map
     * one-to-one to items that share a single tap callback. The RSU item passes through the
     * formatter, and AMH items are always requested, even when the settings are null.
     */
    private RemoteStatusState buildViewState(RemoteStatusUpdate update, Vehicle vehicle) {
        AlertItem.ScheduleServiceItem scheduleItem;
        List recallItems;
        VehicleStatus vehicleStatus = update.getVehicleStatus();
        AlertItem.MileageItem it = vehicleStatus != null ? remoteStatusFormatter.getServiceAlertSummary(vehicleStatus) : null;
        VehicleStatus vehicleStatus2 = update.getVehicleStatus();
        AlertItem.VinItem it2 = vehicleStatus2 != null ? remoteStatusFormatter.getServiceAlertHistory(vehicleStatus2) : null;
        List<Recall> recalls = update.getRecalls();
        if (recalls != null) {
            recallItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(recalls, 10));
            for (Recall recall : recalls) {
                recallItems.add(new AlertItem.RecallItem(recall, onRecallItemTapped));
            }
        } else {
            recallItems = null;
        }
        VehicleStatus vehicleStatus3 = update.getVehicleStatus();
        List<AlertItem.CcmItem> it3 = vehicleStatus3 != null ? remoteStatusFormatter.getServiceAlertsForVehicle(vehicle, vehicleStatus3, onRecallClicked) : null;
        VehicleStatus vehicleStatus4 = update.getVehicleStatus();
        List<AlertItem.CbsItem> it4 = vehicleStatus4 != null ? remoteStatusFormatter.filterServiceAlerts(vehicleStatus4, onServiceAlertTapped) : null;
        AlertItem.RsuInfoUpdate rsuInfoUpdate = update.getRsuInfo();
        AlertItem.RsuInfoUpdate rsuUpdate = rsuInfoUpdate != null ? remoteStatusFormatter.updateServiceAlert(rsuInfoUpdate) : null;

        if (((Boolean) featureToggleManager.store(FeatureToggle.DealerSearchToggle.INSTANCE).getValue()).booleanValue()) {
            scheduleItem = new AlertItem.ScheduleServiceItem(onDetailsTapped);
        } else {
            scheduleItem = null;
        }
        List<AlertItem.AmhItem> it5 = remoteStatusFormatter.getDueServiceAlerts(update.getAmhSettings(), onAmhItemTapped);

        // The schedule item is not part of this check. Example: no status, no RSU, no recalls, no
        // AMH items and the dealer toggle on still give EmptyState(false), so the schedule item is
        // dropped.
        if (it == null && it2 == null && rsuUpdate == null && ((it3 == null || it3.isEmpty()) && ((it4 == null || it4.isEmpty()) && ((it5 == null || it5.isEmpty()) && (recallItems == null || recallItems.isEmpty()))))) {
            return new RemoteStatusState.EmptyState(false);
        }
        return new RemoteStatusState.InfoState(it, it2, recallItems, rsuUpdate, it3, it4,
                scheduleItem, it5);
    }

    /**
     * Holds a possibly null RSU item, because RxJava streams cannot emit null. It lets the
     * combined stream carry "no RSU info" as a value.
     */
    static final class RsuData {

        private final AlertItem.RsuInfoUpdate update;

        public RsuData(AlertItem.RsuInfoUpdate rsuInfoUpdate) {
            update = rsuInfoUpdate;
        }

        public final AlertItem.RsuInfoUpdate getUpdate() {
            return update;
        }

        /**
         * Two instances are equal when they wrap equal updates, or when both wrap null.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                return (other instanceof RsuData) && Intrinsics.areEqual(update, ((RsuData) other).update);
            }
            return true;
        }

        /**
         * Uses the same rule as equals: the update's hash, or 0 when the update is null.
         */
        @Override
        public int hashCode() {
            AlertItem.RsuInfoUpdate rsuInfoUpdate = update;

            if (rsuInfoUpdate != null) {
                return rsuInfoUpdate.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "RsuData(update=" + update + ")";
        }
    }
}
