/*
 * Three compatibility outcomes, each carrying a string code equal to its constant name, with a
 * lookup that turns a code back into a constant.
 */
package de.torvatec.connected.lib.smartaccess.model;

import kotlin.jvm.internal.Intrinsics;

public enum CompatibilityState {
  COMPATIBLE("COMPATIBLE"),
  NOT_COMPATIBLE("NOT_COMPATIBLE"),
  NOT_DETERMINABLE("NOT_DETERMINABLE");
  
  public static final Companion Companion = new Companion();
  private final String type;

  public static final class Companion {
    private Companion() {
    }

    /**
     * Matching is exact and case-sensitive, and anything unrecognised, null included, falls back
     * to NOT_DETERMINABLE rather than failing; e.g. "compatible" in lower case yields
     * NOT_DETERMINABLE.
     */
    public final CompatibilityState fromType(String givenType) {
      if (Intrinsics.areEqual(givenType, CompatibilityState.COMPATIBLE.getType())) {
        return CompatibilityState.COMPATIBLE;
      }
      if (Intrinsics.areEqual(givenType, CompatibilityState.NOT_COMPATIBLE.getType())) {
        return CompatibilityState.NOT_COMPATIBLE;
      }
      return CompatibilityState.NOT_DETERMINABLE;
    }
  }

  private CompatibilityState(String type) {
    this.type = type;
  }

  public final String getType() {
    return this.type;
  }
}
