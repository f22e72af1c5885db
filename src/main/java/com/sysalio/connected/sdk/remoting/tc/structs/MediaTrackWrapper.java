/*
 * Wraps a HeadUnitTypes.MediaTrack, meaning a track id, three text lines and two image ids, as a
 * Serializable bean. Values come in through the copying constructor or the setters and leave
 * through unwrap, which fills a new MediaTrack with only the non-null fields. equals and hashCode
 * cover all six fields, so any field added here has to be added to the constructor, toString,
 * unwrap, equals and hashCode as well.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

public class MediaTrackWrapper implements Serializable {

    /**
     * Every field is a reference type, so null is the unset state here and is never replaced by a
     * default value.
     */
    private Long trackId;
    private String firstLine;
    private String firstLineExtension;
    private String secondLine;
    private Long preimageId;
    private Long postImageId;

    public MediaTrackWrapper() {

    }

    /**
     * A null source leaves all six fields null; otherwise each field is copied by reference.
     */
    public MediaTrackWrapper(final HeadUnitTypes.MediaTrack source) {
        if (source != null) {
            this.trackId = source.trackId;
            this.firstLine = source.firstLine;
            this.firstLineExtension = source.firstLineExtension;
            this.secondLine = source.secondLine;
            this.preimageId = source.preimageId;
            this.postImageId = source.postImageId;
        }
    }

    @Override
    public String toString() {
        // Six placeholders line up with six arguments in field order, so the two lists must change
        // together; null fields print as null.
        return String.format("MediaTrack(" +
                "trackId=%s; " +
                "firstLine=%s; " +
                "firstLineExtension=%s; " +
                "secondLine=%s; " +
                "preimageId=%s; " +
                "postImageId=%s)",
                this.trackId,
                this.firstLine,
                this.firstLineExtension,
                this.secondLine,
                this.preimageId,
                this.postImageId);
    }

    public Long getTrackId() {
        return this.trackId;
    }

    public void setTrackId(final Long trackId) {
        this.trackId = trackId;
    }

    public String getFirstLine() {
        return this.firstLine;
    }

    public void setFirstLine(final String firstLine) {
        this.firstLine = firstLine;
    }

    public String getFirstLineExtension() {
        return this.firstLineExtension;
    }

    public void setFirstLineExtension(final String firstLineExtension) {
        this.firstLineExtension = firstLineExtension;
    }

    public String getSecondLine() {
        return this.secondLine;
    }

    public void setSecondLine(final String secondLine) {
        this.secondLine = secondLine;
    }

    public Long getPreimageId() {
        return this.preimageId;
    }

    public void setPreimageId(final Long preimageId) {
        this.preimageId = preimageId;
    }

    public Long getPostImageId() {
        return this.postImageId;
    }

    public void setPostImageId(final Long postImageId) {
        this.postImageId = postImageId;
    }

    /**
     * Returns a new MediaTrack on each call, never null, even when every field is unset.
     */
    public HeadUnitTypes.MediaTrack unwrap() {
        final HeadUnitTypes.MediaTrack result = new HeadUnitTypes.MediaTrack();
        if (this.trackId != null) {
            result.setTrackId(this.trackId);
        }
        // Only null is skipped: an empty string is still passed to setFirstLine, so the check does
        // not cover blank text.
        if (this.firstLine != null) {
            result.setFirstLine(this.firstLine);
        }
        if (this.firstLineExtension != null) {
            result.setFirstLineExtension(this.firstLineExtension);
        }
        if (this.secondLine != null) {
            result.setSecondLine(this.secondLine);
        }
        if (this.preimageId != null) {
            result.setPreimageId(this.preimageId);
        }
        if (this.postImageId != null) {
            result.setPostImageId(this.postImageId);
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (object == this) return true;
        // The instanceof test admits subclasses and also makes the cast below safe from
        // ClassCastException.
        if (!(object instanceof MediaTrackWrapper)) return false;

        final MediaTrackWrapper other = (MediaTrackWrapper) object;

        // All six comparisons are evaluated before they are combined, so none is skipped after a
        // mismatch.
        final boolean trackIdEq = EqualsUtil.equals(this.trackId, this, other.getTrackId(), other);
        final boolean firstLineEq = EqualsUtil.equals(this.firstLine, this, other.getFirstLine(), other);
        final boolean firstLineExtensionEq = EqualsUtil.equals(this.firstLineExtension, this, other.getFirstLineExtension(), other);
        final boolean secondLineEq = EqualsUtil.equals(this.secondLine, this, other.getSecondLine(), other);
        final boolean preimageIdEq = EqualsUtil.equals(this.preimageId, this, other.getPreimageId(), other);
        final boolean postImageIdEq = EqualsUtil.equals(this.postImageId, this, other.getPostImageId(), other);

        return trackIdEq
                && firstLineEq
                && firstLineExtensionEq
                && secondLineEq
                && preimageIdEq
                && postImageIdEq;
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds the six fields in the same order that equals compares them.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, this.trackId, this);
        hash = HashCodeUtil.hash(hash, this.firstLine, this);
        hash = HashCodeUtil.hash(hash, this.firstLineExtension, this);
        hash = HashCodeUtil.hash(hash, this.secondLine, this);
        hash = HashCodeUtil.hash(hash, this.preimageId, this);
        hash = HashCodeUtil.hash(hash, this.postImageId, this);
        return hash;
    }
}
