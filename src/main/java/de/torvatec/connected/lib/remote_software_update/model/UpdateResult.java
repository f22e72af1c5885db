/*
 * Outcome of an update, mapped from the same wire strings by Gson and by fromValue, with two
 * predicates that sort outcomes into abort and analytics groups.
 */
package de.torvatec.connected.lib.remote_software_update.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum UpdateResult {
    @SerializedName("Unknown")
    UNKNOWN,

    @SerializedName("Success")
    SUCCESS,

    @SerializedName("Obsolete")
    OBSOLETE,

    @SerializedName("MinimalError")
    MINIMAL_ERROR,

    @SerializedName("CriticalError")
    CRITICAL_ERROR,

    @SerializedName("Cancelled")
    CANCELLED,

    @SerializedName("External")
    EXTERNAL;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * True only for OBSOLETE, EXTERNAL and CANCELLED; SUCCESS, UNKNOWN and both error kinds return
     * false.
     */
    public final boolean isReasonToAbortRsu() {
        return this == OBSOLETE || this == EXTERNAL || this == CANCELLED;
    }

    /**
     * True for CRITICAL_ERROR, MINIMAL_ERROR and EXTERNAL; EXTERNAL is the one value for which
     * both predicates hold.
     */
    public final boolean requiresOtherAnalyticEvent() {
        return this == CRITICAL_ERROR || this == MINIMAL_ERROR || this == EXTERNAL;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * "Unknown" has no case of its own but still lands on UNKNOWN via the fallback, as do null
         * and unmatched or differently cased text.
         */
        public final UpdateResult fromValue(String value) {
            if (value != null) {
                switch (value) {
                    case "CriticalError" :
                        return CRITICAL_ERROR;

                    case "Success" :
                        return SUCCESS;

                    case "Cancelled" :
                        return CANCELLED;

                    case "Obsolete" :
                        return OBSOLETE;

                    case "External" :
                        return EXTERNAL;

                    case "MinimalError" :
                        return MINIMAL_ERROR;
                }
            }
            return UNKNOWN;
        }
    }
}
