package de.torvatec.connected.lib.remote_software_update.model;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class used for logging Remote Software Updates.
 */
public final class RsuLog {

    /**
     * All RSU classes log through this one logger, named "rsu".
     */
    private static final Logger logger = LoggerFactory.getLogger("rsu");

    /**
     * Gets the RSU logger.
     *
     * @return The logger.
     */
    public static final Logger getLogger() {
        return logger;
    }

    /**
     * Convert this {@link RsuDownloadProgress} object to a {@link String} representation for saving it in the right format.
     *
     * @return A {@link String} representation of this {@link RsuDownloadProgress} object.
     */
    public static final String toCustomSaveFormat(RsuDownloadProgress rsuDownloadProgress) {
        Intrinsics.checkParameterIsNotNull(rsuDownloadProgress, "$this$toCustomSaveFormat");
        // The output is "total current percent" separated by single spaces, for example "120 30
        // 25". RsuDownloadProgress.Companion.parse reads this exact order, so the two methods must
        // change together.
        return String.valueOf(rsuDownloadProgress.getTotalChunkSizeInMB()) + " " + rsuDownloadProgress.getCurrentDownloadSizeInMB() + " " + rsuDownloadProgress.getProgressInPercentage();
    }
}
