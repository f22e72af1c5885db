/*
 * Gson-bound payload of the driving summary header, with page and section titles, the current
 * month label, the summary text and two action objects for details and past months. Gson builds it
 * with the no-arg constructor and fills the fields by JSON key. The getters return each value as
 * parsed, including null for absent keys. Equality, hash and text output use all six fields and
 * compare the nested actions with their own equals.
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DrivingSummaryHeaderResponse {

    /**
     * Only lowercase keys are mapped, with no alternates, so a camel-case key such as pageTitle is
     * ignored and the field stays null.
     */
    @SerializedName(value = "pagetitle")
    private String pageTitle;
    @SerializedName(value = "sectiontitle")
    private String sectionTitle;
    /**
     * The JSON key currentmonth lands in the field month.
     */
    @SerializedName(value = "currentmonth")
    private String month;
    @SerializedName(value = "summary")
    private String monthSummary;
    /**
     * Nested objects are parsed as DrivingSummaryActionResponse, each with its own url and title,
     * or left null when the key is missing.
     */
    @SerializedName(value = "detailsaction")
    private DrivingSummaryActionResponse detailsAction;
    @SerializedName(value = "pastmonthsaction")
    private DrivingSummaryActionResponse pastMonthsAction;

    public DrivingSummaryHeaderResponse() {
    }

    public final String getPageTitle() {
        return pageTitle;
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

    public final DrivingSummaryActionResponse getDetailsAction() {
        return detailsAction;
    }

    public final DrivingSummaryActionResponse getPastMonthsAction() {
        return pastMonthsAction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrivingSummaryHeaderResponse)) return false;

        DrivingSummaryHeaderResponse that = (DrivingSummaryHeaderResponse) other;
        return Intrinsics.areEqual(pageTitle, that.pageTitle) &&
                Intrinsics.areEqual(sectionTitle, that.sectionTitle) &&
                Intrinsics.areEqual(month, that.month) &&
                Intrinsics.areEqual(monthSummary, that.monthSummary) &&
                Intrinsics.areEqual(detailsAction, that.detailsAction) &&
                Intrinsics.areEqual(pastMonthsAction, that.pastMonthsAction);
    }

    @Override
    public int hashCode() {
        int result = pageTitle != null ? pageTitle.hashCode() : 0;
        result = 31 * result + (sectionTitle != null ? sectionTitle.hashCode() : 0);
        result = 31 * result + (month != null ? month.hashCode() : 0);
        result = 31 * result + (monthSummary != null ? monthSummary.hashCode() : 0);
        result = 31 * result + (detailsAction != null ? detailsAction.hashCode() : 0);
        result = 31 * result + (pastMonthsAction != null ? pastMonthsAction.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DrivingSummaryHeaderResponse(pageTitle=" + pageTitle +
                ", sectionTitle=" + sectionTitle + ", month=" + month + ", monthSummary=" + monthSummary +
                ", detailsAction=" + detailsAction + ", pastMonthsAction=" + pastMonthsAction + ")";
    }
}
