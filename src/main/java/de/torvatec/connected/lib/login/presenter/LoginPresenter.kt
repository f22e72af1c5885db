/*
 * Runs a login screen through RxJava relays: setters and tap methods push credentials and signals
 * into relays, and the subscriptions started by init turn them into a login-button flag, login
 * requests and navigation actions. performLogin calls loginService, then either routes through a
 * chain of checks (stored country and language, a feature toggle, consent upload) or maps the
 * error to a message kept in errorText. Navigation leaves through observeLoginResult, which merges
 * a publish relay for actions before login with a behavior relay for actions after it. init must
 * run before any tap, and deinit clears the shared CompositeDisposable, ending every subscription.
 */
package de.torvatec.connected.lib.login.presenter

import android.content.res.Resources
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.account.state.LoginEvent
import de.torvatec.connected.lib.account.state.LoginState
import de.torvatec.connected.lib.account.store.EmailStore
import de.torvatec.connected.lib.actions.SettingsAction
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider
import de.torvatec.connected.lib.common.signal.Signal
import de.torvatec.connected.lib.common.widgets.loading.LoadingState
import de.torvatec.connected.lib.errors.gcdm.GcdmCommandException
import de.torvatec.connected.lib.errors.gcdm.GcdmFailureException
import de.torvatec.connected.lib.errors.gcdm.GcdmSessionException
import de.torvatec.connected.lib.errors.gcdm.GcdmStatusException
import de.torvatec.connected.lib.genericerrors.RequestException
import de.torvatec.connected.lib.genericerrors.ResponseException
import de.torvatec.connected.lib.featuretoggle.ToggleRepository
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle
import de.torvatec.connected.lib.first_time_use.visibility.TutorialVisibility
import de.torvatec.connected.lib.gdpr.GdprConsentSource
import de.torvatec.connected.lib.login.service.LoginService
import de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Every subscription made here goes into the injected CompositeDisposable, so deinit also clears
 * anything else that was added to that same container.
 */
