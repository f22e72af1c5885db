/*
 * Holds the Gson-parsed reply of the xTime URL lookup: a data part carrying the URL and an error
 * part carrying an error flag and a list. Gson fills the private fields from the matching JSON
 * keys, and a part missing from the JSON stays null. Each class builds equality, its hash and its
 * string from all of its fields, and treats null as an ordinary value.
 */
package de.torvatec.connected.lib.apis.gateway.xtime.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Represents the network xTimeUrl response.
 */
@SuppressWarnings("WeakerAccess")
public final class XTimeUrlResponse {

    /**
     * Null when the JSON has no dataContent, so callers of getDataContent must check it before
     * asking for the URL.
     */
    @SerializedName(value = "dataContent")
    private XTimeUrlData dataContent;
    @SerializedName(value = "errorContent")
    private ErrorContent errorContent;

    /**
     * The xTimeData information object.
     */
    public static final class XTimeUrlData {
        @SerializedName(value = "xTimeUrl")
        private String xTimeUrl;

        /**
         * Retrieves the x time url.
         *
         * @return the x time url
         */
        public final String getXTimeUrl() {
            // Null when the dataContent object carries no xTimeUrl key.
            return xTimeUrl;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof XTimeUrlData)) {
                    return false;
                }
                XTimeUrlData xTimeUrlData = (XTimeUrlData) other;
                // Intrinsics.areEqual is a null-safe equals, so two instances that both lack a URL
                // are equal.
                if (!Intrinsics.areEqual(xTimeUrl, xTimeUrlData.xTimeUrl)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = xTimeUrl;
            // A null URL hashes to 0, so two instances that equals treats as equal get the same
            // hash.
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "XTimeUrl(xTimeUrl=" + xTimeUrl + ")";
        }
    }

    public final XTimeUrlData getDataContent() {
        return dataContent;
    }

    /**
     * The xTimeData errorContent information object.
     */
    public static final class ErrorContent {
        @SerializedName(value = "anyErrors")
        private boolean anyErrors;
        @SerializedName(value = "errors")
        private List<Object> errors;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof ErrorContent)) {
                    return false;
                }
                ErrorContent errorContent = (ErrorContent) other;
                if (anyErrors != errorContent.anyErrors || !Intrinsics.areEqual(errors, errorContent.errors)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: anyErrors true gives 1, times 31 gives 31, and a null errors list adds 0,
            // so the hash is 31; false with a null list gives 0.
            int i = anyErrors ? 1 : 0;
            if (i != 0) {
                i = 1;
            }
            i *= 31;
            List<Object> list = errors;
            return i + (list != null ? list.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ErrorContent(anyErrors=" + anyErrors + ", errors=" + errors + ")";
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof XTimeUrlResponse)) {
                return false;
            }
            XTimeUrlResponse xTimeUrlNetworkResponse = (XTimeUrlResponse) other;
            // Compares the nested objects through their own equals, so two responses match only
            // when URL, error flag and error list all match.
            if (!Intrinsics.areEqual(dataContent, xTimeUrlNetworkResponse.dataContent) || !Intrinsics.areEqual(errorContent, xTimeUrlNetworkResponse.errorContent)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        XTimeUrlData xTimeUrlData = dataContent;
        int i = 0;
        // Same 31-multiplier scheme: a null dataContent contributes 0 before the errorContent hash
        // is added.
        int hashCode = (xTimeUrlData != null ? xTimeUrlData.hashCode() : 0) * 31;
        ErrorContent errorContent = this.errorContent;
        if (errorContent != null) {
            i = errorContent.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "XTimeUrlNetworkResponse(dataContent=" + this.dataContent + ", errorContent=" + errorContent + ")";
    }
}
