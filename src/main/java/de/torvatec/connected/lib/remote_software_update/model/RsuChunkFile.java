package de.torvatec.connected.lib.remote_software_update.model;

import de.torvatec.connected.lib.common.extensions.FileVerifier;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class containing information about a local file and its corresponding hash sum and volume size.
 *
 * @param vin          The VIN of the car this file is for.
 * @param file         The local file with all its chunks.
 * @param rsuChunkInfo The hash sum and volume size of all chunks.
 */
public final class RsuChunkFile {

    private final String vin;
    private final File file;
    private final RsuChunkInfo rsuChunkInfo;
    /**
     * This field stays null until verifyChecksum() catches an exception. It is never cleared, so
     * after a failure it keeps the last error even if a later verification succeeds.
     */
    private Exception error;

    /**
     * Constructs an instance of the {@link RsuChunkFile} data class.
     *
     * @param vin          The VIN of the car this file is for.
     * @param file         The local file with all its chunks.
     * @param rsuChunkInfo The hash sum and volume size of all chunks.
     */
    public RsuChunkFile(final String vin, final File file,
                        final RsuChunkInfo rsuChunkInfo) {
        // The parameter checks throw at once on null, so vin, file and rsuChunkInfo are never null
        // after construction.
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        Intrinsics.checkParameterIsNotNull(file, "file");
        Intrinsics.checkParameterIsNotNull(rsuChunkInfo, "rsuChunkInfo");
        this.vin = vin;
        this.file = file;
        this.rsuChunkInfo = rsuChunkInfo;
    }

    /**
     * Gets the VIN of the car this file is for.
     *
     * @return The VIN of the car.
     */
    public final String getVin() {
        return this.vin;
    }

    /**
     * Gets the local file with all its chunks.
     *
     * @return The local file with all its chunks.
     */
    public final File getFile() {
        return this.file;
    }

    /**
     * Gets the hash sum and volume size of all chunks.
     *
     * @return The hash sum and volume size of all chunks.
     */
    public final RsuChunkInfo getRsuChunkInfo() {
        return this.rsuChunkInfo;
    }

    /**
     * Gets the error that occurred while verifying the checksum of the file.
     *
     * @return The error that occurred while verifying the checksum of the file.
     */
    public final Exception getError() {
        return this.error;
    }

    /**
     * Verifies the checksum of the file.
     *
     * @return Whether the hash sum of this file matches the expected hash sum.
     */
    public final boolean verifyChecksum() {
        // A false result can mean either a hash mismatch or an exception. Check getError() to tell
        // the two apart.
        boolean isFileValid = false;
        try {
            // The file is checked against the expected volume size and SHA-256 hash sum. The
            // second argument is passed as null.
            isFileValid = FileVerifier.doesFileMatch(this.file, null,
                    this.rsuChunkInfo.getVolumeSize(), this.rsuChunkInfo.getHashSum(), "SHA-256");
        } catch (Exception e) {
            this.error = e;
        }
        return isFileValid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof RsuChunkFile)) {
            RsuChunkFile that = (RsuChunkFile) other;
            if (!Intrinsics.areEqual(this.vin, that.vin) || !Intrinsics.areEqual(this.file, that.file)
                    || !Intrinsics.areEqual(this.rsuChunkInfo, that.rsuChunkInfo)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.vin;
        // The usual data-class hash: ((vin*31)+file)*31+rsuChunkInfo. It uses the same three
        // fields as equals, and error is left out of both.
        int a = (((str != null ? str.hashCode() : 0) * 31)
                + (this.file != null ? this.file.hashCode() : 0)) * 31;
        RsuChunkInfo rsuChunkInfo = this.rsuChunkInfo;
        return a + (rsuChunkInfo != null ? rsuChunkInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RsuChunkFile(vin=" + this.vin + ", file=" + this.file + ", rsuChunkInfo="
                + this.rsuChunkInfo + ")";
    }
}
