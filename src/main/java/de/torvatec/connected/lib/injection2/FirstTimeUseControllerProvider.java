/*
 * Builds a TutorialVisibility from two inputs, a UserPreferencesContract and a DeviceInfo, by
 * calling AppModule2.createFirstTimeUseController on each get(). Both providers are queried on
 * every call, so the result reflects what those providers return at that moment.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.first_time_use.visibility.TutorialVisibility;

public final class FirstTimeUseControllerProvider implements Factory<TutorialVisibility> {  
  /**
   * Passed as the first argument to createFirstTimeUseController; the two providers have different
   * types, so swapping them would not compile.
   */
  private final javax.inject.Provider<UserPreferencesContract> userPreferencesContractProvider;
  private final javax.inject.Provider<DeviceInfo> deviceInfoProvider;

  public FirstTimeUseControllerProvider(javax.inject.Provider<UserPreferencesContract> userPreferencesContractProvider, javax.inject.Provider<DeviceInfo> deviceInfoProvider) {  
    assert userPreferencesContractProvider != null;
    this.userPreferencesContractProvider = userPreferencesContractProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public TutorialVisibility get() {  
    // Java evaluates arguments left to right, so userPreferencesContractProvider.get() runs before
    // deviceInfoProvider.get(); if the first throws, the second is never called.
    return Preconditions.checkNotNull(
        AppModule2.createFirstTimeUseController(userPreferencesContractProvider.get(), deviceInfoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TutorialVisibility> create(javax.inject.Provider<UserPreferencesContract> userPreferencesContractProvider, javax.inject.Provider<DeviceInfo> deviceInfoProvider) {  
    return new FirstTimeUseControllerProvider(userPreferencesContractProvider, deviceInfoProvider);
  }
}
