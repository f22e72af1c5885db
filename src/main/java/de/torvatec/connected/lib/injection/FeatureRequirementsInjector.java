/*
 * Injection contract for FeatureRequirementsActivity. Its nested builder takes a
 * FeatureRequirementType screen type, and build then produces the injector.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementType;
import de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementsActivity;

public interface FeatureRequirementsInjector {

  void inject(FeatureRequirementsActivity featureRequirementsActivity);

  interface FeatureRequirementsBuilder {

    FeatureRequirementsBuilder screenType(FeatureRequirementType featureRequirementType);

    FeatureRequirementsInjector build();

  }

}
