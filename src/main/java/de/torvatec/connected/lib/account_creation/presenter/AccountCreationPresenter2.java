/*
 * Drives an account-creation screen. The view pushes field text, focus changes and clicks into
 * relays, and the subscriptions that init binds turn them into validity flags. The view reads
 * validity, loading, error, dialog and navigation streams back. A configuration flag picks one of
 * two flows: the phone flow prefixes the typed number with a country code, checks the number when
 * its field loses focus and creates the account by phone, while the email flow sends the first
 * chosen country and language codes with the request. Requests run on the background scheduler and
 * report on the UI scheduler, init must be called before input arrives, and deinit disposes the
 * bound subscriptions.
 */
package de.torvatec.connected.lib.account_creation.presenter;

import android.content.res.Resources;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.account.store.EmailStore;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.account_creation.service.AccountCreationService;
import de.torvatec.connected.lib.common.password.PasswordCheckResult;
import de.torvatec.connected.lib.common.password.PasswordChecker;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationStatus;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.countryselection.OnboardingProvider;
import de.torvatec.connected.lib.errors.gcdm.GcdmConnectionException;
import de.torvatec.connected.lib.errors.gcdm.GcdmFailureException;
import de.torvatec.connected.lib.errors.gcdm.GcdmTimeoutException;
import de.torvatec.connected.lib.errors.gcdm.GcdmVersionException;
import de.torvatec.connected.lib.locale.CountryAndLanguage;
import de.torvatec.connected.lib.validation.UsernameValidator;

import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function6;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps all form state in relays, so each getter reads the latest value and each setter pushes a
 * new one that the subscriptions from bindInputs react to.
 */
public class AccountCreationPresenter2 implements AccountCreationViewContract {

    private static final Logger LOG = LoggerFactory.getLogger("app");

    /**
     * The text inputs start as empty strings, so each subscription in bindInputs gets a value as
     * soon as it is bound and computes an initial validity, and getValue never returns null before
     * the first setter call.
     */
    private BehaviorRelay<String> username = BehaviorRelay.createDefault("");

    private BehaviorRelay<String> password = BehaviorRelay.createDefault("");

    private BehaviorRelay<String> passwordConfirmation = BehaviorRelay.createDefault("");

    private BehaviorRelay<String> firstName = BehaviorRelay.createDefault("");

    private BehaviorRelay<String> lastName = BehaviorRelay.createDefault("");

    private BehaviorRelay<String> title = BehaviorRelay.createDefault("");

    /**
     * Each validity flag starts false, so isFormValid emits false until every flag has been set
     * true by its subscription.
     */
    private BehaviorRelay<Boolean> usernameValid = BehaviorRelay.createDefault(false);

    private BehaviorRelay<Boolean> passwordValid = BehaviorRelay.createDefault(false);

    private BehaviorRelay<Boolean> passwordConfirmationValid = BehaviorRelay.createDefault(false);

    private BehaviorRelay<Boolean> firstNameValid = BehaviorRelay.createDefault(false);

    private BehaviorRelay<Boolean> lastNameValid = BehaviorRelay.createDefault(false);

    /**
     * Only getTitleField writes this flag, so the form stays invalid until the view has asked for
     * the title field's status with a title from the titles list selected.
     */
    private BehaviorRelay<Boolean> titleValid = BehaviorRelay.createDefault(false);

    private BehaviorRelay<Boolean> passwordFocused = BehaviorRelay.createDefault(false);

    /**
     * Holds the last password check that was published on focus loss; getErrorEvents drops repeats
     * of the same result.
     */
    private BehaviorRelay<PasswordCheckResult> passwordError = BehaviorRelay.createDefault(PasswordCheckResult.PASSWORD_IS_EMPTY);

    /**
     * Has no initial value, so subscribers see nothing until the first email-flow failure, and
     * after that a new subscriber gets the latest message at once.
     */
    private BehaviorRelay<String> errorMessage = BehaviorRelay.create();

    /**
     * Click events go through subjects with no replay, so a click sent before init has bound its
     * subscriber is lost.
     */
    private io.reactivex.subjects.PublishSubject<Unit> createAccountClicks = io.reactivex.subjects.PublishSubject.create();

