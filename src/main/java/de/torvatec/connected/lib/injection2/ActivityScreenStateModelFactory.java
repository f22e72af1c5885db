/*
 * Produces ActivityScreenModel.ViewModelFactory objects from nine dependencies: journey manager,
 * card templates, commute data, commute formatter, date-time formatter, vehicle repository,
 * vehicle status service, update request repository and analytics. Each get() pulls one value from
 * every stored provider in that order and passes them to the static
 * ActivityScreenModule2.provideActivityScreenStateModel. It returns the new ViewModelFactory after
 * a null check. The class holds only providers and keeps no result between calls.
 * ActivityTripViewFactory takes a Provider of this same type as its second input.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestRepository;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class ActivityScreenStateModelFactory
    implements Factory<ActivityScreenModel.ViewModelFactory> {
  /**
   * Each field keeps a Provider rather than a value. A dependency is therefore resolved at get()
   * time, and can differ between calls if its provider hands out new objects.
   */
  private final Provider<JourneyManager> journeyProvider;

  private final Provider<CardTemplateRepository> cardTemplateRepositoryProvider;

  private final Provider<CommuteDataSource> commuteDataSourceProvider;

  private final Provider<CommuteFormatterContract> commuteFormatterContractProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<VehicleRepository> vehicleProvider;

  /**
   * Whatever the field name suggests, this supplies the VehicleStatusService, passed as the
   * seventh argument downstream.
   */
  private final Provider<VehicleStatusService> vehicleInfoProvider;

  private final Provider<RsuRequestRepository> rsuRequestRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public ActivityScreenStateModelFactory(
      Provider<JourneyManager> journeyProvider,
      Provider<CardTemplateRepository> cardTemplateRepositoryProvider,
      Provider<CommuteDataSource> commuteDataSourceProvider,
      Provider<CommuteFormatterContract> commuteFormatterContractProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<VehicleStatusService> vehicleInfoProvider,
      Provider<RsuRequestRepository> rsuRequestRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    // These checks execute only with Java assertions enabled. With them off, a null provider is
    // stored silently and the error appears as a NullPointerException when get() dereferences it.
    assert journeyProvider != null;
    this.journeyProvider = journeyProvider;
    assert cardTemplateRepositoryProvider != null;
    this.cardTemplateRepositoryProvider = cardTemplateRepositoryProvider;
    assert commuteDataSourceProvider != null;
    this.commuteDataSourceProvider = commuteDataSourceProvider;
    assert commuteFormatterContractProvider != null;
    this.commuteFormatterContractProvider = commuteFormatterContractProvider;
    assert dateTimeFormatterProvider != null;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert vehicleInfoProvider != null;
    this.vehicleInfoProvider = vehicleInfoProvider;
    assert rsuRequestRepositoryProvider != null;
    this.rsuRequestRepositoryProvider = rsuRequestRepositoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ActivityScreenModel.ViewModelFactory get() {
    return provideActivityScreenStateModel();
  }

  public ActivityScreenModel.ViewModelFactory provideActivityScreenStateModel() {
    // Providers are queried left to right, so any side effects of their get() calls happen in this
    // order. The module method then creates a new ViewModelFactory. A null result is turned into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ActivityScreenModule2.provideActivityScreenStateModel(
            journeyProvider.get(),
            cardTemplateRepositoryProvider.get(),
            commuteDataSourceProvider.get(),
            commuteFormatterContractProvider.get(),
            dateTimeFormatterProvider.get(),
            vehicleProvider.get(),
            vehicleInfoProvider.get(),
            rsuRequestRepositoryProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does no work beyond calling the constructor with the same nine providers in the same order. It
   * hands the result back typed as the Factory interface.
   */
  public static Factory<ActivityScreenModel.ViewModelFactory> create(
      Provider<JourneyManager> journeyProvider,
      Provider<CardTemplateRepository> cardTemplateRepositoryProvider,
      Provider<CommuteDataSource> commuteDataSourceProvider,
      Provider<CommuteFormatterContract> commuteFormatterContractProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<VehicleStatusService> vehicleInfoProvider,
      Provider<RsuRequestRepository> rsuRequestRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new ActivityScreenStateModelFactory(
        journeyProvider,
        cardTemplateRepositoryProvider,
        commuteDataSourceProvider,
        commuteFormatterContractProvider,
        dateTimeFormatterProvider,
        vehicleProvider,
        vehicleInfoProvider,
        rsuRequestRepositoryProvider,
        analyticsProvider);
  }
}
