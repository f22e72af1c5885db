/*
 * Holds the heating trigger settings for one seat: an on flag, a numeric threshold, a level and
 * the nested intelligent flag, all fixed at construction. Equality and hashing cover the four
 * fields together.
 */
package de.torvatec.connected.lib.apis.settings.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SeatHeatingTrigger {

  @SerializedName("activated")
  private final boolean activated;
  @SerializedName("threshold")
  private final double threshold;
  @SerializedName("level")
  private final int level;
  @SerializedName("intelligent")
  private final Intelligent intelligent;

  public SeatHeatingTrigger(boolean activated, double threshold, int level,
      Intelligent intelligent) {
    this.activated = activated;
    this.threshold = threshold;
    this.level = level;
    this.intelligent = intelligent;
  }

  public final boolean isActivated() {
    return this.activated;
  }

  public final double getThreshold() {
    return this.threshold;
  }

  public final int getLevel() {
    return this.level;
  }

  public final Intelligent getIntelligent() {
    return this.intelligent;
  }


  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof SeatHeatingTrigger) {
        SeatHeatingTrigger that = (SeatHeatingTrigger)other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if ((this.activated == that.activated ? 1 : 0) != 0
            && Double.compare(this.threshold, that.threshold) == 0
            && (this.level == that.level ? 1 : 0) != 0
            && Intrinsics.areEqual(this.intelligent, that.intelligent)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }


  /**
   * Starts from 1 or 0 for the flag, folds in threshold and level with multiplier 31, then adds
   * the nested hash. With activated true, threshold 0.0, level 3 and intelligent null: (1 * 31 +
   * 0) * 31 + 3 = 964, times 31 is 29884, plus 0.
   */
  @Override
  public int hashCode() {
    boolean activated = this.activated;
    int result;
    if (activated) {
      result = 1;
    } else {
      result = 0;
    }

    result = ((result * 31 + Double.hashCode(this.threshold)) * 31 + Integer.hashCode(this.level)) * 31;

    int intelligentHash;
    Intelligent intelligent = this.intelligent;
    if (intelligent != null) {
      intelligentHash = intelligent.hashCode();
    } else {
      intelligentHash = 0;
    }

    return result + intelligentHash;
  }


  @Override
  public String toString() {
    return "SeatHeatingTrigger(activated=" + this.activated + ", threshold=" + this.threshold + ", level=" + this.level + ", intelligent=" + this.intelligent + ")";
  }
}
