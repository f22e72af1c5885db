/*
 * Builds a CarChangeViewModel on each get() by asking the held ServiceModule to
 * createVehicleListViewModel. It passes one value from each of four providers: proactive
 * arguments, proactive car source, date-time formatter and vehicle repository. Unlike the
 * factories over static modules, this one needs a module object, passed into create() or the
 * constructor and reused for every call. Nothing is cached here, so whether repeated calls share a
 * view model depends on ServiceModule.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.activity_screen.proactive.ProactiveCarSource;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.carchange.viewmodel.CarChangeViewModel;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class ActivityModelFactory implements Factory<CarChangeViewModel> {
  /**
   * Module instance whose createVehicleListViewModel produces the result. It is set once and used
   * by every get() call.
   */
  private final ServiceModule module;

  private final Provider<ProactiveArguments> proactiveArgumentsProvider;

  private final Provider<ProactiveCarSource> proactiveCarSourceProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<VehicleRepository> vehicleProvider;

  public ActivityModelFactory(
      ServiceModule module,
      Provider<ProactiveArguments> proactiveArgumentsProvider,
      Provider<ProactiveCarSource> proactiveCarSourceProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<VehicleRepository> vehicleProvider) {
    assert module != null;
    this.module = module;
    assert proactiveArgumentsProvider != null;
    this.proactiveArgumentsProvider = proactiveArgumentsProvider;
    assert proactiveCarSourceProvider != null;
    this.proactiveCarSourceProvider = proactiveCarSourceProvider;
    assert dateTimeFormatterProvider != null;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public CarChangeViewModel get() {
    return provideCarChangeViewModel();
  }

  public CarChangeViewModel provideCarChangeViewModel() {
    // The four provider get() calls run left to right before the module is called. A null result
    // from the module becomes a NullPointerException with the message below and is not returned.
    return Preconditions.checkNotNull(
        module.createVehicleListViewModel(
            proactiveArgumentsProvider.get(),
            proactiveCarSourceProvider.get(),
            dateTimeFormatterProvider.get(),
            vehicleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarChangeViewModel> create(
      ServiceModule module,
      Provider<ProactiveArguments> proactiveArgumentsProvider,
      Provider<ProactiveCarSource> proactiveCarSourceProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<VehicleRepository> vehicleProvider) {
    return new ActivityModelFactory(
        module,
        proactiveArgumentsProvider,
        proactiveCarSourceProvider,
        dateTimeFormatterProvider,
        vehicleProvider);
  }
}
