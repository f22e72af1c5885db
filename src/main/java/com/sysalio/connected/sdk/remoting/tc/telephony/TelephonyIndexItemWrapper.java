/*
 * Mirrors a telephony index item message as a mutable, serializable bean. The constructor copies
 * indexCharacter and positionIndex out of the message, and the setters let callers change them.
 * unwrap builds a fresh message from whichever of the two are non-null. equals and hashCode work
 * on the same two fields, so wrappers holding the same values match each other in sets and maps.
 */
package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.TelephonyIndexItem;

import java.io.Serializable;

public class TelephonyIndexItemWrapper implements Serializable {

  private String indexCharacter;
  private Long positionIndex;

  /**
   * Dummy constructor.
   *
   */
  public TelephonyIndexItemWrapper() {}

  /**
   * Constructor.
   *
   */
  public TelephonyIndexItemWrapper(TelephonyIndexItem original) {

    // A null message leaves both fields null, the same as the no-argument constructor.
    if (original != null) {

      this.indexCharacter = original.indexCharacter;
      this.positionIndex = original.positionIndex;
    }
  }

  /**
   * toString method.
   *
   */
  @Override
  public String toString() {

    return String.format(
      "TelephonyIndexItem(indexCharacter=%s; positionIndex=%s)",
      this.indexCharacter, this.positionIndex
    );
  }

  /**
   * public method getIndexCharacter
   *
   * @return the indexCharacter
   */
  public String getIndexCharacter() {

    return this.indexCharacter;
  }

  /**
   * public method setIndexCharacter
   *
   * @param indexCharacter the indexCharacter to set
   */
  public void setIndexCharacter(String indexCharacter) {

    this.indexCharacter = indexCharacter;
  }

  /**
   * public method getPositionIndex
   *
   * @return the positionIndex
   */
  public Long getPositionIndex() {

    return this.positionIndex;
  }

  /**
   * public method setPositionIndex
   *
   * @param positionIndex the positionIndex to set
   */
  public void setPositionIndex(Long positionIndex) {

    this.positionIndex = positionIndex;
  }

  /**
   * Unwrap.
   */
  public TelephonyIndexItem unwrap() {

    // Each call builds a new message, so changing the wrapper later does not touch a message that
    // was already returned.
    TelephonyIndexItem unwrapped = new TelephonyIndexItem();

    // A null field is skipped rather than passed to the setter, so the new message keeps its own
    // initial value for that field.
    if (this.indexCharacter != null) {

      unwrapped.setIndexCharacter(this.indexCharacter);
    }
    if (this.positionIndex != null) {

      unwrapped.setPositionIndex(this.positionIndex);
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

    if (!(object instanceof TelephonyIndexItemWrapper)) {

      return false;
    }

    TelephonyIndexItemWrapper that = (TelephonyIndexItemWrapper) object;

    // Each field is folded in with &= rather than returning early, so both comparisons always run.
    boolean result = true;

    result &= EqualsUtil.equals(
      this.indexCharacter,
      this,
      that.getIndexCharacter(),
      that
    );
    result &= EqualsUtil.equals(
      this.positionIndex,
      this,
      that.getPositionIndex(),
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

    // Seeded with 17 and folded over the same fields that equals compares, in the same order.
    int result = 17;

    result = HashCodeUtil.hash(result, this.indexCharacter, this);
    result = HashCodeUtil.hash(result, this.positionIndex, this);

    return result;
  }
}
