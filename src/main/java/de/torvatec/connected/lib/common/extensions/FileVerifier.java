/*
 * Checks one file in order of cost: existence, expected size and volume size use only file
 * metadata, and only then is the whole file streamed through a MessageDigest. The digest is
 * written as lowercase hex and compared with the expected hash sum.
 */
package de.torvatec.connected.lib.common.extensions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checks a downloaded file against its expected size and hash sum.
 */
public final class FileVerifier {

    private FileVerifier() {
    }

    /**
     * True when the file exists, has the expected size (when one is given), fits into the volume,
     * and its digest with the algorithm (e.g. "SHA-256") equals the hash sum, written in hex.
     */
    public static boolean doesFileMatch(File file, Long expectedSize, long volumeSize, String hashSum,
                                        String algorithm) throws IOException, NoSuchAlgorithmException {
        // A null, missing or directory path fails before anything is read.
        if (file == null || !file.isFile()) {
            return false;
        }
        // A null expected size skips this check; the Long is unboxed for the comparison.
        if (expectedSize != null && file.length() != expectedSize) {
            return false;
        }
        if (file.length() > volumeSize) {
            return false;
        }
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        // A fixed 64 KiB buffer keeps memory use the same for any file size.
        byte[] buffer = new byte[64 * 1024];
        InputStream input = new FileInputStream(file);
        try {
            int read;
            while ((read = input.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } finally {
            // The stream is closed even when a read throws; the IOException still reaches the
            // caller.
            input.close();
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // Two digits per byte with the leading zero kept: byte 0x0a gives "0a".
            hex.append(String.format("%02x", b));
        }
        // A null hash sum fails, but only after hashing; the expected value is trimmed and
        // compared ignoring case, so uppercase hex also matches.
        return hashSum != null && hex.toString().equalsIgnoreCase(hashSum.trim());
    }
}
