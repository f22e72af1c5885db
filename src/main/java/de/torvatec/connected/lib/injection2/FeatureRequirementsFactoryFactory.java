/*
 * Supplies the feature requirements provider as a Dagger `Factory` that delegates to
 * `FeatureRequirementsModule` and needs no other dependency.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.feature_requirements.model.RequirementsProvider;

public final class FeatureRequirementsFactoryFactory implements Factory<RequirementsProvider>{
  private final FeatureRequirementsModule module;

  public FeatureRequirementsFactoryFactory (FeatureRequirementsModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Calls the module each time, so every call yields a new `RequirementsDataFactory`. A null
   * result throws NullPointerException.
   */
  @Override public RequirementsProvider get () {
    return Preconditions.checkNotNull(
        module.provideFeatureRequirementsFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as the `Factory` interface.
   */
  public static Factory<RequirementsProvider> create (FeatureRequirementsModule module) {
	return new FeatureRequirementsFactoryFactory(module);
  }
}
