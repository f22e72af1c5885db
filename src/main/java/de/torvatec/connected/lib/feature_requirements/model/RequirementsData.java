/*
 * Value holder for what a feature requirements screen shows: a header image, a title and a
 * description as text sources, and the ordered steps. It carries unresolved sources, which
 * RequirementsViewModel later turns into strings, and gives value equality over all four fields.
 */
package de.torvatec.connected.lib.feature_requirements.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds data for features requirements screen.
 */

public final class RequirementsData {

    private final ImageSource  headerImage;
    private final TextSource   title;
    private final TextSource   description;
    private final List<Step>   steps;

    /**
     * Each argument is checked for null and the call throws otherwise; the steps list is stored as
     * given, not copied.
     */
    public RequirementsData(ImageSource headerImage, TextSource title, TextSource description,
                            List<Step> steps) {
        Intrinsics.checkParameterIsNotNull(headerImage, "headerImage");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(steps, "steps");
        this.headerImage = headerImage;
        this.title = title;
        this.description = description;
        this.steps = steps;
    }

    public final ImageSource getHeaderImage() {
        return headerImage;
    }

    public final TextSource getTitle() {
        return title;
    }

    public final TextSource getDescription() {
        return description;
    }

    public final List<Step> getSteps() {
        return steps;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequirementsData)) {
            return false;
        }
        RequirementsData other = (RequirementsData) obj;
        // Steps are compared with List.equals, so two instances match only when their steps are
        // equal element by element in the same order.
        return Intrinsics.areEqual(headerImage, other.headerImage)
                && Intrinsics.areEqual(title, other.title)
                && Intrinsics.areEqual(description, other.description)
                && Intrinsics.areEqual(steps, other.steps);
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes as ((h*31 + t)*31 + d)*31 + s, over the same fields that
        // equals compares.
        return ((31 * (headerImage != null ? headerImage.hashCode() : 0) + (title != null ? title.hashCode() : 0)) * 31 +
                (description != null ? description.hashCode() : 0)) * 31 + (steps != null ? steps.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RequirementsData(headerImage=" + headerImage + ", title=" + title + ", description=" + description +
                ", steps=" + steps + ")";
    }
}
