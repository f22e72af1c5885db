/*
 * Converts a third-party player's active flag and player name between the messaging type
 * ThirdPartyMode and a serializable form whose fields may each be null. The constructor copies the
 * fields out of a ThirdPartyMode, and unwrap builds a fresh one from them. equals and hashCode
 * compare and hash the same two fields in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.ThirdPartyMode;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class ThirdPartyModeWrapper implements Serializable {
  private Boolean isActive;
  private String playerName;

  public ThirdPartyModeWrapper() {
  }

  /**
   * A null item leaves both fields null, which is the same state the no-arg constructor gives.
   */
  public ThirdPartyModeWrapper(ThirdPartyMode item) {
    if (item != null) {
      this.isActive = item.isActive;
      this.playerName = item.playerName;
    }
  }

  @Override
  public String toString() {
    return String.format("ThirdPartyMode(isActive=%s; playerName=%s)", this.isActive,
        this.playerName);
  }


  /**
   * @return Whether a third party player is active.
   */
  public Boolean getIsActive() {
    return this.isActive;
  }

  /**
   * @param isActive Whether a third party player is active.
   */
  public void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }

  /**
   * @return Player name.
   */
  public String getPlayerName() {
    return this.playerName;
  }

  /**
   * @param playerName Player name.
   */
  public void setPlayerName(String playerName) {
    this.playerName = playerName;
  }

  /**
   * Only non-null fields reach a setter. A field left null therefore keeps whatever value a new
   * ThirdPartyMode starts with, instead of being set to null. Each call returns a new object.
   */
  public ThirdPartyMode unwrap() {
    ThirdPartyMode item = new ThirdPartyMode();
    if (this.isActive != null) {
      item.setIsActive(this.isActive);
    }
    if (this.playerName != null) {
      item.setPlayerName(this.playerName);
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
    if (!(obj instanceof ThirdPartyModeWrapper)) {
      return false;
    }

    // Both comparisons run before their results are combined, and each call receives both values
    // and both wrappers. The instanceof test lets a subclass instance compare equal here.
    ThirdPartyModeWrapper other = (ThirdPartyModeWrapper) obj;
    boolean isActiveEquals = EqualsUtil
        .equals(this.isActive, this, other.getIsActive(), other);
    boolean playerNameEquals = EqualsUtil
        .equals(this.playerName, this, other.getPlayerName(), other);
    return isActiveEquals && playerNameEquals;
  }

  /**
   * Starts from 17 and folds in isActive and then playerName, so reordering these lines changes
   * every hash. A field added to equals must also be added here, or equal wrappers could hash
   * differently.
   */
  @Override
  public int hashCode() {
    int hash = 17;
    hash = HashCodeUtil.hash(hash, this.isActive, this);
    hash = HashCodeUtil.hash(hash, this.playerName, this);
    return hash;
  }
}
