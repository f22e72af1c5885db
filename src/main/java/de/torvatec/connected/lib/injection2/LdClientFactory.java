/*
 * Supplies the feature toggle repository as a Dagger `Factory`. Each `get()` pulls `Resources`,
 * the toggle client provider and the preference store, and passes them to
 * `LdClientModule.provideLdClient`. Nothing is cached here, so a new repository is built per call
 * unless the providers return shared objects.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.featuretoggle.LaunchDarklyClientProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import javax.inject.Provider;

public final class LdClientFactory implements Factory<ToggleRepository> {

  private final LdClientModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LaunchDarklyClientProvider> ldClientProvider;

  private final Provider<PreferenceStore> sharedPreferencesWrapperProvider;

  public LdClientFactory(
      LdClientModule module,
      Provider<Resources> resourcesProvider,
      Provider<LaunchDarklyClientProvider> ldClientProvider,
      Provider<PreferenceStore> sharedPreferencesWrapperProvider) {
    // Enforced only with assertions enabled. Without them, nulls are stored and fail later in
    // `get()`.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert ldClientProvider != null;
    this.ldClientProvider = ldClientProvider;
    assert sharedPreferencesWrapperProvider != null;
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
  }

  /** {@inheritDoc}. */
  @Override
  public ToggleRepository get() {
    // The argument order matches `provideLdClient`. A null result throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideLdClient(
            resourcesProvider.get(),
            ldClientProvider.get(),
            sharedPreferencesWrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, typed as the `Factory` interface.
   */
  public static Factory<ToggleRepository> create(
      LdClientModule module,
      Provider<Resources> resourcesProvider,
      Provider<LaunchDarklyClientProvider> ldClientProvider,
      Provider<PreferenceStore> sharedPreferencesWrapperProvider) {
    return new LdClientFactory(
        module, resourcesProvider, ldClientProvider, sharedPreferencesWrapperProvider);
  }
}
