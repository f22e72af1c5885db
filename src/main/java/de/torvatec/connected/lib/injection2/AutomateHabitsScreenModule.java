/*
 * Builds the objects behind the automate-my-habits settings screen for one ClimateFeature: a
 * presenter factory, a view model that asks that factory for a presenter matching the screen type,
 * and a disclaimer store over preferences. The screen type is fixed at construction, so one module
 * instance serves exactly one feature. SettingsAdapterFactoryProvider, SettingsAdapterProvider and
 * AutomateHabitsRepositoryFactory call these methods from their get(). The PresenterFactory made
 * by createSettingsAdapterFactory is the type that createSettingsAdapter takes as its first
 * argument.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.automate_my_habits.presenter.DisclaimerStore;
import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsViewModel;
import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsViewModelImpl;
import de.torvatec.connected.lib.automate_my_habits.presenter.SharedPreferencesDisclaimerStore;
import de.torvatec.connected.lib.automate_my_habits.presenter.settings.DefaultPresenterFactory;
import de.torvatec.connected.lib.automate_my_habits.presenter.settings.PresenterFactory;
import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Providing Automate my habits specific services.
 */
public final class AutomateHabitsScreenModule {

  /**
   * Screen type chosen at construction; it is passed to createPresenter each time a view model is
   * built.
   */
  private final ClimateFeature screenType;

  public AutomateHabitsScreenModule(ClimateFeature screenType) {
    // A null screen type throws here rather than failing later inside createSettingsAdapter.
    Intrinsics.checkParameterIsNotNull(screenType, "screenType");
    this.screenType = screenType;
  }

  public final PresenterFactory createSettingsAdapterFactory(
      AutomationRepository settingsRepository,
      ToggleRepository featureToggleManager) {
    Intrinsics.checkParameterIsNotNull(settingsRepository, "settingsRepository");
    Intrinsics.checkParameterIsNotNull(featureToggleManager, "featureToggleManager");
    return (PresenterFactory)new DefaultPresenterFactory(settingsRepository, featureToggleManager);
  }

  public final SettingsViewModel createSettingsAdapter(
      PresenterFactory settingsAdapterFactory,
      Resources resources,
      TemperatureFormatter temperatureConverter,
      Analytics analyticsSender,
      PreferenceStore sharedPreferencesWrapper) {
    Intrinsics.checkParameterIsNotNull(settingsAdapterFactory, "settingsAdapterFactory");
    Intrinsics.checkParameterIsNotNull(resources, "resources");
    Intrinsics.checkParameterIsNotNull(temperatureConverter, "temperatureConverter");
    Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
    Intrinsics.checkParameterIsNotNull(sharedPreferencesWrapper, "sharedPreferencesWrapper");
    // The presenter is requested from the factory inside this call, using the stored screen type,
    // so createPresenter runs once for every view model built.
    return (SettingsViewModel)new SettingsViewModelImpl(settingsAdapterFactory.createPresenter(this.screenType), resources,
        temperatureConverter, analyticsSender, sharedPreferencesWrapper);
  }

  /**
   * Returns a new SharedPreferencesDisclaimerStore over the given preference store on every call;
   * the screen type plays no part.
   */
  public final DisclaimerStore createSettingsPreferences(PreferenceStore sharedPreferencesWrapper) {
    Intrinsics.checkParameterIsNotNull(sharedPreferencesWrapper, "sharedPreferencesWrapper");
    return (DisclaimerStore)new SharedPreferencesDisclaimerStore(sharedPreferencesWrapper);
  }

}
