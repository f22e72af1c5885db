package de.torvatec.connected.lib.countryselection;

import io.reactivex.Observable;

/**
 * Streams of the selectable and chosen countries and languages and of the spinner states, plus
 * setters for the screen configuration, country and language.
 */
public interface OnboardingProvider {
    Observable<String[]> getCountryNames();

    void configure(OnboardingProvider.Step config);

    void setCountry(String countryName);

    Observable<String> getChosenCountryName();

    void setLanguage(String languageName);

    Observable<String> getChosenCountryCode();

    Observable<Boolean> isLanguageChoiceVisible();

    Observable<Boolean> isCountryChoiceVisible();

    Observable<Boolean> isCountryLanguageChoiceValidated();

    Observable<Boolean> isCountryChoiceEnabled();

    Observable<String[]> getLanguageNames();

    Observable<String> getChosenLanguageCode();

    Observable<String> getChosenLanguageName();

    /**
     * Screens the country and language selection can be configured for through configure.
     */
    public static enum Step {
        ACCOUNT_CREATION,
        VEHICLE_MAPPING;
    }
}
