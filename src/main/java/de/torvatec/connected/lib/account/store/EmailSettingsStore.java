/*
 * Keeps the user's email address in preferences and mirrors it in a BehaviorRelay, so observers
 * get the current value on subscribe and every later change. The constructor seeds the relay from
 * preferences. setEmail stores only addresses that match the pattern, and any other input clears
 * both the preference and the relay, so an empty string stands for no email.
 */
package de.torvatec.connected.lib.account.store;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

import io.reactivex.Observable;

import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EmailSettingsStore implements EmailStore {
    private static final String SETTING_EMAIL_KEY = "settingEmail";
    private static final Logger LOG = LoggerFactory.getLogger("app");
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    private BehaviorRelay<String> emailRelay;
    private final PreferenceStore prefs;

    public EmailSettingsStore(PreferenceStore sharedPreferencesWrapper) {
        prefs = sharedPreferencesWrapper;
        final String savedEmail = sharedPreferencesWrapper.getStringOrEmpty(SETTING_EMAIL_KEY);
        // The relay starts at "" and is overwritten only when a non-empty address was saved, so a
        // new subscriber first sees either "" or the saved value.
        emailRelay = BehaviorRelay.createDefault("");
        if (savedEmail.length() > 0) {
            emailRelay.accept(savedEmail);
        }
    }

    @Override
    public void setEmail(String email) {
        if (EMAIL_PATTERN.matcher(email).find()) {
            emailRelay.accept(email);
            prefs.putString(SETTING_EMAIL_KEY, email);
        } else {
            clearEmail();
        }
    }

    @Override
    public Observable<String> observeEmail() {
        return emailRelay;
    }

    public void clearEmail() {
        prefs.remove(SETTING_EMAIL_KEY);
        emailRelay.accept("");
    }
}
