/*
 * Static builders for the remote 360 objects, each returning a newly constructed implementation.
 * Factory classes such as RemoteStatusFactory and RemoteDispatchFactory call them from provide.
 * Outputs feed other builders through those factories: createRemoteMessages yields the
 * AddressManager that createRemoteStatus takes, and createRemoteConfig yields the ExecutionStorage
 * that createRemoteServices, createRemoteDiagnostics and createRemoteActions accept. When wiring
 * calls, go by parameter type and position rather than parameter names.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.AssetManager;

import com.torvatec.crypto.BmwCrypto;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.remote360.logic.BmwCryptoAdapter;
import de.torvatec.connected.lib.remote360.logic.CompatibilityCheck;
import de.torvatec.connected.lib.remote360.logic.CryptoApi;
import de.torvatec.connected.lib.remote360.logic.View3dCompatibility;
import de.torvatec.connected.lib.remote360.lookup.AddressFinder;
import de.torvatec.connected.lib.remote360.lookup.AddressFinderImpl;
import de.torvatec.connected.lib.remote360.lookup.AddressManager;
import de.torvatec.connected.lib.remote360.lookup.AddressManagerImpl;
import de.torvatec.connected.lib.remote360.lookup.EgoModelManager;
import de.torvatec.connected.lib.remote360.lookup.EgoModelManagerImpl;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remote360.storage.FileExecutionStorage;
import de.torvatec.connected.lib.remote_services.execution.ExecutionManager;
import de.torvatec.connected.lib.remote_services.execution.KeyedStatusStore;
import de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy;
import de.torvatec.connected.lib.remote_services.execution.Remote360ExecutionManager;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import de.torvatec.connected.lib.remote_services.services.Remote360Service;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

/**
 * Provider methods for remote 360.
 * These factories do not rely on other components than provided as arguments.
 */
public class Remote360Factories {
    /**
     * Each call creates a new BmwCrypto and a new adapter, and nothing is cached between calls.
     */
    public static CryptoApi createCrypto() {
        return new BmwCryptoAdapter(new BmwCrypto());
    }

    /**
     * The arguments reach FileExecutionStorage in the same order, and serviceDataCache is the File
     * the storage is given.
     */
    public static ExecutionStorage createRemoteConfig(CryptoApi logic, File serviceDataCache, Logger logger, AssetManager assetManager, PreferenceStore preferences) {
        return new FileExecutionStorage(logic, serviceDataCache, logger, assetManager, preferences);
    }

    /**
     * Takes no inputs and returns a new View3dCompatibility as the CompatibilityCheck.
     */
    public static CompatibilityCheck createDefaultLogic() {
        return new View3dCompatibility();
    }


    /**
     * The constructor takes statusRepository first and api second, which differs from this
     * method's parameter order. workSizeSeconds and maxAttempts are passed through unchanged and
     * are not checked here.
     */
    public static RemoteServiceApi createRemoteServices(RemoteService api, ProcessWaitPolicy waitPolicy, Analytics analytics, SchedulerProvider scheduler, KeyedStatusStore statusRepository, ExecutionStorage config, EventBus<Object> eventBus, Logger logger, int workSizeSeconds, int maxAttempts) {
        return new Remote360Service(statusRepository, api, waitPolicy, analytics, scheduler, config, eventBus, logger, workSizeSeconds, maxAttempts);
    }

    public static Logger createLogger() {
        // slf4j looks loggers up by name, so every caller of this method gets a logger under the
        // same "remote360" name.
        return LoggerFactory.getLogger("remote360");
    }

    /**
     * The RemoteService, ExecutionStorage and Logger go straight to EgoModelManagerImpl in
     * parameter order.
     */
    public static EgoModelManager createRemoteDiagnostics(RemoteService logic, ExecutionStorage model, Logger diag) {
        return new EgoModelManagerImpl(logic, model, diag);
    }


    /**
     * All ten arguments reach Remote360ExecutionManager in the same order, with the Session2 in
     * second place under the name waitPolicy.
     */
    public static ExecutionManager createRemoteActions(RemoteServiceApi api, Session2 waitPolicy, EventBus<Object> eventBus, SchedulerProvider scheduler, Logger logger, LocaleProvider locale, ExecutionStorage config, AddressFinder dispatcher, Analytics analytics, VehicleStatusService statusService) {
        return new Remote360ExecutionManager(api, waitPolicy, eventBus, scheduler, logger, locale, config, dispatcher, analytics, statusService);
    }


    /**
     * AddressFinderImpl takes the AddressManager first, then the Geocoder2, the Logger and the
     * AddressFormatter, so the manager moves from third place here to first.
     */
    public static AddressFinder createRemoteStatus(Geocoder2 preferences, Logger logger, AddressManager dispatcher, AddressFormatter clock) {
        return new AddressFinderImpl(dispatcher, preferences, logger, clock);
    }

    /**
     * CommandLoggerFactory calls this builder, and each call yields a new AddressManagerImpl.
     */
    public static AddressManager createRemoteMessages(Logger logger) {
        return new AddressManagerImpl(logger);
    }
}
