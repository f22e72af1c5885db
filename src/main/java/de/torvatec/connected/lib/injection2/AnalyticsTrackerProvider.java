/*
 * Turns a PreferenceStore into an EmailStore on demand. get() pulls the store from its provider,
 * passes it to AppModule2.createEmailStore and guards the result against null. No EmailStore is
 * kept, so every get() call runs createEmailStore again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.account.store.EmailStore;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * Factory for EmailStore built from the PreferenceStore via
 * AppModule2.createEmailStore.
 */
public final class AnalyticsTrackerProvider implements Factory<EmailStore> {  
  private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

  public AnalyticsTrackerProvider(javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {  
    // An assert is skipped unless assertions are enabled, so in a normal run a null provider only
    // shows up as NullPointerException inside get().
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public EmailStore get() {  
    return Preconditions.checkNotNull(
        AppModule2.createEmailStore(preferenceStoreProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmailStore> create(javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {  
    return new AnalyticsTrackerProvider(preferenceStoreProvider);
  }
}
