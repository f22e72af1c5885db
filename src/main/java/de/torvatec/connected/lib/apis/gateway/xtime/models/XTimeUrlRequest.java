package de.torvatec.connected.lib.apis.gateway.xtime.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Represents the x time url network request.
 */
@SuppressWarnings("WeakerAccess")
public final class XTimeUrlRequest {
    @SerializedName(value = "departmentTypeCode")
    private final String departmentTypeCode;
    @SerializedName(value = "dealerId")
    private final String dealerId;
    @SerializedName(value = "vin")
    private final String vin;

    /**
     * Creates a new {@link XTimeUrlRequest} instance.
     *
     * @param departmentTypeCode the department type code
     * @param dealerId           the dealers id
     * @param vin                the vin of the vehicle
     */
    public XTimeUrlRequest(final String departmentTypeCode,
                           final String dealerId,
                           final String vin) {
        this.departmentTypeCode = departmentTypeCode;
        this.dealerId = dealerId;
        this.vin = vin;
    }

    /**
     * Factory for {@link XTimeUrlRequest} instances.
     */
    public static final class Companion {

        /**
         * Factory method for the {@link XTimeUrlRequest}.
         *
         * @param dealerId the dealers id
         * @param vin      the vin of the vehicle
         * @return a fresh new {@link XTimeUrlRequest} instance
         */
        public final XTimeUrlRequest create(final String dealerId,
                                            final String vin) {
            // The department code is fixed to "3" for every request built here. Only the dealer id
            // is passed through m.a before use, while vin goes in as given.
            return new XTimeUrlRequest("3", StringsKt.replace(dealerId, "_", "", false), vin);
        }
    }

    /**
     * Equality compares all three fields, and two null fields count as equal. This must stay
     * consistent with hashCode below.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof XTimeUrlRequest)) {
                return false;
            }
            XTimeUrlRequest xTimeUrlNetworkRequest = (XTimeUrlRequest) other;
            if (!Intrinsics.areEqual(departmentTypeCode, xTimeUrlNetworkRequest.departmentTypeCode) || !Intrinsics.areEqual(dealerId, xTimeUrlNetworkRequest.dealerId) || !Intrinsics.areEqual(vin, xTimeUrlNetworkRequest.vin)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses 31-based combining with null treated as 0. For example, all fields null gives (0*31 +
     * 0)*31 + 0 = 0.
     */
    @Override
    public int hashCode() {
        String str = departmentTypeCode;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = dealerId;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str2 = vin;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The label reads "XTimeUrlNetworkRequest", not the class name. Log searches must use that
        // label.
        return "XTimeUrlNetworkRequest(departmentTypeCode=" + departmentTypeCode + ", dealerId=" + dealerId + ", vin=" + vin + ")";
    }
}
