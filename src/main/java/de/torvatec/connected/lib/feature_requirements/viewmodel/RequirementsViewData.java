/*
 * Screen data as the view consumes it: title and description already resolved to strings, header
 * image and steps still as sources.
 */
package de.torvatec.connected.lib.feature_requirements.viewmodel;

import de.torvatec.connected.lib.feature_requirements.model.ImageSource;
import de.torvatec.connected.lib.feature_requirements.model.Step;

import java.util.List;

/**
 * Holds data for feature requirements screen UI elements.
 */

public interface RequirementsViewData {

    ImageSource getHeaderImage();

    String getTitle();

    String getDescription();

    List<Step> getSteps();
}