    private io.reactivex.subjects.PublishSubject<Unit> loginClicks = io.reactivex.subjects.PublishSubject.create();

    private io.reactivex.subjects.PublishSubject<Unit> resetPasswordClicks = io.reactivex.subjects.PublishSubject.create();

    private io.reactivex.subjects.PublishSubject<Unit> cancelClicks = io.reactivex.subjects.PublishSubject.create();

    /**
     * Has no initial state; the first value is INIT_LOADING from submitForm or resendActivation.
     */
    private BehaviorRelay<LoadingState> loadingState = BehaviorRelay.create();

    /**
     * Focus changes are not replayed, so the phone-number combineLatest in bindInputs emits only
     * after setUsernameFocused has been called at least once.
     */
    private com.jakewharton.rxrelay2.PublishRelay<Boolean> usernameFocusChanges = com.jakewharton.rxrelay2.PublishRelay.create();

    private com.jakewharton.rxrelay2.PublishRelay<Boolean> passwordFocusChanges = com.jakewharton.rxrelay2.PublishRelay.create();

    private com.jakewharton.rxrelay2.PublishRelay<Boolean> confirmPasswordFocusChanges = com.jakewharton.rxrelay2.PublishRelay.create();

    /**
     * Route, dialog and alert events are delivered only to the subscribers present when they are
     * emitted.
     */
    private com.jakewharton.rxrelay2.PublishRelay<AccountAction> navigationTarget = com.jakewharton.rxrelay2.PublishRelay.create();

    private com.jakewharton.rxrelay2.PublishRelay<AlertDialogConfig> dialogs = com.jakewharton.rxrelay2.PublishRelay.create();

    private com.jakewharton.rxrelay2.PublishRelay<Unit> alerts = com.jakewharton.rxrelay2.PublishRelay.create();

    private PasswordChecker passwordValidator;
    private SchedulerProvider schedulers;
    private OnboardingProvider onboarding;
    private CompositeDisposable disposables;
    private Analytics tracker;
    private AlertDialogConfigFactory dialogFactory;
    private Resources resources;
    private AccountCreationService accountCreationInteractor;
    private List<String> titles;
    private String mrTitle;
    private String msTitle;
    private EmailStore emailStore;
    /**
     * Prepended to the typed number in both phone-flow requests; read once in the constructor.
     */
    private String countryCodePrefix;

    @Override
    public Observable<Unit> getPhoneNumberRegisteredEvents() {
        return getAlerts();
    }

    @Override
    public Observable<LoadingState> getLoadingStates() {
        return getLoadingState();
    }

    @Override
    public Observable<String> getErrorMessages() {
        return getErrorMessage();
    }

    public AccountCreationPresenter2(OnboardingProvider onboarding,
                                     AccountCreationService accountCreationInteractor,
                                     PasswordChecker passwordValidator,
                                     SchedulerProvider schedulers,
                                     CompositeDisposable disposables,
                                     Analytics tracker,
                                     AlertDialogConfigFactory dialogFactory,
                                     Resources resources,
                                     EmailStore emailStore,
                                     List<String> titles,
                                     String mrTitle,
                                     String msTitle) {
        this.onboarding = onboarding;
        this.accountCreationInteractor = accountCreationInteractor;
        this.passwordValidator = passwordValidator;
        this.schedulers = schedulers;
        this.disposables = disposables;
        this.tracker = tracker;
        this.dialogFactory = dialogFactory;
        this.resources = resources;
        this.titles = titles;
        this.mrTitle = mrTitle;
        this.msTitle = msTitle;
        // Reads the prefix from resources once, so a later change of the resource value does not
        // affect this instance.
        countryCodePrefix = resources.getString(ResourceIds.StringResources.MAINLAND_CHINA_PHONE_NUMBER_COUNTRY_CODE);
        this.emailStore = emailStore;
    }

    @Override
    public void init() {
        // The country and language selection is configured before the subscriptions are bound, so
        // its defaults are set before any input is processed.
        onboarding.configure(OnboardingProvider.Step.ACCOUNT_CREATION);
        bindInputs();
    }

