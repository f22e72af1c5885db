/*
 * Builds the reactive state behind the smart access activation screen for the one vehicle whose
 * vin is passed in. The constructor turns the key history for that vin into one shared vehicle
 * stream, replayed to late subscribers, and derives several route streams from it. These are a
 * widget or master-details route, a vehicle info route when an expiry date exists, an
 * accept/decline enabling route and the no-digital-key banner. A separate prepare-device stream
 * runs once for the first vehicle. The button callbacks only track analytics, log, and push Unit
 * into relays.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.smartaccess.model.PreparationStatus;
import de.torvatec.connected.lib.smartaccess.model.ActivationWidgetStatus;
import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessWrapperKt;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.vehicleerrors.DetailedMessageException;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Date;

public final class ActivationPresenter extends AbstractActivationPresenter implements ScreenPresenterWithHelp {
    /**
     * One shared subscription to the key history feeds every derived stream. Because of
     * replay(1).refCount(), a subscriber that arrives later at once gets the latest vehicle
     * instead of starting a second service call.
     */
    private final Observable<SmartAccessVehicle> vehicleStream;
    /**
     * Banner state derived from vehicleStream. It is handed out as the same instance by
     * getNoDigitalKeyUsagePossibleBanner, so the combined routes and the registered route sources
     * share it.
     */
    private final Observable<SmartAccessState> routeStream;
    private final Observable<SmartAccessActivationRoute> combinedRoutes;
    private final Observable<SmartAccessActivationRoute> expiryRoutes;
    private final Observable<SmartAccessActivationRoute> validityStream;
    private final String vin;

    public ActivationPresenter(SmartAccessService smartAccessService, Analytics analyticsSender, PreconditionHandler preconditionHandler, String vin) {
        super(analyticsSender, preconditionHandler, smartAccessService);
        Intrinsics.checkParameterIsNotNull(smartAccessService, "smartAccessService");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        Intrinsics.checkParameterIsNotNull(preconditionHandler, "preconditionHandler");
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        this.vin = vin;

        // The initialization indicator goes true when the key history is subscribed and false on
        // every emitted result. With refCount, a fresh subscription after all subscribers have
        // left sets it true again.
        final Observable vehicleResults =
                smartAccessService.observeKeyHistory(this.vin).doOnSubscribe((Consumer<? super Disposable>) new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        getInitializationIndicatorRelay().accept(true);
                    }
                }).doOnNext(new Consumer<Result<? extends SmartAccessVehicle>>() {
                    @Override
                    public final void accept(Result<? extends SmartAccessVehicle> result) {
                        getInitializationIndicatorRelay().accept(false);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(vehicleResults, "smartAccessService.getSm…y.accept(false)\n        }");
        // Errors are given to the data-loading error relay as the consumer. replay(1).refCount()
        // connects on the first subscriber and disconnects when the last one leaves.
        Observable sharedVehicleStream = SmartAccessWrapperKt.unwrapAndHandleErrors(vehicleResults, (Consumer<Throwable>) getDataLoadingErrorRelay()).replay(1).refCount();
        Intrinsics.checkExpressionValueIsNotNull(sharedVehicleStream, "smartAccessService.getSm…ay(1)\n        .refCount()");
        this.vehicleStream = sharedVehicleStream;
        // This must run after vehicleStream is assigned, because it reads that field. It must also
        // run before the combineLatest below, which gets the banner through
        // getNoDigitalKeyUsagePossibleBanner(); without this, that call would return an unset
        // field.
        this.routeStream = this.createNoDigitalKeyUsagePossibleBanner(this.vehicleStream);

        // Each vehicle becomes a container with no previous vehicle, and scan then pairs the prior
        // container's current vehicle with the new one. Vehicles v1, v2, v3 give (null,v1),
        // (v1,v2), (v2,v3). combineLatest emits nothing until the containers, the banner, the
        // enabled stream and the visible stream have each emitted once. After that it recomputes
        // whenever any of the four emits.
        Observable combinedRoutes = Observable.combineLatest((ObservableSource) this.vehicleStream.map(VehicleContainerMapper.INSTANCE).scan(ContainerCombiner.INSTANCE),
                (ObservableSource) this.getNoDigitalKeyUsagePossibleBanner(), (ObservableSource) this.getEnabledStream(), (ObservableSource) this.getVisibleStream(),
                (Function4)(new Function4() {
                    @Override
                    public Object apply(Object vehicleContainer, Object smartAccessRoute, Object isEnabled, Object isVisible) {
                        return toActivationRoute((VehicleContainer) vehicleContainer, (SmartAccessState) smartAccessRoute,
                                ((Boolean) isEnabled).booleanValue(), ((Boolean) isVisible).booleanValue());
                    }

                    // There are three outcomes. A vehicle without dealer authorization gets a
                    // DEALER_AUTHORIZATION_MISSING widget with availability false. An authorized
                    // vehicle whose master device is PERMISSION_ACTIVE, or whose container is
                    // pending activation, goes to the master details screen for its vin. Any other
                    // authorized vehicle gets a widget built from the master device status.
                    public final SmartAccessActivationRoute toActivationRoute(VehicleContainer vehicleContainer, SmartAccessState smartAccessRoute, boolean isEnabled, boolean isVisible) {
                        SmartAccessActivationRoute route;
                        Intrinsics.checkParameterIsNotNull(vehicleContainer, "vehicleContainer");
                        Intrinsics.checkParameterIsNotNull(smartAccessRoute, "smartAccessRoute");
                        SmartAccessVehicle vehicle = vehicleContainer.getCurrentVehicle();
                        if(vehicle.isDealerAuthorized()) {
                            if(!isPermissionActive(vehicle) && !vehicleContainer.isPendingActivation()) {
                                UserSlot masterSlot = vehicle.getMasterSlot();
                                Device currentDevice;
                                Device.DeviceStatus deviceStatus;
                                // A missing master slot or a slot without a current device leaves
                                // deviceStatus null, and mapToPreparationStatus receives that
                                // null.
                                if(masterSlot != null && (currentDevice = masterSlot.getCurrentDevice()) != null) {
                                    deviceStatus = currentDevice.getDeviceStatus();
                                } else {
                                    deviceStatus = null;
                                }

                                // These side effects run on every recomputation that sees this
                                // status. That includes recomputations triggered only by the
                                // enabled or visible flags, so clearKeys and the success event can
                                // repeat for the same vehicle state.
                                if(deviceStatus == Device.DeviceStatus.WAIT_FOR_PERMISSION_ACTIVATION) {
                                    smartAccessService.clearKeys();
                                    analyticsSender.track(AnalyticsEvent.SMART_ACCESS_ACTIVATION_INSTALL_MASTER_SUCCESS);
                                }

                                route = (SmartAccessActivationRoute)(new SmartAccessActivationRoute.ShowWidgetStatusRoute(mapToPreparationStatus(deviceStatus), isRouteAvailable(smartAccessRoute, isEnabled, isVisible), false));
                            } else {
                                route = (SmartAccessActivationRoute)(new SmartAccessActivationRoute.GoToMasterDetailsScreenRoute(vehicle.getVin()));
                            }
                        } else {
                            route = (SmartAccessActivationRoute)(new SmartAccessActivationRoute.ShowWidgetStatusRoute(PreparationStatus.DEALER_AUTHORIZATION_MISSING, false, false));
                        }
                        return route;
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(combinedRoutes, "combineLatest(\n         …         }\n            })");
        this.combinedRoutes = combinedRoutes;

        // Only vehicles with an expiry date produce a ShowVehicleInfoRoute. Vehicles without one
        // emit nothing here, so subscribers keep the last info route they received.
        Observable expiryRoutes = this.vehicleStream.flatMap((Function)(new Function() {
            @Override
            public Object apply(Object vehicle) {
                return toExpiryRoute((SmartAccessVehicle) vehicle);
            }

            public final Observable<SmartAccessActivationRoute.ShowVehicleInfoRoute> toExpiryRoute(SmartAccessVehicle vehicle) {
                Intrinsics.checkParameterIsNotNull(vehicle, "vehicle");
                Observable route;
                Date expiryDate = vehicle.getExpiryDate();
                if(expiryDate != null) {
                    route = Observable.just(new SmartAccessActivationRoute.ShowVehicleInfoRoute(vehicle.getModel(), expiryDate, null, null));
                    if(route != null) {
                        return route;
                    }
                }

                // Reached only when the vehicle has no expiry date.
                route = Observable.empty();
                return route;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(expiryRoutes, "vehicleStream\n        .f…)\n            }\n        }");
        this.expiryRoutes = expiryRoutes;

        // Every vehicle yields an EnableAcceptDeclineButtonsRoute; see ValidityMapper for how the
        // flag is computed.
        Observable validityStream = this.vehicleStream.map((Function) ValidityMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(validityStream, "vehicleStream\n        .m…ate()) ?: true)\n        }");
        this.validityStream = validityStream;

        // Only the first vehicle drives installation preparation. Subscribing first resets the
        // widget status to ACTIVATION with false.
        Maybe installRoute = this.getSingleVehicle().doOnSubscribe((Consumer<? super Disposable>) new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                getWidgetStatusRelay().accept(new ActivationWidgetStatus(ActivationWidgetStatus.ActivationType.ACTIVATION, false));
            }
        });

        Observable prepareRoutes = installRoute.toObservable().flatMap((Function) new Function() {
            @Override
            public Object apply(Object vehicle) {
                return toInstallRoute((SmartAccessVehicle) vehicle);
            }

            public final Observable<SmartAccessActivationRoute> toInstallRoute(SmartAccessVehicle vehicle) {
                Intrinsics.checkParameterIsNotNull(vehicle, "vehicle");
                Observable preparationResult;
                // Without a service package id, no preparation is started. The error is logged and
                // a single ServicePackageIdNotAvailableRoute is emitted instead.
                if(vehicle.getServicePackageId() == null) {
                    getLogger().error("Service package id must not be null!");
                    preparationResult = Observable.just(SmartAccessActivationRoute.ServicePackageIdNotAvailableRoute.INSTANCE);
                    Intrinsics.checkExpressionValueIsNotNull(preparationResult, "Observable.just(ServicePackageIdNotAvailableRoute)");
                    return preparationResult;
                } else {
                    Completable preparation = smartAccessService.prepareDeviceForInstallation(vehicle.getServicePackageId())
                            .doOnComplete((Action)(new Action() {
                        @Override
                        public final void run() {
                            getLogger().info("Master device preparation for " + vin + " finished.");
                        }
                    }));
                    Intrinsics.checkExpressionValueIsNotNull(preparation, "smartAccessService.prepa\u2026on for $vin finished.\") }");
                    // The preparation Completable is handed over together with the widget status
                    // relay. It also receives a master slot stream built from the same shared
                    // vehicleStream, so it sees later vehicle updates as well.
                    preparationResult = handlePreparationResult(preparation, ActivationWidgetStatus.ActivationType.ACTIVATION, null, (Consumer)getWidgetStatusRelay(), mapMasterSlots(vehicleStream));
                    return preparationResult;
                }
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(prepareRoutes, "getSingleVehicle()\n     …      }\n                }");
        // The prepare-device stream is stored through the setter rather than added to the route
        // sources below.
        this.setPrepareDeviceStream(prepareRoutes);

        // Appends the validity, combined, expiry and banner streams to the inherited route source
        // list. The prepare-device stream is not part of this list.
        this.getRouteSources().addAll((Collection) CollectionsKt.mutableListOf(new Observable[] {
                this.validityStream, this.combinedRoutes, this.expiryRoutes, this.getNoDigitalKeyUsagePossibleBanner()}));
    }

    @Override
    public Observable<SmartAccessState> getNoDigitalKeyUsagePossibleBanner() {
        return routeStream;
    }

    @Override
    public void onInstallClicked() {
        getAnalyticsSender().track(AnalyticsEvent.SMART_ACCESS_ACTIVATION_INSTALL_CLICKED);
        getLogger().info("User pressed: Installation confirmed, starting installation\u2026");
        this.getConfirmStartInstallationRelay().accept(Unit.INSTANCE);
    }

    @Override
    public void onRetryClicked() {
        // Tracks the same INSTALL_CLICKED event as onInstallClicked. Only the log text and the
        // relay, the retry-installation relay, differ.
        getAnalyticsSender().track(AnalyticsEvent.SMART_ACCESS_ACTIVATION_INSTALL_CLICKED);
        getLogger().info("User pressed: Installation confirmed, starting installation\u2026 (RETRY)");
        this.getRetryInstallationButtonRelay().accept(Unit.INSTANCE);
    }

    @Override
    public void onInstallDialogCancelled() {
        this.getAnalyticsSender().track(AnalyticsEvent.SMART_ACCESS_ACTIVATION_INSTALL_DIALOG_CANCELLED);
    }

    /**
     * A missing master slot becomes a Result.Error value rather than a stream error, so the mapped
     * stream keeps emitting for later vehicles.
     */
    private final Observable<Result<UserSlot>> mapMasterSlots(Observable<SmartAccessVehicle> observable) {
        Observable mappedSlots = observable.map((Function)MasterSlotMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(mappedSlots, "map { smartAccessVehicle…master slot.\"))\n        }");
        return mappedSlots;
    }

    /**
     * Yields the first vehicle, or completes empty if vehicleStream completes without emitting.
     * Because vehicleStream is replayed, a subscription made after a vehicle has arrived gets the
     * latest vehicle at once.
     */
    private final Maybe<SmartAccessVehicle> getSingleVehicle() {
        Maybe<SmartAccessVehicle> singleVehicle = this.vehicleStream.take(1L).singleElement();
        Intrinsics.checkExpressionValueIsNotNull(singleVehicle, "vehicleStream.take(1).singleElement()");
        return singleVehicle;
    }

    /**
     * Returns true only when the master slot exists, has a current device, and that device's
     * status is PERMISSION_ACTIVE. A missing slot or device gives false.
     */
    private final boolean isPermissionActive(SmartAccessVehicle smartAccessVehicle) {
        UserSlot masterSlot = smartAccessVehicle.getMasterSlot();
        Device currentDevice;
        Device.DeviceStatus deviceStatus;
        if(masterSlot != null && (currentDevice = masterSlot.getCurrentDevice()) != null) {
            deviceStatus = currentDevice.getDeviceStatus();
        } else {
            deviceStatus = null;
        }

        return deviceStatus == Device.DeviceStatus.PERMISSION_ACTIVE;
    }

    /**
     * The scan accumulator keeps only the previous container's current vehicle, dropping that
     * container's own last vehicle, so each container remembers exactly one step back.
     */
    static final class ContainerCombiner<T1, T2, R> implements BiFunction {
        public static final ActivationPresenter.ContainerCombiner INSTANCE = new ActivationPresenter.ContainerCombiner();

        @Override
        public Object apply(Object lastVehicleContainer, Object currentVehicleContainer) {
            return combineContainers((ActivationPresenter.VehicleContainer) lastVehicleContainer, (ActivationPresenter.VehicleContainer) currentVehicleContainer);
        }

        public final ActivationPresenter.VehicleContainer combineContainers(ActivationPresenter.VehicleContainer lastVehicleContainer, ActivationPresenter.VehicleContainer currentVehicleContainer) {
            Intrinsics.checkParameterIsNotNull(lastVehicleContainer, "lastVehicleContainer");
            Intrinsics.checkParameterIsNotNull(currentVehicleContainer, "currentVehicleContainer");
            return new ActivationPresenter.VehicleContainer(lastVehicleContainer.getCurrentVehicle(), currentVehicleContainer.getCurrentVehicle());
        }
    }

    static final class MasterSlotMapper<T, R> implements Function {
        public static final ActivationPresenter.MasterSlotMapper INSTANCE = new ActivationPresenter.MasterSlotMapper();

        @Override
        public Object apply(Object smartAccessVehicle) {
            return toMasterSlotResult((SmartAccessVehicle) smartAccessVehicle);
        }

        /**
         * Returns Success wrapping the master slot, or Error wrapping a DetailedMessageException
         * when the vehicle has none.
         */
        public final Result<UserSlot> toMasterSlotResult(SmartAccessVehicle smartAccessVehicle) {
            Intrinsics.checkParameterIsNotNull(smartAccessVehicle, "smartAccessVehicle");
            UserSlot masterSlot = smartAccessVehicle.getMasterSlot();
            Result result;
            if(masterSlot != null) {
                result = (Result)(new Result.Success(masterSlot));
            } else {
                result = (Result)(new Result.Error((Throwable)(new DetailedMessageException("SmartAccessVehicle does not have a master slot."))));
            }

            return result;
        }
    }

    static final class ValidityMapper<T, R> implements Function {
        public static final ActivationPresenter.ValidityMapper INSTANCE = new ActivationPresenter.ValidityMapper();

        @Override
        public Object apply(Object it) {
            return mapValidity((SmartAccessVehicle) it);
        }

        /**
         * The buttons are enabled when there is no expiry date, or when the expiry date is
         * strictly after the current time. An expiry equal to now, or earlier, gives false.
         */
        public final SmartAccessActivationRoute.EnableAcceptDeclineButtonsRoute mapValidity(SmartAccessVehicle it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            Date expiryDate = it.getExpiryDate();
            return new SmartAccessActivationRoute.EnableAcceptDeclineButtonsRoute(expiryDate != null?expiryDate.after(new Date()):true);
        }
    }

    static final class VehicleContainerMapper<T, R> implements Function {
        public static final ActivationPresenter.VehicleContainerMapper INSTANCE = new ActivationPresenter.VehicleContainerMapper();

        @Override
        public Object apply(Object it) {
            return toVehicleContainer((SmartAccessVehicle) it);
        }

        /**
         * Mask 1 sets bit 0, so the previous vehicle is null. This is the seed state before scan
         * pairs vehicles.
         */
        public final ActivationPresenter.VehicleContainer toVehicleContainer(SmartAccessVehicle it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return new ActivationPresenter.VehicleContainer((SmartAccessVehicle)null, it, 1);
        }
    }

    /**
     * Pairs the previous and the current vehicle, and fixes pendingActivation once at
     * construction. equals and hashCode use only the two vehicles, and pendingActivation is
     * computed from those same two values.
     */
    static final class VehicleContainer {
        private SmartAccessVehicle lastVehicle;
        private final SmartAccessVehicle currentVehicle;
        private final boolean pendingActivation;

        @Override
        public String toString() {
            return "VehicleContainer(lastVehicle=" + this.lastVehicle + ", currentVehicle=" + this.currentVehicle + ")";
        }

        @Override
        public int hashCode() {
            SmartAccessVehicle last = this.lastVehicle;
            // hash = 31 * hash(last) + hash(current), with 0 for a null vehicle.
            int result = (last != null?last.hashCode():0) * 31;
            SmartAccessVehicle current = this.currentVehicle;
            return result + (current != null?current.hashCode():0);
        }

        @Override
        public boolean equals(Object other) {
            boolean isEqual;
            if(this != other) {
                if(other instanceof ActivationPresenter.VehicleContainer) {
                    ActivationPresenter.VehicleContainer container = (ActivationPresenter.VehicleContainer)other;
                    if(Intrinsics.areEqual(this.lastVehicle, container.lastVehicle) && Intrinsics.areEqual(this.currentVehicle, container.currentVehicle)) {
                        isEqual = true;
                        return isEqual;
                    }
                }

                isEqual = false;
            } else {
                isEqual = true;
            }

            return isEqual;
        }

        public final SmartAccessVehicle getCurrentVehicle() {
            return currentVehicle;
        }

        public final boolean isPendingActivation() {
            return pendingActivation;
        }

        /**
         * currentVehicle must be non-null; lastVehicle may be null, and then the container is
         * never pending.
         */
        public VehicleContainer(SmartAccessVehicle lastVehicle, SmartAccessVehicle currentVehicle) {
            Intrinsics.checkParameterIsNotNull(currentVehicle, "currentVehicle");
            this.lastVehicle = lastVehicle;
            this.currentVehicle = currentVehicle;
            UserSlot currentMasterSlot = this.currentVehicle.getMasterSlot();
            Device.DeviceStatus lastStatus = null;
            Device currentDevice;
            Device.DeviceStatus currentStatus;
            if(currentMasterSlot != null && (currentDevice = currentMasterSlot.getCurrentDevice()) != null) {
                currentStatus = currentDevice.getDeviceStatus();
            } else {
                currentStatus = null;
            }

            // Activation is pending when the master device went from waiting for activation to deactivated.
            boolean pending;
            // Example: last status WAIT_FOR_PERMISSION_ACTIVATION and current status
            // PERMISSION_DEACTIVATED give pending true, and toActivationRoute then goes to the
            // master details screen. A current status of PERMISSION_DEACTIVATED with any other
            // last status, or with none, gives false.
            if(currentStatus == Device.DeviceStatus.PERMISSION_DEACTIVATED) {
                SmartAccessVehicle previousVehicle = this.lastVehicle;
                if(previousVehicle != null) {
                    UserSlot lastMasterSlot = previousVehicle.getMasterSlot();
                    if(lastMasterSlot != null) {
                        Device lastDevice = lastMasterSlot.getCurrentDevice();
                        if(lastDevice != null) {
                            lastStatus = lastDevice.getDeviceStatus();
                        }
                    }
                }

                if(lastStatus == Device.DeviceStatus.WAIT_FOR_PERMISSION_ACTIVATION) {
                    pending = true;
                } else {
                    pending = false;
                }
            } else {
                pending = false;
            }

            this.pendingActivation = pending;
        }

        // Bit 0 of the mask replaces lastVehicle with its default, null.
        public VehicleContainer(SmartAccessVehicle lastVehicle, SmartAccessVehicle currentVehicle, int defaultMask) {
            this((defaultMask & 1) != 0 ? (SmartAccessVehicle)null : lastVehicle, currentVehicle);
        }
    }
}
