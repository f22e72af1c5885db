/*
 * Builds the feature toggle client and the toggle repository that reads from it.
 * `provideLdClientProvider` wraps the login-state relay, resources, the application, the user
 * profile and the locale in a `FeatureToggleManager`. `provideLdClient` then needs that client, so
 * the client must exist before the repository.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.account.state.UserProfile;
import de.torvatec.connected.lib.common.session.LoginState;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.featuretoggle.FeatureToggleManager;
import de.torvatec.connected.lib.featuretoggle.FeatureToggleRepository;
import de.torvatec.connected.lib.featuretoggle.LaunchDarklyClientProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.units.LocaleProvider;
import org.jetbrains.annotations.NotNull;

/**
 * Provides the feature toggle client and repository.
 */
public final class LdClientModule {

  /**
   * Each call creates a new `FeatureToggleManager`. The relay passed in is the one it receives
   * login-state changes from, so it must be the relay that the rest of the app publishes to.
   */
  @NotNull
  public final LaunchDarklyClientProvider provideLdClientProvider(

      @NotNull
      com.jakewharton.rxrelay2.Relay<LoginState> userLifeCycle,

      @NotNull
      Resources resources,

      @NotNull
      ConnectedApp application,

      @NotNull
      UserProfile userProfile,
      @NotNull
      LocaleProvider localeProvider) {

    return (LaunchDarklyClientProvider)
        new FeatureToggleManager(
            userLifeCycle, resources, application, userProfile, localeProvider);

  }

  /**
   * The repository gets resources, the client built by `provideLdClientProvider` and the
   * preference store.
   */
  @NotNull
  public final ToggleRepository provideLdClient(

      @NotNull
      Resources resources,

      @NotNull
      LaunchDarklyClientProvider ldClientProvider,

      @NotNull
      PreferenceStore sharedpreferenceswrapper) {

    // The fourth argument is the constructor's default: a new, empty listener map.
    return (ToggleRepository) new FeatureToggleRepository(
        resources, ldClientProvider, sharedpreferenceswrapper, new java.util.HashMap<>());

  }



}
