/*
 * Pairs one step icon with its text; the two are compared and hashed together, so two steps are
 * equal only when both icon and text match.
 */
package de.torvatec.connected.lib.feature_requirements.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds data for a step that should be performed to meet the feature requirements.
 */

public final class Step {

    private final ImageSource icon;
    private final TextSource  text;

    /**
     * Null arguments make the constructor throw before any field is set.
     */
    public Step(ImageSource icon, TextSource text) {
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.icon = icon;
        this.text = text;
    }

    public final ImageSource getIcon() {
        return icon;
    }

    public final TextSource getText() {
        return text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Step)) {
            return false;
        }
        Step other = (Step) obj;
        return Intrinsics.areEqual(icon, other.icon) && Intrinsics.areEqual(text, other.text);
    }

    @Override
    public int hashCode() {
        // For example, an icon hash of 2 and a text hash of 5 give 31*2 + 5 = 67.
        return 31 * (icon != null ? icon.hashCode() : 0) + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Step(icon=" + icon + ", text=" + text + ")";
    }
}
