/*
 * Holds the parsed getServicePartner reply: a list of dealers and an error block, each filled by
 * Gson from its serialized key. There is no constructor or setter, so the fields are set only by
 * Gson during parsing and stay null if the reply lacks the key. Callers should check both getters
 * for null and read getErrorContent().getAnyErrors() before trusting the data list. equals and
 * hashCode compare both parts field by field.
 */
package de.torvatec.connected.lib.dealers.api;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerSearchResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ServicePartnerResponse {
    @SerializedName("dataContent")
    private List<DealerSearchResponse.Dealer> dataContent;
    @SerializedName("errorContent")
    private ErrorContent errorContent;

    public final List<DealerSearchResponse.Dealer> getDataContent() {
        return dataContent;
    }

    public final ErrorContent getErrorContent() {
        return errorContent;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ServicePartnerResponse) {
                ServicePartnerResponse other = (ServicePartnerResponse) o;
                if (Intrinsics.areEqual(dataContent, other.dataContent)
                        && Intrinsics.areEqual(errorContent, other.errorContent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31·hash(dataContent) + hash(errorContent), with null parts adding 0.
        int result = (dataContent != null ? dataContent.hashCode() : 0) * 31;
        return result + (errorContent != null ? errorContent.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ServicePartnerNetworkResponseModel(dataContent=" + dataContent + ", errorContent=" + errorContent + ")";
    }

    /**
     * The error block of the reply; only the anyErrors flag has a getter, so the errors list is
     * reachable just through equals, hashCode and toString.
     */
    public static final class ErrorContent {
        @SerializedName("anyErrors")
        private boolean anyErrors;
        @SerializedName("errors")
        private List<Object> errors;

        public final boolean getAnyErrors() {
            return anyErrors;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ErrorContent) {
                    ErrorContent other = (ErrorContent) o;
                    if (anyErrors == other.anyErrors && Intrinsics.areEqual(errors, other.errors)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A true flag contributes 31, so anyErrors=true with a null list hashes to 31.
            int result = (anyErrors ? 1 : 0) * 31;
            return result + (errors != null ? errors.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ErrorContent(anyErrors=" + anyErrors + ", errors=" + errors + ")";
        }
    }
}
