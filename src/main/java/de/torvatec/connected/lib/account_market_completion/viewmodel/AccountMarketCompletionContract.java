/*
 * Declares what a market completion screen binds to: country and language lists and choices, their
 * visibility, the email, a continue flag, continue and logout actions, and completion states.
 */
package de.torvatec.connected.lib.account_market_completion.viewmodel;

import io.reactivex.Observable;

public interface AccountMarketCompletionContract {

    Observable<String[]> getCountries();

    Observable<String[]> getLanguages();

    Observable<String> getCountry();

    Observable<Boolean> getCountryChoiceVisible();

    Observable<String> getLanguage();

    Observable<Boolean> getLanguageChoiceVisible();

    void setCountry(String country);

    void setLanguage(String language);

    Observable<String> getEmailAddress();

    Observable<Boolean> getContinueEnabled();

    void onContinueClicked();

    void logout();

    Observable<MarketCompletionState> getState();
}
