/*
 * Persists smart access flags and counters in a PreferenceStore under fixed string keys and logs
 * each write. The express-mode flag is also mirrored into a BehaviorRelay that is seeded from the
 * stored value when the object is built. Observers therefore get the current value on subscribe
 * and afterwards only real changes. clearStoredState removes five keys, keeps the
 * contactless-service flag, and resets express mode through its setter so observers hear about it.
 * Each getter and setter pair must use the same key string, since the keys are repeated as
 * literals in both methods.
 */
package de.torvatec.connected.lib.smartaccess.storage;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

import com.jakewharton.rxrelay2.BehaviorRelay;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.reactivex.Observable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Storage layer for smart access related data.
 */
public final class SmartAccessStorageImpl implements SmartAccessStorage {

    public static final Companion companion = new Companion(null);

    @NonNull
    private final PreferenceStore preferences;

    @NonNull
    private final Logger logger = LoggerFactory.getLogger("smart_access");

    @NonNull
    private final BehaviorRelay<Boolean> expressModeSubject;

    /**
     * The default compatibility type of the device represented as a String. Use this for configuring
     * the default storage value, instead of using CompatibilityState.NOT_DETERMINABLE.getType()
     * directly.
     */
    @NonNull
    private final String defaultCompatibilityType =
        CompatibilityState.NOT_DETERMINABLE.getType();

    @NonNull
    private final Observable<Boolean> expressModeSettingDisabledObservable;

    /**
     * @param sharedPreferencesWrapper the {@link PreferenceStore} used to store and retrieve the
     *      data.
     */
    @SuppressWarnings("CheckResult")
    public SmartAccessStorageImpl(@NonNull final PreferenceStore sharedPreferencesWrapper) {
        // Must be assigned before the next statement, because isExpressModeSettingDisabled() reads
        // from it to seed the relay.
        preferences = sharedPreferencesWrapper;
        // Seeding with the stored value means a new subscriber gets the persisted setting at once,
        // even if no setter has run in this process.
        final BehaviorRelay<Boolean> expressModeSubject =
            BehaviorRelay.createDefault(isExpressModeSettingDisabled());
        this.expressModeSubject = expressModeSubject;

        // distinctUntilChanged drops repeats, so saving the same value twice, or clearStoredState
        // when express mode is already on, emits nothing new.
        @NonNull final Observable<Boolean> expressModeObservable = expressModeSubject
            .distinctUntilChanged();

        this.expressModeSettingDisabledObservable = expressModeObservable;
    }

    @Override
    public boolean hasUsableDigitalKey() {
        // Defaults to false when nothing has been stored yet or after clearStoredState removed the
        // key.
        final String storageKey = "smart_access_has_usable_digital_key";
        return preferences.getBoolean(storageKey, false);
    }

    @Override
    public void setHasUsableDigitalKey(final boolean hasUsableDigitalKey) {
        logger.info("Save hasUsableDigitalKey to storage: " + hasUsableDigitalKey);
        @NonNull final String storageKey = "smart_access_has_usable_digital_key";
        preferences.putBoolean(storageKey, hasUsableDigitalKey);
    }

    @Override
    public boolean isContactlessServiceActivated() {
        // This key is never removed by clearStoredState, so the flag survives a reset.
        return preferences.getBoolean("smart_access_contactless_service_activated", false);
    }

    @Override
    public void setContactlessServiceActivated(final boolean isContactlessServiceActivated) {
        logger.info("Save ContactlessServiceActivated to storage: " + isContactlessServiceActivated);
        @NonNull final String storageKey = "smart_access_contactless_service_activated";
        preferences.putBoolean(storageKey, isContactlessServiceActivated);
    }

    @Override
    @NonNull
    public CompatibilityState getDeviceCompatibility() {
        // When the key is absent, the NOT_DETERMINABLE type string is passed to fromType.
        final String storedType = preferences
                .getString("smart_access_device_compatibility", defaultCompatibilityType);
        return CompatibilityState.Companion.fromType(storedType);
    }

    @Override
    public void setDeviceCompatibility(final CompatibilityState isDeviceCompatible) {
        logger.info("Save DeviceCompatibleState to storage: " + isDeviceCompatible);
        @NonNull final String storageKey = "smart_access_device_compatibility";
        // Stores the state's type string, not the enum name, so that string must stay stable for
        // saved values to map back. A null argument throws here after the log line has run.
        preferences.putString(storageKey, isDeviceCompatible.getType());
    }

