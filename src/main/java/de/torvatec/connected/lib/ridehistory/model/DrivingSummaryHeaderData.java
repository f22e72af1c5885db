/*
 * Immutable view model for the driving summary header. It holds the page and section titles, the
 * current month, its summary text and two buttons, each stored as a title string and an action URL
 * string. The constructor keeps the eight strings as given and fixes a validity flag once, which
 * isValid exposes. Its fields match the texts that DrivingSummaryHeaderResponse carries, with each
 * action object flattened into two strings. Equality, hashing and printing cover the eight strings
 * but not the flag, which follows from them.
 */
package de.torvatec.connected.lib.ridehistory.model;

import de.torvatec.connected.lib.common.extensions.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DrivingSummaryHeaderData {
    private final String pageTitle;
    private final String sectionTitle;
    private final String month;
    private final String monthSummary;
    private final String detailsButtonTitle;
    private final String detailsButtonActionUrl;
    private final String pastMonthsButtonTitle;
    private final String pastMonthsButtonActionUrl;
    /**
     * True only when the section title, month and month summary all pass StringUtils.isNotEmpty;
     * the page title and button texts do not affect it.
     */
    private final boolean isValid;

    public DrivingSummaryHeaderData(String pageTitle,
                                    String sectionTitle,
                                    String month,
                                    String monthSummary,
                                    String detailsButtonTitle,
                                    String detailsButtonActionUrl,
                                    String pastMonthsButtonTitle,
                                    String pastMonthsButtonActionUrl) {
        this.pageTitle = pageTitle;
        this.sectionTitle = sectionTitle;
        this.month = month;
        this.monthSummary = monthSummary;
        this.detailsButtonTitle = detailsButtonTitle;
        this.detailsButtonActionUrl = detailsButtonActionUrl;
        this.pastMonthsButtonTitle = pastMonthsButtonTitle;
        this.pastMonthsButtonActionUrl = pastMonthsButtonActionUrl;

        // Example: a present section title, a present month and an empty month summary give false.
        // The && chain stops at the first part that fails. Buttons with null titles or URLs still
        // allow true.
        this.isValid = StringUtils.isNotEmpty(this.sectionTitle) &&
                StringUtils.isNotEmpty(this.month) &&
                StringUtils.isNotEmpty(this.monthSummary);
    }

    public final String getSectionTitle() {
        return sectionTitle;
    }

    public final String getMonth() {
        return month;
    }

    public final String getMonthSummary() {
        return monthSummary;
    }

    public final String getDetailsButtonTitle() {
        return detailsButtonTitle;
    }

    public final String getDetailsButtonActionUrl() {
        return detailsButtonActionUrl;
    }

    public final String getPastMonthsButtonTitle() {
        return pastMonthsButtonTitle;
    }

    public final String getPastMonthsButtonActionUrl() {
        return pastMonthsButtonActionUrl;
    }

    /**
     * Returns the flag fixed at construction; it cannot change, because every field is final.
     */
    public final boolean isValid() {
        return isValid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrivingSummaryHeaderData)) return false;

        DrivingSummaryHeaderData that = (DrivingSummaryHeaderData) other;
        // The flag is left out, and equals stays consistent because the flag is computed only from
        // fields that are compared.
        return Intrinsics.areEqual(this.pageTitle, that.pageTitle) &&
                Intrinsics.areEqual(this.sectionTitle, that.sectionTitle) &&
                Intrinsics.areEqual(this.month, that.month) &&
                Intrinsics.areEqual(this.monthSummary, that.monthSummary) &&
                Intrinsics.areEqual(this.detailsButtonTitle, that.detailsButtonTitle) &&
                Intrinsics.areEqual(this.detailsButtonActionUrl, that.detailsButtonActionUrl) &&
                Intrinsics.areEqual(this.pastMonthsButtonTitle, that.pastMonthsButtonTitle) &&
                Intrinsics.areEqual(this.pastMonthsButtonActionUrl, that.pastMonthsButtonActionUrl);
    }

    @Override
    public int hashCode() {
        // The eight fields are folded in declaration order with multiplier 31 and 0 for null,
        // matching the fields that equals compares.
        int result = pageTitle != null ? pageTitle.hashCode() : 0;
        result = 31 * result + (sectionTitle != null ? sectionTitle.hashCode() : 0);
        result = 31 * result + (month != null ? month.hashCode() : 0);
        result = 31 * result + (monthSummary != null ? monthSummary.hashCode() : 0);
        result = 31 * result + (detailsButtonTitle != null ? detailsButtonTitle.hashCode() : 0);
        result = 31 * result + (detailsButtonActionUrl != null ? detailsButtonActionUrl.hashCode() : 0);
        result = 31 * result + (pastMonthsButtonTitle != null ? pastMonthsButtonTitle.hashCode() : 0);
        result = 31 * result + (pastMonthsButtonActionUrl != null ? pastMonthsButtonActionUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DrivingSummaryHeaderData(pageTitle=" + pageTitle +
                ", sectionTitle=" + sectionTitle + ", month=" + month + ", monthSummary=" + monthSummary +
                ", detailsButtonTitle=" + detailsButtonTitle +
                ", detailsButtonActionUrl=" + detailsButtonActionUrl +
                ", pastMonthsButtonTitle=" + pastMonthsButtonTitle +
                ", pastMonthsButtonActionUrl=" + pastMonthsButtonActionUrl + ")";
    }
}
