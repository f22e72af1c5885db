package de.torvatec.connected.lib.injection2;

import android.content.Context;

import com.google.gson.Gson;
import de.torvatec.connected.lib.calendar.repository.CalendarEventRepository;
import de.torvatec.connected.lib.calendar.repository.CalendarEventRepositoryImpl;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.services.AppLockStateListener;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.database.operations.CalendarEventTableActions;
import de.torvatec.connected.lib.database.operations.CalendarEventTableActionsImpl;
import de.torvatec.connected.lib.database.tables.CalendarEventTableFactory;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;
import de.torvatec.connected.lib.find_mate.settings.FindMateSettings;
import de.torvatec.connected.lib.find_mate.settings.FindMateSettingsImpl;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferences;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.gdpr.storage.GdprPreferences;
import de.torvatec.connected.lib.gdpr.storage.GdprStorage;
import de.torvatec.connected.lib.legal.tracking.TrackingSettings;
import de.torvatec.connected.lib.legal.tracking.TrackingSettingsStore;
import de.torvatec.connected.lib.locale.storage.LocaleStorage;
import de.torvatec.connected.lib.locale.storage.LocaleStore;
import de.torvatec.connected.lib.marketingswitch.storage.MarketingSwitchStorage;
import de.torvatec.connected.lib.marketingswitch.storage.MarketingSwitchStorageImpl;
import de.torvatec.connected.lib.navigation_drawer.section.NavigationDrawerSectionStore;
import de.torvatec.connected.lib.navigation_drawer.section.SharedPrefsNavigationDrawerSectionStore;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.pin.storage.SharedPrefsPinStorage;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterPreferences;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;
import de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository;
import de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepositoryImpl;
import de.torvatec.connected.lib.startup.storage.SharedPreferencesStartupStorage;
import de.torvatec.connected.lib.startup.storage.StartupStorage;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle.data.storage.VehicleStorageImpl;
import de.torvatec.connected.lib.vehicle_mapping.storage.VehicleMappingStorage;
import de.torvatec.connected.lib.vehicle_mapping.storage.VehicleMappingStorageImpl;

/**
 * App module.
 */
public class AppModule3 {

    /**
     * All methods are static and stateless; each call builds a new instance, so the caller's
     * scoping decides sharing.
     */
    public static VehicleStorage createVehicleSource(Context context, VehicleFactory vehicleFactory,
            Session2 eventBus,
            EventBus<Object> mainEventBus) {
        // Takes both the session and the main event bus; callers must supply both, as neither is
        // looked up here.
        return new VehicleStorageImpl(context, vehicleFactory, eventBus, mainEventBus);
    }

    public static RemoteHistoryRepository createRemoteHistory(Session2 eventBus) {
        return new RemoteHistoryRepositoryImpl(eventBus);
    }

    public static PinStorage createPinRepository(PreferenceStore config,
            Session2 eventBus,
            AppLockStateListener services) {
        return new SharedPrefsPinStorage(config, eventBus, services);
    }

    public static NavigationDrawerSectionStore createNavigationDrawer(PreferenceStore config) {
        return new SharedPrefsNavigationDrawerSectionStore(config);
    }

    /**
     * The locale storage passed in is a dependency, so it has to be built first, for example
     * through createJourneyRepository.
     */
    public static VehicleMappingStorage createVehicleMapping(LocaleStorage journeyRepository, PreferenceStore config,
            Session2 eventBus) {
        return new VehicleMappingStorageImpl(journeyRepository, config, eventBus);
    }

    /**
     * Returns locale storage despite the method name; callers depend on the return type, not the
     * name.
     */
    public static LocaleStorage createJourneyRepository(PreferenceStore config, Session2 eventBus) {
        return new LocaleStore(config, eventBus);
    }

    public static UserPreferencesContract createFirstTimeUse(PreferenceStore config) {
        return new UserPreferences(config);
    }

    public static StartupStorage createStartup(PreferenceStore config) {
        return new SharedPreferencesStartupStorage(config);
    }

    public static TrackingSettings createLegal(PreferenceStore config) {
        return new TrackingSettingsStore(config);
    }

    /**
     * Both collaborators are passed in rather than created here, so tests can substitute them.
     */
    public static CalendarEventRepository createCalendar(ICalendarEventTableFactory tableFactory,
            CalendarEventTableActions database) {
        return new CalendarEventRepositoryImpl(tableFactory, database);
    }

    /**
     * A new Gson is made per call with default settings; stored filter formats depend on those
     * defaults.
     */
    public static ChargingFilterStorage createChargingStationFilters(PreferenceStore preferences) {
        return new ChargingFilterPreferences(preferences, new Gson());
    }

    /**
     * Takes no inputs, so every instance starts from the same initial state.
     */
    public static FindMateSettings createFindMate() {
        return new FindMateSettingsImpl();
    }

    /**
     * No inputs; the static provider for this type reuses a single factory object around this
     * method.
     */
    public static ICalendarEventTableFactory createCalendarEventTableFactory() {
        return new CalendarEventTableFactory();
    }

    public static CalendarEventTableActions createDatabase() {
        return new CalendarEventTableActionsImpl();
    }

    /**
     * The name does not match the returned type; this builds GDPR preference storage from the
     * given store.
     */
    public static GdprStorage createProfile(PreferenceStore config) {
        return new GdprPreferences(config);
    }

    /**
     * Builds marketing-switch storage, whatever the method name suggests.
     */
    public static MarketingSwitchStorage createWhatsNew(PreferenceStore config) {
        return new MarketingSwitchStorageImpl(config);
    }
}
