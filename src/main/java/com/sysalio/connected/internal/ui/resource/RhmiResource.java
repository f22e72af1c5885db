/*
 * Wraps one resource file of a given type and path, and lazily supplies its size, checksum and
 * content. Size and checksum come first from the optional checksum stream, a single
 * "<size>:<checksum>" line. If that stream is absent or malformed, the asset stream is read whole
 * and MD5-hashed while reading, which also fills the content. getContent reads the asset only if
 * the content is not held yet. Both streams are closed after their first read.
 */
package com.sysalio.connected.internal.ui.resource;

import com.sysalio.connected.internal.util.ByteArrayHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.Strings;

import de.torvatec.idrive.BMWRemoting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RhmiResource {

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    private final BMWRemoting.RHMIResourceType mType;

    /**
     * Resource bytes, read by loadContent and closed afterwards.
     */
    private final InputStream mIsAssetFile;

    /**
     * Optional stream with the precomputed size and checksum; when null, both are calculated from
     * the asset.
     */
    private final InputStream mIsChecksumFile;

    private final String mPath;

    /**
     * -1 means not yet known, which is what makes getSize trigger loading.
     */
    private int mSize;

    /**
     * Null until loaded; loadContent hashes the asset only while this is still null.
     */
    private byte[] mChecksum;
    private byte[] mResourceContent;
    private String mChecksumString;

    RhmiResource(BMWRemoting.RHMIResourceType type,
            InputStream isAssetFile, InputStream isChecksumFile, String path) {
        mType = type;
        mIsAssetFile = isAssetFile;
        mIsChecksumFile = isChecksumFile;
        mPath = path;

        mSize = -1;
        mChecksum = null;
        mChecksumString = null;
    }

    public BMWRemoting.RHMIResourceType getType() {
        return mType;
    }

    public String getPath() {
        return mPath;
    }

    public int getSize() throws IOException {
        if (mSize < 0) {
            retrieveSizeAndChecksum();
        }
        return mSize;
    }

    public String getChecksumAsString() throws IOException {
        if (mChecksumString == null) {
            retrieveSizeAndChecksum();
        }
        return mChecksumString;
    }

    public byte[] getChecksum() throws IOException {
        if (mChecksum == null) {
            retrieveSizeAndChecksum();
        }
        return mChecksum;
    }

    public byte[] getContent() throws IOException {
        if (mResourceContent == null) {
            loadContent();
        }
        return mResourceContent;
    }

    /**
     * A missing or unreadable checksum file is only logged before falling back to hashing, so an
     * IOException reaches the caller only when reading the asset fails.
     */
    private void retrieveSizeAndChecksum() throws IOException {
        boolean loaded = false;

        if (mIsChecksumFile != null) {
            try {
                loadSizeAndChecksumFromFile();
                loaded = true;
                sLogger.i("loaded size: %d checksum: %s", mSize, mChecksumString);
            } catch (IOException e) {
                sLogger.w("unable to load checksum from file");
            }
        }
        if (!loaded) {
            calculateSizeAndChecksum();
            sLogger.i("calculated size: %d checksum: %s", mSize, mChecksumString);
        }
    }

    private void loadSizeAndChecksumFromFile() throws IOException {
        sLogger.d("loading size and checksum for file %s", mPath);
        BufferedReader seekReader = null;

        int size = 0;
        byte[] checksum;
        String checksumString;

        try {
            seekReader = new BufferedReader(new InputStreamReader(mIsChecksumFile));
            String line = seekReader.readLine();
            // An empty checksum file gives null here.
            if (line == null) {
                throw new IOException("illegal format for checksum file - requires <size>:<checksum>");
            }
            // "2048:<hex>" splits into size 2048 and the hex text; no colon or a second colon
            // gives a length other than 2 and rejects the line.
            String[] sizeAndChecksum = line.split(":");
            if (sizeAndChecksum.length != 2) {
                throw new IOException("illegal format for checksum file - requires <size>:<checksum>");
            }
            try {
                size = Integer.parseInt(sizeAndChecksum[0]);
                checksum = Strings.hexStringToByteArray(sizeAndChecksum[1]);
                checksumString = sizeAndChecksum[1];
            } catch (Exception ex) {
                throw new IOException("unable to parse checksum file: " + ex.getMessage(), ex);
            }
        } finally {
            if (seekReader != null) {
                try {
                    seekReader.close();
                } catch (IOException e) {
                    sLogger.d("unable to close reader", e);
                }
            }
        }
        // everything is fine store the size and checksum
        mSize = size;
        // The fields are set only after the whole line has parsed, so a failure leaves the size at
        // -1 and the checksum null for the fallback.
        mChecksum = checksum;
        mChecksumString = checksumString;
    }

    private void calculateSizeAndChecksum() throws IOException {
        sLogger.d("calculating size and checksum for file %s", mPath);
        // The hash is a side effect of reading the content, which is kept for later getContent
        // calls.
        loadContent();
    }

    private void loadContent() throws IOException {
        sLogger.d("loading content of asset file %s", mPath);
        InputStream is = null;
        try {
            // If the checksum file already supplied a checksum, the bytes are only read and not
            // hashed.
            if (mChecksum == null) {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                is = new DigestInputStream(mIsAssetFile, messageDigest);
                // The digest stream updates the MD5 as toByteArray reads, so the checksum covers
                // exactly the stored bytes.
                mResourceContent = ByteArrayHelper.toByteArray(is);
                mSize = mResourceContent.length;
                mChecksum = messageDigest.digest();
                BigInteger bi = new BigInteger(1, mChecksum);
                // BigInteger drops leading zero digits; a 30-digit hex result is padded with
                // spaces to 32 characters, and those spaces become two leading zeros.
                mChecksumString = String.format("%32s", bi.toString(16)).replace(' ', '0');
            } else {
                is = mIsAssetFile;
                mResourceContent = ByteArrayHelper.toByteArray(is);
            }
        } catch (NoSuchAlgorithmException ex) {
            // A missing MD5 algorithm is reported as IOException, matching the method's other
            // failures.
            throw new IOException("Unable to calculate checksum: " + ex.getMessage(), ex);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    sLogger.d("unable to close input stream");
                }
            }
        }
    }

}
