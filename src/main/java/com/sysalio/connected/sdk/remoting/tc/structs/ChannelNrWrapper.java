/*
 * Wraps the single Integer channel number of a HeadUnitTypes.ChannelNr in a serializable object
 * that can be copied from the message, edited, and turned back into a new ChannelNr with unwrap.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 *
 * <p>
 * wraps ChannelNr
 * </p>
 */
public class ChannelNrWrapper implements Serializable  {

  /**
   * This is a boxed Integer, so null can mean not set, and unwrap then skips the setter.
   */
  private Integer channelNr;

  public ChannelNrWrapper() {
  }

  public ChannelNrWrapper(HeadUnitTypes.ChannelNr channelNr) {
    if (channelNr != null) {
      this.channelNr = channelNr.channelNr;
    }
  }

  @Override
  public String toString() {
    return String.format("ChannelNr(channelNr=%s)", channelNr);
  }

  public Integer getChannelNr() {
    return this.channelNr;
  }

  public void setChannelNr(Integer channelNr) {
    this.channelNr = channelNr;
  }

  /**
   * The local variable has the same name as the field, so this. is what selects the wrapper's
   * value. With channelNr=5 the new object gets setChannelNr(5); with null it keeps its
   * constructor value.
   */
  public HeadUnitTypes.ChannelNr unwrap() {
    HeadUnitTypes.ChannelNr channelNr = new HeadUnitTypes.ChannelNr();
    if (this.channelNr != null) {
      channelNr.setChannelNr(this.channelNr);
    }
    return channelNr;
  }

  @Override
  public boolean equals(Object object) {
    boolean isEqual = false;
    if (object == null) {
      isEqual = false;
    } else if (object == this) {
      isEqual = true;
    } else if (!(object instanceof ChannelNrWrapper)) {
      isEqual = false;
    } else { 
      ChannelNrWrapper rhs = (ChannelNrWrapper)object;

      isEqual = EqualsUtil.equals(this.channelNr, this, rhs.getChannelNr(), rhs);
    }
    return isEqual;
  }

  @Override
  public int hashCode() {
    // Seeds with 17 and folds in the one field, so wrappers holding the same number hash alike.
    int result = 17;
    result = HashCodeUtil.hash(result, this.channelNr, this);
    return result;
  }
}
