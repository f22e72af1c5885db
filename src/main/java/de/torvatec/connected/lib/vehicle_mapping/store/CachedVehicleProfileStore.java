/*
 * Keeps the vehicle profile (model, long VIN, user role, personal and address fields, policy ID
 * and two flags) as key-value pairs in a PreferenceStore and reads locale values from a
 * LocaleStorage. Setters write straight through to the store, and getters read back with
 * empty-string or false defaults. The constructor subscribes to the session's logout stream, which
 * ties the cached data to the login: every logout event runs clear, which removes every key and
 * clears the locale.
 */
package de.torvatec.connected.lib.vehicle_mapping.store;

import android.annotation.SuppressLint;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.locale.storage.LocaleStorage;
import de.torvatec.connected.lib.vehicle_mapping.model.UserRole;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is implementation of VehicleProfileStore which stores data in preferences
 * and clears it on log out.
 */
public class CachedVehicleProfileStore implements VehicleProfileStore {

    /**
     * Shared across instances and used only to record failures of the logout stream.
     */
    private static Logger logger = LoggerFactory.getLogger("app");

    /**
     * Preference keys; each must stay distinct and be listed in clear so that a logout wipes it.
     */
    private static final String VEHICLE_MODEL_KEY =
            "VehicleModel";

    private static final String LONG_VIN_KEY =
            "LongVin";

    private static final String USER_ROLE_KEY =
            "UserRole";

    private static final String FIRST_NAME_KEY =
            "FirstName";

    private static final String LAST_NAME_KEY =
            "LastName";

    private static final String TITLE_KEY =
            "Title";

    private static final String ADDRESS_KEY =
            "Address";

    private static final String CITY_KEY =
            "City";

    private static final String STATE_KEY =
            "State";

    private static final String ZIP_CODE_KEY =
            "ZipCode";

    private static final String PHONE_NO_KEY =
            "PhoneNumber";

    private static final String POLICY_ID_KEY =
            "PolicyId";

    private static final String IS_VALID_USER_PROFILE_KEY =
            "isValidUserProfile";

    private static final String IS_MARKET_CHANGED_KEY =
            "marketChanged";

    private Session2     logoutEvents;

    private LocaleStorage dataSource;

    private PreferenceStore store;

    /**
     * Fields are assigned before subscribing because a logout event delivered during subscription
     * would call clear, which needs store and dataSource.
     */
    public CachedVehicleProfileStore(final LocaleStorage dataSource,
                                     final PreferenceStore store,
                                     Session2 logoutEvents) {
        this.dataSource = dataSource;
        this.store = store;
        this.logoutEvents = logoutEvents;
        subscribeLogoutEvents();
    }

    @Override
    public void setVehicleModel(final String vehicleModel) {
        store.putString(VEHICLE_MODEL_KEY, vehicleModel);
    }

    @Override
    public void setLongVin(String longVin) {
        store.putString(LONG_VIN_KEY, longVin);
    }

    @Override
    public void setUserRole(final UserRole userRole) {
        // Stores the enum constant name, such as PRIMARY_DRIVER rather than the Gson value
        // PRIMARY, which is the form getUserRole parses back with valueOf. A null role throws
        // here.
        store.putString(USER_ROLE_KEY, userRole.name());
    }

    @Override
    public void setFirstName(final String firstName) {
        store.putString(FIRST_NAME_KEY, firstName);
    }

    @Override
    public void setLastName(final String lastName) {
        store.putString(LAST_NAME_KEY, lastName);
    }

    @Override
    public void setTitle(final String title) {
        store.putString(TITLE_KEY, title);
    }

    @Override
    public void setAddress(final String address) {
        store.putString(ADDRESS_KEY, address);
    }

    @Override
    public void setCity(final String city) {
        store.putString(CITY_KEY, city);
    }

    @Override
    public void setState(final String state) {
        store.putString(STATE_KEY, state);
    }

    @Override
    public void setZipCode(final String zipCode) {
        store.putString(ZIP_CODE_KEY, zipCode);
    }

    @Override
    public void setPhoneNumber(final String phoneNumber) {
        store.putString(PHONE_NO_KEY, phoneNumber);
    }

    @Override
    public void setPolicyId(final String policyId) {
        store.putString(POLICY_ID_KEY, policyId);
    }

    @Override
    public void setValidUserProfile(boolean isValidUserProfile) {
        store.putBoolean(IS_VALID_USER_PROFILE_KEY, isValidUserProfile);
    }

    @Override
    public void setMarketChanged(boolean isMarketChanged) {
        store.putBoolean(IS_MARKET_CHANGED_KEY, isMarketChanged);
    }

    @Override
    public String getVehicleModel() {
        return store.getStringOrEmpty(VEHICLE_MODEL_KEY);
    }

    @Override
    public String getLongVin() {
        return store.getStringOrEmpty(LONG_VIN_KEY);
    }

    @Override
    public UserRole getUserRole() {
        // An empty stored value maps to UNKNOWN. Otherwise the stored name is parsed, and a value
        // that is not an exact UserRole constant name makes valueOf throw
        // IllegalArgumentException.
        return store.getStringOrEmpty(USER_ROLE_KEY).isEmpty() ? UserRole.UNKNOWN : UserRole.valueOf(store.getStringOrEmpty(USER_ROLE_KEY));
    }

    @Override
    public String getSourceShortVin() {
        return dataSource.getCountry();
    }

    @Override
    public String getSourceLongVin() {
        return dataSource.getLanguage();
    }

    @Override
    public String getPolicyId() {
        return store.getStringOrEmpty(POLICY_ID_KEY);
    }

    @Override
    public boolean isValidUserProfile() {
        // Returns false when the flag was never set or was removed by clear.
        return store.getBooleanOrFalse(IS_VALID_USER_PROFILE_KEY);
    }

    @Override
    public boolean isMarketChanged() {
        return store.getBooleanOrFalse(IS_MARKET_CHANGED_KEY);
    }

    /**
     * Removes all fourteen keys this class writes and then clears the locale storage. It runs on
     * each logout and can also be called directly through the interface.
     */
    @Override
    public void clear(){
        store.remove(ADDRESS_KEY);
        store.remove(CITY_KEY);
        store.remove(FIRST_NAME_KEY);
        store.remove(LAST_NAME_KEY);
        store.remove(LONG_VIN_KEY);
        store.remove(PHONE_NO_KEY);
        store.remove(POLICY_ID_KEY);
        store.remove(STATE_KEY);
        store.remove(TITLE_KEY);
        store.remove(USER_ROLE_KEY);
        store.remove(VEHICLE_MODEL_KEY);
        store.remove(ZIP_CODE_KEY);
        store.remove(IS_VALID_USER_PROFILE_KEY);
        store.remove(IS_MARKET_CHANGED_KEY);
        dataSource.clearLocale();
    }

    /**
     * Subscribes once per instance. Each emitted logout event clears the cache, and a stream error
     * is logged instead of being thrown.
     */
    @SuppressLint("RxLeakedSubscription")
    private void subscribeLogoutEvents() {
        logoutEvents.logoutEvents()
                .subscribe(
                        this::onLogout, this::onError
                );
    }

    private void onLogout(Unit unit) {
        clear();
    }

    /**
     * After an error the RxJava stream has terminated, so this instance receives no later logout
     * events.
     */
    private void onError(Throwable throwable) {
        logger.error("Unable to handle user log out event", throwable);
    }
}
