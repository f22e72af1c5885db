package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.first_time_use.visibility.TutorialVisibility;

/**
 * Factory for TutorialVisibility built from user preferences and device info via
 * AppModule2.createFirstTimeUseController.
 */
public final class FirstTimeUseControllerProvider implements Factory<TutorialVisibility> {  
  private final javax.inject.Provider<UserPreferencesContract> userPreferencesContractProvider;
  private final javax.inject.Provider<DeviceInfo> commonSessionProvider;

  /**
   * Both providers are asserted non-null, which is checked only when assertions are enabled.
   */
  public FirstTimeUseControllerProvider(javax.inject.Provider<UserPreferencesContract> userPreferencesContractProvider, javax.inject.Provider<DeviceInfo> commonSessionProvider) {  
    assert userPreferencesContractProvider != null;
    this.userPreferencesContractProvider = userPreferencesContractProvider;
    assert commonSessionProvider != null;
    this.commonSessionProvider = commonSessionProvider;
  }

  @Override
  public TutorialVisibility get() {  
    // Preferences come first, then device info, matching the module method's parameters. Both are
    // fetched per call, and a null result throws.
    return Preconditions.checkNotNull(
        AppModule2.createFirstTimeUseController(userPreferencesContractProvider.get(), commonSessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TutorialVisibility> create(javax.inject.Provider<UserPreferencesContract> userPreferencesContractProvider, javax.inject.Provider<DeviceInfo> commonSessionProvider) {  
    return new FirstTimeUseControllerProvider(userPreferencesContractProvider, commonSessionProvider);
  }
}
