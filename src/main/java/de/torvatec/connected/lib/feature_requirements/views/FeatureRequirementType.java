/*
 * Enum of requirement types with a single constant, DRIVER_PROFILE.
 */
package de.torvatec.connected.lib.feature_requirements.views;

public enum FeatureRequirementType {

    DRIVER_PROFILE
}
