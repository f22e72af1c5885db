package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.TvAntennaInfo;
import com.sysalio.messaging.HeadUnitTypes.TvAudioUsage;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

/**
 * Contains the field strength in dBuV and the type of usage of an antenna of the tv tuner.
 */
public class TvAntennaInfoWrapper implements Serializable {
  private FieldStrengthDbuvWrapper fieldStrengthDbuv;
  private TvAudioUsage usage;

  public TvAntennaInfoWrapper() {
  }

  /**
   * The field strength is wrapped only when present. usage is copied as is and may be null.
   */
  public TvAntennaInfoWrapper(TvAntennaInfo item) {
    if (item != null) {
      if (item.fieldStrengthDbuv != null) {
        this.fieldStrengthDbuv = new FieldStrengthDbuvWrapper(item.fieldStrengthDbuv);
      }
      this.usage = item.usage;
    }
  }

  @Override
  public String toString() {
    return String.format("TvAntennaInfo(fieldStrengthDbuv=%s; usage=%s)", this.fieldStrengthDbuv,
        this.usage);
  }


  /**
   * @return the field strength of the received signal in dBuV.
   */
  public FieldStrengthDbuvWrapper getFieldStrengthDbuv() {
    return this.fieldStrengthDbuv;
  }

  /**
   * @param fieldStrengthDbuv the field strength of the received signal in dBuV.
   */
  public void setFieldStrengthDbuv(FieldStrengthDbuvWrapper fieldStrengthDbuv) {
    this.fieldStrengthDbuv = fieldStrengthDbuv;
  }

  /**
   * @return Type of usage the antenna is currently being used for.
   */
  public TvAudioUsage getUsage() {
    return this.usage;
  }

  /**
   * @param usage Type of usage the antenna is currently being used for.
   */
  public void setUsage(TvAudioUsage usage) {
    this.usage = usage;
  }

  /**
   * The nested field strength is converted back through its wrapper's unwrap(). Null members are
   * not set.
   */
  public TvAntennaInfo unwrap() {
    TvAntennaInfo item = new TvAntennaInfo();
    if (this.fieldStrengthDbuv != null) {
      item.setFieldStrengthDbuv(this.fieldStrengthDbuv.unwrap());
    }
    if (this.usage != null) {
      item.setUsage(this.usage);
    }
    return item;
  }

  /**
   * Field strength comparison is delegated to FieldStrengthDbuvWrapper's equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TvAntennaInfoWrapper)) {
      return false;
    }

    TvAntennaInfoWrapper other = (TvAntennaInfoWrapper) obj;
    boolean fieldStrengthDbuvEquals = EqualsUtil
        .equals(this.fieldStrengthDbuv, this, other.getFieldStrengthDbuv(), other);
    boolean usageEquals = EqualsUtil.equals(this.usage, this, other.getUsage(), other);
    return fieldStrengthDbuvEquals && usageEquals;
  }

  @Override
  public int hashCode() {
    int hash = 17;
    hash = HashCodeUtil.hash(hash, this.fieldStrengthDbuv, this);
    hash = HashCodeUtil.hash(hash, this.usage, this);
    return hash;
  }
}