    @Override
    public boolean isExpressModeSettingDisabled() {
        @NonNull final String storageKey = "smart_access_express_mode_setting_disabled";
        return preferences.getBoolean(storageKey, false);
    }

    @Override
    public void setExpressModeSettingDisabled(final boolean isExpressModeDisabled) {
        // The log shows the enabled state, the inverse of the stored disabled flag: passing true
        // logs "false".
        logger.info("Save ExpressMode enabled to storage: " + !isExpressModeDisabled);
        @NonNull final String storageKey = "smart_access_express_mode_setting_disabled";
        preferences.putBoolean(storageKey, isExpressModeDisabled);
        // Emitted after the preference write, so a subscriber that reads the stored value in
        // response sees the new one.
        expressModeSubject.accept(isExpressModeDisabled);
    }

    @Override
    public Observable<Boolean> observeExpressModeSettingDisabled() {
        return expressModeSettingDisabledObservable;
    }

    @Override
    public boolean isReadPhoneStatePermissionDontAskAgainChecked() {
        @SuppressWarnings("SpellCheckingInspection") @NonNull final String storageKey =
            "smart_access_read_phone_state_permission_dont_ask_again_checked";
        return preferences.getBoolean(storageKey, false);
    }

    @Override
    public void setReadPhoneStatePermissionDontAskAgainChecked(
            final boolean dontAskAgainChecked
    ) {
        @SuppressWarnings({"SpellCheckingInspection", "StringBufferReplaceableByString"})
        @NonNull final StringBuilder logMessageBuilder = new StringBuilder();
        // Builds the log line in two parts and then appends the boolean, giving a message ending
        // in "permission: true" or "permission: false".
        logMessageBuilder
                .append("Saves if Don't ask again was checked for the Read Phone State ")
                .append("permission: ");
        logMessageBuilder.append(dontAskAgainChecked);
        logger.info(logMessageBuilder.toString());

        @SuppressWarnings("SpellCheckingInspection")
        @NonNull final String storageKey =
            "smart_access_read_phone_state_permission_dont_ask_again_checked";
        preferences.putBoolean(storageKey, dontAskAgainChecked);
    }

    @Override
    public boolean isSetupDigitalKeyPassed() {
        @NonNull final String storageKey = "smart_access_setup_digital_key_passed";
        return preferences.getBoolean(storageKey, false);
    }

    @Override
    public void setSetupDigitalKeyPassed(final boolean wasPassed) {
        logger.info("Save if user passed Setup Digital Key Screen to storage: " + wasPassed);
        @NonNull final String storageKey = "smart_access_setup_digital_key_passed";
        preferences.putBoolean(storageKey, wasPassed);
    }

    @Override
    public int getNumberOfVehiclesAndUserSlots() {
        @NonNull final String storageKey = "smart_access_number_of_vehicles_and_user_slots";
        return preferences.getIntOrZero(storageKey);
    }

    @Override
    public void setNumberOfVehiclesAndUserSlots(final int numberOfVehiclesAndUserSlots) {
        // Logged before writing, so the log shows the value even if the write fails.
        logger.info("Save number of SmartAccess Vehicles and UserSlots: "
                + numberOfVehiclesAndUserSlots);
        @NonNull final String storageKey = "smart_access_number_of_vehicles_and_user_slots";
        preferences.putInt(storageKey, numberOfVehiclesAndUserSlots);
    }

    @Override
    @SuppressWarnings("SpellCheckingInspection")
    public void clearStoredState() {
        // The contactless-service key is deliberately absent from this list, which matches the
        // interface contract.
        preferences.remove("smart_access_device_compatibility");
        preferences.remove("smart_access_has_usable_digital_key");
        preferences.remove("smart_access_number_of_vehicles_and_user_slots");
        preferences.remove("smart_access_read_phone_state_permission_dont_ask_again_checked");
        preferences.remove("smart_access_setup_digital_key_passed");
        // Goes through the setter rather than removing the key, so false is written and the relay
        // emits if the flag was true.
        setExpressModeSettingDisabled(false);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker localDefaultConstructorMarker) {
            this();
        }
    }
}
