/*
 * Static factory methods that turn collaborators the caller already holds into remote-service,
 * remote-history, charging-timer and service-alert objects, each returned through an interface
 * type. The methods keep no state and pass their arguments on without checks. Their parameter
 * types chain them: createRemoteCommunication yields what createRemoteService wraps. That
 * RemoteService feeds createRemoteHistoryService and createRemoteServiceCommands, whose result
 * feeds createRemoteCommandSender and createRemoteStatusSource. Three methods only read integers
 * from Android resources.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;

import com.torvatec.remote.RemoteCommunicationClient;
import com.torvatec.remote.RemoteCommunicationService;
import com.torvatec.remote.remoteCommunication.factory.TimeFactory;

import de.torvatec.connected.lib.ResourceIds.CarCloudResources;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.cararea.remote.RemoteCommandExecutor;
import de.torvatec.connected.lib.cararea.remote.RemoteCommandSender;
import de.torvatec.connected.lib.cararea.remote.ServiceScheduleCalculator;
import de.torvatec.connected.lib.cararea.remote.ServiceScheduleCalculatorImpl;
import de.torvatec.connected.lib.cararea.remote.VehicleSecurityChecker;
import de.torvatec.connected.lib.cararea.remote.VehicleSecurityState;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.RemoteStateChecker;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler;
import de.torvatec.connected.lib.remote_history.repository2.RemoteHistoryRepository;
import de.torvatec.connected.lib.remote_history.repository2.RemoteHistoryRepositoryImpl;
import de.torvatec.connected.lib.remote_history.service.RemoteHistoryService;
import de.torvatec.connected.lib.remote_history.service.RemoteHistoryServiceImpl;
import de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory;
import de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactoryImpl;
import de.torvatec.connected.lib.remote_services.execution.ConcurrentKeyedStatusStore;
import de.torvatec.connected.lib.remote_services.execution.KeyedStatusStore;
import de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy;
import de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicyImpl;
import de.torvatec.connected.lib.remote_services.services.ClimateTimerService;
import de.torvatec.connected.lib.remote_services.services.DisclaimerView;
import de.torvatec.connected.lib.remote_services.services.NextIntentProvider;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands2;
import de.torvatec.connected.lib.remote_services.services.RemoteStatusSource;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.remoteservice.VehicleRemoteService;
import de.torvatec.connected.lib.ae.display.ContextServiceDisplay;
import de.torvatec.connected.lib.ae.display.ServiceDisplay;
import de.torvatec.connected.lib.alerts.ServiceAlertDataSource;
import de.torvatec.connected.lib.alerts.ServiceInfoMapper;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.units.distance.DistanceFormatterFactory;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;
import de.torvatec.connected.lib.vehicle.charging.ChargingProfileRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public class AppModule4 {
    /**
     * Resources.getInteger throws Resources.NotFoundException for an undefined id, so this count
     * comes from resource configuration alone. Its int type matches the maxItems parameter of
     * createRemoteHistoryService.
     */
    public static int getRemoteHistoryItemsMaxCount(final Resources resources) {
        return resources.getInteger(CarCloudResources.Integers.REMOTE_HISTORY_ITEMS_MAX_COUNT);
    }

    /**
     * Takes no input, so each call builds an independent VehicleSecurityChecker exposed as
     * VehicleSecurityState.
     */
    public static VehicleSecurityState createCarAreaModel() {
        return new VehicleSecurityChecker();
    }

    /**
     * The first parameter comes from the remote_history.repository package and shares its simple
     * name with the repository2 return type, hence the full qualification. Both arguments go
     * unchanged into RemoteHistoryRepositoryImpl.
     */
    public static RemoteHistoryRepository createRemoteHistoryRepository(final de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository repository,
                                                                       final RemoteHistoryService remoteHistoryService) {
        return new RemoteHistoryRepositoryImpl(repository, remoteHistoryService);
    }

    /**
     * CarAreaFactory calls this on every get, and nothing is cached here, so each call yields a
     * new calculator.
     */
    public static ServiceScheduleCalculator createCarAreaPresenter() {
        return new ServiceScheduleCalculatorImpl();
    }

    /**
     * The token and OkHttp client are passed through as given, with no null or empty check at this
     * level.
     */
    public static RemoteCommunicationService createRemoteCommunication(String pinToken, okhttp3.OkHttpClient httpClient) {
        return new RemoteCommunicationClient(pinToken, httpClient);
    }

    /**
     * Does not construct anything: it returns whatever TimeFactory.getInstance supplies. Its type
     * fits the TimeFactory parameter of createRemoteStatusSource.
     */
    public static TimeFactory createRemoteClient() {
        return TimeFactory.getInstance();
    }

    /**
     * pollLimit goes to ProcessWaitPolicyImpl unchanged; no range check is applied here.
     */
    public static ProcessWaitPolicy createProcessWaitPolicy(int pollLimit) {
        return new ProcessWaitPolicyImpl(pollLimit);
    }

    /**
     * Pairs with getRemote360MinCameraCount, which reads the matching minimum. Both throw
     * Resources.NotFoundException for an undefined id.
     */
    public static int getRemote360MaxCameraCount(final Resources resources) {
        return resources.getInteger(CarCloudResources.Integers.REMOTE360_MAXIMUM_COUNT_OF_ALL_CAMERAS_PLUS_CONFIG_FILE);
    }

    public static int getRemote360MinCameraCount(final Resources resources) {
        return resources.getInteger(CarCloudResources.Integers.REMOTE360_MINIMUM_COUNT_OF_ALL_CAMERAS_PLUS_CONFIG_FILE);

    }

    public static RemoteService createRemoteService(RemoteCommunicationService remoteCommunication) {
        return new VehicleRemoteService(remoteCommunication);
    }

    /**
     * Each call builds a fresh store, so components share status only if the caller hands them the
     * same instance.
     */
    public static KeyedStatusStore createRemoteServicesRepository() {
        return new ConcurrentKeyedStatusStore();
    }

    /**
     * Arguments are reordered here: statusStore is the seventh parameter but the third constructor
     * argument of RemoteServiceCommands2, right after waitPolicy. Keep both lists in step when
     * changing either signature.
     */
    public static RemoteServiceCommands createRemoteServiceCommands(RemoteService remoteService, ProcessWaitPolicy waitPolicy, Analytics analytics, SchedulerProvider schedulerProvider, RemoteNotificationHandler remoteNotificationHandler, EventBus<Object> observer, KeyedStatusStore statusStore, ChargingProfileRepository chargingProfileRepository) {
        return new RemoteServiceCommands2(remoteService, waitPolicy, statusStore, analytics, schedulerProvider, remoteNotificationHandler, observer, chargingProfileRepository);
    }

    public static RemoteHistoryService createRemoteHistoryService(final RemoteService remoteService, int maxItems) {
        return new RemoteHistoryServiceImpl(remoteService, maxItems);
    }

    /**
     * Combines the commands from createRemoteServiceCommands with vehicle data and a state
     * checker, passed in declared order.
     */
    public static RemoteCommandSender createRemoteCommandSender(final RemoteServiceCommands remoteServiceCommands, final VehicleRepository vehicleRepository,
                                                               final RemoteStateChecker remoteStateChecker) {
        return new RemoteCommandExecutor(remoteServiceCommands, vehicleRepository, remoteStateChecker);
    }

    public static ChargingTimerFactory createChargingTimers() {
        return new ChargingTimerFactoryImpl();
    }

    public static ServiceDisplay createServiceDisplay(final Context context) {
        return new ContextServiceDisplay(context);
    }

    public static DisclaimerView createRemoteServicesImpl() {
        return new NextIntentProvider();
    }

    /**
     * All four arguments, including a TimeFactory such as createRemoteClient returns, go to
     * ClimateTimerService in declared order.
     */
    public static RemoteStatusSource createRemoteStatusSource(VehicleRepository vehicleRepository, RemoteServiceCommands remoteServiceCommands, TimeFactory timeFactory, ToggleRepository toggleRepository) {
        return new ClimateTimerService(vehicleRepository, remoteServiceCommands, timeFactory, toggleRepository);
    }

    public static ServiceAlertDataSource createServiceAlertDataSource(final DistanceFormatterFactory distanceFormatterFactory,
                                                                      final Resources resources,
                                                                      final CalendarProvider calendarProvider,
                                                                      final TemperatureFormatter temperatureFormatter,
                                                                      final ToggleRepository toggleRepository,
                                                                      final TimeSource timeSource) {
        return new ServiceInfoMapper(distanceFormatterFactory,
                resources, calendarProvider,
                temperatureFormatter,
                toggleRepository,
                timeSource);
    }
}
