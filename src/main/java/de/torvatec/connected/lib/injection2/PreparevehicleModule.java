/*
 * Provides the prepare-vehicle view model and a formatter for its UI. The formatter is built from
 * resources, a temperature formatter and the toggle repository. The view model takes an automation
 * repository, a formatter and analytics, so the formatter from providePreparevehicleFormatter can
 * be passed into providePreparevehicleService. Neither method keeps state in the module.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.preparevehicle.viewmodel2.PrepareVehicleFormatter;
import de.torvatec.connected.lib.preparevehicle.viewmodel2.PrepareVehicleFormatterImpl;
import de.torvatec.connected.lib.preparevehicle.viewmodel2.PrepareVehicleViewModel;
import de.torvatec.connected.lib.preparevehicle.viewmodel2.PrepareVehicleViewModelImpl;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;

public final class PreparevehicleModule {

  /**
   * @param settingsRepository settings repository
   * @param formatter formatter for the prepare vehicle UI
   * @return instance of {@link PrepareVehicleViewModel}
   */
  public PrepareVehicleViewModel providePreparevehicleService(AutomationRepository settingsRepository, PrepareVehicleFormatter formatter, Analytics analyticsSender) {

    // The formatter is not created here, so one formatter instance can back several view models.
    return new PrepareVehicleViewModelImpl(settingsRepository, formatter, analyticsSender);
  }

  /**
   * @return formatter for the prepare vehicle UI
   */
  public PrepareVehicleFormatter providePreparevehicleFormatter(Resources resources, TemperatureFormatter temperatureConverter, ToggleRepository featureToggleManager) {

    // A new formatter is made on each call, with resources, temperature formatter and toggle
    // repository passed in that order.
    return new PrepareVehicleFormatterImpl(resources, temperatureConverter, featureToggleManager);
  }
}
