/*
 * Drives the market completion screen by combining an OnboardingProvider for country and language
 * choices, an AccountMarketService for the update, an EmailStore for the address, and a relay that
 * asks for logout. Most getters hand out streams taken from the provider once in the constructor.
 * A continue click pushes Requested and a trigger; the trigger picks up the latest chosen country
 * and language codes and calls the service, and the mapped result joins Requested in the state
 * stream. continueEnabled separately follows whether both codes are set.
 */
package de.torvatec.connected.lib.account_market_completion.viewmodel;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;

import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.account.store.EmailStore;
import de.torvatec.connected.lib.account_market_completion.service.AccountMarketService;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.countryselection.OnboardingProvider;
import de.torvatec.connected.lib.genericerrors.ResourceException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AccountMarketCompletionViewModel implements AccountMarketCompletionContract {
    private final Observable<String> emailAddress;
    /**
     * Replays its latest value to new subscribers, as BehaviorRelay does; each accepted Unit
     * starts one pairing with the chosen codes.
     */
    private final BehaviorRelay<Unit> triggerRelay;
    /**
     * Carries states pushed directly, here only Requested, which the state stream merges with the
     * service outcomes.
     */
    private final BehaviorRelay<MarketCompletionState> nextStateRelay;
    private final Observable<MarketCompletionState> state;
    private final Observable<String[]> countries;
    private final Observable<String[]> languages;
    private final Observable<String> country;
    private final Observable<String> language;
    private final Observable<Boolean> continueEnabled;
    private final Observable<Boolean> countryLanguageChoiceValidated;
    private final Observable<Boolean> countryChoiceEnabled;
    private final Observable<Boolean> countryChoiceVisible;
    private final Observable<Boolean> languageChoiceVisible;
    /**
     * Receives logout requests; whatever subscribes to it outside this class decides what follows.
     */
    private final Relay<LogoutReason> loginRelay;
    private final OnboardingProvider countrySelectionViewModel;
    private final AccountMarketService marketCompletionService;
    private final Logger logger;

    @Override
    public Observable<MarketCompletionState> getState() {
        return this.state;
    }

    @Override
    public void setCountry(String country) {
        Intrinsics.checkParameterIsNotNull(country, "country");
        this.countrySelectionViewModel.setCountry(country);
    }

    @Override
    public Observable<String> getEmailAddress() {
        return this.emailAddress;
    }

    @Override
    public void setLanguage(String language) {
        Intrinsics.checkParameterIsNotNull(language, "language");
        this.countrySelectionViewModel.setLanguage(language);
    }

    @Override
    public Observable<Boolean> getContinueEnabled() {
        return this.continueEnabled;
    }

    @Override
    public void onContinueClicked() {
        // Requested goes out first, so on a synchronous stream it reaches state before the service
        // result that the trigger below leads to.
        this.nextStateRelay.accept(MarketCompletionState.Requested.instance);
        this.triggerRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void logout() {
        this.logger.debug("Requesting user logout");
        // Every call emits USER_UNAUTHORIZED as the reason.
        this.loginRelay.accept(LogoutReason.USER_UNAUTHORIZED);
    }

    @Override
    public Observable<String[]> getCountries() {
        return this.countries;
    }

    @Override
    public Observable<String[]> getLanguages() {
        return this.languages;
    }

    @Override
    public Observable<String> getCountry() {
        return this.country;
    }

    /**
     * Returns countryChoiceVisible; countryLanguageChoiceValidated and countryChoiceEnabled are
     * assigned but never read.
     */
    @Override
    public Observable<Boolean> getCountryChoiceVisible() {
        return this.countryChoiceVisible;
    }

    @Override
    public Observable<String> getLanguage() {
        return this.language;
    }

    /**
     * Returns languageChoiceVisible, matching getCountryChoiceVisible.
     */
    @Override
    public Observable<Boolean> getLanguageChoiceVisible() {
        return this.languageChoiceVisible;
    }

    /**
     * Emits chosen country codes, which feed the update and continueEnabled; getCountry gives the
     * chosen name instead.
     */
    public Observable<String> getCountryStream() {
        return this.countrySelectionViewModel.getChosenCountryCode();
    }

    /**
     * Language counterpart of getCountryStream: codes here, names from getLanguage.
     */
    public Observable<String> getLanguageStream() {
        return this.countrySelectionViewModel.getChosenLanguageCode();
    }

    public AccountMarketCompletionViewModel(EmailStore emailStorage, OnboardingProvider countrySelectionViewModel, AccountMarketService accountMarketCompletionService, Relay<LogoutReason> takeUserToLoginScreenRelay) {
        Intrinsics.checkParameterIsNotNull(emailStorage, "emailStorage");
        Intrinsics.checkParameterIsNotNull(countrySelectionViewModel, "countrySelectionViewModel");
        Intrinsics.checkParameterIsNotNull(accountMarketCompletionService, "accountMarketCompletionService");
        Intrinsics.checkParameterIsNotNull(takeUserToLoginScreenRelay, "takeUserToLoginScreenRelay");
        this.countrySelectionViewModel = countrySelectionViewModel;
        this.marketCompletionService = accountMarketCompletionService;
        this.loginRelay = takeUserToLoginScreenRelay;
        this.logger = LoggerFactory.getLogger("app");
        this.triggerRelay = BehaviorRelay.create();
        this.nextStateRelay = BehaviorRelay.create();
        // configure runs before any provider stream is read below, so every stream is taken after
        // the provider is set to the ACCOUNT_CREATION step.
        this.countrySelectionViewModel.configure(OnboardingProvider.Step.ACCOUNT_CREATION);
        // Each continue click emits Requested, then the outcome of updating the market
        // with the latest selected country and language.
        Observable<MarketCompletionState> nextIntentRelay = this.nextStateRelay.mergeWith((ObservableSource) this.triggerRelay.withLatestFrom((ObservableSource) this.getCountryStream(), (BiFunction) SelectCountry.instance).withLatestFrom((ObservableSource) this.getLanguageStream(), (BiFunction) (new BiFunction() {
            @Override
            public Object apply(Object o, Object o1) throws ResourceException {
                return requestMarketUpdate((String) o, (String) o1);
            }

            // Calls the service as soon as a trigger pairs with both codes, which in
            // GcdmAccountMarketService already writes the codes into the profile; the returned
            // Observable is only subscribed by the flatMap that follows.
            public final Observable<MarketCompletionState> requestMarketUpdate(String countryCode, String languageCode) throws ResourceException {
                Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
                Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
                logger.debug("Update account market. CountryCode: " + countryCode + ", LanguageCode: " + languageCode);
                // MapToState turns Success into Completed, InvalidTokenError into TokenInvalid and
                // any Error into Failed.
                return marketCompletionService.updateAccountMarket(countryCode, languageCode).map((Function) MapToState.instance);
            }

        })).flatMap((Function) PassThroughState.instance));
        Intrinsics.checkExpressionValueIsNotNull(nextIntentRelay, "nextIntentRelay.mergeWit\u2026.flatMap { it }\n        )");
        // state is not shared: each subscriber runs its own chain, so with two subscribers a click
        // calls the service twice. Triggers arriving before both code streams have emitted are
        // dropped by withLatestFrom, and flatMap lets overlapping requests finish in any order. An
        // exception from the service call or an error it emits ends state for that subscriber.
        this.state = RxUtilsKt.observeOnMain(nextIntentRelay);
        this.emailAddress = emailStorage.observeEmail();
        // combineLatest emits only after both code streams have emitted once, then on every change
        // of either; IsCountryAndLanguageSet decides the Boolean.
        Observable continueEnabledStream = Observable.combineLatest((ObservableSource) this.getCountryStream(), (ObservableSource) this.getLanguageStream(), (BiFunction) IsCountryAndLanguageSet.instance);
        Intrinsics.checkExpressionValueIsNotNull(continueEnabledStream, "Observable.combineLatest\u2026tNullOrBlank()\n        })");
        this.continueEnabled = continueEnabledStream;
        this.countries = this.countrySelectionViewModel.getCountryNames();
        this.languages = this.countrySelectionViewModel.getLanguageNames();
        this.country = this.countrySelectionViewModel.getChosenCountryName();
        this.language = this.countrySelectionViewModel.getChosenLanguageName();
        this.countryLanguageChoiceValidated = this.countrySelectionViewModel.isCountryLanguageChoiceValidated();
        this.countryChoiceEnabled = this.countrySelectionViewModel.isCountryChoiceEnabled();
        this.countryChoiceVisible = this.countrySelectionViewModel.isCountryChoiceVisible();
        this.languageChoiceVisible = this.countrySelectionViewModel.isLanguageChoiceVisible();
    }
}
