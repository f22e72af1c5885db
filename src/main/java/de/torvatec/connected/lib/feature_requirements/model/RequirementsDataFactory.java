/*
 * Builds the requirements screen content in code for each FeatureRequirementType, with no loading
 * or caching. getRequirements picks a builder by screen type, and the builder assembles a fresh
 * RequirementsData from drawable and string resource ids. Every URL and literal text is left null,
 * so images and texts are later resolved from resources.
 */
package de.torvatec.connected.lib.feature_requirements.model;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import java.util.List;

/**
 * {@link RequirementsProvider} implementation that creates requirement data based on previously defined settings.
 */

public final class RequirementsDataFactory implements RequirementsProvider {
    @Override
    public RequirementsData getRequirements(FeatureRequirementType screenType) {
        Intrinsics.checkParameterIsNotNull(screenType, "screenType");
        // Only DRIVER_PROFILE has a case; any value without one leaves the switch and reaches the
        // throw, so a new screen type needs its own case here.
        switch (screenType) {
            case DRIVER_PROFILE:
                return createDriverProfileRequirements();
        }
        throw new NoWhenBranchMatchedException();
    }

    private final RequirementsData createDriverProfileRequirements() {
        ImageSource headerImage = new ImageSource(ResourceIds.DrawableIds.driver_profile, null);
        TextSource title = new TextSource(ResourceIds.StringResources.amh_disclaimer_log_in_to_driver_profile, null);
        TextSource description =
                new TextSource(ResourceIds.StringResources.feature_requirements_driver_profile_description, null);

        // Four steps in display order, each a drawable icon with a string resource; steps three
        // and four share the ic_add icon. Because every icon has a drawable, StepAdapter.bind
        // takes its drawable branch for them.
        List<Step> steps = CollectionsKt.listOf(
                new Step(new ImageSource(ResourceIds.DrawableIds.ic_car, null),
                        new TextSource(ResourceIds.StringResources.feature_requirements_driver_profile_step1, null)),
                new Step(new ImageSource(ResourceIds.DrawableIds.ic_user, null),
                        new TextSource(ResourceIds.StringResources.feature_requirements_driver_profile_step2, null)),
                new Step(new ImageSource(ResourceIds.DrawableIds.ic_add, null),
                        new TextSource(ResourceIds.StringResources.feature_requirements_driver_profile_step3, null)),
                new Step(new ImageSource(ResourceIds.DrawableIds.ic_add, null),
                        new TextSource(ResourceIds.StringResources.feature_requirements_driver_profile_step4, null))
                                   );

        return new RequirementsData(headerImage,
                title,
                description,
                steps);
    }
}
