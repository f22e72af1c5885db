/*
 * Holds the head unit's front infotainment state and two status values as a mutable bean copied
 * from a StatusInfotainmentFrontDetail message, and unwrap() turns the bean back into a new
 * message. None of the three fields is nested, so both directions copy the values straight across.
 * equals and hashCode cover the same three fields in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.InfotainmentFrontState;
import com.sysalio.messaging.HeadUnitTypes.StatusInfotainmentFrontDetail;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class StatusInfotainmentFrontDetailWrapper implements Serializable {
  private InfotainmentFrontState statusHeadunitInfotainmentFrontDetail;
  private Long            statusHeadunit1;
  private Integer         statusHeadunit2;

  public StatusInfotainmentFrontDetailWrapper() {
  }

  /**
   * A null message leaves all three fields null, the same as the no-argument constructor.
   */
  public StatusInfotainmentFrontDetailWrapper(final StatusInfotainmentFrontDetail data) {
    if (data != null) {
      statusHeadunitInfotainmentFrontDetail = data.statusHeadunitInfotainmentFrontDetail;
      statusHeadunit1 = data.statusHeadunit1;
      statusHeadunit2 = data.statusHeadunit2;
    }
  }

  @Override
  public String toString() {
    return String.format("StatusInfotainmentFrontDetail(statusHeadunitInfotainmentFrontDetail=%s; statusHeadunit1=%s; statusHeadunit2=%s)", 
      statusHeadunitInfotainmentFrontDetail,
      statusHeadunit1,
      statusHeadunit2);
  }

  public InfotainmentFrontState getStatusHeadunitInfotainmentFrontDetail() {
    return statusHeadunitInfotainmentFrontDetail;
  }

  public void setStatusHeadunitInfotainmentFrontDetail(InfotainmentFrontState data) {
    this.statusHeadunitInfotainmentFrontDetail = data;
  }

  public Long getStatusHeadunit1() {
    return statusHeadunit1;
  }

  public void setStatusHeadunit1(Long data) {
    this.statusHeadunit1 = data;
  }

  public Integer getStatusHeadunit2() {
    return statusHeadunit2;
  }

  public void setStatusHeadunit2(Integer data) {
    this.statusHeadunit2 = data;
  }

  /**
   * Calls a setter only for the fields that are non-null, so a field left null keeps whatever a
   * new StatusInfotainmentFrontDetail holds for it instead of being set to null.
   */
  public StatusInfotainmentFrontDetail unwrap() {
    final StatusInfotainmentFrontDetail data = new StatusInfotainmentFrontDetail();
    if (null != statusHeadunitInfotainmentFrontDetail) {
      data.setStatusHeadunitInfotainmentFrontDetail(statusHeadunitInfotainmentFrontDetail);
    }
    if (null != statusHeadunit1) {
      data.setStatusHeadunit1(statusHeadunit1);
    }
    if (null != statusHeadunit2) {
      data.setStatusHeadunit2(statusHeadunit2);
    }
    return data;
  }

  /**
   * A null argument, or any object that is not a StatusInfotainmentFrontDetailWrapper, gives
   * false. Otherwise all three fields must match under EqualsUtil.equals, and each is compared
   * before the results are combined.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof StatusInfotainmentFrontDetailWrapper)) {
      return false;
    }
    StatusInfotainmentFrontDetailWrapper o = (StatusInfotainmentFrontDetailWrapper) obj;

    boolean a0 = EqualsUtil.equals(
      statusHeadunitInfotainmentFrontDetail,
      this,
      o.getStatusHeadunitInfotainmentFrontDetail(),
      o);
    boolean a1 = EqualsUtil.equals(
      statusHeadunit1,
      this,
      o.getStatusHeadunit1(),
      o);
    boolean a2 = EqualsUtil.equals(
      statusHeadunit2,
      this,
      o.getStatusHeadunit2(),
      o);

    return a0 && a1 && a2;
  }

  @Override
  public int hashCode() {
    // Starts at 17 and folds the fields in the order that equals compares them; keep the two
    // methods in step when a field is added.
    int result = 17;
    result = HashCodeUtil.hash(result, statusHeadunitInfotainmentFrontDetail, this);
    result = HashCodeUtil.hash(result, statusHeadunit1, this);
    result = HashCodeUtil.hash(result, statusHeadunit2, this);
    return result;
  }
}
