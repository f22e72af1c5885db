/*
 * An immutable three-part version with value equality, a matching hash and a dotted text form.
 */
package com.sysalio.connected;

/**
 * A version: major, minor and revision.
 */
public class Version {

    private final int mMajor;

    private final int mMinor;

    private final int mRevision;

    public Version(int major, int minor, int revision) {
        mMajor = major;
        mMinor = minor;
        mRevision = revision;
    }

    public int getMajor() {
        return mMajor;
    }

    public int getMinor() {
        return mMinor;
    }

    public int getRevision() {
        return mRevision;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof Version)) {
            return false;
        }
        Version other = (Version) o;
        return mMajor == other.mMajor && mMinor == other.mMinor && mRevision == other.mRevision;
    }

    @Override
    public int hashCode() {
        // For 1.2.3 the hash is (1*31+2)*31+3 = 1026; equal versions always give equal hashes.
        return (mMajor * 31 + mMinor) * 31 + mRevision;
    }

    @Override
    public String toString() {
        // No padding is added, so 1.10.0 and 1.1.0 print differently.
        return mMajor + "." + mMinor + "." + mRevision;
    }
}
