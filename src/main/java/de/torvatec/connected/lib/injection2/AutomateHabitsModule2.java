/*
 * Builds the settings data source for the automate-my-habits feature by wrapping the settings API
 * and the login state in an ApiSettingsDataSource; AutomateHabitsServiceFactory calls it again on
 * each get().
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.settings.ISettingsApi;
import de.torvatec.connected.lib.automate_my_habits.data.ApiSettingsDataSource;
import de.torvatec.connected.lib.automate_my_habits.data.SettingsDataSource;
import de.torvatec.connected.lib.account.state.LoginState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Providing Automate my habits specific services.
 */
public final class AutomateHabitsModule2 {

  public final SettingsDataSource createAutomateHabitsService(
      ISettingsApi settingsApi,
      LoginState userProfile) {
    // Both arguments must be non-null; either null throws here, before any data source is built.
    Intrinsics.checkParameterIsNotNull(settingsApi, "settingsApi");
    Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
    return (SettingsDataSource)new ApiSettingsDataSource(settingsApi, userProfile);
  }

}
