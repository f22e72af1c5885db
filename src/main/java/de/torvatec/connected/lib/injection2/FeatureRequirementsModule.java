/*
 * Builds the feature requirements data source and the view model that shows it.
 * `provideFeatureRequirementsPresenter` takes the provider built by
 * `provideFeatureRequirementsFactory` and asks it for the requirements of one screen type.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.feature_requirements.model.RequirementsDataFactory;
import de.torvatec.connected.lib.feature_requirements.model.RequirementsProvider;
import de.torvatec.connected.lib.feature_requirements.viewmodel.RequirementsViewData;
import de.torvatec.connected.lib.feature_requirements.viewmodel.RequirementsViewModel;
import de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementType;
import org.jetbrains.annotations.NotNull;

/**
 * Provides the feature requirements factory and presenter.
 */
public final class FeatureRequirementsModule {

  @NotNull
  public final RequirementsProvider provideFeatureRequirementsFactory() {

    return (RequirementsProvider) new RequirementsDataFactory();
  }


  /**
   * The requirements are fetched once, here, for the given screen type, and the view model
   * receives only that result plus the resources. A later change in the provider is not seen by an
   * existing view model.
   */
  @NotNull
  public final RequirementsViewData provideFeatureRequirementsPresenter(

      @NotNull
      RequirementsProvider featureRequirementsFactory,

      @NotNull
      FeatureRequirementType screenType,

      @NotNull
      Resources resources) {

    return (RequirementsViewData)
        new RequirementsViewModel(
            featureRequirementsFactory.getRequirements(screenType), resources);

  }
}
