/*
 * Drives the confirm-code step of vehicle mapping. It seeds the name, short VIN and role from the
 * shared profile store, derives code validity from the entered code, and turns confirm and resend
 * clicks into service calls whose outcome is published as loading states and completion signals.
 * After the user continues, it polls the vehicle list until the stored long VIN appears, saves the
 * list, starts ego model downloads and signals exit. RxJava 1 work is held in the subscription set
 * and RxJava 2 work in the disposable set, and dispose ends both.
 */
package de.torvatec.connected.lib.vehicle_mapping.complete_profile;

import de.torvatec.connected.lib.actions.VehicleMappingState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.VehicleTextUtils;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.gatewayerrors.PayloadException;
import de.torvatec.connected.lib.gatewayerrors.TokenException;
import de.torvatec.connected.lib.remote360.lookup.EgoModelManager;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;
import de.torvatec.connected.lib.vehicle_mapping.model.ErrorMessageMapper;
import de.torvatec.connected.lib.vehicle_mapping.model.UserRole;
import de.torvatec.connected.lib.vehicle_mapping.store.VehicleProfileStore;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Everything is wired in the constructor, so the view only pushes into the exposed relays and
 * reads the outputs; no setup call is needed after construction.
 */
public class VehicleMappingViewModelImpl implements VehicleMappingViewModel {

    private static Logger logger = LoggerFactory.getLogger("app");

    private VehicleMappingService confirmCodeService;
    private VehicleRepository vehicleService;
    private VehicleStorage vehicleListStore;
    /**
     * Profile written by the VIN entry step; its long VIN is the key for linking, deleting, image
     * loading and polling, and it is read from the store each time rather than cached here.
     */
    private VehicleProfileStore mappingData;
    private VehicleImageProvider imageService;
    private ErrorMessageMapper errorMapper;
    private SchedulerProvider schedulers;
    private Analytics tracker;
    private EgoModelManager egoModelService;

    // Subscriptions and Observables
    private CompositeSubscription subscriptions;
    /**
     * Holds the RxJava 2 work (image loading and ego model download), kept apart from the RxJava 1
     * subscriptions because the two libraries use different handle types.
     */
    private CompositeDisposable disposables;

    // General View Data
    private com.jakewharton.rxrelay.BehaviorRelay<String> vehicleName = com.jakewharton.rxrelay.BehaviorRelay.create("");
    /**
     * Holds only the short form of the stored long VIN, set once in the constructor.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<String> vin = com.jakewharton.rxrelay.BehaviorRelay.create("");
    /**
     * Starts as UNKNOWN until the constructor overwrites it with the stored role.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<UserRole> vehicleType = com.jakewharton.rxrelay.BehaviorRelay.create(UserRole.UNKNOWN);

    // Confirm Code View Data
    private com.jakewharton.rxrelay.BehaviorRelay<String> confirmCode = com.jakewharton.rxrelay.BehaviorRelay.create("");
    /**
     * Starts false and is recomputed on every code change; it is true only for a code of exactly
     * six characters.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> confirmCodeValid = com.jakewharton.rxrelay.BehaviorRelay.create(false);
    /**
     * Has no initial value, so subscribers see nothing until a vehicle-list polling failure is
     * pushed; after that it replays the last failure.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Throwable> error = com.jakewharton.rxrelay.BehaviorRelay.create();

    // Confirm Code View User Events
    private com.jakewharton.rxrelay.PublishRelay<Void> confirmClicks = com.jakewharton.rxrelay.PublishRelay.create();
    private com.jakewharton.rxrelay.PublishRelay<Void> resendClicks = com.jakewharton.rxrelay.PublishRelay.create();

    // Confirm Code View Behavior
    private com.jakewharton.rxrelay.PublishRelay<LoadingState> loadingState = com.jakewharton.rxrelay.PublishRelay.create();
    private com.jakewharton.rxrelay.PublishRelay<LoadingState> confirmLoadingState = com.jakewharton.rxrelay.PublishRelay.create();
    private com.jakewharton.rxrelay.PublishRelay<LoadingState> resendLoadingState = com.jakewharton.rxrelay.PublishRelay.create();
    private com.jakewharton.rxrelay.PublishRelay<Void> confirmCompleted = com.jakewharton.rxrelay.PublishRelay.create();
    /**
     * Fires instead of an error state when confirmation fails with PayloadException.
     */
    private com.jakewharton.rxrelay.PublishRelay<Void> confirmInvalid = com.jakewharton.rxrelay.PublishRelay.create();
    private com.jakewharton.rxrelay.PublishRelay<Void> resendCompleted = com.jakewharton.rxrelay.PublishRelay.create();
    /**
     * Behavior relay, so a view that subscribes late still receives the last route, such as
     * EXIT_VEHICLE_MAPPING.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<VehicleMappingState> navigation = com.jakewharton.rxrelay.BehaviorRelay.create();
    /**
     * Replays the last loaded image to new subscribers; it is exposed only through asObservable,
     * so callers cannot push into it.
     */
    private rx.subjects.BehaviorSubject<File> vehicleImage = rx.subjects.BehaviorSubject.create();

