/*
 * Immutable view model for the summary details screen, holding a title, a disclaimer, one action
 * button and the ordered list of summary elements. The constructor stores the plain values,
 * rejects a null element list and fixes a validity flag from the title and the list. equals,
 * hashCode and toString cover the five inputs but not the flag, which is derived only from them.
 */
package de.torvatec.connected.lib.ridehistory.model;

import de.torvatec.connected.lib.common.extensions.StringUtils;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DrivingSummaryDetailsData {

    private final String title;
    private final String disclaimer;
    private final String actionButtonTitle;
    private final String actionButtonUrl;
    private final List<DrivingSummaryElement> summaryElements;
    /**
     * Set once in the constructor; true only when StringUtils.isNotEmpty accepts the title and the
     * element list has at least one entry.
     */
    private final boolean isValid;

    public DrivingSummaryDetailsData(String title,
                                     String disclaimer,
                                     String actionButtonTitle,
                                     String actionButtonUrl,
                                     List<? extends DrivingSummaryElement> summaryElements) {
        this.title = title;
        this.disclaimer = disclaimer;
        this.actionButtonTitle = actionButtonTitle;
        this.actionButtonUrl = actionButtonUrl;
        // Throws if summaryElements is null, before the field is set and before the isEmpty call
        // below could fail on it; the other arguments are not checked and may be null.
        Intrinsics.checkParameterIsNotNull(summaryElements, "summaryElements");
        // The unchecked cast stores the caller's list itself, not a copy. Later changes to that
        // list show through getSummaryElements, equals and hashCode, but not through the already
        // computed validity flag.
        this.summaryElements = (List<DrivingSummaryElement>) summaryElements;

        this.isValid = StringUtils.isNotEmpty(this.title)
                && !summaryElements.isEmpty();
    }

    public final List<DrivingSummaryElement> getSummaryElements() {
        return this.summaryElements;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrivingSummaryDetailsData)) return false;

        DrivingSummaryDetailsData that = (DrivingSummaryDetailsData) other;
        return Intrinsics.areEqual(this.title, that.title) &&
                Intrinsics.areEqual(this.disclaimer, that.disclaimer) &&
                Intrinsics.areEqual(this.actionButtonTitle, that.actionButtonTitle) &&
                Intrinsics.areEqual(this.actionButtonUrl, that.actionButtonUrl) &&
                Intrinsics.areEqual(this.summaryElements, that.summaryElements);
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (disclaimer != null ? disclaimer.hashCode() : 0);
        result = 31 * result + (actionButtonTitle != null ? actionButtonTitle.hashCode() : 0);
        result = 31 * result + (actionButtonUrl != null ? actionButtonUrl.hashCode() : 0);
        result = 31 * result + (summaryElements != null ? summaryElements.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DrivingSummaryDetailsData(title=" + title +
                ", disclaimer=" + disclaimer + ", actionButtonTitle=" + actionButtonTitle +
                ", actionButtonUrl=" + actionButtonUrl +
                ", summaryElements=" + summaryElements + ")";
    }
}
