/*
 * Static provider methods that assemble the journey-management graph. A DatabaseConverterImpl sits
 * at the base. It feeds the database-backed JourneyDataSource, and the two of them are passed to
 * JourneyRepositoryImpl and to DefaultCalendarSynchronizer. That repository is wrapped again by
 * the repository2 JourneyRepositoryImpl. JourneySyncImpl sits at the top and combines the remote
 * MotoristJourneyApi, the repository, SharedPrefsLastSyncStorage, the calendar synchronizer, the
 * session and a DateProvider. Every method constructs new objects on each call, so components
 * share one converter or data source only if callers reuse the results.
 */
package de.torvatec.connected.lib.injection2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.favorites.IFavoritesApi;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.calendar.repository.CalendarEventRepository;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.journey_management.background.AlarmScheduler;
import de.torvatec.connected.lib.journey_management.background.CalendarSyncAlarms;
import de.torvatec.connected.lib.journey_management.background.CalendarSyncScheduler;
import de.torvatec.connected.lib.journey_management.api2.JourneyApi;
import de.torvatec.connected.lib.journey_management.api2.MotoristJourneyApi;
import de.torvatec.connected.lib.journey_management.repository.JourneyRepository;
import de.torvatec.connected.lib.journey_management.repository.JourneyRepositoryImpl;
import de.torvatec.connected.lib.journey_management.repository.LastSyncStorage;
import de.torvatec.connected.lib.journey_management.repository.SharedPrefsLastSyncStorage;
import de.torvatec.connected.lib.journey_management.mapping.DatabaseConverter;
import de.torvatec.connected.lib.journey_management.mapping.DatabaseConverterImpl;
import de.torvatec.connected.lib.journey_management.persistence.DatabaseJourneyDataSource;
import de.torvatec.connected.lib.journey_management.persistence.JourneyDataSource;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.api.JourneySyncImpl;
import de.torvatec.connected.lib.journey_management.calendarsync.CalendarSynchronizer;
import de.torvatec.connected.lib.journey_management.calendarsync.DefaultCalendarSynchronizer;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.journey_management.factory.TripFactory;
import de.torvatec.connected.lib.journey_management.factory.TripFactoryImpl;

public class JourneyModule {

    public static AlarmScheduler provideJourneyBackgroundTask(Context context, AlarmManager alarmManager, CalendarProvider calendarProvider, Session2 session) {
        // The PendingIntent is requested from CalendarSyncAlarms on every call, before the
        // scheduler is built, so the scheduler receives a ready intent; the same Context is also
        // passed on to the scheduler.
        PendingIntent alarmIntent = CalendarSyncAlarms.createAlarmPendingIntent(context);
        return new CalendarSyncScheduler(alarmIntent, alarmManager, calendarProvider, session, context);
    }

    public static DatabaseConverter provideJourneyStorage() {
        // Takes no arguments, which makes it the root of the converter chain; each call yields a
        // separate DatabaseConverterImpl.
        return new DatabaseConverterImpl();
    }

    public static JourneyDataSource provideJourneyConverter(DatabaseConverter databaseConverter) {
        // Wraps the given converter in a DatabaseJourneyDataSource; provideJourneyManager and
        // provideJourneyPlanner take this data source together with a converter as separate
        // arguments.
        return new DatabaseJourneyDataSource(databaseConverter);
    }

    public static JourneyRepository provideJourneyManager(JourneyDataSource journeyDataSource, DatabaseConverter databaseConverter) {
        return new JourneyRepositoryImpl(journeyDataSource, databaseConverter);
    }

    public static JourneyApi provideJourneyRemoteSource(IMotoristApi motoristApi, IFavoritesApi favoritesApi, LoginState loginState) {
        // Remote side of the graph: MotoristJourneyApi combines the motorist and favorites APIs
        // with the login state, and provideJourneyController consumes it as its JourneyApi.
        return new MotoristJourneyApi(motoristApi, favoritesApi, loginState);
    }

    public static de.torvatec.connected.lib.journey_management.repository2.JourneyRepository provideJourneyRepository(JourneyRepository journeyRepository) {
        // The repository2 interface and the repository interface share the simple name
        // JourneyRepository, so the return type and the wrapper's constructor are written fully
        // qualified; the parameter is the journey_management.repository type imported above.
        return new de.torvatec.connected.lib.journey_management.repository2.JourneyRepositoryImpl(journeyRepository);
    }

    /**
     * Argument order must match the DefaultCalendarSynchronizer constructor.
     */
    public static CalendarSynchronizer provideJourneyPlanner(CalendarRepository calendarRepository, CalendarEventRepository calendarEventRepository, JourneyFactory journeyFactory,
                                                             JourneyDataSource journeyDataSource, DatabaseConverter databaseConverter, Analytics analytics) {
        // The six collaborators go straight into DefaultCalendarSynchronizer without checks or
        // defaults; the data source and converter are the same types that provideJourneyManager
        // takes.
        return new DefaultCalendarSynchronizer(calendarRepository, calendarEventRepository, journeyFactory, journeyDataSource, databaseConverter, analytics);
    }

    public static JourneyManager provideJourneyController(JourneyApi journeyApi, JourneyRepository journeyRepository, LastSyncStorage lastSyncStorage,
                                                          CalendarSynchronizer calendarSynchronizer, Session2 session, DateProvider dateProvider) {
        // Receives the outputs of provideJourneyRemoteSource, provideJourneyManager,
        // provideJourneyMapper and provideJourneyPlanner, plus the Session2 and the DateProvider.
        return new JourneySyncImpl(journeyApi, journeyRepository, lastSyncStorage, calendarSynchronizer, session, dateProvider);
    }

    public static LastSyncStorage provideJourneyMapper(PreferenceStore preferenceStore) {
        // Stores the last-sync state through SharedPrefsLastSyncStorage over the given
        // PreferenceStore; provideJourneyController takes the result as its LastSyncStorage.
        return new SharedPrefsLastSyncStorage(preferenceStore);
    }

    public static TripFactory provideJourneyCache() {
        // Has no dependencies and returns a new TripFactoryImpl, typed as TripFactory, on each
        // call.
        return new TripFactoryImpl();
    }
}
