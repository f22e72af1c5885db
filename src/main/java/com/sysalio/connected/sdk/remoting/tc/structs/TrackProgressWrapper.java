package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.SinkPosition;
import com.sysalio.messaging.HeadUnitTypes.TrackProgress;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

/**
 * Defines the progress of a track played from a sink.
 */
public class TrackProgressWrapper implements Serializable {
  private SinkPosition sink;
  private Long menuEntry;
  private Long trackId;
  private Long elapsed;
  private Long total;
  /**
   * Null means unknown, which is kept distinct from false here and in unwrap().
   */
  private Boolean hasProgress;
  private Boolean isSeekable;

  public TrackProgressWrapper() {
  }

  /**
   * Copies all seven fields by reference. A null item leaves everything null.
   */
  public TrackProgressWrapper(TrackProgress item) {
    if (item != null) {
      this.sink = item.sink;
      this.menuEntry = item.menuEntry;
      this.trackId = item.trackId;
      this.elapsed = item.elapsed;
      this.total = item.total;
      this.hasProgress = item.hasProgress;
      this.isSeekable = item.isSeekable;
    }
  }

  @Override
  public String toString() {
    return String
        .format(
            "TrackProgress(sink=%s; menuEntry=%s; trackId=%s; elapsed=%s; total=%s; hasProgress=%s; isSeekable=%s)",
            this.sink, this.menuEntry, this.trackId, this.elapsed, this.total, this.hasProgress,
            this.isSeekable);
  }


  /**
   * @return the sink for this data.
   */
  public SinkPosition getSink() {
    return this.sink;
  }

  /**
   * @param sink the sink for this data.
   */
  public void setSink(SinkPosition sink) {
    this.sink = sink;
  }

  /**
   * @return the menu entry from which this track is being played back.
   */
  public Long getMenuEntry() {
    return this.menuEntry;
  }

  /**
   * @param menuEntry the menu entry from which this track is being played back.
   */
  public void setMenuEntry(Long menuEntry) {
    this.menuEntry = menuEntry;
  }

  /**
   * @return the id of the track.
   */
  public Long getTrackId() {
    return this.trackId;
  }

  /**
   * @param trackId the id of the track.
   */
  public void setTrackId(Long trackId) {
    this.trackId = trackId;
  }

  /**
   * @return the time elapsed for the track.
   */
  public Long getElapsed() {
    return this.elapsed;
  }

  /**
   * @param elapsed the time elapsed for the track.
   */
  public void setElapsed(Long elapsed) {
    this.elapsed = elapsed;
  }

  /**
   * @return the total track time.
   */
  public Long getTotal() {
    return this.total;
  }

  /**
   * @param total the total track time.
   */
  public void setTotal(Long total) {
    this.total = total;
  }

  /**
   * @return whether progress information is available.
   */
  public Boolean getHasProgress() {
    return this.hasProgress;
  }

  /**
   * @param hasProgress whether progress information is available.
   */
  public void setHasProgress(Boolean hasProgress) {
    this.hasProgress = hasProgress;
  }

  /**
   * @return whether the track is seekable.
   */
  public Boolean getIsSeekable() {
    return this.isSeekable;
  }

  /**
   * @param isSeekable whether the track is seekable.
   */
  public void setIsSeekable(Boolean isSeekable) {
    this.isSeekable = isSeekable;
  }

  /**
   * Each field is set only when non-null, so an unset elapsed or total is left at the
   * TrackProgress default rather than written as null. Code reading the result cannot tell "not
   * set" from that default.
   */
  public TrackProgress unwrap() {
    TrackProgress item = new TrackProgress();
    if (this.sink != null) {
      item.setSink(this.sink);
    }
    if (this.menuEntry != null) {
      item.setMenuEntry(this.menuEntry);
    }
    if (this.trackId != null) {
      item.setTrackId(this.trackId);
    }
    if (this.elapsed != null) {
      item.setElapsed(this.elapsed);
    }
    if (this.total != null) {
      item.setTotal(this.total);
    }
    if (this.hasProgress != null) {
      item.setHasProgress(this.hasProgress);
    }
    if (this.isSeekable != null) {
      item.setIsSeekable(this.isSeekable);
    }
    return item;
  }

  /**
   * All seven fields take part. Two progress snapshots differing only in elapsed are not equal.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TrackProgressWrapper)) {
      return false;
    }

    TrackProgressWrapper other = (TrackProgressWrapper) obj;
    boolean sinkEquals = EqualsUtil.equals(this.sink, this, other.getSink(), other);
    boolean menuEntryEquals = EqualsUtil.equals(this.menuEntry, this, other.getMenuEntry(), other);
    boolean trackIdEquals = EqualsUtil.equals(this.trackId, this, other.getTrackId(), other);
    boolean elapsedEquals = EqualsUtil.equals(this.elapsed, this, other.getElapsed(), other);
    boolean totalEquals = EqualsUtil.equals(this.total, this, other.getTotal(), other);
    boolean hasProgressEquals = EqualsUtil
        .equals(this.hasProgress, this, other.getHasProgress(), other);
    boolean isSeekableEquals = EqualsUtil
        .equals(this.isSeekable, this, other.getIsSeekable(), other);
    return sinkEquals && menuEntryEquals && trackIdEquals && elapsedEquals && totalEquals &&
        hasProgressEquals && isSeekableEquals;
  }

  /**
   * Field order and set match equals; adding a field means adding it to equals, hashCode, toString
   * and unwrap together.
   */
  @Override
  public int hashCode() {
    int hash = 17;
    hash = HashCodeUtil.hash(hash, this.sink, this);
    hash = HashCodeUtil.hash(hash, this.menuEntry, this);
    hash = HashCodeUtil.hash(hash, this.trackId, this);
    hash = HashCodeUtil.hash(hash, this.elapsed, this);
    hash = HashCodeUtil.hash(hash, this.total, this);
    hash = HashCodeUtil.hash(hash, this.hasProgress, this);
    hash = HashCodeUtil.hash(hash, this.isSeekable, this);
    return hash;
  }
}
