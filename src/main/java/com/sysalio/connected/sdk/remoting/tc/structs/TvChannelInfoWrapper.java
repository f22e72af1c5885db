/*
 * Converts TV tuner channel parameters between the messaging type TvChannelInfo and a serializable
 * form. The parameters are bandwidth, source, modulation, carrier coding, FEC rate and guard
 * interval. Five of them are enum values copied as they are. Bandwidth is held as a
 * FrequencyKhzWrapper: the constructor wraps the raw value and unwrap turns it back into a
 * messaging value. equals and hashCode cover the same six fields in the same order, and any field
 * may be null.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.TvChannelInfo;
import com.sysalio.messaging.HeadUnitTypes.TvCodingType;
import com.sysalio.messaging.HeadUnitTypes.TvFecRate;
import com.sysalio.messaging.HeadUnitTypes.TvGuardInterval;
import com.sysalio.messaging.HeadUnitTypes.TvModulation;
import com.sysalio.messaging.HeadUnitTypes.TvSource;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

/**
 * Represents the information of the tv tuner input.
 */
public class TvChannelInfoWrapper implements Serializable {
  /**
   * Bandwidth is the only field held as a nested wrapper rather than a messaging value, so it is
   * the only one converted, not copied, on the way in and out.
   */
  private FrequencyKhzWrapper bandwidth;
  private TvSource source;
  private TvModulation modulation;
  private TvCodingType carrierType;
  private TvFecRate fec;
  private TvGuardInterval guard;

  /**
   * All six fields start null until the setters assign them.
   */
  public TvChannelInfoWrapper() {
  }

  /**
   * A null item leaves every field null.
   */
  public TvChannelInfoWrapper(TvChannelInfo item) {
    if (item != null) {
      // The null check keeps a missing bandwidth as null instead of building a wrapper around
      // null. The enum fields below need no such check, because copying null simply leaves them
      // null.
      if (item.bandwidth != null) {
        this.bandwidth = new FrequencyKhzWrapper(item.bandwidth);
      }
      this.source = item.source;
      this.modulation = item.modulation;
      this.carrierType = item.carrierType;
      this.fec = item.fec;
      this.guard = item.guard;
    }
  }

  @Override
  public String toString() {
    return String
        .format(
            "TvChannelInfo(bandwidth=%s; source=%s; modulation=%s; carrierType=%s; fec=%s; guard=%s)",
            this.bandwidth, this.source, this.modulation, this.carrierType, this.fec, this.guard);
  }


  /**
   * @return Tv channel bandwidth.
   */
  public FrequencyKhzWrapper getBandwidth() {
    return this.bandwidth;
  }

  /**
   * @param bandwidth Tv channel bandwidth.
   */
  public void setBandwidth(FrequencyKhzWrapper bandwidth) {
    this.bandwidth = bandwidth;
  }

  /**
   * @return Tv signal source type.
   */
  public TvSource getSource() {
    return this.source;
  }

  /**
   * @param source Tv signal source type.
   */
  public void setSource(TvSource source) {
    this.source = source;
  }

  /**
   * @return Tv modulation type.
   */
  public TvModulation getModulation() {
    return this.modulation;
  }

  /**
   * @param modulation Tv modulation type.
   */
  public void setModulation(TvModulation modulation) {
    this.modulation = modulation;
  }

  /**
   * @return Coding type of the Carrier.
   */
  public TvCodingType getCarrierType() {
    return this.carrierType;
  }

  /**
   * @param carrierType Coding type of the Carrier.
   */
  public void setCarrierType(TvCodingType carrierType) {
    this.carrierType = carrierType;
  }

  /**
   * @return TV Forward Error Correction rate (FEC Rate) type.
   */
  public TvFecRate getFec() {
    return this.fec;
  }

  /**
   * @param fec TV Forward Error Correction rate (FEC Rate) type.
   */
  public void setFec(TvFecRate fec) {
    this.fec = fec;
  }

  /**
   * @return Guard interval used for the OFDM modulation/demodulation.
   */
  public TvGuardInterval getGuard() {
    return this.guard;
  }

  /**
   * @param guard Guard interval used for the OFDM modulation/demodulation.
   */
  public void setGuard(TvGuardInterval guard) {
    this.guard = guard;
  }

  /**
   * Returns a new TvChannelInfo each time, calling a setter only for non-null fields. A fully
   * empty wrapper therefore gives a TvChannelInfo with only its constructor defaults.
   */
  public TvChannelInfo unwrap() {
    TvChannelInfo item = new TvChannelInfo();
    if (this.bandwidth != null) {
      // The nested wrapper is unwrapped here, so the target receives a messaging value built from
      // it rather than the wrapper object itself.
      item.setBandwidth(this.bandwidth.unwrap());
    }
    if (this.source != null) {
      item.setSource(this.source);
    }
    if (this.modulation != null) {
      item.setModulation(this.modulation);
    }
    if (this.carrierType != null) {
      item.setCarrierType(this.carrierType);
    }
    if (this.fec != null) {
      item.setFec(this.fec);
    }
    if (this.guard != null) {
      item.setGuard(this.guard);
    }
    return item;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TvChannelInfoWrapper)) {
      return false;
    }

    // All six comparisons are evaluated before the AND. Bandwidth is compared as the
    // FrequencyKhzWrapper objects returned by the getters, not as unwrapped messaging values.
    TvChannelInfoWrapper other = (TvChannelInfoWrapper) obj;
    boolean bandwidthEquals = EqualsUtil.equals(this.bandwidth, this, other.getBandwidth(), other);
    boolean sourceEquals = EqualsUtil.equals(this.source, this, other.getSource(), other);
    boolean modulationEquals = EqualsUtil
        .equals(this.modulation, this, other.getModulation(), other);
    boolean carrierTypeEquals = EqualsUtil
        .equals(this.carrierType, this, other.getCarrierType(), other);
    boolean fecEquals = EqualsUtil.equals(this.fec, this, other.getFec(), other);
    boolean guardEquals = EqualsUtil.equals(this.guard, this, other.getGuard(), other);
    return bandwidthEquals && sourceEquals && modulationEquals && carrierTypeEquals && fecEquals &&
        guardEquals;
  }

  /**
   * The order matters: bandwidth, source, modulation, carrierType, fec, guard.
   */
  @Override
  public int hashCode() {
    // The seed 17 keeps an all-null wrapper from hashing to the plain starting value of zero, and
    // each following line feeds the running hash into the next.
    int hash = 17;
    hash = HashCodeUtil.hash(hash, this.bandwidth, this);
    hash = HashCodeUtil.hash(hash, this.source, this);
    hash = HashCodeUtil.hash(hash, this.modulation, this);
    hash = HashCodeUtil.hash(hash, this.carrierType, this);
    hash = HashCodeUtil.hash(hash, this.fec, this);
    hash = HashCodeUtil.hash(hash, this.guard, this);
    return hash;
  }
}
