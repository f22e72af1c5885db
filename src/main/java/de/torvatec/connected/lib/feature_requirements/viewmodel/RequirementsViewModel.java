/*
 * Turns RequirementsData into RequirementsViewData by resolving the title and description once,
 * against the Resources passed in, and passing the header image and steps through unchanged.
 */
package de.torvatec.connected.lib.feature_requirements.viewmodel;

import android.content.res.Resources;

import de.torvatec.connected.lib.feature_requirements.model.ImageSource;
import de.torvatec.connected.lib.feature_requirements.model.RequirementsData;
import de.torvatec.connected.lib.feature_requirements.model.Step;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * {@link RequirementsViewData} implementation for {@link RequirementsData}.
 * Transforms requirements data to view data that accounts for parameters provided from view.
 */

public final class RequirementsViewModel implements RequirementsViewData {

    private final ImageSource headerImage;
    private final String      title;
    private final String      description;
    private final List<Step>  steps;

    public RequirementsViewModel(RequirementsData requirementsData, Resources resources) {
        Intrinsics.checkParameterIsNotNull(requirementsData, "requirementsData");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        this.headerImage = requirementsData.getHeaderImage();
        // The strings are fixed at construction, so different Resources, such as another locale,
        // need a new instance; step texts are not resolved here but by StepAdapter.bind when each
        // row is shown.
        this.title = requirementsData.getTitle().resolve(resources);
        this.description = requirementsData.getDescription().resolve(resources);
        // Shares the list held by the requirements data rather than copying it.
        this.steps = requirementsData.getSteps();
    }

    @Override
    public ImageSource getHeaderImage() {
        return headerImage;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public List<Step> getSteps() {
        return steps;
    }
}
