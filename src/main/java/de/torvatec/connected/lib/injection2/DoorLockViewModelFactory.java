/*
 * Builds a RemoteServiceViewModel for Dagger. It gathers arguments, a proactive car source, a date
 * formatter, a vehicle repository and a remote service executor from their providers and hands
 * them to ServiceModule.createDoorLockViewModel. create is the typed entry point, while get and
 * provideDoorLockViewModel do the work on each call. The module narrows the arguments to one
 * specific subtype, so argumentsProvider must yield that subtype.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.activity_screen.proactive.ProactiveCarSource;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;
import de.torvatec.connected.lib.remoteservice.viewmodel.RemoteServiceViewModel;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class DoorLockViewModelFactory
        implements Factory
{
    private final ServiceModule serviceModule;
    
    /**
     * Must yield ProactiveArguments.ProactiveCarStatusDetailsArguments. ServiceModule casts to
     * that subtype, and any other subtype fails with ClassCastException when the view model is
     * built.
     */
    private final Provider<ProactiveArguments> argumentsProvider;
    
    private final Provider<ProactiveCarSource> proactiveCarSourceProvider;
    
    private final Provider<DateTimeFormatter> dateFormatterProvider;
    
    private final Provider<VehicleRepository> vehicleListProvider;
    
    private final Provider<RemoteServiceExecutor> doorLockExecutorProvider;
    
    @Override
    public Object get()
    {
        return provideDoorLockViewModel();
    }
    
    /**
     * With assertions disabled these checks are skipped, and a null provider fails only when
     * provideDoorLockViewModel calls get on it.
     */
    public DoorLockViewModelFactory(ServiceModule serviceModule, Provider<ProactiveArguments> argumentsProvider,
            Provider<ProactiveCarSource> proactiveCarSourceProvider, Provider<DateTimeFormatter> dateFormatterProvider, Provider<VehicleRepository> vehicleListProvider,
            Provider<RemoteServiceExecutor> doorLockExecutorProvider)
    {
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert argumentsProvider != null;
        this.argumentsProvider = argumentsProvider;
        assert proactiveCarSourceProvider != null;
        this.proactiveCarSourceProvider = proactiveCarSourceProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
        assert vehicleListProvider != null;
        this.vehicleListProvider = vehicleListProvider;
        assert doorLockExecutorProvider != null;
        this.doorLockExecutorProvider = doorLockExecutorProvider;
    }
    
    public RemoteServiceViewModel provideDoorLockViewModel()
    {
        // Values are passed in the module's declared order, and the module reorders them for the
        // view model constructor, so changing either signature means checking both call sites. A
        // null view model becomes a NullPointerException.
        return Preconditions.checkNotNull(
                serviceModule.createDoorLockViewModel(argumentsProvider.get(), proactiveCarSourceProvider.get(), dateFormatterProvider.get(), vehicleListProvider.get(),
                        doorLockExecutorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<RemoteServiceViewModel> create(ServiceModule serviceModule, Provider<ProactiveArguments> argumentsProvider,
            Provider<ProactiveCarSource> proactiveCarSourceProvider, Provider<DateTimeFormatter> dateFormatterProvider, Provider<VehicleRepository> vehicleListProvider,
            Provider<RemoteServiceExecutor> doorLockExecutorProvider)
    {
        return new DoorLockViewModelFactory(serviceModule, argumentsProvider, proactiveCarSourceProvider, dateFormatterProvider, vehicleListProvider,
                doorLockExecutorProvider);
    }
    
}