    @Override
    public void deinit() {
        // clear disposes the bound subscriptions but leaves the container usable, so calling init
        // again binds a new set.
        disposables.clear();
    }

    @Override
    public void setEmailAccount(String emailAccount) {
        username.accept(emailAccount);
    }

    @Override
    public void setPassword(String password) {
        this.password.accept(password);
    }

    @Override
    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation.accept(passwordConfirmation);
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName.accept(firstName);
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName.accept(lastName);
    }

    @Override
    public void setTitle(String title) {
        this.title.accept(title);
    }

    @Override
    public Observable<String[]> getCountries() {
        return onboarding.getCountryNames();
    }

    @Override
    public Observable<String[]> getLanguages() {
        return onboarding.getLanguageNames();
    }

    @Override
    public Observable<String> getSelectedCountry() {
        // Suppresses consecutive equal country names, unlike getSelectedLanguage, which passes
        // every emission through.
        return onboarding.getChosenCountryName().distinctUntilChanged();
    }

    @Override
    public Observable<String> getSelectedLanguage() {
        return onboarding.getChosenLanguageName();
    }

    @Override
    public void setCountry(String countryName) {
        onboarding.setCountry(countryName);
    }

    @Override
    public void setLanguage(String languageName) {
        onboarding.setLanguage(languageName);
    }

    @Override
    public Observable<Boolean> isCountryChoiceVisible() {
        return onboarding.isCountryChoiceVisible();
    }

    @Override
    public Observable<Boolean> isLanguageChoiceVisible() {
        return onboarding.isLanguageChoiceVisible();
    }

    public BehaviorRelay<String> getErrorMessage() {
        return errorMessage;
    }

    @Override
    public ValidationStatus getUsernameField() {
        // The flag is kept up to date by the username subscription, so this only maps the latest
        // boolean to a status.
        return usernameValid.getValue() ? ValidationStatus.VALID : ValidationStatus.INVALID;
    }

    @Override
    public ValidationStatus getPasswordField() {
        return passwordValid.getValue() ? ValidationStatus.VALID : ValidationStatus.INVALID;
    }

    @Override
    public ValidationStatus getConfirmPasswordField() {
        return passwordConfirmationValid.getValue() ? ValidationStatus.VALID : ValidationStatus.INVALID;
    }

    @Override
    public ValidationStatus getFirstNameField() {
        // In the phone flow each call records an edit-finished event, so the number of events
        // follows how often the view asks for this status.
        if (isPhoneNumberFlow()) {
            tracker.track(AnalyticsEvent.CREATE_ACCOUNT_EDIT_FIRST_NAME_FINISHED);
        }

        return firstNameValid.getValue() ? ValidationStatus.VALID : ValidationStatus.INVALID;
    }

    @Override
    public ValidationStatus getLastNameField() {
        if (isPhoneNumberFlow()) {
            tracker.track(AnalyticsEvent.CREATE_ACCOUNT_EDIT_LAST_NAME_FINISHED);
        }

        return lastNameValid.getValue() ? ValidationStatus.VALID : ValidationStatus.INVALID;
    }

    @Override
    public ValidationStatus getTitleField() {
        if (isPhoneNumberFlow()) {
            tracker.track(AnalyticsEvent.CREATE_ACCOUNT_EDIT_TITLE);
        }
        // A title counts as valid only if it is an exact element of the titles list; this call is
        // also what updates the flag that isFormValid combines.
        boolean titleValid = titles.contains(title.getValue());
        this.titleValid.accept(titleValid);
        return titleValid ? ValidationStatus.VALID : ValidationStatus.INVALID;
    }

    @Override
    public Observable<Boolean> isFormValid() {
        // All six sources are BehaviorRelays with a value, so this emits at once and again on
        // every change; for example, five true flags and titleValid false give false.
        return Observable.combineLatest(usernameValid,
                passwordValid,
                passwordConfirmationValid,
                firstNameValid,
                lastNameValid,
                titleValid,
                new Function6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean usernameValid,
                                         Boolean passwordValid,
                                         Boolean passwordConfirmationValid,
                                         Boolean firstNameValid,
                                         Boolean lastNameValid,
                                         Boolean titleValid) throws Exception {
                        return usernameValid && passwordValid && passwordConfirmationValid && firstNameValid && lastNameValid && titleValid;
                    }
                });
    }

    @Override
    public void submit() {
        // Emits into the click subject; submitForm runs through the subscription bound in
        // bindInputs, so nothing happens before init.
        createAccountClicks.onNext(Unit.INSTANCE);
    }

    public BehaviorRelay<LoadingState> getLoadingState() {
        return loadingState;
    }

    @Override
    public void setUsernameFocused(boolean hasFocus) {
        usernameFocusChanges.accept(hasFocus);
    }

    @Override
    public void setPasswordFocused(boolean hasFocus) {
        passwordFocusChanges.accept(hasFocus);
    }

    @Override
    public void setConfirmPasswordFocused(boolean hasFocus) {
        confirmPasswordFocusChanges.accept(hasFocus);
    }

    @Override
    public Observable<Boolean> isPasswordFocused() {
        return passwordFocused;
    }

    @Override
    public Observable<PasswordCheckResult> getErrorEvents() {
        return passwordError.distinctUntilChanged();
    }

    @Override
    public Observable<AccountAction> getRouteEvents() {
        return navigationTarget;
    }

    @Override
    public void trackCancel() {
        tracker.track(AnalyticsEvent.CREATE_ACCOUNT_CANCELLED);
    }

    /**
     * Reads a configuration resource that selects the phone-number flow. It
     * does not reflect any user choice.
     */
    @Override
    public Boolean isPhoneNumberFlow() {
        return resources.getBoolean(ResourceIds.BenderMenuConstants.SHOULD_CREATE_ACCOUNT_USING_PHONE_NUMBER);
    }

    private void submitForm() {
        // Loading is signalled before either flow starts, and each flow later ends it with its own
        // completion state.
        loadingState.accept(LoadingState.INIT_LOADING);

        if (isPhoneNumberFlow()) {
            tracker.track(AnalyticsEvent.CREATE_ACCOUNT_BUTTON_TAPPED);
            createAccountWithPhoneNumber();
        } else {
            createAccountWithEmail();
        }
    }

    @Override
    public void onLoginClicked() {
        loginClicks.onNext(Unit.INSTANCE);
    }

    @Override
    public void onResetPasswordClicked() {
        resetPasswordClicks.onNext(Unit.INSTANCE);
    }

    @Override
    public void onCancelClicked() {
        cancelClicks.onNext(Unit.INSTANCE);
    }

    @Override
    public Observable<AlertDialogConfig> getConfirmationEvents() {
        return dialogs;
    }

    public com.jakewharton.rxrelay2.PublishRelay<Unit> getAlerts() {
        return alerts;
    }

    private void bindInputs() {
        // The BehaviorRelay replays its current value on subscribe, so the username validity is
        // computed once at bind time from the empty default.
        disposables.add(username.subscribe(new Consumer<String>() {
            @Override
            public void accept(String username) {
                // Reads the relay's current value, which is the value just emitted, and picks
                // phone or email validation by the configuration flag.
                usernameValid.accept(isUsernameValid());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                LOG.error("Unable to determine username validity", error);
            }
        }));

        disposables.add(password.subscribe(new Consumer<String>() {
            @Override
            public void accept(String password) {
                // While typing, validity flags are refreshed but no error is published (false);
                // errors reach passwordError only on focus loss.
                updatePasswordValidity(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LOG.error("Unable to determine password validity", throwable);
            }
        }));

        disposables.add(passwordConfirmation.subscribe(new Consumer<String>() {
            @Override
            public void accept(String password) {
                // Either field changing re-runs the combined check, since the checker needs both
                // values to tell whether they match.
                updatePasswordValidity(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LOG.error("Unable to determine password confirmation validity", throwable);
            }
        }));

        disposables.add(firstName.subscribe(new Consumer<String>() {
            @Override
            public void accept(String firstName) {
                // First and last names are checked with the same StringUtils.isValidName rule.
                firstNameValid.accept(StringUtils.isValidName(firstName));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LOG.error("Unable to determine first name validity", throwable);
            }
        }));

        disposables.add(lastName.subscribe(new Consumer<String>() {
            @Override
            public void accept(String lastName) {
                lastNameValid.accept(StringUtils.isValidName(lastName));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LOG.error("Unable to determine last name validity", throwable);
            }
        }));

        // The only path to submitForm from the view; the retry dialog in showError calls
        // submitForm directly.
        disposables.add(createAccountClicks.subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                submitForm();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                LOG.error("Unable to perform create account button click", error);
            }
        }));

        // The flag comes from resources, so this check at bind time decides for the whole life of
        // the presenter whether the number is checked on focus loss.
        if (isPhoneNumberFlow()) {
            // Example: the user leaves the number field with a valid number, so focus false and
            // valid true give true, the filter passes it, and the event is tracked and the number
            // checked. Refocusing gives false and is dropped. Any later emission of either source
            // while the field is unfocused and the number valid starts another check.
            disposables.add(Observable.combineLatest(usernameFocusChanges,
                    usernameValid,
                    new BiFunction<Boolean, Boolean, Boolean>() {
                        @Override
                        public Boolean apply(Boolean aBoolean, Boolean phoneNumberValid) {
                            // The first parameter is the value passed to setUsernameFocused. The
                            // check requires it to be false.
                            return !aBoolean && phoneNumberValid;
                        }
                    })
                    .filter(new Predicate<Boolean>() {
                        @Override
                        public boolean test(Boolean t) {
                            return t;
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean ignored) {
                            tracker.track(AnalyticsEvent.CREATE_ACCOUNT_EDIT_PHONE_NUMBER_FINISHED);
                            resendActivation();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) {
                            LOG.error("Unable to determine create account using phone number", error);
                        }
                    }));
        }

        // The predicate has side effects: it mirrors every focus value into passwordFocused and
        // publishes the password check on focus loss, so only focus losses reach the subscriber.
        disposables.add(passwordFocusChanges.filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean hasFocus) {
                passwordFocused.accept(hasFocus);

                if (!hasFocus) {
                    updatePasswordValidity(true);
                }

                return !hasFocus;
            }
        }).subscribe( new Consumer<Boolean>() {
            @Override
            public void accept(Boolean hasFocus) {
                if (isPhoneNumberFlow()) {
                    tracker.track(AnalyticsEvent.CREATE_ACCOUNT_EDIT_PASSWORD_FINISHED);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                LOG.error("Unable to handle password edit text focus status change", error);
            }
        }));

        // Unlike the password field, this does not update passwordFocused; it only publishes the
        // password check when the confirmation field loses focus.
        disposables.add(confirmPasswordFocusChanges.filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean hasFocus) {
                if (!hasFocus) {
                    updatePasswordValidity(true);
                }

                return !hasFocus;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean hasFocus) {
                if (isPhoneNumberFlow()) {
                    tracker.track(AnalyticsEvent.CREATE_ACCOUNT_EDIT_CONFIRM_PASSWORD_FINISHED);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                LOG.error("Unable to handle confirm password edit text focus state change", error);
            }
        }));

        // Login, reset-password and cancel clicks each map to one AccountAction on the route
        // stream.
        disposables.add(loginClicks.subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit event) {
                navigationTarget.accept(AccountAction.LOGIN);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                LOG.error("Unable to perform login button click", error);
            }
        }));

        disposables.add(resetPasswordClicks.subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                navigationTarget.accept(AccountAction.RESET_PASSWORD);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                LOG.error("Unable to perform reset password button click", error);
            }
        }));

        disposables.add(cancelClicks.subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                navigationTarget.accept(AccountAction.CANCEL);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                LOG.error("Unable to perform cancel button click", error);
            }
        }));

    }

    /**
     * Password validity is true whenever the checker's result is VALID, CONFIRMATION_IS_EMPTY or
     * PASSWORDS_DO_NOT_MATCH, while confirmation validity is true only for VALID. For example,
     * PASSWORDS_DO_NOT_MATCH marks the password valid but the confirmation invalid. formatResult
     * decides whether the result is also published to the error stream.
     */
    private void updatePasswordValidity(boolean formatResult) {
        PasswordCheckResult result = passwordValidator.validate(password.getValue(), passwordConfirmation.getValue());
        passwordValid.accept((result == PasswordCheckResult.VALID || result == PasswordCheckResult.CONFIRMATION_IS_EMPTY || result == PasswordCheckResult.PASSWORDS_DO_NOT_MATCH));
        passwordConfirmationValid.accept(result == PasswordCheckResult.VALID);
        if (formatResult) {
            passwordError.accept(result);
        }
    }

    /**
     * Sends the prefixed number and the salutation code; on success loading ends and the view is
     * routed to activation, and on failure loading ends before showError picks a dialog.
     */
    private void createAccountWithPhoneNumber() {
        accountCreationInteractor.createAccountByPhoneNumber(countryCodePrefix + username.getValue(),
                password.getValue(),
                firstName.getValue(),
                lastName.getValue(),
                resolveSalutation())
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        tracker.track(AnalyticsEvent.CREATE_ACCOUNT_CN_SUCCEEDED);
                        loadingState.accept(LoadingState.LOADING_COMPLETED);
                        navigationTarget.accept(AccountAction.ACTIVATE_ACCOUNT);
                    }

                    @Override
                    public void onError(Throwable error) {
                        tracker.track(AnalyticsEvent.CREATE_ACCOUNT_CN_FAILED);
                        loadingState.accept(LoadingState.LOADING_COMPLETED);
                        showError(error);
                    }
                });
    }

    /**
     * Email flow: the first zipped country and language pair is taken, so a later change of
     * selection starts no second request.
     */
    private void createAccountWithEmail() {
        observeCountryAndLanguage().take(1)
                .flatMapCompletable(new Function<CountryAndLanguage, Completable>() {
                    @Override
                    public Completable apply(CountryAndLanguage countryLanguage) {
                        return accountCreationInteractor.createAccount(username.getValue(),
                                                           password.getValue(),
                                                           firstName.getValue(),
                                                           lastName.getValue(),
                                                           resolveSalutation(),
                                                           countryLanguage.getCountryCode(),
                                                           countryLanguage.getLanguageCode());
                    }
                })
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        // The email is stored only after the service completes, and the state
                        // carrying a confirmation message ends loading.
                        emailStore.setEmail(username.getValue());
                        tracker.track(AnalyticsEvent.CREATE_ACCOUNT_SUCCESS);
                        loadingState.accept(LoadingState.LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE);
                    }

                    @Override
                    public void onError(Throwable error) {
                        tracker.track(AnalyticsEvent.CREATE_ACCOUNT_FAILED, new Pair<ParamKey, String>(ParamKey.FAILURE_REASON, error.getMessage()));
                        // The message is pushed before the error state, so a subscriber that
                        // reacts to the state can already read it from the errorMessage relay.
                        errorMessage.accept(toErrorMessage(error));
                        loadingState.accept(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                    }
                });
    }

    private boolean isUsernameValid() {
        return isPhoneNumberFlow() ? isPhoneNumberValid() : isEmailValid();
    }

    private boolean isEmailValid() {
        return UsernameValidator.isEmailValid(username.getValue());
    }

    private boolean isPhoneNumberValid() {
        return UsernameValidator.isPhoneNumberValid(username.getValue());
    }

    /**
     * Maps the chosen display title to a fixed code by equality with the two configured titles:
     * mrTitle gives "MR", msTitle gives "MS", and any other title is sent unchanged as "".
     */
    private String resolveSalutation() {
        String salutation = "";
        String selectedTitle = title.getValue();
        if (selectedTitle.equals(mrTitle)) {
            salutation = "MR";
        } else if (selectedTitle.equals(msTitle)) {
            salutation = "MS";
        }
        return salutation;
    }

    private Observable<CountryAndLanguage> observeCountryAndLanguage() {
        // zip pairs the n-th country code with the n-th language code, so a pair exists only after
        // both sources have emitted.
        return Observable.zip(observeCountryCode(),
                              observeLanguageCode(),
                              new BiFunction<String, String, CountryAndLanguage>() {
                                  @Override
                                  public CountryAndLanguage apply(String countryCode, String languageCode) {
                                      return new CountryAndLanguage(countryCode, languageCode);
                                  }
                              });
    }

    private Observable<String> observeCountryCode() {
        return onboarding.getChosenCountryCode();
    }

    private Observable<String> observeLanguageCode() {
        return onboarding.getChosenLanguageCode();
    }

    /**
     * An account-already-exists message is given for GcdmFailureException and an offline message
     * for any IOException; null and every other error get the generic retry message.
     */
    private String toErrorMessage(Throwable error) {
        if (error != null) {
            if (error instanceof GcdmFailureException) {
                return resources.getString(ResourceIds.StringResources.account_creation_error_account_already_exists);
            } else if (error instanceof IOException) {
                return resources.getString(ResourceIds.StringResources.internet_connection_offline_error);
            }
        }

        return resources.getString(ResourceIds.StringResources.something_went_wrong_please_try_again);
    }

    /**
     * In the phone flow, checks the prefixed number with the service while showing loading. On an
     * IOException a dialog offers a retry that calls this method again with the current number.
     * Any other failure emits on the stream exposed as getPhoneNumberRegisteredEvents. Both
     * failure paths then mark the username invalid, which blocks isFormValid until the number is
     * typed again.
     */
    private void resendActivation() {
        loadingState.accept(LoadingState.INIT_LOADING);
        accountCreationInteractor.validateAccount(countryCodePrefix + username.getValue())
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        loadingState.accept(LoadingState.LOADING_COMPLETED);
                    }

                    @Override
                    public void onError(Throwable error) {
                        loadingState.accept(LoadingState.LOADING_COMPLETED);

                        if (error instanceof IOException) {
                            dialogs.accept(dialogFactory.createConfig(resources.getString(ResourceIds.StringResources.internet_connection_offline_error),
                                    resources.getString(ResourceIds.StringResources.retry),
                                    resources.getString(ResourceIds.StringResources.cancel),
                                    new AlertDialogListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            resendActivation();
                                        }

                                        @Override
                                        public void onNegativeClick() {
                                        }
                                    }));
                        } else {
                            alerts.accept(Unit.INSTANCE);
                        }

                        usernameValid.accept(false);
                    }
                });
    }

    /**
     * An IOException yields a retry dialog whose positive button runs submitForm again, which
     * restarts loading and tracks another button tap. The three Gcdm checks are separate ifs, so
     * an error matching more than one type would emit one dialog per match. Errors of no listed
     * type emit no dialog.
     */
    private void showError(Throwable error) {
        if (error instanceof IOException) {
            dialogs.accept(dialogFactory.createConfig(resources.getString(ResourceIds.StringResources.internet_connection_offline_error),
                    resources.getString(ResourceIds.StringResources.retry),
                    resources.getString(ResourceIds.StringResources.cancel),
                    new AlertDialogListener() {
                        @Override
                        public void onPositiveClick() {
                            submitForm();
                        }

                        @Override
                        public void onNegativeClick() {
                        }
                    }));
        }
        if (error instanceof GcdmConnectionException) {
            dialogs.accept(dialogFactory.createConfig(resources.getString(ResourceIds.StringResources.password_not_match_requirement),
                    resources.getString(ResourceIds.StringResources.ok)));

        }
        if (error instanceof GcdmVersionException) {
            dialogs.accept(dialogFactory.createConfig(resources.getString(ResourceIds.StringResources.connected_drive_username_invalid),
                    resources.getString(ResourceIds.StringResources.ok)));
        }
        if (error instanceof GcdmTimeoutException) {
            dialogs.accept(dialogFactory.createConfig(resources.getString(ResourceIds.StringResources.connected_drive_username_used),
                    resources.getString(ResourceIds.StringResources.ok)));
        }
    }
}