    /**
     * Shared by confirm and resend failures. It holds the mapped message of whichever request
     * failed last and is set before the matching error state is emitted.
     */
    private String errorMessage = "";
    /**
     * Filled by loadVehicles; each emitted list is appended to the entries already there.
     */
    private List<Vehicle> vehicleList = new ArrayList<>();
    /**
     * Bound checked by the polling predicate: a retry counter of 5 or more ends polling with
     * TokenException.
     */
    private int maxPollAttempts = 5;

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<String> getVehicleName() {
        return vehicleName;
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<String> getVin() {
        return vin;
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<UserRole> getVehicleType() {
        return vehicleType;
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<String> getConfirmCode() {
        return confirmCode;
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<Boolean> getConfirmCodeValid() {
        return confirmCodeValid;
    }

    @Override
    public com.jakewharton.rxrelay.PublishRelay<Void> getConfirmClicks() {
        return confirmClicks;
    }

    @Override
    public com.jakewharton.rxrelay.PublishRelay<Void> getResendClicks() {
        return resendClicks;
    }

    @Override
    public Observable<LoadingState> getLoadingState() {
        return loadingState;
    }

    @Override
    public Observable<LoadingState> getConfirmLoadingState() {
        return confirmLoadingState;
    }

    @Override
    public Observable<LoadingState> getResendLoadingState() {
        return resendLoadingState;
    }

    @Override
    public com.jakewharton.rxrelay.PublishRelay<Void> getConfirmInvalid() {
        return confirmInvalid;
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<VehicleMappingState> getNavigation() {
        return navigation;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<Throwable> getError() {
        return error;
    }

    @Override
    public com.jakewharton.rxrelay.PublishRelay<Void> getConfirmCompleted() {
        return confirmCompleted;
    }

    @Override
    public com.jakewharton.rxrelay.PublishRelay<Void> getResendCompleted() {
        return resendCompleted;
    }

    @Override
    public Observable<File> getVehicleImage() {
        return vehicleImage.asObservable();
    }

    /**
     * Constructor to setup the view model.
     */
    public VehicleMappingViewModelImpl(VehicleRepository vehicleService, VehicleMappingService confirmCodeService,
                                       VehicleStorage vehicleListStore, VehicleProfileStore mappingData, VehicleImageProvider imageService,
                                       SchedulerProvider schedulers, ErrorMessageMapper errorMapper, Analytics tracker, EgoModelManager egoModelService
            , CompositeSubscription subscriptions, CompositeDisposable disposables) {

        this.confirmCodeService = confirmCodeService;
        this.vehicleService = vehicleService;
        this.vehicleListStore = vehicleListStore;
        this.mappingData = mappingData;
        this.imageService = imageService;
        this.errorMapper = errorMapper;
        this.schedulers = schedulers;
        this.tracker = tracker;
        this.egoModelService = egoModelService;
        this.subscriptions = subscriptions;
        this.disposables = disposables;

        // These steps run after every collaborator is assigned, because each of them reads those
        // fields. The click relays are PublishRelays, so subscribing here, before the view can
        // emit, means no click is lost.
        initFromVehicleMapping();
        subscribeToCodeChanges();
        subscribeToConfirmClicks();
        subscribeToResendClicks();
        // Starts fetching the vehicles right away; the results only go into vehicleList.
        loadVehicles();
    }

    @Override
    public void loadVehicleImage() {
        // Read at call time, so the image follows whatever long VIN the profile store holds at
        // that moment.
        final String longVin = mappingData.getLongVin();

        // The fetch runs on the background scheduler and the file is delivered on the UI
        // scheduler, where it is pushed into vehicleImage. A failure is first tracked by
        // doOnError, then logged by the error consumer, and it leaves vehicleImage unchanged.
        disposables.add(imageService.getVehicleImage(longVin, true)
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_FAILED_LOADING_VEHICLE_IMAGE);
                    }
                })
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File vehicleImage) throws Exception {
                        VehicleMappingViewModelImpl.this.vehicleImage.onNext(vehicleImage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        logger.error("Error while loading vehicle image.", e.getMessage(), e);
                    }
                }));
    }

