/*
 * Injection contract for five detail fragments: WeatherGuardDetailsFragment,
 * TheftProtectionDetailsFragment, AchievementDetailsFragment, ProactiveCarDetailsFragment and
 * IpaOnboardingDetailsFragment. The injector is created through a nested builder that binds
 * ProactiveArguments and then builds it.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.achievements.view.AchievementDetailsFragment;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.ipa.view.IpaOnboardingDetailsFragment;
import de.torvatec.connected.lib.proactive.details.ProactiveCarDetailsFragment;
import de.torvatec.connected.lib.theftprotection.details.TheftProtectionDetailsFragment;
import de.torvatec.connected.lib.weatherguard.view.WeatherGuardDetailsFragment;

public interface AppComponentInjector {

  /**
   * arguments is typed to return AppComponentBuilder, so the calls chain as arguments(a).build().
   */
  interface AppComponentBuilder {
    AppComponentBuilder arguments(ProactiveArguments proactiveArguments);

    AppComponentInjector build();
  }


  /**
   * The overload is picked from the argument's compile-time type, so a caller holding only a
   * supertype reference must cast first.
   */
  void inject(WeatherGuardDetailsFragment weatherGuardDetailsFragment);

  void inject(TheftProtectionDetailsFragment theftProtectionDetailsFragment);

  void inject(AchievementDetailsFragment achievementDetailsFragment);

  void inject(ProactiveCarDetailsFragment proactiveCarDetailsFragment);

  void inject(IpaOnboardingDetailsFragment ipaOnboardingDetailsFragment);

}
