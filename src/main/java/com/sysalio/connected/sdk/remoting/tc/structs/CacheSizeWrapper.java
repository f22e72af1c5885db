/*
 * Serializable copy of a HeadUnitTypes.CacheSize that holds the used and total counts as nullable
 * Longs. It is filled by the copying constructor, can be edited through setters, is turned back
 * into a CacheSize by unwrap, and is compared and hashed on both fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 *
 * <p>
 * wraps CacheSize
 * </p>
 */
public class CacheSizeWrapper implements Serializable  {

  private Long used;
  private Long total;

  public CacheSizeWrapper() {
  }

  /**
   * A null cacheSize leaves both counts null instead of throwing.
   */
  public CacheSizeWrapper(HeadUnitTypes.CacheSize cacheSize) {
    if (cacheSize != null) {
      this.used = cacheSize.used;
      this.total = cacheSize.total;
    }
  }

  @Override
  public String toString() {
    return String.format("CacheSize(used=%s; total=%s)", used, total);
  }

  public Long getUsed() {
    return this.used;
  }

  public void setUsed(Long used) {
    this.used = used;
  }

  public Long getTotal() {
    return this.total;
  }

  public void setTotal(Long total) {
    this.total = total;
  }

  /**
   * Only non-null counts reach the new CacheSize. With used=3 and total=null, only setUsed(3)
   * runs, and total keeps the value the CacheSize constructor gave it.
   */
  public HeadUnitTypes.CacheSize unwrap() {
    HeadUnitTypes.CacheSize cacheSize = new HeadUnitTypes.CacheSize();
    if (this.used != null) {
      cacheSize.setUsed(this.used);
    }
    if (this.total != null) {
      cacheSize.setTotal(this.total);
    }
    return cacheSize;
  }

  @Override
  public boolean equals(Object object) {
    boolean isEqual = false;
    if (object == null) {
      isEqual = false;
    } else if (object == this) {
      isEqual = true;
    } else if (!(object instanceof CacheSizeWrapper)) {
      isEqual = false;
    } else { 
      CacheSizeWrapper rhs = (CacheSizeWrapper)object;

      // The & is not short-circuit, so both comparisons always run, and the result is true only if
      // both are.
      isEqual = EqualsUtil.equals(this.used, this, rhs.getUsed(), rhs)
        & EqualsUtil.equals(this.total, this, rhs.getTotal(), rhs);
    }
    return isEqual;
  }

  @Override
  public int hashCode() {
    // Seeds with 17, then folds in used and then total; swapping the order gives a different hash.
    int result = 17;
    result = HashCodeUtil.hash(result, this.used, this);
    result = HashCodeUtil.hash(result, this.total, this);
    return result;
  }
}
