/*
 * Drives the profile-completion step of vehicle mapping. Each form field is a BehaviorSubject
 * seeded with an empty string that the view writes into, and most field values are copied into the
 * profile store as they arrive. The continue button's enabled state comes from a combineLatest
 * over a field set chosen once in the constructor, using a resource flag and the store's source
 * short VIN. A continue click or an accepted address suggestion runs one chain: profile update,
 * then token refresh, then addDriver, with progress reported through loadingState and failures
 * through errorMessage plus an error state. All subscriptions share one CompositeSubscription, so
 * clearVinInput ends every one of them.
 */
package de.torvatec.connected.lib.vehicle_mapping.complete_profile;

import android.content.res.Resources;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.account.state.ConnectedDriveCountryKt;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.actions.VehicleMappingState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationStatus;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.errors.network.NetworkException;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.gatewayerrors.AddressException;
import de.torvatec.connected.lib.validation.Validators;
import de.torvatec.connected.lib.vehicle_mapping.model.ErrorMessageMapper;
import de.torvatec.connected.lib.vehicle_mapping.store.VehicleProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;
import hu.akarnokd.rxjava.interop.RxJavaInterop;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func3;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import rx.functions.Func4;
import rx.functions.Func8;
import rx.Subscriber;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presenter for the complete profile step of vehicle mapping.
 */
public class CompleteProfilePresenter implements VehicleMappingView {
    private static final Logger LOG = LoggerFactory.getLogger("app");

    private VehicleMappingService profileService;
    private VehicleProfileStore profileRepository;
    private Analytics analyticsTracker;
    private String salutationMr;
    private String salutationMs;
    private SchedulerProvider schedulers;
    private Resources resources;
    private TokenRefresher tokenRefreshApi;
    private ErrorMessageMapper errorMapper;
    private DateFormatter stringFormatter;
    /**
     * Shared by every subscription the presenter makes, including the per-request ones added later
     * in updateProfileAndMapVehicle, refreshTokenThenMap and mapVehicle; unsubscribing it in
     * clearVinInput cancels them all.
     */
    private CompositeSubscription subscriptions;
    private ToggleRepository settings;
    /**
     * Read only by isCanadaCountry, which picks the province or state label in getVinText.
     */
    private LoginState regionSource;

    // Personal section data
    private BehaviorSubject<String> firstName = BehaviorSubject.create("");
    private BehaviorSubject<String> lastName = BehaviorSubject.create("");
    private BehaviorSubject<String> title = BehaviorSubject.create("");

    // Address section data
    private BehaviorSubject<String> address = BehaviorSubject.create("");
    private BehaviorSubject<String> city = BehaviorSubject.create("");
    private BehaviorSubject<String> state = BehaviorSubject.create("");
    private BehaviorSubject<String> zip = BehaviorSubject.create("");

    /**
     * Written only by showError from an accepted AddressException; these four subjects are exposed
     * to the view and have no subscriber inside the presenter, so they never reach the profile
     * store directly.
     */
    private BehaviorSubject<String> suggestedAddress = BehaviorSubject.create("");
    private BehaviorSubject<String> suggestedCity = BehaviorSubject.create("");
    private BehaviorSubject<String> suggestedState = BehaviorSubject.create("");
    private BehaviorSubject<String> suggestedZip = BehaviorSubject.create("");

    /**
     * Inputs checked by italyRegionFieldsValid and sent in the IT branch of
     * buildUpdateProfileObservable; region is converted with toCompactDate in both the IT and the
     * RU branch. Unlike phoneNumber, these four are not copied into the profile store.
     */
    private BehaviorSubject<String> region = BehaviorSubject.create("");
    private BehaviorSubject<String> postCode = BehaviorSubject.create("");
    private BehaviorSubject<String> provinceName = BehaviorSubject.create("");
    private BehaviorSubject<String> houseNumber = BehaviorSubject.create("");
    private BehaviorSubject<String> phoneNumber = BehaviorSubject.create("");

