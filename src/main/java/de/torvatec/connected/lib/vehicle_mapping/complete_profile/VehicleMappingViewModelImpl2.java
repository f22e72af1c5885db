/*
 * Drives the vehicle-mapping step: the view pushes clicks, role radio indices and driver checks
 * into PublishRelays and reads visibility, checked states, model, short VIN, image, loading state
 * and navigation targets from relays. init configures the onboarding provider, may start the
 * account check at once, applies the role toggle, restores stored values and subscribes the
 * inputs. A continue click either raises the market-change retry signal or runs the account check,
 * optional linking and token refresh, then adds the driver, ending in a navigation target or an
 * error state. deinit releases the RxJava 1 subscriptions.
 */
package de.torvatec.connected.lib.vehicle_mapping.complete_profile;

import android.content.res.Resources;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.VehicleMappingState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.VehicleTextUtils;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.countryselection.OnboardingProvider;
import de.torvatec.connected.lib.errors.network.NetworkException;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.gatewayerrors.DeploymentException;
import de.torvatec.connected.lib.gatewayerrors.NonNullMessageException;
import de.torvatec.connected.lib.gatewayerrors.SlotException;
import de.torvatec.connected.lib.vehicle_mapping.model.ErrorMessageMapper;
import de.torvatec.connected.lib.vehicle_mapping.model.UserRole;
import de.torvatec.connected.lib.vehicle_mapping.store.VehicleProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class VehicleMappingViewModelImpl2 implements VehicleMappingViewModel2 {

    private static final Logger LOG = LoggerFactory.getLogger("app");
    /**
     * Role radio input: each emission is a selected index, and -1 means nothing is selected;
     * consumed by bindRoleRadioGroup.
     */
    private PublishRelay<Integer> roleRadioSubject = PublishRelay.create();
    private PublishRelay<Boolean> primaryDriverSubject = PublishRelay.create();
    private PublishRelay<Boolean> secondaryDriverSubject = PublishRelay.create();
    private PublishRelay<Void> roleInfoClicksSubject = PublishRelay.create();
    private PublishRelay<Void> continueClicksSubject = PublishRelay.create();
    private PublishRelay<Void> roleInfoRequestSubject = PublishRelay.create();
    /**
     * A PublishRelay, so navigation targets emitted while nobody is subscribed are dropped rather
     * than replayed.
     */
    private PublishRelay<VehicleMappingState> nextScreenSubject = PublishRelay.create();
    /**
     * Whether a role counts as chosen. It starts false and is forced true when the role-selection
     * toggle is off, so continue then depends only on the country/language validation.
     */
    private BehaviorRelay<Boolean> roleSelectedSubject = BehaviorRelay.create(false);
    /**
     * The four visibility relays start hidden and are changed only by applyRoleVisibility.
     */
    private BehaviorRelay<Boolean> ownerSectionVisible = BehaviorRelay.create(false);
    private BehaviorRelay<Boolean> primaryRoleVisible = BehaviorRelay.create(false);
    private BehaviorRelay<Boolean> secondaryRoleVisible = BehaviorRelay.create(false);
    private BehaviorRelay<Boolean> vehicleRoleVisible = BehaviorRelay.create(false);
    /**
     * Starts empty and is filled from the profile store by restoreSavedState.
     */
    private BehaviorRelay<String> vehicleModelSubject = BehaviorRelay.create("");
    private BehaviorRelay<String> shortVinSubject = BehaviorRelay.create("");
    /**
     * Has no initial value, so subscribers receive nothing until an image download succeeds; after
     * that the latest file is replayed.
     */
    private BehaviorRelay<File> vehicleImageSubject = BehaviorRelay.create();
    private PublishRelay<Void> retrySubject = PublishRelay.create();
    /**
     * Has no initial value; init sets INIT_LOADING only when isLoadingRequired, otherwise the
     * first state comes with the first continue.
     */
    private BehaviorRelay<LoadingState> screenStateSubject = BehaviorRelay.create();
    /**
     * Both checked states start false and are set from the stored role in restoreSavedState.
     */
    private BehaviorRelay<Boolean> primaryDriverChecked = BehaviorRelay.create(false);
    private BehaviorRelay<Boolean> secondaryDriverChecked = BehaviorRelay.create(false);


    /**
     * Message paired with LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE. Every error path assigns it
     * before emitting that state, because getErrorMessage only returns this field.
     */
    private String errorMessage = "";

    //Dependencies
    private VehicleProfileStore vehicleMappingState;
    private VehicleMappingService profileService;
    private VehicleImageProvider vehicleService;
    private TokenRefresher tokenRefreshService;
    private SchedulerProvider schedulers;
    private ErrorMessageMapper errorMessageProvider;
    private Resources resources;
    private Analytics tracker;
    /**
     * Collects every RxJava 1 subscription from the input bindings and from the mapping chain;
     * deinit releases them together.
     */
    private CompositeSubscription subscriptions;
    /**
     * Receives the RxJava 2 image download made by loadVehicleImage.
     */
    private CompositeDisposable disposables;
    private ToggleRepository featureToggles;

    /**
     * When true, init shows loading and runs the account check immediately instead of waiting for
     * a continue click.
     */
    private boolean isLoadingRequired;
    private OnboardingProvider vehicleDataSource;

    /**
     * Instantiates a new Vehicle mapping view model.
     *
     * @param isLoadingRequired Flag to enable loading dialog.
     * @param vehicleDataSource Source for vehicle data.
     * @param vehicleMappingState Provider for vehicle mapping state.
     * @param profileService  Vehicle mapping service.
     * @param vehicleService  Service to download vehicle image.
     * @param tokenRefreshService Token refresher.
     * @param schedulers        SchedulerProvider
     * @param errorMessageProvider Error message provider.
     * @param resources Resources
     * @param tracker           Analytics for tracking events.
     * @param subscriptions     the subscriptions
     * @param disposables       the disposables
     * @param featureToggles    the feature toggles
     */
    public VehicleMappingViewModelImpl2(boolean isLoadingRequired, OnboardingProvider vehicleDataSource, VehicleProfileStore vehicleMappingState, VehicleMappingService profileService, VehicleImageProvider vehicleService, TokenRefresher tokenRefreshService, SchedulerProvider schedulers, ErrorMessageMapper errorMessageProvider, Resources resources, Analytics tracker, CompositeSubscription subscriptions, CompositeDisposable disposables, ToggleRepository featureToggles) {
        // Only stores the dependencies; nothing is subscribed or emitted until init.
        this.isLoadingRequired = isLoadingRequired;
        this.vehicleDataSource = vehicleDataSource;
        this.vehicleMappingState = vehicleMappingState;
        this.profileService = profileService;
        this.vehicleService = vehicleService;
        this.tokenRefreshService = tokenRefreshService;
        this.schedulers = schedulers;
        this.errorMessageProvider = errorMessageProvider;
        this.resources = resources;
        this.tracker = tracker;
        this.subscriptions = subscriptions;
        this.disposables = disposables;
        this.featureToggles = featureToggles;
    }


    /* PUBLIC INTERFACE */

    /**
     * Signals if the parent activity should enable the continue button or not.
     *
     * @return The continue button enable signal.
     */
    @Override
    public Observable<Boolean> isContinueEnabled() {
        // The provider's RxJava 2 stream is converted to RxJava 1 with buffering so it can be
        // combined with the relay.
        Observable<Boolean> enabledStream = RxJavaInterop.toV1Observable(vehicleDataSource.isCountryLanguageChoiceValidated(), BackpressureStrategy.BUFFER);

        // combineLatest emits once both sources have emitted; roleSelectedSubject always holds a
        // value, so the first result waits on the validation stream. Example: role chosen true and
        // validation false give false; once validation emits true the result becomes true.
        return Observable.combineLatest(roleSelectedSubject, enabledStream,
                new Func2<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean, Boolean aBoolean2) {
                        return aBoolean && aBoolean2;
                    }
                });
    }


    @Override
    public BehaviorRelay<File> getVehicleImage() {
        return vehicleImageSubject;
    }

    @Override
    public BehaviorRelay<Boolean> isOwnerSectionVisible() {
        return ownerSectionVisible;
    }

    @Override
    public BehaviorRelay<Boolean> isPrimaryRoleVisible() {
        return primaryRoleVisible;
    }

    @Override
    public BehaviorRelay<Boolean> isSecondaryRoleVisible() {
        return secondaryRoleVisible;
    }

    @Override
    public BehaviorRelay<Boolean> isVehicleRoleVisible() {
        return vehicleRoleVisible;
    }

    @Override
    public Observable<Boolean> isPrimaryDriverEnabled() {
        // Primary driver enablement is taken straight from the provider's country-choice-enabled
        // stream, not from any role state here.
        return RxJavaInterop.toV1Observable(vehicleDataSource.isCountryChoiceEnabled(), BackpressureStrategy.BUFFER);
    }

    @Override
    public Observable<Boolean> isSecondaryDriverEnabled() {
        // Secondary driver enablement is taken from the provider's country-choice-visible stream.
        return RxJavaInterop.toV1Observable(vehicleDataSource.isCountryChoiceVisible(), BackpressureStrategy.BUFFER);
    }

    @Override
    public Observable<Boolean> isLanguageChoiceVisible() {
        return RxJavaInterop.toV1Observable(vehicleDataSource.isLanguageChoiceVisible(), BackpressureStrategy.BUFFER);
    }

    @Override
    public BehaviorRelay<Boolean> isPrimaryDriverChecked() {
        return primaryDriverChecked;
    }

    @Override
    public BehaviorRelay<Boolean> isSecondaryDriverChecked() {
        return secondaryDriverChecked;
    }

    /**
     * Signals that the continue button has been clicked.
     *
     * @return Continue button clicks.
     */
    @Override
    public PublishRelay<Void> getContinueClicks() {
        return continueClicksSubject;
    }

    /**
     * Signals the selections of the role radio group.
     *
     * @return Selected radio button index.
     */
    @Override
    public PublishRelay<Integer> getRoleSelections() {
        return roleRadioSubject;
    }

    /**
     * Signals the checking of the primary driver button.
     *
     * @return Checked state of button.
     */
    @Override
    public PublishRelay<Boolean> getPrimaryDriverChecks() {
        return primaryDriverSubject;
    }

    /**
     * Signals the checking of the secondary driver button.
     *
     * @return Checked state of button.
     */
    @Override
    public PublishRelay<Boolean> getSecondaryDriverChecks() {
        return secondaryDriverSubject;
    }

    /**
     * Signals that a new country-name list is available.
     *
     * @return Country names.
     */
    @Override
    public Observable<String[]> getCountryNames() {
        return RxJavaInterop.toV1Observable(vehicleDataSource.getCountryNames(), BackpressureStrategy.BUFFER);
    }

    /**
     * Signals that a new language-name list is available.
     *
     * @return Language names.
     */
    @Override
    public Observable<String[]> getLanguageNames() {
        return RxJavaInterop.toV1Observable(vehicleDataSource.getLanguageNames(), BackpressureStrategy.BUFFER);
    }

    @Override
    public Observable<String> getChosenCountryName() {
        return RxJavaInterop.toV1Observable(vehicleDataSource.getChosenCountryName(), BackpressureStrategy.BUFFER);
    }

    @Override
    public Observable<String> getChosenLanguageName() {
        return RxJavaInterop.toV1Observable(vehicleDataSource.getChosenLanguageName(), BackpressureStrategy.BUFFER);
    }

    /**
     * Saves the country name chosen by the user.
     *
     * @param countryName Name of the chosen country.
     */
    @Override
    public void setCountry(String countryName) {
        vehicleDataSource.setCountry(countryName);
    }

    /**
     * Saves the language name chosen by the user.
     *
     * @param languageName Name of the chosen language.
     */
    @Override
    public void setLanguage(String languageName) {
        vehicleDataSource.setLanguage(languageName);
    }

    /**
     * Signals that the roles info button has been clicked.
     *
     * @return Info button clicks.
     */
    @Override
    public PublishRelay<Void> getRoleInfoClicks() {
        return roleInfoClicksSubject;
    }

    /**
     * Signals a request to display the roles info screen.
     *
     * @return Navigation signals for the roles info screen.
     */
    @Override
    public PublishRelay<Void> getRoleInfoRequests() {
        return roleInfoRequestSubject;
    }

    /**
     * Provides a persistent entity for binding the vehicle model.
     *
     * @return Subject to bind to.
     */
    @Override
    public BehaviorRelay<String> getVehicleModelField() {
        return vehicleModelSubject;
    }

    /**
     * Provides a persistent entity for binding the short VIN.
     *
     * @return Subject to bind to.
     */
    @Override
    public BehaviorRelay<String> getShortVinField() {
        return shortVinSubject;
    }

    /**
     * Signals the actual navigation of the screen.
     *
     * @return Navigation signals for the next screen.
     */
    @Override
    public Observable<VehicleMappingState> getNavigationTarget() {
        return nextScreenSubject;
    }

    /**
     * Signals the current screen and loading state.
     *
     * @return Screen and loading state.
     */
    @Override
    public Observable<LoadingState> getScreenState() {
        return screenStateSubject;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Signals a retry request.
     *
     * @return Request for retry
     */
    @Override
    public Observable<Void> getRetrySignal() {
        // Exposed through asObservable, unlike the relay getters, so callers cannot emit retries
        // themselves.
        return retrySubject.asObservable();
    }

    /**
     * User wants to continue even with market change. Tracks the info and continues.
     */
    @Override
    public void onMarketChangeAccepted() {
        tracker.track(AnalyticsEvent.MARKET_CHANGE_WARNING_ACCEPTED);
        // Accepting runs the same loading and account check that a continue without a market
        // change runs.
        showLoadingAndProceed();
    }

    /**
     * User does not want to continue because of market change. Tracks the info.
     */
    @Override
    public void onMarketChangeCancelled() {
        // Only tracked; screen state and navigation stay as they are.
        tracker.track(AnalyticsEvent.MARKET_CHANGE_WARNING_CANCELLED);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadVehicleImage() {
        // Requests the image for the stored long VIN, downloading on the background scheduler and
        // delivering on the UI scheduler.
        disposables.add(vehicleService.getVehicleImage(vehicleMappingState.getLongVin(),true)
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler())
                .subscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onImageLoaded((File) o);
                            }

                            void onImageLoaded(File file) {
                                // The file goes into a BehaviorRelay, so views that subscribe
                                // later also receive it.
                                vehicleImageSubject.call(file);
                            }
                        },
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onImageError((Throwable) o);
                            }

                            void onImageError(Throwable imageLoadError) {
                                // On failure vehicleImageSubject is left unchanged; the error is
                                // only tracked and logged.
                                tracker.track(AnalyticsEvent.VEHICLE_MAPPING_FAILED_LOADING_VEHICLE_IMAGE);
                                LOG.warn("Unable to download image for unregistered vehicle", imageLoadError);
                            }
                        }
                ));
    }


    @Override
    public void init() {
        // Configures the provider for this step before any of its streams are read.
        vehicleDataSource.configure(OnboardingProvider.Step.VEHICLE_MAPPING);

        // With loading required, the screen enters INIT_LOADING and the account check starts
        // before the relays are restored or the inputs are bound.
        if (isLoadingRequired) {
            screenStateSubject.call(LoadingState.INIT_LOADING);
            checkAccountLinking();
        }
        // Role visibility must run before bindEvents, because with the toggle off it sets
        // roleSelectedSubject to true, which a later radio emission of -1 could still clear.
        applyRoleVisibility();
        restoreSavedState();
        bindEvents();
    }

    @Override
    public void deinit() {
        // Unsubscribing the CompositeSubscription also unsubscribes anything added to it
        // afterwards, so bindings from a second init on this instance would stop at once.
        subscriptions.unsubscribe();
    }

    private void applyRoleVisibility() {

        // Reads the role-selection toggle once during init; its value decides which relays change
        // below.
        boolean isEnable = (Boolean) featureToggles.store(FeatureToggle.RoleSelectionToggle.INSTANCE).getValue();

        if (isEnable) {
            ownerSectionVisible.call(true);
            primaryRoleVisible.call(true);
            secondaryRoleVisible.call(true);
            vehicleRoleVisible.call(true);
        } else {
            // With role selection off no radio input is expected, so the role is treated as chosen
            // and isContinueEnabled depends only on validation.
            roleSelectedSubject.call(true);
        }
    }

    private void restoreSavedState() {
        vehicleModelSubject.call(vehicleMappingState.getVehicleModel());
        // The null check covers lastSevenChars returning null; in that case shortVinSubject keeps
        // its current value.
        String shortVin = VehicleTextUtils.lastSevenChars(vehicleMappingState.getLongVin());
        if (shortVin != null) {
            shortVinSubject.call(shortVin);
        }
        // Both checks come from the stored role; any other role, such as UNKNOWN, leaves both
        // unchecked.
        primaryDriverChecked.call(vehicleMappingState.getUserRole() == UserRole.PRIMARY_DRIVER);
        secondaryDriverChecked.call(vehicleMappingState.getUserRole() == UserRole.SECONDARY_DRIVER);
    }

    /* EVENT BINDINGS */

    private void bindEvents() {
        // These bindings only subscribe; the bound relays are PublishRelays and do not replay, so
        // events pushed before init are lost.
        bindRoleRadioGroup();
        bindPrimaryDriverChecks();
        bindSecondaryDriverChecks();
        bindRoleInfoClicks();
        bindContinueClicks();
    }

    private void bindRoleRadioGroup() {
        subscriptions.add(roleRadioSubject.subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Any index other than -1 marks a role as chosen; -1 clears it and
                        // disables continue.
                        roleSelectedSubject.call(integer != -1);
                    }
                },

                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOG.error("Unable to handle role radio group button status change", throwable);
                    }
                }));
    }

    private void bindPrimaryDriverChecks() {
        // Only checked emissions pass the filter, so unchecking does not reset the stored role.
        subscriptions.add(primaryDriverSubject.filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return aBoolean;
            }
        }).subscribe(new Action1<Boolean>() {
                    /**
                     * Callback on event state changed.
                     *
                     * @param checked New button checks.
                     */
                    @Override
                    public void call(Boolean checked) {
                        // Overwrites the stored role, so whichever driver box was checked last
                        // wins.
                        vehicleMappingState.setUserRole(UserRole.PRIMARY_DRIVER);
                    }
                }, new Action1<Throwable>() {
                    /**
                     * Callback on error.
                     *
                     * @param throwable Thrown error.
                     */
                    @Override

                    public void call(Throwable throwable) {
                        LOG.error("Unable to handle primary driver button checked", throwable);
                    }
                }));
    }

    private void bindSecondaryDriverChecks() {
        subscriptions.add(secondaryDriverSubject.filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return aBoolean;
            }
        }).subscribe(new Action1<Boolean>() {
                    /**
                     * Callback on event state changed.
                     *
                     * @param checked New button checks.
                     */
                    @Override
                    public void call(Boolean checked) {
                        // Same rule as the primary box: the latest checked box sets the stored
                        // role.
                        vehicleMappingState.setUserRole(UserRole.SECONDARY_DRIVER);
                    }
                }, new Action1<Throwable>() {
                    /**
                     * Callback on error.
                     *
                     * @param throwable Thrown error.
                     */
                    @Override

                    public void call(Throwable throwable) {
                        LOG.error("Unable to handle secondary driver button checked", throwable);
                    }
                }));
    }

    private void bindRoleInfoClicks() {
        subscriptions.add(roleInfoClicksSubject.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tracker.track(AnalyticsEvent.VEHICLE_MAPPING_MAP_VEHICLE_DRIVER_ROLE_INFO_BUTTON_CLICKED);
                // Tracking comes first, then the request is forwarded through
                // roleInfoRequestSubject to subscribers of getRoleInfoRequests.
                roleInfoRequestSubject.call(null);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.error("Unable to handle roles info button click", throwable);
            }
        }));
    }

    private void bindContinueClicks() {
        subscriptions.add(continueClicksSubject.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tracking reads the stored role before handleContinue starts any loading or
                // navigation.
                trackContinueClick();
                handleContinue();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.error("Unable to handle continue button click", throwable);
            }
        }));
    }

    private void trackContinueClick() {
        UserRole userRole = vehicleMappingState.getUserRole();
        // An UNKNOWN role sends no continue event at all, not even one without the driver
        // parameter.
        if (userRole != UserRole.UNKNOWN) {
            Pair<ParamKey, String> value = new Pair<ParamKey, String>(ParamKey.DRIVER, userRole.toString());
            tracker.track(AnalyticsEvent.VEHICLE_MAPPING_MAP_VEHICLE_CONTINUE_BUTTON_CLICKED, value);
        }
    }

    private void handleContinue() {
        // With a changed market no loading starts; the retry signal is raised and the flow resumes
        // only through onMarketChangeAccepted.
        if (vehicleMappingState.isMarketChanged()) {
            tracker.track(AnalyticsEvent.MARKET_CHANGE_WARNING_SHOWN);
            retrySubject.call(null);
        } else {
            showLoadingAndProceed();
        }
    }

    private void showLoadingAndProceed() {
        // INIT_LOADING is emitted first, and each path of the check below ends it with a completed
        // or an error state.
        screenStateSubject.call(LoadingState.INIT_LOADING);
        checkAccountLinking();
    }

    /* CONSTRAINT VALIDATION & USER PROFILE VALIDATION */

    private void checkAccountLinking() {
        // Linking is tried only if the source short VIN is not "IT", the resource flag is true and
        // the stored profile is invalid. Example: source "FR", flag true and an invalid profile
        // lead to linkAccounts; source "it" skips linking and goes to routeToNextStep.
        boolean isLinkingRequired = !isItalianUser();
        final boolean shouldTryToLinkAccounts = isLinkingRequired
                && resources.getBoolean(R.bool.SHOULD_TRY_TO_LINK_ACCOUNTS_IF_INVALID_USER_PROFILE_DURING_VEHICLE_MAPPING);
        boolean isValidUserProfile = vehicleMappingState.isValidUserProfile();

        if (isLinkingRequired && shouldTryToLinkAccounts && !isValidUserProfile) {
            linkAccounts();

        } else {
            routeToNextStep();
        }
    }

    private void routeToNextStep() {
        // A valid profile adds the driver directly; otherwise loading ends and the
        // complete-profile screen becomes the target.
        if (vehicleMappingState.isValidUserProfile()) {
            completeProfileMapping();
        } else {
            screenStateSubject.call(LoadingState.LOADING_COMPLETED);
            nextScreenSubject.call(VehicleMappingState.COMPLETE_PROFILE_FRAGMENT);
        }
    }

    private void completeProfileMapping() {
        // The stored long VIN is what is passed as the first addDriver argument.
        String shortVIN = vehicleMappingState.getLongVin();

        subscriptions.add(profileService.addDriver(shortVIN,
                vehicleMappingState.getPolicyId(),
                vehicleMappingState.getUserRole(),
                vehicleMappingState.getSourceShortVin(),
                vehicleMappingState.getSourceLongVin())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onProfileMapped(aVoid);
                    }

                    void onProfileMapped(Void aVoid) {
                        // Success is tracked, then loading ends before the confirm-code screen is
                        // emitted as the target.
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_MAP_VEHICLE_SUCCESS);

                        screenStateSubject.call(LoadingState.LOADING_COMPLETED);
                        nextScreenSubject.call(VehicleMappingState.CONFIRM_CODE_FRAGMENT);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onProfileMapError(throwable);
                    }

                    void onProfileMapError(Throwable error) {
                        handleMappingError(error);
                    }
                }));
    }

    private void handleMappingError(Throwable error) {
        // Slot and non-null-message errors send the user to complete the profile. A deployment
        // error continues to confirm-code just like a success. Any other error stays on this
        // screen with a message.
        if (error instanceof SlotException || error instanceof NonNullMessageException) {
            screenStateSubject.call(LoadingState.LOADING_COMPLETED);
            nextScreenSubject.call(VehicleMappingState.COMPLETE_PROFILE_FRAGMENT);

        } else if (error instanceof DeploymentException) {
            screenStateSubject.call(LoadingState.LOADING_COMPLETED);
            nextScreenSubject.call(VehicleMappingState.CONFIRM_CODE_FRAGMENT);

        } else {
            //Error occurred
            tracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_MAP_VEHICLE_FAILURE);
            // The message is stored before the state change, so observers reading getErrorMessage
            // on that state see the new text.
            errorMessage = errorMessageProvider.getErrorMessage(error);
            screenStateSubject.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
        }
    }

    private void linkAccounts() {
        // Verifies with the source short and long VINs. onNext carries nothing, so the outcome is
        // handled in onCompleted and onError.
        subscriptions.add(profileService.verifyVehicle(vehicleMappingState.getSourceShortVin(), vehicleMappingState.getSourceLongVin())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        onLinkResult(aVoid);
                    }

                    @Override
                    public void onCompleted() {
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_LINK_ACCOUNTS_SUCCESS);
                        // Marks the stored profile valid before the token refresh, so later
                        // routing and mapping treat it as valid.
                        vehicleMappingState.setValidUserProfile(true);

                        refreshTokenAfterLinking();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure reason is the exception message, which Throwable allows to
                        // be null.
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_LINK_ACCOUNTS_FAILURE, new Pair<ParamKey, String>(ParamKey.FAILURE_REASON, e.getMessage()));

                        //Error in linking accounts. Navigate to full mapping flow.
                        screenStateSubject.call(LoadingState.LOADING_COMPLETED);
                        // A linking failure falls back to the complete-profile screen rather than
                        // to an error state.
                        nextScreenSubject.call(VehicleMappingState.COMPLETE_PROFILE_FRAGMENT);
                    }

                    void onLinkResult(Void aVoid) {
                        //No need to handle here.
                    }
                }));
    }

    private void refreshTokenAfterLinking() {
        // The RxJava 2 Single is converted to RxJava 1; the refresh runs on the io scheduler and
        // its result arrives on the main scheduler.
        subscriptions.add(RxJavaInterop.toV1Single(tokenRefreshService.performTokenRefresh(null))
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(new Action1<TokenRefreshResult>() {
                    @Override
                    public void call(TokenRefreshResult tokenRefreshResult) {
                        onTokenRefreshed(tokenRefreshResult);
                    }

                    void onTokenRefreshed(TokenRefreshResult result) {
                        // Only a Success result continues to addDriver; any other result is mapped
                        // to a network error message.
                        if (result instanceof TokenRefreshResult.Success) {
                            //Token refresh done. Proceed to map the vehicle.
                            completeProfileMapping();
                        } else {
                            //Error handling.
                            errorMessage = errorMessageProvider.getErrorMessage(new NetworkException("token refresh failure after linking accounts"));
                            // This gives the same error state as a failed refresh call, but with a
                            // fixed network message.
                            screenStateSubject.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onTokenRefreshError(throwable);
                    }

                    // The error is logged and shown, so the screen leaves INIT_LOADING.
                    void onTokenRefreshError(Throwable error) {
                        LOG.warn("Token refresh failure", error);
                        errorMessage = errorMessageProvider.getErrorMessage(error);
                        screenStateSubject.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                    }
                }));
    }

    private boolean isItalianUser() {
        // Compares the stored source short VIN with "IT" ignoring case, so "it" and "It" match
        // too.
        return vehicleMappingState.getSourceShortVin().equalsIgnoreCase("IT");
    }

}
