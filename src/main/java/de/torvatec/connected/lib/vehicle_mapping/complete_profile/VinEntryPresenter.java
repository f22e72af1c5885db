/*
 * Handles VIN entry for vehicle mapping: each VIN change recomputes whether verify is enabled, and
 * each verify click resolves the VIN and fetches the vehicle profile. A short VIN is first looked
 * up through fetchVehicleModel, whose result goes on to fetchVehicleProfile; an
 * AmbiguousVinException ends the attempt and routes to long VIN entry, while a long VIN goes
 * straight to the profile fetch. On success the profile is written to the VehicleProfileStore
 * before navigating to the mapping screen; on failure verify is re-enabled and a mapped message is
 * kept for the view.
 */
package de.torvatec.connected.lib.vehicle_mapping.complete_profile;

import de.torvatec.connected.lib.actions.VehicleMappingState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.VehicleMappingResponse;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.gatewayerrors.AmbiguousVinException;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;
import de.torvatec.connected.lib.vehicle_mapping.model.ErrorMessageMapper;
import de.torvatec.connected.lib.vehicle_mapping.model.VinModel;
import de.torvatec.connected.lib.vehicle_mapping.model.VinType;
import de.torvatec.connected.lib.vehicle_mapping.store.VehicleProfileStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Implementation of the VinEntryViewModel.
 */

public class VinEntryPresenter implements VinEntryViewModel {

    private static final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Seeded with an empty short VIN, so verifyEnabled is computed from that empty model as soon
     * as the constructor subscribes.
     */
    private BehaviorSubject<VinModel> vinInfo;
    /**
     * Starts false and afterwards mirrors the length check of each VIN model, except while a
     * verify request runs.
     */
    private BehaviorSubject<Boolean> verifyEnabled;

    /**
     * Subscribed in the constructor before the view can click; each value starts one verification.
     */
    private rx.subjects.BehaviorSubject<Void> verifyClicks;

    /**
     * Has no initial value, so subscribers see nothing until the first verify attempt.
     */
    private BehaviorSubject<LoadingState> loadingState;

    /**
     * Replays the last route to a view that subscribes late.
     */
    private BehaviorSubject<VehicleMappingState> navigation;

    /**
     * Set before the error loading state is emitted, so the view reads the message that belongs to
     * that state.
     */
    private String vinErrorMessage;

    private VehicleMappingService vinService;

    private VehicleProfileStore vehicleFormStore;
    private ErrorMessageMapper errorMapper;

    private Analytics tracker;
    private CompositeSubscription subscriptions;

    public VinEntryPresenter(
            VehicleMappingService vinService
            , VehicleProfileStore vehicleFormStore
            , ErrorMessageMapper errorMapper, Analytics tracker
            , CompositeSubscription subscriptions
    ) {
        this.vinInfo = BehaviorSubject.create(new VinModel("", VinType.SHORT));
        this.verifyEnabled = BehaviorSubject.create(false);
        this.verifyClicks = rx.subjects.BehaviorSubject.create();
        this.loadingState = BehaviorSubject.create();
        this.navigation = BehaviorSubject.create();
        this.vinErrorMessage = "";
        this.vinService = vinService;
        this.vehicleFormStore = vehicleFormStore;
        this.errorMapper = errorMapper;
        this.tracker = tracker;
        this.subscriptions = subscriptions;

        // Subscribing comes after all fields are set, because the vinInfo subscription fires
        // immediately with the current model and writes to verifyEnabled.
        subscribeToVinChanges();
        subscribeToVerifyClicks();
    }

    @Override
    public BehaviorSubject<Boolean> getVerifyEnabled() {
        return verifyEnabled;
    }

    @Override
    public BehaviorSubject<VinModel> getVinInfo() {
        return vinInfo;
    }

    @Override
    public rx.subjects.BehaviorSubject<Void> getVerifyClicks() {
        return verifyClicks;
    }

    @Override
    public Observable<LoadingState> getLoadingState() {
        return loadingState;
    }

    @Override
    public Observable<VehicleMappingState> getNavigation() {
        return navigation;
    }

    @Override
    public String getVinErrorMessage() {
        return vinErrorMessage;
    }

    @Override
    public void dispose() {
        // Only stops processing; the subjects still accept values, but nothing reacts to them
        // afterwards.
        subscriptions.unsubscribe();
    }


    private void subscribeToVinChanges() {
        subscriptions.add(
                vinInfo.subscribe(
                        new Action1<VinModel>() {
                            @Override
                            public void call(VinModel vinModel) {
                                // The value pushed to the verify-enabled stream is the result of
                                // the length check.
                                verifyEnabled.onNext(vinModel.isValidLength());
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                logger.error("Unable to handle VIN number updates", e);
                            }
                        }
                )
        );
    }

