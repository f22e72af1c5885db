/*
 * Mirrors a telephony number message as a mutable, serializable bean holding a value string and a
 * number type. The constructor copies both from the message, and unwrap builds a new message that
 * sets only the non-null ones. equals and hashCode both use the same pair of fields.
 */
package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.TelephonyNumber;
import com.sysalio.messaging.HeadUnitTypes.TelephonyNumberType;

import java.io.Serializable;

public class TelephonyNumberWrapper implements Serializable {

  private String value;
  private TelephonyNumberType numberType;

  /**
   * Dummy constructor.
   *
   */
  public TelephonyNumberWrapper() {}

  /**
   * Constructor.
   *
   */
  public TelephonyNumberWrapper(TelephonyNumber original) {

    // A null message leaves value and numberType null.
    if (original != null) {

      this.value = original.value;
      // The number type is taken as it is, not wrapped, and unwrap passes it back the same way.
      this.numberType = original.numberType;
    }
  }

  /**
   * toString method.
   *
   */
  @Override
  public String toString() {

    return String.format(
      "TelephonyNumber(value=%s; numberType=%s)",
      this.value, this.numberType
    );
  }

  /**
   * public method getValue
   *
   * @return the value
   */
  public String getValue() {

    return this.value;
  }

  /**
   * public method setValue
   *
   * @param value the value to set
   */
  public void setValue(String value) {

    this.value = value;
  }

  /**
   * public method getNumberType
   *
   * @return the numberType
   */
  public TelephonyNumberType getNumberType() {

    return this.numberType;
  }

  /**
   * public method setNumberType
   *
   * @param numberType the numberType to set
   */
  public void setNumberType(TelephonyNumberType numberType) {

    this.numberType = numberType;
  }

  /**
   * Unwrap.
   */
  public TelephonyNumber unwrap() {

    // Fields left null in the wrapper are not set, so the new message keeps its own initial value
    // for them.
    TelephonyNumber unwrapped = new TelephonyNumber();

    if (this.value != null) {

      unwrapped.setValue(this.value);
    }
    if (this.numberType != null) {

      unwrapped.setNumberType(this.numberType);
    }

    return unwrapped;
  }

  /**
   * equals method.
   *
   */
  @Override
  public boolean equals(final Object object) {

    if (object == null) {

      return false;
    }

    if (object == this) {

      return true;
    }

    if (!(object instanceof TelephonyNumberWrapper)) {

      return false;
    }

    TelephonyNumberWrapper that = (TelephonyNumberWrapper) object;

    // Both comparisons always run because the &= chain has no early exit.
    boolean result = true;

    result &= EqualsUtil.equals(
      this.value,
      this,
      that.getValue(),
      that
    );
    result &= EqualsUtil.equals(
      this.numberType,
      this,
      that.getNumberType(),
      that
    );

    return result;
  }

  /**
   * hashCode method.
   *
   */
  @Override
  public int hashCode() {

    // Seeded with 17 and folded over the two fields that equals compares, in the same order.
    int result = 17;

    result = HashCodeUtil.hash(result, this.value, this);
    result = HashCodeUtil.hash(result, this.numberType, this);

    return result;
  }
}
