package de.torvatec.connected.lib.remote_software_update.download.precheck;

/**
 * Identifies if there is enough storage space for the download of a RSU.
 */
public interface RsuStorageSufficiencyChecker {

    /**
     * Checks whether the disk space is sufficient for downloading and
     * how much space is needed.
     *
     * @param requiredDiskSpaceInByte
     *         The amount of disk space requested in byte
     *
     * @return Returns whether the disk space is sufficient and the required disk space
     */
    DownloadResponse checkSufficiency(long requiredDiskSpaceInByte);
}
