/*
 * Models each state a detail view can be in as a subclass of one abstract base. Loading and Hidden
 * are stateless singletons. BackendError carries an optional code and texts, and four content
 * states carry display strings. Every subclass reaches the private constructor through the marker
 * constructor, passing null. The content and error states are immutable value holders whose
 * equals, hashCode and toString all read the same fields in declaration order, so two instances
 * built from the same values compare equal and hash alike.
 */
package de.torvatec.connected.lib.activity_screen.views.details.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loading and Hidden keep Object equality, so only their INSTANCE matches itself; the other states
 * compare by field values, and since every subclass is final, instanceof checks the exact state
 * type.
 */
public abstract class DetailViewState {
    /**
     * Does nothing itself; it is the target the marker constructor delegates to.
     */
    private DetailViewState() {
    }

    /**
     * The marker argument is never read, so every subclass passes null; it only gives this
     * constructor a signature distinct from the private one.
     */
    public DetailViewState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Loading extends DetailViewState {
        /**
         * Shared singleton; the constructor is private, so this is the only Loading instance and
         * an identity check is enough to detect it.
         */
        public static final DetailViewState.Loading INSTANCE = new DetailViewState.Loading();

        private Loading() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Hidden extends DetailViewState {
        /**
         * Sole Hidden instance, for the same reason as Loading.INSTANCE.
         */
        public static final DetailViewState.Hidden INSTANCE = new DetailViewState.Hidden();

        private Hidden() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Value holder; equals and hashCode cover all ten fields.
     */
    public static final class WeatherGuardDetailedInfo extends DetailViewState {

        /**
         * All ten strings may be null: the constructor stores them unchecked, and hashCode and
         * equals handle null field by field.
         */
        private final String title;
        private final String dialogHeader;
        private final String icon;
        private final String detailInfoTitle;
        private final String description;
        private final String officialReportTitle;
        private final String officialReport;
        private final String createdOn;
        private final String recommendationTitle;
        private final String recommendation;

        public final String getTitle() {
            return this.title;
        }

        public final String getDetailInfoTitle() {
            return detailInfoTitle;
        }

        public final String getDialogHeader() {
            return this.dialogHeader;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getOfficialReportTitle() {
            return this.officialReportTitle;
        }

        public final String getOfficialReport() {
            return this.officialReport;
        }

        public final String getCreatedOn() {
            return this.createdOn;
        }

        public final String getRecommendationTitle() {
            return this.recommendationTitle;
        }

        public final String getRecommendation() {
            return this.recommendation;
        }

        /**
         * Stores the arguments in order with no validation; all ten parameters share one type, so
         * two swapped arguments still compile and simply land in the wrong fields.
         */
        public WeatherGuardDetailedInfo(String title, String dialogHeader, String icon,
                                        String detailInfoTitle, String description,
                                        String officialReportTitle, String officialReport,
                                        String createdOn, String recommendationTitle,
                                        String recommendation) {
            super((DefaultConstructorMarker) null);
            this.title = title;
            this.dialogHeader = dialogHeader;
            this.icon = icon;
            this.detailInfoTitle = detailInfoTitle;
            this.description = description;
            this.officialReportTitle = officialReportTitle;
            this.officialReport = officialReport;
            this.createdOn = createdOn;
            this.recommendationTitle = recommendationTitle;
            this.recommendation = recommendation;
        }

        /**
         * Folds the fields in declaration order as result = (result + h) * 31, with h = 0 for a
         * null field and no multiply after the last field; int overflow wraps silently. With only
         * title set to "a" (hash 97), the result is 97 multiplied by 31 nine times, wrapped to
         * int.
         */
        public int hashCode() {
            String value = this.title;
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.dialogHeader;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.icon;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.detailInfoTitle;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.description;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.officialReportTitle;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.officialReport;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.createdOn;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.recommendationTitle;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.recommendation;
            return result + (value != null ? value.hashCode() : 0);
        }

        /**
         * The same instance returns true at once; null or any other type fails instanceof and
         * returns false; otherwise every field must match, where Intrinsics.areEqual treats two
         * nulls as equal and otherwise calls equals.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof WeatherGuardDetailedInfo) {
                    WeatherGuardDetailedInfo that = (WeatherGuardDetailedInfo) other;
                    if (Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.dialogHeader, that.dialogHeader) && Intrinsics.areEqual(this.icon, that.icon) && Intrinsics.areEqual(this.detailInfoTitle, that.detailInfoTitle) && Intrinsics.areEqual(this.description, that.description) && Intrinsics.areEqual(this.officialReportTitle, that.officialReportTitle) && Intrinsics.areEqual(this.officialReport, that.officialReport) && Intrinsics.areEqual(this.createdOn, that.createdOn) && Intrinsics.areEqual(this.recommendationTitle, that.recommendationTitle) && Intrinsics.areEqual(this.recommendation, that.recommendation)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Null fields print as the text null, for example title=null.
         */
        public String toString() {
            return "WeatherGuardDetailedInfo(title=" + this.title + ", dialogHeader=" + this.dialogHeader + ", icon=" + this.icon + ", detailInfoTitle=" + this.detailInfoTitle + ", description=" + this.description + ", officialReportTitle=" + this.officialReportTitle + ", officialReport=" + this.officialReport + ", createdOn=" + this.createdOn + ", recommendationTitle=" + this.recommendationTitle + ", recommendation=" + this.recommendation + ")";
        }
    }

    /**
     * Error state. The code is a boxed Integer and may be null. It has no getter, so it is visible
     * only through equals, hashCode and toString.
     */
    public static final class BackendError extends DetailViewState {

        private final Integer code;
        private final String errorTitle;
        private final String errorDescription;

        public final String getErrorTitle() {
            return this.errorTitle;
        }

        public final String getErrorDescription() {
            return this.errorDescription;
        }

        public BackendError(Integer code, String errorTitle, String errorDescription) {
            super((DefaultConstructorMarker) null);
            this.code = code;
            this.errorTitle = errorTitle;
            this.errorDescription = errorDescription;
        }

        /**
         * Same folding as the content states. With code 1 and both strings null: 1 * 31 = 31, then
         * (31 + 0) * 31 = 961, then 961 + 0 = 961.
         */
        public int hashCode() {
            Integer codeValue = this.code;
            int result = (codeValue != null ? codeValue.hashCode() : 0) * 31;
            String value = this.errorTitle;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.errorDescription;
            return result + (value != null ? value.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BackendError) {
                    BackendError that = (BackendError) other;
                    // The Integer codes are compared with areEqual, which calls equals, so two
                    // boxed 500s match even when they are different objects.
                    if (Intrinsics.areEqual(this.code, that.code) && Intrinsics.areEqual(this.errorTitle, that.errorTitle) && Intrinsics.areEqual(this.errorDescription, that.errorDescription)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public String toString() {
            return "BackendError(code=" + this.code + ", errorTitle=" + this.errorTitle + ", errorDescription=" + this.errorDescription + ")";
        }
    }

    /**
     * Four-string content state; every field may be null, and equality is by value.
     */
    public static final class IpaOnboardingDetailedInfo extends DetailViewState {

        private final String title;
        private final String header;
        private final String iconUrl;
        private final String description;

        public final String getTitle() {
            return this.title;
        }

        public final String getHeader() {
            return this.header;
        }

        public final String getIconUrl() {
            return this.iconUrl;
        }

        public final String getDescription() {
            return this.description;
        }

        public IpaOnboardingDetailedInfo(String title, String header, String iconUrl, String description) {
            super((DefaultConstructorMarker) null);
            this.title = title;
            this.header = header;
            this.iconUrl = iconUrl;
            this.description = description;
        }

        /**
         * With title "a" (hash 97) and the rest null: 97 * 31 = 3007, then 3007 * 31 = 93217, then
         * 93217 * 31 = 2889727, and the last step adds 0.
         */
        public int hashCode() {
            String value = this.title;
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.header;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.iconUrl;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.description;
            return result + (value != null ? value.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof IpaOnboardingDetailedInfo) {
                    IpaOnboardingDetailedInfo that = (IpaOnboardingDetailedInfo) other;
                    if (Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.header, that.header) && Intrinsics.areEqual(this.iconUrl, that.iconUrl) && Intrinsics.areEqual(this.description, that.description)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public String toString() {
            return "IpaOnboardingDetailedInfo(title=" + this.title + ", header=" + this.header + ", iconUrl=" + this.iconUrl + ", description=" + this.description + ")";
        }
    }


    /**
     * Same shape as IpaOnboardingDetailedInfo, but its first field is pageTitle. Instances of the
     * two classes never equal each other, because equals tests the exact class.
     */
    public static final class UserAchievementDetailedInfo extends DetailViewState {

        private final String pageTitle;
        private final String title;
        private final String iconUrl;
        private final String description;

        public final String getPageTitle() {
            return this.pageTitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getIconUrl() {
            return this.iconUrl;
        }

        public final String getDescription() {
            return this.description;
        }

        public UserAchievementDetailedInfo(String pageTitle, String title, String iconUrl, String description) {
            super((DefaultConstructorMarker) null);
            this.pageTitle = pageTitle;
            this.title = title;
            this.iconUrl = iconUrl;
            this.description = description;
        }

        /**
         * Field position changes the hash. pageTitle "a" with the rest null gives 2889727, while
         * title "a" alone gives (97 * 31) * 31 = 93217.
         */
        public int hashCode() {
            String value = this.pageTitle;
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.title;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.iconUrl;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.description;
            return result + (value != null ? value.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof UserAchievementDetailedInfo) {
                    UserAchievementDetailedInfo that = (UserAchievementDetailedInfo) other;
                    if (Intrinsics.areEqual(this.pageTitle, that.pageTitle) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.iconUrl, that.iconUrl) && Intrinsics.areEqual(this.description, that.description)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public String toString() {
            return "UserAchievementDetailedInfo(pageTitle=" + this.pageTitle + ", title=" + this.title + ", iconUrl=" + this.iconUrl + ", description=" + this.description + ")";
        }
    }

    /**
     * Five-field content state; timestamp is held as a String and is not parsed here.
     */
    public static final class DetailedInfo extends DetailViewState {

        private final String title;
        private final String timestamp;
        private final String descriptionTitle;
        private final String description;
        private final String iconUrl;

        public final String getTitle() {
            return this.title;
        }

        public final String getTimestamp() {
            return this.timestamp;
        }

        public final String getDescriptionTitle() {
            return this.descriptionTitle;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getIconUrl() {
            return this.iconUrl;
        }

        public DetailedInfo(String title, String timestamp, String descriptionTitle, String description, String iconUrl) {
            super((DefaultConstructorMarker) null);
            this.title = title;
            this.timestamp = timestamp;
            this.descriptionTitle = descriptionTitle;
            this.description = description;
            this.iconUrl = iconUrl;
        }

        /**
         * All five fields null hash to 0, the same as any other state whose fields are all null;
         * equals still tells them apart by type.
         */
        public int hashCode() {
            String value = this.title;
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.timestamp;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.descriptionTitle;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.description;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.iconUrl;
            return result + (value != null ? value.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof DetailedInfo) {
                    DetailedInfo that = (DetailedInfo) other;
                    if (Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.timestamp, that.timestamp) && Intrinsics.areEqual(this.descriptionTitle, that.descriptionTitle) && Intrinsics.areEqual(this.description, that.description) && Intrinsics.areEqual(this.iconUrl, that.iconUrl)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public String toString() {
            return "DetailedInfo(title=" + this.title + ", timestamp=" + this.timestamp + ", descriptionTitle=" + this.descriptionTitle + ", description=" + this.description + ", iconUrl=" + this.iconUrl + ")";
        }
    }
}