class LoginPresenter(private val loginService: LoginService,
                     private val firstTimeUseService: TutorialVisibility,
                     private val gdprService: GdprConsentSource,
                     private val schedulerProvider: SchedulerProvider,
                     private val resources: Resources,
                     private val disposables: CompositeDisposable,
                     private val featureToggleManager: ToggleRepository,
                     private val analyticsSender: Analytics,
                     private val emailStorage: EmailStore,
                     private val userProfile: LoginState,
                     private val marketingSwitchService: MarketingSwitchRepository) : LoginViewModel {

    /**
     * Starts as "", so the trim subscription created in init immediately pushes false into
     * usernameNotBlankRelay, replacing its default of true.
     */
    private val usernameRelay = BehaviorRelay.createDefault("")
    /**
     * Has no default value, so it gets its first value only when subscribeLoginButtonEnabled runs.
     * After that it is set to false at the start of performLogin, and back to true on a login
     * error or from clearFields.
     */
    private val loginButtonEnabled = BehaviorRelay.create<Boolean>()
    private val passwordRelay = BehaviorRelay.createDefault("")
    private val displayLoadingDialog = BehaviorRelay.create<LoadingState>()
    /**
     * Tap relays are publish relays, so a signal accepted before init subscribes is dropped rather
     * than replayed.
     */
    private val loginTapRelay = PublishRelay.create<Signal>()
    private val createAccountTapRelay = PublishRelay.create<Signal>()
    private val forgotPasswordTapRelay = PublishRelay.create<Signal>()
    private val continueTapRelay = PublishRelay.create<Signal>()
    /**
     * Pre-login actions are not replayed to late subscribers. Post-login actions are held in a
     * BehaviorRelay, so a subscriber that attaches after a login still receives the last one.
     */
    private val nextIntentPreLogin = PublishRelay.create<SettingsAction>()
    private val nextIntentPostLogin = BehaviorRelay.create<SettingsAction>()
    /**
     * Both defaults are overwritten as soon as init subscribes to the username and password
     * relays.
     */
    private val usernameNotBlankRelay = BehaviorRelay.createDefault(true)
    private val passwordNotBlankRelay = BehaviorRelay.createDefault(true)
    /**
     * Holds the message from the most recent failed login; getCurrentState returns it and it is
     * never reset.
     */
    private var errorText = ""
    /**
     * Returns the phone-login resource flag, not the value held in loginButtonEnabled.
     */
    override fun isLoginButtonEnabled(): Boolean = isPhoneLoginEnabled

    override fun init() {
        analyticsSender.track(AnalyticsEvent.LOGIN_SCREEN_SHOWN)
        subscribeLoginTaps()
        subscribeContinueTaps()
        subscribeCreateAccountTaps()
        subscribeForgotPasswordTaps()
        subscribeUsernameTrim()
        subscribePasswordTrim()
        subscribeLoginButtonEnabled()
    }

    override fun deinit() {
        // clear disposes every subscription but leaves the container usable, so init can subscribe
        // again later; the relays keep their last values.
        disposables.clear()
    }

    private var password: String = ""

    private var username: String = ""

    /**
     * Returns the untrimmed username; only performLogin trims it.
     */
    override fun getLoginUrl(): String = username

    override fun getPassword(): String = password

    /**
     * The relay update drives the blank check, which in turn feeds loginButtonEnabled.
     */
    override fun setUsername(username: String) {
        this.username = username
        usernameRelay.accept(username)
    }

    override fun getUsername(): Observable<String> {
        // Empty stored emails are dropped, so subscribers see only non-empty values.
        return emailStorage.observeEmail()
            .filter { it.isNotEmpty() }
    }

    override fun setPassword(password: String) {
        this.password = password
        passwordRelay.accept(this.password)
    }

    /**
     * Saves the typed username to the email store, then emits a login tap; the relay delivers
     * synchronously, so performLogin runs on the caller's thread before this returns.
     */
    override fun showLoadingScreen() {
        emailStorage.setEmail(username)
        loginTapRelay.accept(Signal)
    }

    override fun hideLoadingScreen() {
        createAccountTapRelay.accept(Signal)
    }

    /**
     * Stores the username first, so the forgot-password flow can read it from the email store.
     */
    override fun showError() {
        emailStorage.setEmail(username)
        forgotPasswordTapRelay.accept(Signal)
    }

    override fun dismissError() {
        // Emits a continue tap; login starts only if loginButtonEnabled currently holds true.
        continueTapRelay.accept(Signal)
    }

    override fun observeLoadingState(): Observable<LoadingState> = displayLoadingDialog.hide()
    override fun observeLoading(): Observable<Boolean> = loginButtonEnabled.hide()
    /**
     * A subscriber receives the current post-login action (if any) at once, followed by new
     * actions from both relays.
     */
    override fun observeLoginResult(): Observable<SettingsAction> = nextIntentPreLogin.mergeWith(nextIntentPostLogin).hide()
    override fun getCurrentState(): String = errorText

    override fun navigateToHome() {
        // Chooses between the two post-login actions depending on whether the tutorial should be
        // shown.
        if(firstTimeUseService.shouldShowTutorial()) {
            nextIntentPostLogin.accept(SettingsAction.LegalShareAction.INSTANCE)
        } else {
            nextIntentPostLogin.accept(SettingsAction.LegalSaveAction.INSTANCE)
        }
    }

    override fun navigateToRegistration() {
        analyticsSender.track(AnalyticsEvent.SHOULD_CREATE_ACCOUNT_DIALOG_ACCEPTED)
        showCreateAccountScreen()
    }

    override fun showMiniAccountMigrationPrompt() {
        analyticsSender.track(AnalyticsEvent.SHOULD_CREATE_ACCOUNT_DIALOG_DISMISSED)
    }

    override fun hideKeyboard() {
        analyticsSender.track(AnalyticsEvent.MINI_LEGACY_ACCOUNT_MIGRATION_DIALOG_CREATE_ACCOUNT_SELECTED)
        nextIntentPreLogin.accept(SettingsAction.LegalBackAction.INSTANCE)
    }

    override fun clearFields() {
        analyticsSender.track(AnalyticsEvent.MINI_LEGACY_ACCOUNT_MIGRATION_DIALOG_CANCELLED)
        // Re-enables the button without re-checking whether the fields are blank.
        loginButtonEnabled.accept(true)
    }

    private fun showLegacyMigrationDialog() {
        // Loading is marked completed before the navigation action is emitted, so the view can
        // clear its dialog first.
        displayLoadingDialog.accept(LoadingState.LOADING_COMPLETED)
        analyticsSender.track(AnalyticsEvent.MINI_LEGACY_ACCOUNT_MIGRATION_DIALOG_SHOWN)
        nextIntentPreLogin.accept(SettingsAction.LegalResetAction.INSTANCE)
    }

    private fun showCreateAccountScreen() {
        nextIntentPreLogin.accept(SettingsAction.ConfirmAnalyticsUsageAction.INSTANCE)
        analyticsSender.track(AnalyticsEvent.CREATE_ACCOUNT_SCREEN_OPENED)
    }

    private fun subscribeLoginTaps() {
        // Each login tap is tracked before the request starts; the empty error handler is never
        // reached because relays do not emit errors.
        disposables.add(loginTapRelay.subscribe({
            analyticsSender.track(AnalyticsEvent.LOGIN_BUTTON_TAPPED)
            performLogin()
        }, { }))
    }

    private fun subscribeContinueTaps() {
        // The inner subscription receives the BehaviorRelay's current value synchronously and is
        // disposed straight away, so it reads exactly one value. Before the relay has any value, a
        // continue tap does nothing.
        disposables.add(
            continueTapRelay.subscribe({
                // Reads the current enabled state once and triggers a login if allowed
                loginButtonEnabled.subscribe({ loginEnabled ->
                    if (loginEnabled) loginTapRelay.accept(Signal)
                }, { }).dispose()
            }, { })
        )
    }

    private fun subscribeCreateAccountTaps() {
        disposables.add(
            createAccountTapRelay.subscribe({
                // When the role-selection toggle is on, a resource flag picks between two
                // interstitial actions; otherwise the create-account screen opens directly.
                if (readFeatureToggle()) {
                    analyticsSender.track(AnalyticsEvent.SHOULD_CREATE_ACCOUNT_DIALOG_OPENED)
                    if (resources.getBoolean(R.bool.SHOULD_DISPLAY_CREATE_ACCOUNT_INTERSTITIAL_CN)) {
                        nextIntentPreLogin.accept(SettingsAction.DeleteAllPersonalDataAction.INSTANCE)
                    } else {
                        nextIntentPreLogin.accept(SettingsAction.LearnedDestinationsAction.INSTANCE)
                    }
                } else {
                    showCreateAccountScreen()
                }
            }, { })
        )
    }

    private fun readFeatureToggle(): Boolean {
        // Reads the toggle's currently stored value synchronously, without fetching.
        return featureToggleManager.store(FeatureToggle.RoleSelectionToggle.INSTANCE).value
    }

    private fun subscribeForgotPasswordTaps() {
        disposables.add(
            forgotPasswordTapRelay.subscribe({
                // A resource flag picks between the reset-password and forgot-password routes, and
                // each route is tracked with its own event.
                if (resources.getBoolean(R.bool.SHOULD_ROUTE_TO_RESET_PASSWORD_FORM_SCREEN)) {
                    nextIntentPreLogin.accept(SettingsAction.LegalCloseAction.INSTANCE)
                    analyticsSender.track(AnalyticsEvent.RESET_PASSWORD_SCREEN_OPENED)
                } else {
                    nextIntentPreLogin.accept(SettingsAction.LegalOpenAction.INSTANCE)
                    analyticsSender.track(AnalyticsEvent.FORGOT_PASSWORD_SCREEN_OPENED)
                }
            }, { })
        )
    }

    /**
     * isNotBlank treats whitespace as empty, so "  " yields false.
     */
    private fun subscribeUsernameTrim() {
        disposables.add(
            usernameRelay.subscribe({ usernameNotBlankRelay.accept(it.isNotBlank()) }, { })
        )
    }

    private fun subscribePasswordTrim() {
        disposables.add(
            passwordRelay.subscribe({ passwordNotBlankRelay.accept(it.isNotBlank()) }, { })
        )
    }

    /**
     * Both inputs are behavior relays with values, so combineLatest emits as soon as it
     * subscribes. For example, username "a" with password "" gives false, and the button stays
     * disabled.
     */
    private fun subscribeLoginButtonEnabled() {
        disposables.add(
            Observable.combineLatest(usernameNotBlankRelay, passwordNotBlankRelay,
                BiFunction<Boolean, Boolean, Boolean> { usernameNotBlank, passwordNotBlank -> usernameNotBlank && passwordNotBlank })
                .subscribe({ this.loginButtonEnabled.accept(it) }, { })
        )
    }

    fun performLogin() {
        // Shows loading and disables the button before the request, so a second tap cannot start a
        // parallel login through the continue path.
        displayLoadingDialog.accept(LoadingState.INIT_LOADING)
        loginButtonEnabled.accept(false)
        // Only the username is trimmed; the password is sent exactly as typed.
        val username = username.trim()
        // In phone mode, the country-code string is prepended directly to the trimmed username,
        // with no separator.
        val phoneNumber = if (isPhoneLoginEnabled) {
            val phoneNumberCountryCode = resources.getString(R.string.MAINLAND_CHINA_PHONE_NUMBER_COUNTRY_CODE)
            "$phoneNumberCountryCode$username"
        } else username

        // The request runs on the background scheduler, and its result is handled on the UI
        // scheduler.
        disposables.add(loginService.login(phoneNumber, password)
            .subscribeOn(schedulerProvider.backgroundScheduler())
            .observeOn(schedulerProvider.uiScheduler())
            .subscribe({
                // Any other event leaves the loading state and the disabled button as they were
                // set above.
                when (it) {
                    LoginEvent.SHOW_MINI_ACCOUNT_MIGRATION_PROMPT -> showLegacyMigrationDialog()
                    LoginEvent.SUCCESSFUL_LOGIN_FROM_HOME_GCDM -> routeAfterLogin()
                    else -> {
                    }
                }
            }, {
                loginButtonEnabled.accept(true)
                // A session exception routes to account activation or to the legacy-account flow
                // depending on a resource flag, with no error text and no authentication-failed
                // event.
                if (it is GcdmSessionException) {
                    if (resources.getBoolean(R.bool.SHOULD_SHOW_ACTIVATE_ACCOUNT_FROM_LOGIN)) {
                        navigateToActivateAccount()
                    } else {
                        navigateToLegacyAccount()
                    }
                } else {
                    // Every other error is tracked, mapped to a message and signalled through the
                    // loading state, so the view can read it from getCurrentState.
                    analyticsSender.track(AnalyticsEvent.AUTHENTICATION_FAILED)
                    errorText = getErrorMessage(it)
                    displayLoadingDialog.accept(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE)
                }
            }))
    }

    /**
     * Read from resources on every access, not cached.
     */
    val isPhoneLoginEnabled: Boolean
        get() = resources.getBoolean(R.bool.SHOULD_LOGIN_USING_PHONE_NUMBER)

    override fun setAccounts(conditions: Array<String>) {
        // Conditions are accepted first, then the acceptance is uploaded, and only then does navigation
        // happen.
        gdprService.acceptConditions(conditions)
        gdprService.uploadAcceptance()
        navigateToAcceptanceRequired()
    }

    override fun showCredentialsError() {
        nextIntentPreLogin.accept(SettingsAction.LegalDismissAction.INSTANCE)
    }

    override fun disableLoginButton() {
        // Despite its name, this starts the consent-acceptance check.
        checkAcceptanceRequired()
    }

    override fun enableLoginButton() {
        // Despite its name, this emits the main-screen action.
        navigateToMainScreen()
    }

    override fun finishLogin() {
        nextIntentPostLogin.accept(SettingsAction.FinishLoginAction.INSTANCE)
    }

    private fun routeAfterLogin() {
        // Catches exceptions thrown synchronously while routing. Request and response exceptions
        // fall back to toggle-based routing, and any other exception is rethrown.
        try {
            if (hasStoredCredentials()) {
                checkAcceptanceRequired()
            } else {
                routeByFeatureToggle()
            }
        } catch (ex: Exception) {
            when(ex) {
                is RequestException, is ResponseException -> routeByFeatureToggle()
                else -> throw ex
            }
        }
    }

    // Waits for the remote toggle value while only the default one is known
    private fun routeByFeatureToggle() {
        // When only the default value is known, the remote value is fetched. Otherwise the
        // toggle's value decides between the main screen and the consent check.
        val toggle = featureToggleManager.store(FeatureToggle.ForceUserHasCountrySetToggle.INSTANCE)
        if (toggle.source == FeatureToggle.ToggleSource.DefaultSource.INSTANCE) {
            checkForceUserCountry()
        } else {
            if (toggle.value) {
                navigateToMainScreen()
            } else {
                checkAcceptanceRequired()
            }
        }
    }

    /**
     * True only when both country and language are non-empty.
     */
    private fun hasStoredCredentials() = userProfile.country.isNotEmpty() &&
                                         userProfile.language.isNotEmpty()

    /**
     * Default-source emissions are skipped. If no remote value arrives within 30 seconds, the
     * timeout error sends the flow to the error branch.
     */
    private fun checkForceUserCountry() {
        disposables.add(
            featureToggleManager.fetch(FeatureToggle.ForceUserHasCountrySetToggle.INSTANCE)
                .filter { it.source != FeatureToggle.ToggleSource.DefaultSource.INSTANCE }
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(
                    {
                        if(it.value) {
                            navigateToMainScreen()
                        } else if(! it.value) {
                            checkAcceptanceRequired()
                        }
                    },
                    {
                        // A failed or timed-out fetch is logged and still continues to the consent
                        // check, so the flow always ends in a navigation action.
                        AuthLoggerHolder.getLogger().error("Couldn't get state of ForceUserCountry FeatureToggle", it)
                        checkAcceptanceRequired()
                    }
                )
        )
    }

    /**
     * Preloads the marketing config, then uploads acceptance and observes whether acceptance is
     * required. true leads to LegalDismissAction, while false or an error leads to
     * LegalRefreshAction; loading is completed in every case.
     */
    private fun checkAcceptanceRequired() {
        disposables.add(
            preloadMarketingSwitchConfig()
                .andThen(gdprService.uploadAcceptanceAndObserveRequired())
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe(
                    {
                        displayLoadingDialog.accept(LoadingState.LOADING_COMPLETED)
                        if (it) {
                            navigateToRegistration2()
                        } else {
                            navigateToAcceptanceRequired()
                        }
                    },
                    {
                        displayLoadingDialog.accept(LoadingState.LOADING_COMPLETED)
                        navigateToAcceptanceRequired()
                    }
                )
        )
    }

    /**
     * defer evaluates hasStoredCredentials at subscription time, not when the Completable is
     * built. onErrorComplete keeps a preload failure from blocking the consent check.
     */
    private fun preloadMarketingSwitchConfig(): Completable =
        Completable.defer {
            if(hasStoredCredentials()) {
                AuthLoggerHolder.getLogger().debug("Starting marketing switch config preload...")
                marketingSwitchService.preloadConfig()
            } else {
                AuthLoggerHolder.getLogger().debug("Skipping marketing switch config preload.")
                Completable.complete()
            }
        }
        .onErrorComplete()

    /**
     * All post-login navigation goes through nextIntentPostLogin, so the last action is replayed
     * to any new subscriber.
     */
    private fun navigateToMainScreen() {
        nextIntentPostLogin.accept(SettingsAction.ImprintAction.INSTANCE)
    }

    private fun navigateToRegistration2() {
        nextIntentPostLogin.accept(SettingsAction.LegalDismissAction.INSTANCE)
    }

    private fun navigateToAcceptanceRequired() {
        nextIntentPostLogin.accept(SettingsAction.LegalRefreshAction.INSTANCE)
    }

    /**
     * Both account-related routes complete loading before navigating, because the error branch of
     * performLogin does not.
     */
    private fun navigateToLegacyAccount() {
        displayLoadingDialog.accept(LoadingState.LOADING_COMPLETED)
        nextIntentPostLogin.accept(SettingsAction.LicenseInformationAction.INSTANCE)
    }

    private fun navigateToActivateAccount() {
        displayLoadingDialog.accept(LoadingState.LOADING_COMPLETED)
        nextIntentPostLogin.accept(SettingsAction.PrivacyAndTermsAction.INSTANCE)
    }

    /**
     * Checks run top to bottom and the first matching type wins. Any IOException subclass gives
     * the offline message, while null and unmatched types give the default message.
     */
    private fun getErrorMessage(throwable: Throwable?): String = when {
        throwable is GcdmStatusException -> resources.getString(R.string.login_error_incorrect_username_password)
        throwable is GcdmCommandException -> resources.getString(R.string.login_error_account_locked)
        throwable is GcdmFailureException -> resources.getString(R.string.login_error_validation_failed)
        throwable is IOException -> resources.getString(R.string.internet_connection_offline_error)
        else -> resources.getString(R.string.login_error_default)
    }
}