    @Override
    public void onResendCodeFromExpiredDialog() {
        // Tracks its own analytics event, then takes the same resend path as the resend button,
        // which tracks a different event.
        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_CONFIRM_CODE_RESEND_CLICKED_FROM_CODE_EXPIRED_DIALOG);
        resendCode();
    }

    @Override
    public void onContinueClicked() {
        // The outcome arrives through confirmLoadingState, navigation and error, not as a return
        // value.
        loadVehicleList();

    }

    @Override
    public void dispose() {
        // Cancels all RxJava 1 work, and the next line cancels all RxJava 2 work. Both composites
        // then cancel anything added later at once, so this instance cannot be restarted after
        // dispose.
        subscriptions.unsubscribe();
        disposables.dispose();
    }

    private void initFromVehicleMapping() {
        // A null model leaves vehicleName at its empty default.
        if (mappingData.getVehicleModel() != null) {
            vehicleName.call(mappingData.getVehicleModel());
        }

        // The short form comes from VehicleTextUtils.lastSevenChars; a null result leaves vin at
        // its empty default.
        final String shortVin = VehicleTextUtils.lastSevenChars(mappingData.getLongVin());
        if (shortVin != null) {
            vin.call(shortVin);
        }

        // Set without a null check, replacing UNKNOWN with the stored role.
        vehicleType.call(mappingData.getUserRole());
    }

    private void subscribeToCodeChanges() {
        subscriptions.add(confirmCode.subscribe(
                new Action1<String>() {
                    @Override
                    public void call(String confirmCodeValue) {
                        // Reads the relay's current value, which equals the emitted one. The
                        // BehaviorRelay delivers its initial empty string at subscription, so
                        // validity is false from the start. For example, "12345" gives false,
                        // "123456" gives true and "1234567" gives false.
                        confirmCodeValid.call(confirmCode.getValue().length() == 6);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        logger.error("Unable to get confirm code", e);
                    }
                }
        ));
    }

    private void subscribeToConfirmClicks() {
        subscriptions.add(confirmClicks.subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_CONFIRM_CODE_CONFIRM_BUTTON_CLICKED);
                        // Every click tracks the event and starts a separate confirmation request.
                        confirmCode();
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        logger.error("Unable to perform confirm code button click", e);
                    }
                }
        ));
    }

    private void subscribeToResendClicks() {
        subscriptions.add(resendClicks.subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_CONFIRM_CODE_RESEND_BUTTON_CLICKED);
                        resendCode();
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        logger.error("Unable to perform resend code button click", e);
                    }
                }
        ));
    }

    private void loadVehicles() {
        // The RxJava 2 stream is bridged to RxJava 1 with LATEST backpressure so it can join the
        // subscriptions; errors are only logged.
        subscriptions.add(RxJavaInterop.toV1Observable(vehicleService.getVehicles(false), BackpressureStrategy.LATEST)
                .subscribe(
                        new Action1<List<Vehicle>>() {
                            @Override
                            public void call(List<Vehicle> vehicles) {
                                vehicleList.addAll(vehicles);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                logger.error("Unable to get vehicle list", e);
                            }
                        }
                ));
    }

    private void confirmCode() {
        // INIT_LOADING goes out before the request starts, and every outcome below ends with a
        // completed state.
        loadingState.call(LoadingState.INIT_LOADING);

        // Sends the current code together with the stored long VIN. The stream carries no values,
        // so completion is the success signal and onNext stays empty.
        subscriptions.add(confirmCodeService.linkLongVin(confirmCode.getValue(), mappingData.getLongVin())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onNext(Void ignored) {

                    }

                    @Override
                    public void onCompleted() {
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_CONFIRM_CODE_SUCCESS);

                        loadingState.call(LoadingState.LOADING_COMPLETED);
                        confirmCompleted.call(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Tracking confirmations failure with reason
                        Pair<ParamKey, String> param = new Pair<>(ParamKey.FAILURE_REASON, e.getMessage());
                        // The raw exception message is sent as FAILURE_REASON before the error is
                        // classified.
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_CONFIRM_CODE_FAILURE, param);

                        // PayloadException is treated as a rejected code: the loading state ends
                        // normally and confirmInvalid fires, leaving errorMessage untouched. Any
                        // other error is mapped to a message first, and only then is the error
                        // state emitted, so a view that reads getErrorMessage on that state gets
                        // the new text.
                        if (e instanceof PayloadException) {
                            loadingState.call(LoadingState.LOADING_COMPLETED);
                            confirmInvalid.call(null);
                        } else {
                            errorMessage = errorMapper.getErrorMessage(e);
                            loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                        }
                    }
                }));
    }

    private void resendCode() {
        // Uses resendLoadingState rather than loadingState, so resend progress is reported
        // separately from confirmation.
        resendLoadingState.call(LoadingState.INIT_LOADING);

        // Resend is done by calling deleteVehicle with the stored long VIN; completion, not
        // onNext, signals success.
        subscriptions.add(confirmCodeService.deleteVehicle(mappingData.getLongVin())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onNext(Void ignored) {

                    }

                    @Override
                    public void onCompleted() {
                        resendLoadingState.call(LoadingState.LOADING_COMPLETED);
                        resendCompleted.call(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is stored before the error state is emitted and overwrites
                        // any earlier confirm failure message.
                        errorMessage = errorMapper.getErrorMessage(e);
                        resendLoadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                    }
                }));
    }

    private void loadVehicleList() {
        confirmLoadingState.call(LoadingState.INIT_LOADING);

        // getVehiclesWithRetry gets the predicate from createPollingPredicate, which looks for the
        // stored long VIN and gives up with TokenException at maxPollAttempts.
        subscriptions.add(RxJavaInterop.toV1Observable(vehicleService.getVehiclesWithRetry(createPollingPredicate()), BackpressureStrategy.LATEST)
                .subscribe(new Subscriber<List<Vehicle>>() {
                    @Override
                    public void onNext(List<Vehicle> vehicles) {
                        // Each emitted list is saved to vehicleListStore. With exactly one
                        // vehicle, that vehicle is also made active; with zero or several,
                        // setActiveVehicle is not called.
                        vehicleListStore.saveVehicles(vehicles);
                        if (vehicles.size() == 1) {
                            vehicleService.setActiveVehicle(vehicles.get(0));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after onNext has saved the list, because loadEgoModels reads the
                        // vehicles back from the store. The download is not awaited, so the
                        // loading state completes and exit navigation fires while it may still
                        // run.
                        loadEgoModels();

                        confirmLoadingState.call(LoadingState.LOADING_COMPLETED);
                        navigation.call(VehicleMappingState.EXIT_VEHICLE_MAPPING);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is published before the error state, so a view that reacts
                        // to that state can read it from getError.
                        error.call(e);
                        confirmLoadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                    }
                }));
    }

    private void loadEgoModels() {
        // Read from the store rather than from the polled list, so it reflects what
        // loadVehicleList saved.
        final List<Vehicle> vehicles = vehicleListStore.getAllVehicles();
        // Runs on the background scheduler. Success is ignored and a failure is only logged with
        // the vehicle count, so it never affects navigation.
        disposables.add(egoModelService.checkAndDownloadEgoModels(vehicles)
                .subscribeOn(schedulers.backgroundScheduler())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        // nothing to do on success
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        logger.error("Error while loading latest Egomodels for " + vehicles.size() +
                                " vehicles in the" + getClass().getSimpleName());
                    }
                }));
    }

    /**
     * The counter check runs before the VIN match. With maxPollAttempts at 5, counters below 5 are
     * tested, and 5 or more throw TokenException even when the VIN is present.
     */
    public BiPredicate<List<VehicleData>, Integer> createPollingPredicate() {
        return new BiPredicate<List<VehicleData>, Integer>() {
            @Override
            public boolean test(List<VehicleData> vehicles, Integer counter) throws Exception {
                if (counter >= maxPollAttempts) {
                    throw new TokenException("The polling process has reached the maximum of attempts without the expected result");
                }

                for (VehicleData vehicle : vehicles) {
                    // equals on the stored long VIN makes the match exact and case-sensitive. The
                    // test returns true at the first matching vehicle and false for an empty list
                    // or when nothing matches.
                    if (mappingData.getLongVin().equals(vehicle.getVin())) {
                        return true;
                    }
                }
                return false;
            }
        };
    }
}
