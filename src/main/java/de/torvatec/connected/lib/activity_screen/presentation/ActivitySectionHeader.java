/*
 * A list item standing for a section header. Its title is the enum constant's name, so
 * GENERAL_ITEMS gives "GENERAL_ITEMS". Two headers are equal when they name the same section.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActivitySectionHeader extends ActivityScreenModel {

    @NotNull
    private final ActivitySection section;

    @NotNull
    private final String sectionName;

    @Override
    @NotNull
    public String getTitle() {
        return this.sectionName;
    }

    @Override
    public void refresh() {
        // A header is not a removable item, so refresh always throws IllegalStateException;
        // callers must not invoke it on a header.
        throw new IllegalStateException("user should not be able to delete a section header");
    }

    @NotNull
    public final ActivitySection getSection() {
        return this.section;
    }

    public ActivitySectionHeader(@NotNull ActivitySection section) {
        super();
        this.section = section;
        this.sectionName = this.section.name();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ActivitySectionHeader) {
                ActivitySectionHeader other = (ActivitySectionHeader) o;
                if (Intrinsics.areEqual(this.section, other.section)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        ActivitySection section = this.section;
        // The section's hash, or 0 if the section is null, consistent with equals comparing only
        // the section.
        return section != null ? section.hashCode() : 0;
    }

    public String toString() {
        return "ActivitySectionHeaderViewModel(section=" + this.section + ")";
    }

}
