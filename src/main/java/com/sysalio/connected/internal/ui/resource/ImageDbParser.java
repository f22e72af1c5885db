package com.sysalio.connected.internal.ui.resource;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The {@link ImageDbParser} parses a zip input stream for images. Images can
 * subsequently be addressed via an integer value corresponding to the file name
 * without file extension.
 * 
 */
class ImageDbParser {

    /**
     * Shared tag with the other resource parsers, so their log lines group together.
     */
    private static final Logger sLogger = Logger.getLogger("connected.library.ui");
    private final InputStream mInputStream;

    ImageDbParser(InputStream inputStream) {
        mInputStream = inputStream;
    }

    /**
     * Parses the zip file and reads out the image corresponding to the given
     * image id
     * 
     * @param id
     *            id of the image, this is the file name without extension in
     *            the .zip file
     * @return The image as a byte array or null, if no image with this id is
     *         contained in the database file
     * @throws IOException
     *             If an error occurs while reading the zip file
     */
    byte[] parse(int id) throws IOException {
        // The caller's stream is wrapped, and it is closed in the finally block below whether or
        // not an image is found.
        ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(mInputStream));
        ByteArrayOutputStream output = null;
        try {
            ZipEntry entry;

            // Scans entries in order and returns the first whose numeric name matches; any later
            // duplicate id is never read.
            while ((entry = zipStream.getNextEntry()) != null) {
                Integer resId = getImageId(entry.getName());
                // Entries with names getImageId rejects give null and are skipped rather than
                // aborting the scan.
                if ((resId != null) && resId.equals(id)) {
                    output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = zipStream.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                    }
                    return output.toByteArray();
                }
            }
        } finally {
            // closing errors are ignored
            try {
                zipStream.close();
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
            }
        }
        // Reached only when no entry matches; the stream is already closed, so a second call on
        // this parser cannot re-read it.
        return null;
    }

    private Integer getImageId(String name) {
        // Splits on a literal dot: "12.png" gives id 12, while "12.big.png" or "12" give no id and
        // a warning.
        String[] splitName = name.split("\\.");
        if (splitName.length == 2) {
            try {
                return Integer.valueOf(splitName[0]);
            } catch (NumberFormatException e) {
                sLogger.w(
                        "File %s has an unexpected file name. File name should match \"[0-9]*.*\"",
                        name);
            }
        } else {
            sLogger.w("File %s has an unexpected file name. File name should match \"[0-9]*.*\"",
                    name);
        }
        return null;
    }
}
