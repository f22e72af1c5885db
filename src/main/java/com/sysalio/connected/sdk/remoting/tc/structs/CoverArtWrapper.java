/*
 * Serializable copy of a HeadUnitTypes.CoverArt, with seven fields: a sink position, a menu entry,
 * a track id, a byte array, its id, and two Integers, totalSize and offset. The constructor copies
 * each field of the message, the setters allow edits, and unwrap builds a new CoverArt from the
 * fields that are not null. equals and hashCode both go over all seven fields in declaration
 * order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 *
 * <p>
 * wraps CoverArt
 * </p>
 */
public class CoverArtWrapper implements Serializable  {

  private HeadUnitTypes.SinkPosition sink;
  private Long menuEntry;
  private Long trackId;
  /**
   * The array is held by reference. The constructor and setCoverArt store the caller's array, and
   * getCoverArt returns that same array, so a write through any of them is seen by all of them.
   */
  private byte[] coverArt;
  private Long coverArtId;
  private Integer totalSize;
  private Integer offset;

  public CoverArtWrapper() {
  }

  /**
   * A null argument leaves every field null. Otherwise each value is assigned directly, and the
   * array is shared rather than copied.
   */
  public CoverArtWrapper(HeadUnitTypes.CoverArt coverArt) {
    if (coverArt != null) {
      this.sink = coverArt.sink;
      this.menuEntry = coverArt.menuEntry;
      this.trackId = coverArt.trackId;
      this.coverArt = coverArt.coverArt;
      this.coverArtId = coverArt.coverArtId;
      this.totalSize = coverArt.totalSize;
      this.offset = coverArt.offset;
    }
  }

  @Override
  public String toString() {
    // For the byte array, %s prints the array's Object.toString form (its type and identity hash),
    // not the bytes themselves.
    return String.format("CoverArt(sink=%s; menuEntry=%s; trackId=%s; coverArt=%s; coverArtId=%s; totalSize=%s; offset=%s)", sink, menuEntry, trackId, coverArt, coverArtId, totalSize, offset);
  }

  public HeadUnitTypes.SinkPosition getSink() {
    return this.sink;
  }

  public void setSink(HeadUnitTypes.SinkPosition sink) {
    this.sink = sink;
  }

  public Long getMenuEntry() {
    return this.menuEntry;
  }

  public void setMenuEntry(Long menuEntry) {
    this.menuEntry = menuEntry;
  }

  public Long getTrackId() {
    return this.trackId;
  }

  public void setTrackId(Long trackId) {
    this.trackId = trackId;
  }

  public byte[] getCoverArt() {
    return this.coverArt;
  }

  public void setCoverArt(byte[] coverArt) {
    this.coverArt = coverArt;
  }

  public Long getCoverArtId() {
    return this.coverArtId;
  }

  public void setCoverArtId(Long coverArtId) {
    this.coverArtId = coverArtId;
  }

  public Integer getTotalSize() {
    return this.totalSize;
  }

  public void setTotalSize(Integer totalSize) {
    this.totalSize = totalSize;
  }

  public Integer getOffset() {
    return this.offset;
  }

  public void setOffset(Integer offset) {
    this.offset = offset;
  }

  /**
   * The local variable coverArt is the new message object. this.coverArt is the wrapper's byte
   * array, so the this. prefix decides which one each line uses.
   */
  public HeadUnitTypes.CoverArt unwrap() {
    HeadUnitTypes.CoverArt coverArt = new HeadUnitTypes.CoverArt();
    if (this.sink != null) {
      coverArt.setSink(this.sink);
    }
    if (this.menuEntry != null) {
      coverArt.setMenuEntry(this.menuEntry);
    }
    if (this.trackId != null) {
      coverArt.setTrackId(this.trackId);
    }
    // A null array skips the setter. An empty, non-null array is still passed on.
    if (this.coverArt != null) {
      coverArt.setCoverArt(this.coverArt);
    }
    if (this.coverArtId != null) {
      coverArt.setCoverArtId(this.coverArtId);
    }
    if (this.totalSize != null) {
      coverArt.setTotalSize(this.totalSize);
    }
    if (this.offset != null) {
      coverArt.setOffset(this.offset);
    }
    return coverArt;
  }

  @Override
  public boolean equals(Object object) {
    boolean isEqual = false;
    if (object == null) {
      isEqual = false;
    } else if (object == this) {
      isEqual = true;
    } else if (!(object instanceof CoverArtWrapper)) {
      isEqual = false;
    } else { 
      CoverArtWrapper rhs = (CoverArtWrapper)object;

      // Non-short-circuit & runs all seven comparisons, including the one on the byte array, and
      // yields true only if all seven hold.
      isEqual = EqualsUtil.equals(this.sink, this, rhs.getSink(), rhs)
        & EqualsUtil.equals(this.menuEntry, this, rhs.getMenuEntry(), rhs)
        & EqualsUtil.equals(this.trackId, this, rhs.getTrackId(), rhs)
        & EqualsUtil.equals(this.coverArt, this, rhs.getCoverArt(), rhs)
        & EqualsUtil.equals(this.coverArtId, this, rhs.getCoverArtId(), rhs)
        & EqualsUtil.equals(this.totalSize, this, rhs.getTotalSize(), rhs)
        & EqualsUtil.equals(this.offset, this, rhs.getOffset(), rhs);
    }
    return isEqual;
  }

  @Override
  public int hashCode() {
    // Starts at 17 and folds in the seven fields in the same order as equals, so reordering fields
    // changes every hash.
    int result = 17;
    result = HashCodeUtil.hash(result, this.sink, this);
    result = HashCodeUtil.hash(result, this.menuEntry, this);
    result = HashCodeUtil.hash(result, this.trackId, this);
    result = HashCodeUtil.hash(result, this.coverArt, this);
    result = HashCodeUtil.hash(result, this.coverArtId, this);
    result = HashCodeUtil.hash(result, this.totalSize, this);
    result = HashCodeUtil.hash(result, this.offset, this);
    return result;
  }
}
