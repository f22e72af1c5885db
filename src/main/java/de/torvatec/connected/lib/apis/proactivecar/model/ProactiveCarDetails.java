/*
 * Models the result shapes that proactive-car API calls can yield: each nested data subclass holds
 * one JSON payload as nullable fields (strings, plus one Integer), mapped by Gson through
 * @SerializedName keys. The parser in this package returns one of these for every call. It returns
 * the decoded body on success, ErrorDetailsResponse when an error body parses, and the shared
 * EmptyDetails otherwise. Each of the five data subclasses has three constructors: a full one, a
 * bitmask one and a no-argument one that leaves every field null. Gson can therefore create an
 * instance and fill only the keys the JSON contains. Each data subclass compares, hashes and
 * prints all of its fields.
 */
package de.torvatec.connected.lib.apis.proactivecar.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The base declares no fields or methods, so the kind of result is known only from the runtime
 * subclass of the returned object.
 */
public abstract class ProactiveCarDetails {

    /**
     * Five-string payload whose two title fields accept both camel-case and lower-case JSON
     * spellings through Gson's alternate names, so either form fills the same field.
     */
    public static final class AchievementDetailsResponse extends ProactiveCarDetails {
        /**
         * No getter exposes feature; it takes part only in equals, hashCode and toString.
         */
        @SerializedName(value = "feature")
        private final String feature;
        @SerializedName(value = "description")
        private final String description;
        /**
         * Either "featureTitle" or "featuretitle" in the JSON fills this field; Gson key matching
         * is otherwise case-sensitive.
         */
        @SerializedName(value = "featureTitle", alternate = "featuretitle")
        private final String featureTitle;
        @SerializedName(value = "icon")
        private final String icon;
        /**
         * Here the primary name is the lower-case spelling, the reverse of featureTitle's, with
         * "pageTitle" as the alternate.
         */
        @SerializedName(value = "pagetitle", alternate = "pageTitle")
        private final String pageTitle;

