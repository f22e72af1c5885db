/*
 * Holds a serializable copy of a HeadUnitTypes.CaModuleStatus as three OnOff flags and a card name
 * string. The copying constructor fills it from the message object, the setters let callers change
 * any field, and unwrap turns the current state back into a new CaModuleStatus. equals and
 * hashCode both cover the same four fields in the same order, so two wrappers are compared and
 * hashed on exactly the values that unwrap would send.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 *
 * <p>
 * wraps CaModuleStatus
 * </p>
 */
public class CaModuleStatusWrapper implements Serializable  {

  /**
   * These fields stay null when the wrapper comes from the no-argument constructor or from a null
   * status, and unwrap treats a null field as not set.
   */
  private HeadUnitTypes.OnOff caModulAvailability;
  private HeadUnitTypes.OnOff ciModulAavailability;
  private HeadUnitTypes.OnOff smartCardAvailability;
  private String cardIDName;

  public CaModuleStatusWrapper() {
  }

  /**
   * A null argument does not throw; it leaves all four fields null, giving the same state as the
   * no-argument constructor.
   */
  public CaModuleStatusWrapper(HeadUnitTypes.CaModuleStatus caModuleStatus) {
    if (caModuleStatus != null) {
      this.caModulAvailability = caModuleStatus.caModulAvailability;
      this.ciModulAavailability = caModuleStatus.ciModulAavailability;
      this.smartCardAvailability = caModuleStatus.smartCardAvailability;
      this.cardIDName = caModuleStatus.cardIDName;
    }
  }

  @Override
  public String toString() {
    return String.format("CaModuleStatus(caModulAvailability=%s; ciModulAavailability=%s; smartCardAvailability=%s; cardIDName=%s)", caModulAvailability, ciModulAavailability, smartCardAvailability, cardIDName);
  }

  public HeadUnitTypes.OnOff getCaModulAvailability() {
    return this.caModulAvailability;
  }

  public void setCaModulAvailability(HeadUnitTypes.OnOff caModulAvailability) {
    this.caModulAvailability = caModulAvailability;
  }

  public HeadUnitTypes.OnOff getCiModulAavailability() {
    return this.ciModulAavailability;
  }

  public void setCiModulAavailability(HeadUnitTypes.OnOff ciModulAavailability) {
    this.ciModulAavailability = ciModulAavailability;
  }

  public HeadUnitTypes.OnOff getSmartCardAvailability() {
    return this.smartCardAvailability;
  }

  public void setSmartCardAvailability(HeadUnitTypes.OnOff smartCardAvailability) {
    this.smartCardAvailability = smartCardAvailability;
  }

  public String getCardIDName() {
    return this.cardIDName;
  }

  public void setCardIDName(String cardIDName) {
    this.cardIDName = cardIDName;
  }

  /**
   * Builds a fresh CaModuleStatus and calls a setter only for non-null fields, so a null field
   * leaves whatever value the new object's constructor gave it. For example, with only cardIDName
   * set, setCardIDName is the only setter that runs.
   */
  public HeadUnitTypes.CaModuleStatus unwrap() {
    HeadUnitTypes.CaModuleStatus caModuleStatus = new HeadUnitTypes.CaModuleStatus();
    if (this.caModulAvailability != null) {
      caModuleStatus.setCaModulAvailability(this.caModulAvailability);
    }
    if (this.ciModulAavailability != null) {
      caModuleStatus.setCiModulAavailability(this.ciModulAavailability);
    }
    if (this.smartCardAvailability != null) {
      caModuleStatus.setSmartCardAvailability(this.smartCardAvailability);
    }
    if (this.cardIDName != null) {
      caModuleStatus.setCardIDName(this.cardIDName);
    }
    return caModuleStatus;
  }

  @Override
  public boolean equals(Object object) {
    boolean isEqual = false;
    if (object == null) {
      isEqual = false;
    } else if (object == this) {
      isEqual = true;
    } else if (!(object instanceof CaModuleStatusWrapper)) {
      isEqual = false;
    } else { 
      CaModuleStatusWrapper rhs = (CaModuleStatusWrapper)object;

      // The single & joins the checks without short-circuit, so every EqualsUtil call runs even
      // after one returns false, and the result is true only when all four are true.
      isEqual = EqualsUtil.equals(this.caModulAvailability, this, rhs.getCaModulAvailability(), rhs)
        & EqualsUtil.equals(this.ciModulAavailability, this, rhs.getCiModulAavailability(), rhs)
        & EqualsUtil.equals(this.smartCardAvailability, this, rhs.getSmartCardAvailability(), rhs)
        & EqualsUtil.equals(this.cardIDName, this, rhs.getCardIDName(), rhs);
    }
    return isEqual;
  }

  @Override
  public int hashCode() {
    // Starts at 17 and folds each field in through HashCodeUtil in declaration order. Adding or
    // reordering fields changes every hash, and the field list here matches the one in equals.
    int result = 17;
    result = HashCodeUtil.hash(result, this.caModulAvailability, this);
    result = HashCodeUtil.hash(result, this.ciModulAavailability, this);
    result = HashCodeUtil.hash(result, this.smartCardAvailability, this);
    result = HashCodeUtil.hash(result, this.cardIDName, this);
    return result;
  }
}