    private void subscribeToVerifyClicks() {
        subscriptions.add(
                verifyClicks.subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void ignored) {
                                trackVerifyClicked();
                                // Verification uses the value vinInfo holds at click time.
                                verifyVin(vinInfo.getValue());
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                logger.error("Unable to perform verify button click", e);
                            }
                        }
                )
        );
    }

    private void verifyVin(VinModel vinModel) {
        // Each outcome below ends with a completed state, whether it is a success, an ambiguous
        // short VIN or an error.
        loadingState.onNext(LoadingState.INIT_LOADING);
        // Verify is disabled before each attempt, so it cannot be pressed again while the request
        // runs.
        verifyEnabled.onNext(false);

        // Nothing runs until the subscription below. In the ambiguous case the stream is empty, so
        // fetchVehicleProfile is never called and neither consumer runs.
        Observable<String> vinStream = resolveVinInfo(vinModel);

        subscriptions.add(
                vinStream.flatMap(new Func1<String, Observable<VehicleMappingResponse>>() {
                            @Override
                            public Observable<VehicleMappingResponse> call(String thinVin) {
                                return vinService.fetchVehicleProfile(thinVin);
                            }
                        }).subscribe(new Action1<VehicleMappingResponse>() {
                                      @Override
                                      public void call(VehicleMappingResponse vehicleInfo) {
                                          trackVerifySuccess();
                                          // Stored before navigation, so the next screen reads the
                                          // new profile from the store.
                                          storeVehicleInfo(vehicleInfo);
                                          loadingState.onNext(LoadingState.LOADING_COMPLETED);
                                          navigation.onNext(VehicleMappingState.MAP_VEHICLE_FRAGMENT);
                                      }
                                  }
                                , new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        trackVerifyFailure();
                                        // Re-enables verify so the user can retry; the message is
                                        // set before the error state is emitted.
                                        verifyEnabled.onNext(true);
                                        vinErrorMessage = errorMapper.getErrorMessage(e);
                                        loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                                    }
                                }
                        )
        );
    }

    /**
     * Resolves the vin to verify; a short vin is looked up first, an ambiguous one leads to the long vin entry.
     */
    private Observable<String> resolveVinInfo(VinModel vinModel) {
        // A SHORT model is resolved through fetchVehicleModel; any other type emits its VIN as it
        // is through just.
        return vinModel.getType() == VinType.SHORT
                ? vinService.fetchVehicleModel(vinModel.getVin()).onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
            @Override
            public Observable<? extends String> call(Throwable e) {
                if (e instanceof AmbiguousVinException) {
                    // An ambiguous short VIN is not reported as an error: loading completes,
                    // navigation goes to long VIN entry, and verifyEnabled stays false until the
                    // next VIN change.
                    loadingState.onNext(LoadingState.LOADING_COMPLETED);
                    navigation.onNext(VehicleMappingState.ENTER_LONG_VIN_FRAGMENT);
                    return Observable.empty();
                } else {
                    // Any other failure passes on to the error consumer in verifyVin.
                    return Observable.error(e);
                }
            }
        }) : Observable.just(vinModel.getVin());
    }

    /**
     * Store the vehicle information in the vehicle form store.
     *
     * @param vehicleInfo The vehicle information to be stored.
     */
    private void storeVehicleInfo(VehicleMappingResponse vehicleInfo) {
        // Cleared first so that no field from an earlier profile survives.
        vehicleFormStore.clear();
        vehicleFormStore.setVehicleModel(vehicleInfo.getModel());
        vehicleFormStore.setLongVin(vehicleInfo.getVin());
        vehicleFormStore.setPolicyId(vehicleInfo.getPolicyId());
        vehicleFormStore.setValidUserProfile(vehicleInfo.getValidUserProfile());
        vehicleFormStore.setMarketChanged(vehicleInfo.getMarketChange());
    }

    /**
     * The tracking helpers read the type vinInfo holds when they run and choose the short or long
     * VIN event from it.
     */
    private void trackVerifyClicked() {
        if (vinInfo.getValue().getType() == VinType.SHORT) {
            tracker.track(AnalyticsEvent.VEHICLE_MAPPING_ENTER_VIN_VERIFY_BUTTON_CLICKED);
        } else {
            tracker.track(AnalyticsEvent.VEHICLE_MAPPING_ENTER_LONG_VIN_VERIFY_BUTTON_CLICKED);
        }
    }

    private void trackVerifySuccess() {
        if (vinInfo.getValue().getType() == VinType.SHORT) {
            tracker.track(AnalyticsEvent.VEHICLE_MAPPING_ENTER_VIN_VERIFY_VIN_SUCCESS);
        } else {
            tracker.track(AnalyticsEvent.VEHICLE_MAPPING_ENTER_LONG_VIN_VERIFY_VIN_SUCCESS);
        }
    }

    private void trackVerifyFailure() {
        if (vinInfo.getValue().getType() == VinType.SHORT) {
            tracker.track(AnalyticsEvent.VEHICLE_MAPPING_ENTER_VIN_VERIFY_VIN_FAILURE);
        } else {
            tracker.track(AnalyticsEvent.VEHICLE_MAPPING_ENTER_LONG_VIN_VERIFY_VIN_FAILURE);
        }
    }
}