        /**
         * Stores the arguments exactly as given with no checks, so any field may be null and
         * callers of the getters must allow for that.
         */
        public AchievementDetailsResponse(String feature, String description, String featureTitle, String icon, String pageTitle) {
            super(null);
            this.feature = feature;
            this.description = description;
            this.featureTitle = featureTitle;
            this.icon = icon;
            this.pageTitle = pageTitle;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getFeatureTitle() {
            return this.featureTitle;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getPageTitle() {
            return this.pageTitle;
        }

        // Each set bit of i replaces the matching argument with null.
        public AchievementDetailsResponse(String feature, String description, String featureTitle, String icon, String pageTitle, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // For example, i = 5 (binary 00101) nulls feature and featureTitle and keeps
            // description, icon and pageTitle from the arguments.
            this((i & 1) != 0 ? null : feature, (i & 2) != 0 ? null : description, (i & 4) != 0 ? null : featureTitle, (i & 8) != 0 ? null : icon, (i & 16) != 0 ? null : pageTitle);
        }

        public AchievementDetailsResponse() {
            // Mask 31 is binary 11111, one bit per field, so all five fields start null. Because
            // this constructor exists, Gson builds instances through it, and keys absent from the
            // JSON stay null.
            this(null, null, null, null, null, 31, null);
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference short-circuits to true. Otherwise the other object must be this
            // exact nested type and all five fields must match. Intrinsics.areEqual treats two
            // nulls as equal and a null and a non-null as different.
            if (this != obj) {
                if (obj instanceof AchievementDetailsResponse) {
                    AchievementDetailsResponse achievementDetailsResponse = (AchievementDetailsResponse) obj;
                    if (!Intrinsics.areEqual(this.feature, achievementDetailsResponse.feature) || !Intrinsics.areEqual(this.description, achievementDetailsResponse.description) || !Intrinsics.areEqual(this.featureTitle, achievementDetailsResponse.featureTitle) || !Intrinsics.areEqual(this.icon, achievementDetailsResponse.icon) || !Intrinsics.areEqual(this.pageTitle, achievementDetailsResponse.pageTitle)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String value = this.feature;
            // Folds the fields in declaration order with multiplier 31, counting null as 0. With
            // only pageTitle = "a" the result is 97. With only feature = "a" it is 97 × 31^4 =
            // 89581537. Larger values wrap around silently on int overflow.
            int hashCode = (value != null ? value.hashCode() : 0) * 31;
            value = this.description;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.featureTitle;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.icon;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.pageTitle;
            return hashCode + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The label imageUrl prints the icon field, so the printed name matches neither the
            // field nor its JSON key "icon".
            return "AchievementDetailsResponse(feature=" + this.feature + ", description=" + this.description + ", featureTitle=" + this.featureTitle + ", imageUrl=" + this.icon + ", pageTitle=" + this.pageTitle + ")";
        }
    }

    /**
     * Stateless fallback that the parser returns when there is neither a usable body nor a
     * parseable error body. It keeps Object's identity equality, so INSTANCE equals only itself.
     */
    public static final class EmptyDetails extends ProactiveCarDetails {
        public static final EmptyDetails INSTANCE = new EmptyDetails();

        /**
         * Being private, this constructor means INSTANCE is the only EmptyDetails there is, so
         * comparing by reference against it is reliable.
         */
        private EmptyDetails() {
            super(null);
        }
    }

    /**
     * Shape of an API error body; the parser decodes it from the raw error text with its own Gson
     * instead of taking it as the typed response body.
     */
    public static final class ErrorDetailsResponse extends ProactiveCarDetails {
        @SerializedName(value = "code")
        private final Integer code;
        @SerializedName(value = "title")
        private final String title;
        @SerializedName(value = "message")
        private final String message;

        /**
         * Arguments are stored unchecked; all three may be null.
         */
        public ErrorDetailsResponse(Integer code, String title, String message) {
            super(null);
            this.code = code;
            this.title = title;
            this.message = message;
        }

        public final Integer getCode() {
            return this.code;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getMessage() {
            return this.message;
        }

        // Each set bit of i replaces the matching argument with null.
        public ErrorDetailsResponse(Integer code, String title, String message, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // For example, i = 6 (binary 110) nulls title and message and keeps the given code.
            this((i & 1) != 0 ? null : code, (i & 2) != 0 ? null : title, (i & 4) != 0 ? null : message);
        }

        public ErrorDetailsResponse() {
            // Mask 7 is binary 111, covering all three fields, so the no-argument instance has
            // only nulls.
            this(null, null, null, 7, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ErrorDetailsResponse) {
                    ErrorDetailsResponse errorDetailsResponse = (ErrorDetailsResponse) obj;
                    // Uses the same exact-type, null-aware field comparison as the other data
                    // subclasses, over code, title and message.
                    if (!Intrinsics.areEqual(this.code, errorDetailsResponse.code) || !Intrinsics.areEqual(this.title, errorDetailsResponse.title) || !Intrinsics.areEqual(this.message, errorDetailsResponse.message)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer code = this.code;
            // With only code = 404 set, the fold gives 404 × 31 × 31 = 388244; Integer.hashCode is
            // the int value itself.
            int hashCode = (code != null ? code.hashCode() : 0) * 31;
            String value = this.title;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.message;
            return hashCode + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Prints title and message under the labels errorTitle and errorDescription, which
            // differ from both the field names and the JSON keys.
            return "ErrorDetailsResponse(code=" + this.code + ", errorTitle=" + this.title + ", errorDescription=" + this.message + ")";
        }
    }

    /**
     * Holds the same five strings as AchievementDetailsResponse but in a different order. Each key
     * here has one spelling only, so "pagetitle" and "featuretitle" must arrive lower-case or
     * those fields stay null.
     */
    public static final class IpaOnboardingDetailsResponse extends ProactiveCarDetails {
        @SerializedName(value = "pagetitle")
        private final String pageTitle;
        @SerializedName(value = "featuretitle")
        private final String featureTitle;
        @SerializedName(value = "feature")
        private final String feature;
        @SerializedName(value = "icon")
        private final String icon;
        @SerializedName(value = "description")
        private final String description;

        /**
         * The argument order starts with pageTitle, unlike AchievementDetailsResponse's
         * constructor, so positional calls cannot be copied between the two classes unchanged.
         */
        public IpaOnboardingDetailsResponse(String pageTitle, String featureTitle, String feature, String icon, String description) {
            super(null);
            this.pageTitle = pageTitle;
            this.featureTitle = featureTitle;
            this.feature = feature;
            this.icon = icon;
            this.description = description;
        }

        public final String getPageTitle() {
            return this.pageTitle;
        }

        public final String getFeatureTitle() {
            return this.featureTitle;
        }

        public final String getFeature() {
            return this.feature;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getDescription() {
            return this.description;
        }

        // Each set bit of i replaces the matching argument with null.
        public IpaOnboardingDetailsResponse(String pageTitle, String featureTitle, String feature, String icon, String description, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // For example, i = 24 (binary 11000) nulls icon and description while keeping
            // pageTitle, featureTitle and feature.
            this((i & 1) != 0 ? null : pageTitle, (i & 2) != 0 ? null : featureTitle, (i & 4) != 0 ? null : feature, (i & 8) != 0 ? null : icon, (i & 16) != 0 ? null : description);
        }

        public IpaOnboardingDetailsResponse() {
            // Mask 31 again covers all five fields, giving an all-null instance for Gson to
            // populate.
            this(null, null, null, null, null, 31, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // The exact-type check means this never equals an AchievementDetailsResponse
                // holding identical strings.
                if (obj instanceof IpaOnboardingDetailsResponse) {
                    IpaOnboardingDetailsResponse ipaOnboardingDetailsResponse = (IpaOnboardingDetailsResponse) obj;
                    if (!Intrinsics.areEqual(this.pageTitle, ipaOnboardingDetailsResponse.pageTitle) || !Intrinsics.areEqual(this.featureTitle, ipaOnboardingDetailsResponse.featureTitle) || !Intrinsics.areEqual(this.feature, ipaOnboardingDetailsResponse.feature) || !Intrinsics.areEqual(this.icon, ipaOnboardingDetailsResponse.icon) || !Intrinsics.areEqual(this.description, ipaOnboardingDetailsResponse.description)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes fields in this class's own declaration order, starting from pageTitle, so it
            // does not match an AchievementDetailsResponse with the same values.
            String value = this.pageTitle;
            int hashCode = (value != null ? value.hashCode() : 0) * 31;
            value = this.featureTitle;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.feature;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.icon;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.description;
            return hashCode + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The labels title, header and iconUrl stand for pageTitle, featureTitle and icon
            // respectively.
            return "IpaOnboardingDetailsResponse(title=" + this.pageTitle + ", header=" + this.featureTitle + ", feature=" + this.feature + ", iconUrl=" + this.icon + ", description=" + this.description + ")";
        }
    }

    /**
     * Eight-string activity payload; keys mix camel case ("dialogHeader") with lower-case ones
     * ("detailinfotitle", "recommendationtitle", "createdon") that must match exactly.
     */
    public static final class SimpleActivityDetailsResponse extends ProactiveCarDetails {
        @SerializedName(value = "title")
        private final String title;
        /**
         * No getter exposes dialogHeader, recommendationTitle or recommendation; they appear only
         * in equals, hashCode and toString.
         */
        @SerializedName(value = "dialogHeader")
        private final String dialogHeader;
        @SerializedName(value = "icon")
        private final String icon;
        @SerializedName(value = "detailinfotitle")
        private final String detailsTitle;
        @SerializedName(value = "description")
        private final String description;
        @SerializedName(value = "recommendationtitle")
        private final String recommendationTitle;
        @SerializedName(value = "recommendation")
        private final String recommendation;
        /**
         * Kept as the raw JSON string; nothing here parses or validates it as a date.
         */
        @SerializedName(value = "createdon")
        private final String createdOn;

        public final String getTitle() {
            return this.title;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getDetailsTitle() {
            return this.detailsTitle;
        }

        public final String getDescription() {
            return this.description;
        }

        /**
         * Arguments are stored unchecked in declaration order, and createdOn comes last here.
         */
        public SimpleActivityDetailsResponse(String title, String dialogHeader, String icon, String detailsTitle, String description, String recommendationTitle, String recommendation, String createdOn) {
            super(null);
            this.title = title;
            this.dialogHeader = dialogHeader;
            this.icon = icon;
            this.detailsTitle = detailsTitle;
            this.description = description;
            this.recommendationTitle = recommendationTitle;
            this.recommendation = recommendation;
            this.createdOn = createdOn;
        }

        public final String getCreatedOn() {
            return this.createdOn;
        }

        // Each set bit of i replaces the matching argument with null.
        public SimpleActivityDetailsResponse(String title, String dialogHeader, String icon, String detailsTitle, String description, String recommendationTitle, String recommendation, String createdOn, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // For example, i = 96 (32 + 64, binary 01100000) nulls recommendationTitle and
            // recommendation only.
            this((i & 1) != 0 ? null : title, (i & 2) != 0 ? null : dialogHeader, (i & 4) != 0 ? null : icon, (i & 8) != 0 ? null : detailsTitle, (i & 16) != 0 ? null : description, (i & 32) != 0 ? null : recommendationTitle, (i & 64) != 0 ? null : recommendation, (i & 128) != 0 ? null : createdOn);
        }

        public SimpleActivityDetailsResponse() {
            // Mask 255 is 2^8 − 1, one bit for each of the eight fields, so every field starts
            // null.
            this(null, null, null, null, null, null, null, null, 255, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SimpleActivityDetailsResponse) {
                    SimpleActivityDetailsResponse simpleActivityDetailsResponse = (SimpleActivityDetailsResponse) obj;
                    // All eight fields must match under null-aware comparison, and the other
                    // object must be exactly this type.
                    if (!Intrinsics.areEqual(this.title, simpleActivityDetailsResponse.title) || !Intrinsics.areEqual(this.dialogHeader, simpleActivityDetailsResponse.dialogHeader) || !Intrinsics.areEqual(this.icon, simpleActivityDetailsResponse.icon) || !Intrinsics.areEqual(this.detailsTitle, simpleActivityDetailsResponse.detailsTitle) || !Intrinsics.areEqual(this.description, simpleActivityDetailsResponse.description) || !Intrinsics.areEqual(this.recommendationTitle, simpleActivityDetailsResponse.recommendationTitle) || !Intrinsics.areEqual(this.recommendation, simpleActivityDetailsResponse.recommendation) || !Intrinsics.areEqual(this.createdOn, simpleActivityDetailsResponse.createdOn)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String value = this.title;
            // Same 31-multiplier fold over all eight fields, with null counting as 0 and int
            // overflow wrapping.
            int hashCode = (value != null ? value.hashCode() : 0) * 31;
            value = this.dialogHeader;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.icon;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.detailsTitle;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.description;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.recommendationTitle;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.recommendation;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.createdOn;
            return hashCode + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "SimpleActivityDetailsResponse(title=" + this.title + ", dialogHeader=" + this.dialogHeader + ", icon=" + this.icon + ", detailsTitle=" + this.detailsTitle + ", description=" + this.description + ", recommendationTitle=" + this.recommendationTitle + ", recommendation=" + this.recommendation + ", createdOn=" + this.createdOn + ")";
        }
    }

    /**
     * Ten-string payload: the SimpleActivityDetailsResponse fields plus officialReportTitle and
     * officialReport, with a getter for every field.
     */
    public static final class WeatherGuardDetailsResponse extends ProactiveCarDetails {
        @SerializedName(value = "title")
        private final String title;
        @SerializedName(value = "dialogHeader")
        private final String dialogHeader;
        @SerializedName(value = "icon")
        private final String icon;
        @SerializedName(value = "detailinfotitle")
        private final String detailsTitle;
        @SerializedName(value = "description")
        private final String description;
        @SerializedName(value = "officialreporttitle")
        private final String officialReportTitle;
        @SerializedName(value = "officialreport")
        private final String officialReport;
        @SerializedName(value = "createdon")
        private final String createdOn;
        @SerializedName(value = "recommendationtitle")
        private final String recommendationTitle;
        @SerializedName(value = "recommendation")
        private final String recommendation;

        public final String getTitle() {
            return this.title;
        }

        public final String getDialogHeader() {
            return this.dialogHeader;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getDetailsTitle() {
            return this.detailsTitle;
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
         * Here createdOn sits before the recommendation pair, unlike SimpleActivityDetailsResponse
         * where it is last, so positional arguments do not line up between the two.
         */
        public WeatherGuardDetailsResponse(String title, String dialogHeader, String icon, String detailsTitle, String description, String officialReportTitle, String officialReport, String createdOn, String recommendationTitle, String recommendation) {
            super(null);
            this.title = title;
            this.dialogHeader = dialogHeader;
            this.icon = icon;
            this.detailsTitle = detailsTitle;
            this.description = description;
            this.officialReportTitle = officialReportTitle;
            this.officialReport = officialReport;
            this.createdOn = createdOn;
            this.recommendationTitle = recommendationTitle;
            this.recommendation = recommendation;
        }

        // Each set bit of i replaces the matching argument with null.
        public WeatherGuardDetailsResponse(String title, String dialogHeader, String icon, String detailsTitle, String description, String officialReportTitle, String officialReport, String createdOn, String recommendationTitle, String recommendation, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // For example, i = 768 (256 + 512) nulls recommendationTitle and recommendation and
            // keeps the other eight arguments.
            this((i & 1) != 0 ? null : title, (i & 2) != 0 ? null : dialogHeader, (i & 4) != 0 ? null : icon, (i & 8) != 0 ? null : detailsTitle, (i & 16) != 0 ? null : description, (i & 32) != 0 ? null : officialReportTitle, (i & 64) != 0 ? null : officialReport, (i & 128) != 0 ? null : createdOn, (i & 256) != 0 ? null : recommendationTitle, (i & 512) != 0 ? null : recommendation);
        }

        public WeatherGuardDetailsResponse() {
            // Mask 1023 is 2^10 − 1, setting all ten bits, so the no-argument instance is entirely
            // null.
            this(null, null, null, null, null, null, null, null, null, null, 1023, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof WeatherGuardDetailsResponse) {
                    WeatherGuardDetailsResponse weatherGuardDetailsResponse = (WeatherGuardDetailsResponse) obj;
                    // Requires this exact type and equality of all ten fields, with two nulls
                    // counting as equal.
                    if (!Intrinsics.areEqual(this.title, weatherGuardDetailsResponse.title) || !Intrinsics.areEqual(this.dialogHeader, weatherGuardDetailsResponse.dialogHeader) || !Intrinsics.areEqual(this.icon, weatherGuardDetailsResponse.icon) || !Intrinsics.areEqual(this.detailsTitle, weatherGuardDetailsResponse.detailsTitle) || !Intrinsics.areEqual(this.description, weatherGuardDetailsResponse.description) || !Intrinsics.areEqual(this.officialReportTitle, weatherGuardDetailsResponse.officialReportTitle) || !Intrinsics.areEqual(this.officialReport, weatherGuardDetailsResponse.officialReport) || !Intrinsics.areEqual(this.createdOn, weatherGuardDetailsResponse.createdOn) || !Intrinsics.areEqual(this.recommendationTitle, weatherGuardDetailsResponse.recommendationTitle) || !Intrinsics.areEqual(this.recommendation, weatherGuardDetailsResponse.recommendation)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String value = this.title;
            // Folds all ten fields in declaration order; each step multiplies by 31, so the first
            // field's hash ends up scaled by 31^9 modulo int overflow.
            int hashCode = (value != null ? value.hashCode() : 0) * 31;
            value = this.dialogHeader;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.icon;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.detailsTitle;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.description;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.officialReportTitle;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.officialReport;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.createdOn;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.recommendationTitle;
            hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
            value = this.recommendation;
            return hashCode + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "WeatherGuardDetailsResponse(title=" + this.title + ", dialogHeader=" + this.dialogHeader + ", icon=" + this.icon + ", detailsTitle=" + this.detailsTitle + ", description=" + this.description + ", officialReportTitle=" + this.officialReportTitle + ", officialReport=" + this.officialReport + ", createdOn=" + this.createdOn + ", recommendationTitle=" + this.recommendationTitle + ", recommendation=" + this.recommendation + ")";
        }
    }

    /**
     * Holds no state, so there is nothing to initialise.
     */
    private ProactiveCarDetails() {
    }

    /**
     * Every nested subclass calls super(null), which selects this overload; the marker argument is
     * never read.
     */
    public ProactiveCarDetails(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
