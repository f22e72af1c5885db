/*
 * Supplies the feature requirements view model as a Dagger `Factory`. Each `get()` pulls the
 * requirements provider, the screen type and `Resources` from their providers and passes them to
 * `FeatureRequirementsModule.provideFeatureRequirementsPresenter`. The requirement list depends on
 * whichever screen type the screen-type provider yields at that moment, and the result is
 * null-checked before it is returned.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.feature_requirements.model.RequirementsProvider;
import de.torvatec.connected.lib.feature_requirements.viewmodel.RequirementsViewData;
import de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementType;
import javax.inject.Provider;

public final class FeatureRequirementsPresenterFactory implements Factory<RequirementsViewData> {

  private final FeatureRequirementsModule module;

  private final Provider<RequirementsProvider> featureRequirementsFactoryProvider;

  /**
   * The screen type decides which requirements the view model shows. It is read on every `get()`,
   * so different calls can produce view models for different screens.
   */
  private final Provider<FeatureRequirementType> screenTypeProvider;

  private final Provider<Resources> resourcesProvider;

  public FeatureRequirementsPresenterFactory(
      FeatureRequirementsModule module,
      Provider<RequirementsProvider> featureRequirementsFactoryProvider,
      Provider<FeatureRequirementType> screenTypeProvider,
      Provider<Resources> resourcesProvider) {
    // The asserts take effect only with assertions enabled. Otherwise nulls are accepted here and
    // fail on first use in `get()`.
    assert module != null;
    this.module = module;
    assert featureRequirementsFactoryProvider != null;
    this.featureRequirementsFactoryProvider = featureRequirementsFactoryProvider;
    assert screenTypeProvider != null;
    this.screenTypeProvider = screenTypeProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * A new view model is built on each call, with the dependencies passed in the module's parameter
   * order. A null result throws NullPointerException with the message below.
   */
  @Override
  public RequirementsViewData get() {
    return Preconditions.checkNotNull(
        module.provideFeatureRequirementsPresenter(
            featureRequirementsFactoryProvider.get(),
            screenTypeProvider.get(),
            resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, returning the `Factory` interface.
   */
  public static Factory<RequirementsViewData> create(
      FeatureRequirementsModule module,
      Provider<RequirementsProvider> featureRequirementsFactoryProvider,
      Provider<FeatureRequirementType> screenTypeProvider,
      Provider<Resources> resourcesProvider) {
    return new FeatureRequirementsPresenterFactory(
        module, featureRequirementsFactoryProvider, screenTypeProvider, resourcesProvider);
  }
}