    /**
     * Starts false and is then driven by the stream chosen in getContinueEnabledObservable; that
     * stream emits as soon as it is subscribed in the constructor, so the seed is replaced at
     * once.
     */
    private BehaviorSubject<Boolean> continueEnabled = BehaviorSubject.create(false);
    /**
     * The subjects from here on have no seed, so a subscriber gets nothing until the first event;
     * after that each replays its latest value to new subscribers, so a view subscribing late to
     * profileError or mappingComplete still receives the last suggestion or completion.
     */
    private BehaviorSubject<VehicleMappingState> navigationTarget = BehaviorSubject.create();
    /**
     * Each value the view pushes here starts a profile update through subscribeContinueClick.
     */
    private BehaviorSubject<Void> performContinueClick = BehaviorSubject.create();
    private BehaviorSubject<LoadingState> loadingState = BehaviorSubject.create();
    private BehaviorSubject<AddressException> profileError = BehaviorSubject.create();
    private BehaviorSubject<Void> mappingComplete = BehaviorSubject.create();

    /**
     * Holds the text for the most recent LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE; starts empty,
     * is overwritten before each such state is emitted and is not cleared on success.
     */
    private String errorMessage = "";

    /**
     * All fields must be assigned before the subscribe calls below. Subscribing to a seeded
     * BehaviorSubject fires immediately, so the store receives an empty string for first name,
     * last name, title, address, city, state, zip and phone as soon as the presenter is built, and
     * subscribeContinueEnabled already reads resources, profileRepository and settings.
     */
    public CompleteProfilePresenter(VehicleMappingService profileService,
        VehicleProfileStore profileRepository,
        String salutationMr,
        String salutationMs,
        TokenRefresher api,
        ErrorMessageMapper errorMapper,
        Analytics analytics,
        SchedulerProvider schedulers,
        DateFormatter stringFormatter,
        Resources resources,
        CompositeSubscription subscription,
        ToggleRepository settings,
        LoginState connectedDriveCountry) {
        this.profileService = profileService;
        this.profileRepository = profileRepository;
        this.analyticsTracker = analytics;
        this.salutationMr = salutationMr;
        this.salutationMs = salutationMs;
        this.schedulers = schedulers;
        this.resources = resources;
        this.tokenRefreshApi = api;
        this.errorMapper = errorMapper;
        this.stringFormatter = stringFormatter;
        this.subscriptions = subscription;
        this.settings = settings;
        this.regionSource = connectedDriveCountry;
        subscribeFirstName();
        subscribeLastName();
        subscribeTitle();
        subscribeAddress();
        subscribeCity();
        subscribeState();
        subscribeZip();
        subscribePhone();
        // The field set that controls the button is fixed here; a later change to the resource
        // flag or the source short VIN does not switch it.
        subscribeContinueEnabled();
        subscribeContinueClick();
    }

    /**
     * The observe methods hand out the presenter's own subjects, so the view both reads them and
     * pushes its input into them; observeVinText, for example, returns the first-name subject that
     * subscribeFirstName copies into the store.
     */
    @Override
    public BehaviorSubject<String> observeVinText() {
        return this.firstName;
    }

    @Override
    public BehaviorSubject<String> observeVinError() {
        return this.lastName;
    }

    @Override
    public BehaviorSubject<String> observeVinWarning() {
        return this.title;
    }

    @Override
    public BehaviorSubject<String> observeVinHint() {
        return this.address;
    }

    @Override
    public BehaviorSubject<String> observeVinLabel() {
        return this.suggestedAddress;
    }

    @Override
    public BehaviorSubject<String> observeSubmitLabel() {
        return this.city;
    }

    @Override
    public BehaviorSubject<String> observeSubmitHint() {
        return this.suggestedCity;
    }

    @Override
    public BehaviorSubject<String> observeTitle() {
        return this.state;
    }

    @Override
    public BehaviorSubject<String> observeSubtitle() {
        return this.suggestedState;
    }

    @Override
    public BehaviorSubject<String> observeDescription() {
        return this.zip;
    }

    @Override
    public BehaviorSubject<String> observeFooter() {
        return this.suggestedZip;
    }

    @Override
    public BehaviorSubject<String> observeNote() {
        return this.phoneNumber;
    }

    @Override
    public BehaviorSubject<String> observeMessage() {
        return this.region;
    }

    @Override
    public BehaviorSubject<String> observeDetails() {
        return this.postCode;
    }

    @Override
    public BehaviorSubject<String> observeInfo() {
        return this.provinceName;
    }

    @Override
    public BehaviorSubject<String> observeStatus() {
        return this.houseNumber;
    }

    @Override
    public BehaviorSubject<Boolean> observeEnabled() {
        return this.continueEnabled;
    }

    @Override
    public Observable<LoadingState> observeLoadingState() {
        return this.loadingState;
    }

