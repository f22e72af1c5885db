/*
 * Keeps the user's country and language codes in a PreferenceStore under the keys Country and
 * Language. It also clears them, together with two display-string keys, on each logout event from
 * the session. The constructor subscribes to logout at once, so every instance starts clearing the
 * locale from the moment it is built. Errors from the logout stream go to LogoutErrorHandler,
 * which logs them through this class's logger.
 */
package de.torvatec.connected.lib.locale.storage;

import android.annotation.SuppressLint;

import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LocaleStore implements LocaleStorage {
    public static final Companion Companion = new Companion(null);
    private static final Logger logger = LoggerFactory.getLogger("app");
    private final PreferenceStore sharedPreferences;
    private final Session2 eventsProvider;

    public LocaleStore(PreferenceStore sharedPreferences, Session2 eventsProvider) {
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        Intrinsics.checkParameterIsNotNull(eventsProvider, "eventsProvider");
        this.sharedPreferences = sharedPreferences;
        this.eventsProvider = eventsProvider;
        // Subscribing comes after both fields are set, because the logout callback uses
        // sharedPreferences through clearLocale.
        this.subscribeToLogout();
    }

    @Override
    public String getCountry() {
        // Empty until a country is stored.
        String country = this.sharedPreferences.getStringOrEmpty("Country");
        Intrinsics.checkExpressionValueIsNotNull(country, "sharedPreferences.getString(COUNTRY_CODE)");
        return country;
    }

    @Override
    public String getLanguage() {
        // Like the country, this is empty until a language has been stored.
        String language = this.sharedPreferences.getStringOrEmpty("Language");
        Intrinsics.checkExpressionValueIsNotNull(language, "sharedPreferences.getString(LANGUAGE_CODE)");
        return language;
    }

    @Override
    public void setCountry( String countryCode ) {
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        // Only the code is written here; the CountryDisplayString key is left as it was.
        this.sharedPreferences.putString("Country", countryCode);
    }

    @Override
    public void setLanguage( String languageCode ) {
        Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
        this.sharedPreferences.putString("Language", languageCode);
    }

    @Override
    public void clearLocale() {
        // This class never writes the two display-string keys, yet it removes them too, so values
        // stored under them elsewhere are cleared on logout as well.
        this.sharedPreferences.remove("Country");
        this.sharedPreferences.remove("Language");
        this.sharedPreferences.remove("CountryDisplayString");
        this.sharedPreferences.remove("LanguageDisplayString");
    }

    // Clears the stored locale whenever the user logs out.
    @SuppressLint(value = "RxLeakedSubscription")
    private final void subscribeToLogout() {
        this.eventsProvider.logoutEvents().subscribe(new Consumer<Unit>() {

            @Override
            public void accept( Unit unit ) {
                LocaleStore.this.clearLocale();
            }
        }, LogoutErrorHandler.INSTANCE);
    }

    /**
     * Exposed so LogoutErrorHandler writes to the same logger, named "app".
     */
    public static final Logger getLogger() {
        return logger;
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
