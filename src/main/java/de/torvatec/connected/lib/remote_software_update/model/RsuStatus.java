/*
 * Status of an update request, read from JSON by Gson through the SerializedName strings and from
 * plain text through fromValue; unrecognised text becomes UNKNOWN.
 */
package de.torvatec.connected.lib.remote_software_update.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RsuStatus {
    @SerializedName("UpdateAvailable")
    UPDATE_AVAILABLE,

    @SerializedName("PreparationCompleted")
    PREPARATION_COMPLETED,

    /**
     * Wire name and constant name differ: "FinishInstallation" maps to INSTALLATION_FINISHED.
     */
    @SerializedName("FinishInstallation")
    INSTALLATION_FINISHED,

    UNKNOWN;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Exact, case-sensitive match on the three wire strings; null or any other text, e.g.
         * "updateavailable", yields UNKNOWN.
         */
        public final RsuStatus fromValue(String value) {
            if (value != null) {
                switch (value) {
                    case "PreparationCompleted" :
                        return RsuStatus.PREPARATION_COMPLETED;

                    case "FinishInstallation" :
                        return RsuStatus.INSTALLATION_FINISHED;

                    case "UpdateAvailable" :
                        return RsuStatus.UPDATE_AVAILABLE;
                }
            }
            return RsuStatus.UNKNOWN;
        }
    }
}