    @Override
    public BehaviorSubject<AddressException> observeErrorDialog() {
        return this.profileError;
    }

    /**
     * mappingComplete emits null once mapVehicle completes.
     */
    @Override
    public BehaviorSubject<Void> observeBack() {
        return this.mappingComplete;
    }

    /**
     * Returns the subject whose emissions start the update flow in subscribeContinueClick.
     */
    @Override
    public BehaviorSubject<Void> observeClose() {
        return this.performContinueClick;
    }

    @Override
    public Observable<VehicleMappingState> observeNavigation() {
        return this.navigationTarget;
    }

    /**
     * Accepting a suggested address copies its four parts into the suggested-address subjects and
     * then resubmits the whole profile. The view writes those subjects into its address fields,
     * whose text feeds address, city, state and zip, so buildUpdateProfileObservable sends the
     * suggested values.
     */
    @Override
    public void showError(AddressException addressSuggestion) {
        analyticsTracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_SUGGESTED_ADDRESS_ACCEPTED);
        suggestedAddress.onNext(addressSuggestion.getAddressLine());
        suggestedCity.onNext(addressSuggestion.getCityName());
        suggestedState.onNext(addressSuggestion.getRegion());
        suggestedZip.onNext(addressSuggestion.getPostalCode());
        // Runs the whole update, token-refresh and addDriver chain again, starting from
        // INIT_LOADING.
        updateProfileAndMapVehicle();
    }

    @Override
    public void submit() {
        // Only records that the suggested-address dialog was cancelled; no state changes and no
        // navigation happen.
        analyticsTracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_SUGGESTED_ADDRESS_DIALOG_CANCELLED);
    }

    @Override
    public void cancel() {
        // Navigation goes through a BehaviorSubject, so a view that subscribes after this call
        // still receives CONFIRM_CODE_FRAGMENT.
        this.navigationTarget.onNext(VehicleMappingState.CONFIRM_CODE_FRAGMENT);
    }

    @Override
    public boolean isValid() {
        // When this resource flag is true, getContinueEnabledObservable requires the eight-field
        // form and buildUpdateProfileObservable calls createUserProfile; the flag takes precedence
        // over the IT and RU checks.
        return this.resources.getBoolean(ResourceIds.BenderMenuConstants.SHOULD_DISPLAY_OTHER_USER_PROFILE_FIELDS);
    }

    @Override
    public boolean isBusy() {
        // Compared case-insensitively, so "it", "IT" and "Ru" all match.
        return this.profileRepository.getSourceShortVin().equalsIgnoreCase("IT") ||
            this.profileRepository.getSourceShortVin().equalsIgnoreCase("RU");
    }

    @Override
    public boolean isVinInputEnabled() {
        // True only for IT, compared case-insensitively; within isBusy it separates the
        // updateUserProfile branch from the updateExtendedProfile one.
        return this.profileRepository.getSourceShortVin().equalsIgnoreCase("IT");
    }

    @Override
    public int getVinLength() {
        // Both values depend on isCanada, so 4097 is returned only when the source short VIN is
        // exactly "CA" and the Canada toggle is on.
        return isCanada() ? 4097 : 8194;
    }

    @Override
    public String[] getVinHints() {
        // Chooses province codes over state codes by the same isCanada test, not by the
        // login-state country used in getVinText.
        return isCanada() ?
            resources.getStringArray(ResourceIds.array.canada_province_codes) :
            resources.getStringArray(ResourceIds.array.state_codes);
    }

    private boolean isCanada() {
        // Case-sensitive, unlike the IT and RU checks, so "ca" does not match; the store value and
        // the Canada availability toggle must both agree.
        return profileRepository.getSourceShortVin().equals("CA")
            && settings.store(FeatureToggle.CanadaAvailabilityToggle.INSTANCE).getValue();
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void clearVinInput() {
        // Ends every subscription the presenter holds, including the field-to-store copies and any
        // request in flight. A CompositeSubscription that has been unsubscribed also unsubscribes
        // anything added to it afterwards, so requests started later through showError are
        // cancelled as soon as they are added.
        this.subscriptions.unsubscribe();
    }

    @Override
    public String formatVin(int year, int month, int day) {
        // Delegates entirely to stringFormatter.formatDate without checking the parts here.
        return stringFormatter.formatDate(year, month, day);
    }

    @Override
    public ValidationStatus getVinInputWidget() {
        // Checks the zip subject's current value, so the result reflects the last text the view
        // pushed; for example "" is INVALID outside Canada, while in Canada only
        // isValidCanadianPostalCode decides.
        return isValidField(this.zip.getValue())
            ? ValidationStatus.VALID
            : ValidationStatus.INVALID;
    }

    @Override
    public String getVinText() {
        // Uses the login-state country, not the store's source short VIN or the toggle, so this
        // label and getVinHints can follow different Canada tests.
        return isCanadaCountry()
            ? resources.getString(ResourceIds.StringResources.complete_profile_province)
            : resources.getString(ResourceIds.StringResources.complete_profile_state);
    }

    private void subscribeFirstName() {
        // Receives the seeded "" at once, then copies every first-name edit into the store, and
        // the error handler only logs. The subscribe methods below follow the same pattern for
        // their own field.
        this.subscriptions.add(this.firstName.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                profileRepository.setFirstName(s);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.error("Unable to get first name", throwable);
            }
        }));
    }

    private void subscribeLastName() {
        this.subscriptions.add(this.lastName.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                profileRepository.setLastName(s);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.error("Unable to get last name", throwable);
            }
        }));
    }

    private void subscribeTitle() {
        this.subscriptions.add(this.title.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                profileRepository.setTitle(s);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.error("Unable to get title", throwable);
            }
        }));
    }

    private void subscribeAddress() {
        this.subscriptions.add(this.address.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                profileRepository.setAddress(s);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.error("Unable to get address", throwable);
            }
        }));
    }

    private void subscribeCity() {
        this.subscriptions.add(this.city.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                profileRepository.setCity(s);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.error("Unable to get city", throwable);
            }
        }));
    }

    private void subscribeState() {
        this.subscriptions.add(this.state.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                profileRepository.setState(s);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.error("Unable to get state", throwable);
            }
        }));
    }

    private void subscribeZip() {
        this.subscriptions.add(this.zip.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                profileRepository.setZipCode(s);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.error("Unable to get zip", throwable);
            }
        }));
    }

    private void subscribePhone() {
        this.subscriptions.add(this.phoneNumber.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                profileRepository.setPhoneNumber(s);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.error("Unable to get phone number", throwable);
            }
        }));
    }

    private void subscribeContinueEnabled() {
        // Mirrors the chosen validity stream into continueEnabled, which the view observes through
        // observeEnabled.
        this.subscriptions.add(getContinueEnabledObservable().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isValid) {
                continueEnabled.onNext(isValid);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.error("Unable to get continue button state", throwable);
            }
        }));
    }

    private void subscribeContinueClick() {
        // performContinueClick has no seed, so nothing fires on subscribe; each later emission,
        // repeated clicks included, starts a new update chain.
        this.subscriptions.add(performContinueClick.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                analyticsTracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_CONTINUE_BUTTON_CLICKED);
                updateProfileAndMapVehicle();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.error("Unable to get perform continue button click", throwable);
            }
        }));
    }

    private boolean isValidField(String field) {
        // The local is true when the field has text and is used only outside Canada; in Canada the
        // result comes solely from isValidCanadianPostalCode.
        boolean isFieldEmpty = isNotEmpty(field);
        return isCanada() ? Validators.isValidCanadianPostalCode(field) : isFieldEmpty;
    }

    private Observable<Boolean> getContinueEnabledObservable() {
        // The resource flag is checked first, then IT; RU and any other source short VIN fall
        // through to allFieldsValid, which needs only names and title. For example, flag false and
        // source short VIN "it" selects italyRegionFieldsValid.
        if (isValid()) {
            return italyFieldsValid();
        } else if (isVinInputEnabled()) {
            return italyRegionFieldsValid();
        } else {
            return allFieldsValid();
        }
    }

    private Observable<Boolean> allFieldsValid() {
        // combineLatest emits once every subject has a value, so the seeds make it emit false
        // right away and again on each edit. Any non-empty title passes, even one that matches
        // neither salutation string.
        return Observable.combineLatest(firstName,
            lastName,
            title,
            new Func3<String, String, String, Boolean>() {
                @Override
                public Boolean call(String firstName, String lastName, String
                    title) {
                    return
                        isNotEmpty(firstName)
                            && isNotEmpty(lastName)
                            && (isNotEmpty(title));
                }
            });
    }

    /**
     * All eight fields need text and zip must also pass isValidField, so in Canada a non-empty zip
     * that fails the postal-code check keeps the button disabled.
     */
    private Observable<Boolean> italyFieldsValid() {
        return Observable.combineLatest(firstName,
            lastName,
            title,
            address,
            city,
            state,
            zip,
            phoneNumber,
            new Func8<String, String, String, String, String, String, String, String, Boolean>() {
                @Override
                public Boolean call(String firstName,
                    String lastName,
                    String title,
                    String address,
                    String city,
                    String state,
                    String zip,
                    String phoneNumber) {
                    return isNotEmpty(firstName) &&
                        isNotEmpty(lastName) &&
                        isNotEmpty(title) &&
                        isNotEmpty(address) &&
                        isNotEmpty(city) &&
                        isNotEmpty(state) &&
                        isNotEmpty(zip) &&
                        isNotEmpty(phoneNumber) &&
                        isValidField(zip);
                }
            });
    }

    private Observable<Boolean> italyRegionFieldsValid() {
        // Only the four IT inputs are checked here, not names or title.
        return Observable.combineLatest(region,
            postCode,
            provinceName,
            houseNumber,
            new Func4<String, String, String, String, Boolean>() {
                @Override
                public Boolean call(String region, String postCode, String province, String houseNumber) {
                    return isNotEmpty(region) && isNotEmpty(postCode) && isNotEmpty(province) && isNotEmpty(houseNumber);
                }
            });
    }

    private Boolean isNotEmpty(String value) {
        // A null value throws NullPointerException here; the subjects start with "", so this holds
        // as long as the view never pushes null.
        return !value.isEmpty();
    }

    private void updateProfileAndMapVehicle() {
        // Emitted before subscribing so that the completion state of a failure reported during
        // subscribe still arrives after INIT_LOADING.
        this.loadingState.onNext(LoadingState.INIT_LOADING);
        this.subscriptions.add(buildUpdateProfileObservable().subscribe(new Subscriber<Void>() {
            // Values are ignored; only completion or error matters.
            @Override
            public void onNext(Void aVoid) {
            }

            @Override
            public void onCompleted() {
                analyticsTracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_UPDATE_PROFILE_SUCCESS);
                // The token refresh, and after it addDriver, run only once the profile call has
                // completed.
                refreshTokenThenMap();
            }

            @Override
            public void onError(Throwable throwable) {
                analyticsTracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_UPDATE_PROFILE_FAILURE, new Pair<>(ParamKey.FAILURE_REASON, throwable.getMessage()));
                // An AddressException does not end in an error state: loading completes normally
                // and the exception, which carries the suggested address parts read in showError,
                // is pushed to profileError.
                if (throwable instanceof AddressException) {
                    loadingState.onNext(LoadingState.LOADING_COMPLETED);
                    profileError.onNext((AddressException) throwable);
                } else {
                    LOG.error("Updating profile and mapping vehicle failed", throwable);
                    // errorMessage is read back through getErrorMessage, so it must be set
                    // before the error loading state is emitted. Otherwise the view would read the
                    // previous message.
                    errorMessage = errorMapper.getErrorMessage(throwable);
                    loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                }
            }
        }));
    }

    private void refreshTokenThenMap() {
        // The refresh is an RxJava 2 source bridged to an RxJava 1 Single; it runs on the io
        // scheduler and its result arrives on the main thread, where the subjects are updated.
        this.subscriptions.add(RxJavaInterop.toV1Single(tokenRefreshApi.performTokenRefresh(null))
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(new Action1<TokenRefreshResult>() {
                @Override
                public void call(TokenRefreshResult accessTokenResult) {
                    // Any result other than Success, like a thrown error, ends loading with an
                    // error message instead of mapping the vehicle.
                    if (accessTokenResult instanceof TokenRefreshResult.Success) {
                        mapVehicle();
                    } else {
                        LOG.error("Could not refresh token during profile update");
                        // errorMapper receives a NetworkException built here because this branch
                        // has no throwable of its own.
                        errorMessage =
                            errorMapper.getErrorMessage(new NetworkException("token refresh failure after updating CD profile"));
                        loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LOG.warn("Token refresh failure", throwable);
                    errorMessage = errorMapper.getErrorMessage(throwable);
                    loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                }
            }));
    }

    private Observable<Void> buildUpdateProfileObservable() {
        // The resource flag wins, then IT or RU compared case-insensitively, then every other
        // case. For example, flag false and source short VIN "ru" makes isBusy true and
        // isVinInputEnabled false, so updateExtendedProfile runs with the salutation, names, both
        // source VINs and the compacted region value.
        if (isValid()) {
            // zip is passed before state here, so the argument order must match
            // createUserProfile's parameters.
            return this.profileService.createUserProfile(getSalutation(),
                firstName.getValue(),
                lastName.getValue(),
                profileRepository.getSourceShortVin(),
                address.getValue(),
                city.getValue(),
                zip.getValue(),
                state.getValue(),
                phoneNumber.getValue());
        } else if (isBusy()) {
            if (isVinInputEnabled()) {
                // The province name from the view is translated to a code; an unknown name yields
                // null, which is passed on as is.
                return this.profileService.updateUserProfile(getSalutation(),
                    firstName.getValue(),
                    lastName.getValue(),
                    profileRepository.getSourceShortVin(),
                    profileRepository.getSourceLongVin(),
                    stringFormatter.toCompactDate(region.getValue()),
                    postCode.getValue(),
                    getItalyProvinceCode(provinceName.getValue()),
                    houseNumber.getValue());
            }

            // Reached for RU: no address fields, only the compacted region value beyond the
            // salutation, names and VINs.
            return this.profileService.updateExtendedProfile(getSalutation(),
                firstName.getValue(),
                lastName.getValue(),
                profileRepository.getSourceShortVin(),
                profileRepository.getSourceLongVin(),
                stringFormatter.toCompactDate(region.getValue()));
        } else {
            // No date or address: only the salutation, names and both source VINs are sent.
            return this.profileService.updateBasicProfile(getSalutation(),
                firstName.getValue(),
                lastName.getValue(),
                profileRepository.getSourceShortVin(),
                profileRepository.getSourceLongVin());
        }
    }

    private String getItalyProvinceCode(String provinceName) {
        // The two arrays are parallel: the code at the index of the first exact, case-sensitive
        // name match is returned, and no match gives null. The codes array must be at least as
        // long as the names array, or a late match throws ArrayIndexOutOfBoundsException.
        String[] provinceNames = resources.getStringArray(ResourceIds.array.italy_province_names);
        String[] provinceCodes = resources.getStringArray(ResourceIds.array.italy_province_codes);
        for (int i = 0; i < provinceNames.length; i++) {
            if (provinceNames[i].equals(provinceName)) {
                return provinceCodes[i];
            }
        }
        return null;
    }

    private void mapVehicle() {
        // getLongVin and getSourceLongVin are separate store getters, and both are sent along with
        // the policy id and user role.
        this.subscriptions.add(
            this.profileService.addDriver(profileRepository.getLongVin(),
                profileRepository.getPolicyId(),
                profileRepository.getUserRole(),
                profileRepository.getSourceShortVin(),
                profileRepository.getSourceLongVin()).subscribe(new Subscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                }

                @Override
                public void onCompleted() {
                    analyticsTracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_MAP_VEHICLE_SUCCESS);
                    // LOADING_COMPLETED reaches the view before the completion signal on
                    // observeBack.
                    loadingState.onNext(LoadingState.LOADING_COMPLETED);
                    // A Void subject can only emit null.
                    mappingComplete.onNext(null);
                }

                @Override
                public void onError(Throwable throwable) {
                    LOG.error("Mapping vehicle failed", throwable);
                    analyticsTracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_MAP_VEHICLE_FAILURE);
                    // As in the other error paths, errorMessage is set before the error state is
                    // emitted.
                    errorMessage = errorMapper.getErrorMessage(throwable);
                    loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                }
            }));
    }

    private String getSalutation() {
        // Exact, case-sensitive comparison against the two salutation strings; a title equal to
        // salutationMs gives "MS", and anything else, including the seeded "", gives an empty
        // salutation.
        String salutation = "";
        String currentTitle = title.getValue();
        if (currentTitle.equals(salutationMr)) {
            salutation = "MR";
        } else if (currentTitle.equals(salutationMs)) {
            salutation = "MS";
        }
        return salutation;
    }

    private boolean isCanadaCountry() {
        // The country string derived from the login state is compared with "CA" case-sensitively.
        return ConnectedDriveCountryKt.getSafeConnectedDriveCountry(regionSource).equals("CA");
    }
}
