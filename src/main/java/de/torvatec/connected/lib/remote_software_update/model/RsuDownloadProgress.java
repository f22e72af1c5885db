package de.torvatec.connected.lib.remote_software_update.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Data class describing the current progress of the download.
 *
 * @param totalChunkSizeInMB      The total size of the chunks in MB.
 * @param currentDownloadSizeInMB The current size in MB of the chunks that were already downloaded.
 * @param progressInPercentage    The current progress in percent.
 */
public final class RsuDownloadProgress {

    public static final Companion Companion = new Companion(null);
    private final long totalChunkSizeInMB;
    private final long currentDownloadSizeInMB;
    /**
     * Stored as a whole number of percent, so fractions are dropped.
     */
    private final long progressInPercentage;

    public RsuDownloadProgress(long totalChunkSizeInMB, long currentDownloadSizeInMB,
                               long progressInPercentage) {
        this.totalChunkSizeInMB = totalChunkSizeInMB;
        this.currentDownloadSizeInMB = currentDownloadSizeInMB;
        this.progressInPercentage = progressInPercentage;
    }

    public final long getTotalChunkSizeInMB() {
        return this.totalChunkSizeInMB;
    }

    public final long getCurrentDownloadSizeInMB() {
        return this.currentDownloadSizeInMB;
    }

    public final long getProgressInPercentage() {
        return this.progressInPercentage;
    }

    public RsuDownloadProgress() {
        // Bitmask 7 (binary 111) replaces all three arguments with 0, so this is the all-zero
        // progress.
        this(0, 0, 0, 7, null);
    }

    /**
     * Data class describing the current progress of the download.
     *
     * @param totalChunkSizeInMB      The total size of the chunks in MB.
     * @param currentDownloadSizeInMB The current size in MB of the chunks that were already downloaded.
     * @param progressInPercentage    The current progress in percent.
     */
    public RsuDownloadProgress(long totalChunkSizeInMB, long currentDownloadSizeInMB,
                               long progressInPercentage, int i, DefaultConstructorMarker marker) {
        // Each bit in i selects a default. Bit 1 zeroes the total, bit 2 zeroes the current size
        // and bit 4 zeroes the percentage. For example, i=2 keeps the total and the percentage and
        // sets the current size to 0.
        this((i & 1) != 0 ? 0 : totalChunkSizeInMB, (i & 2) != 0 ? 0 : currentDownloadSizeInMB,
                (i & 4) != 0 ? 0 : progressInPercentage);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RsuDownloadProgress) {
            RsuDownloadProgress rsuDownloadProgress = (RsuDownloadProgress) other;
            if (this.totalChunkSizeInMB == ((long) rsuDownloadProgress.totalChunkSizeInMB)
                    && this.currentDownloadSizeInMB == ((long) rsuDownloadProgress.currentDownloadSizeInMB)
                    && this.progressInPercentage == ((long) rsuDownloadProgress.progressInPercentage)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (((Long.hashCode(this.totalChunkSizeInMB) * 31)
                + Long.hashCode(this.currentDownloadSizeInMB)) * 31)
                + Long.hashCode(this.progressInPercentage);
    }

    @Override
    public String toString() {
        return "RsuDownloadProgress(totalChunkSizeInMB=" + this.totalChunkSizeInMB
                + ", currentDownloadSizeInMB=" + this.currentDownloadSizeInMB
                + ", progressInPercentage=" + this.progressInPercentage + ")";
    }

    /**
     * Companion object containing utility functions working with instances of {@link RsuDownloadProgress}.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Parses the given {@link String} and returns a {@link RsuDownloadProgress} object created from it.
         *
         * @param inputString The input {@link String}.
         * @return An instance of {@link RsuDownloadProgress}.
         */
        public final RsuDownloadProgress parse(String inputString) {
            Intrinsics.checkParameterIsNotNull(inputString, "inputString");
            // This starts as the all-zero progress and is returned unchanged when parsing fails.
            RsuDownloadProgress result = new RsuDownloadProgress(0, 0, 0, 7, null);
            try {
                // The input must be three space-separated integers, such as "120 30 25", as
                // written by RsuLog.toCustomSaveFormat.
                List splittedList = StringsKt.split((CharSequence) inputString, new String[]{" "}, false, 0);
                // A missing part or a non-numeric part throws an exception. It is caught below,
                // logged, and the zero result is returned. Tokens after the third are ignored.
                long totalChunkSizeInMB = Long.parseLong((String) splittedList.get(0));
                long currentDownloadSizeInMB = Long.parseLong((String) splittedList.get(1));
                result = new RsuDownloadProgress(totalChunkSizeInMB, currentDownloadSizeInMB,
                        Long.parseLong((String) splittedList.get(2)));
            } catch (Exception ex) {
                RsuLog.getLogger()
                        .info("Could not parse custom format for the RsuDownloadProgress", ex);
            }
            return result;
        }
    }
}
