package de.torvatec.connected.lib.feature_requirements.model;

import de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementType;

/**
 * Provides data for a feature requirements screen.
 */

public interface RequirementsProvider {
    /**
     * Creates requirements data for selected screen type.
     *
     * @param screenType used screen type
     *
     * @return data for features requirements screen
     */
    RequirementsData getRequirements(FeatureRequirementType screenType);
}
