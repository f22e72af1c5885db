/*
 * Immutable value that pairs an activation kind (invitation, activation or swapping) with a flag
 * for whether buttons are shown. Equality, hashing and the text form cover both fields, so two
 * instances with the same kind and flag are interchangeable in comparisons and as map keys.
 */
package de.torvatec.connected.lib.smartaccess.model;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationWidgetStatus {
  private final ActivationType type;
  private final boolean showButtons;

  public enum ActivationType {
    INVITATION,
    ACTIVATION,
    SWAPPING
  }

  public ActivationWidgetStatus(ActivationType type, boolean showButtons) {
    this.type = type;
    this.showButtons = showButtons;
  }

  public final ActivationType getType() {
    return this.type;
  }

  public final boolean getShowButtons() {
    return this.showButtons;
  }

  @Override
  public boolean equals(Object other) {
    // A same-reference check returns true first; otherwise the other object must be this class,
    // have an equal type (null-tolerant via Intrinsics.areEqual) and the same showButtons flag.
    if (this != other) {
      if (other instanceof ActivationWidgetStatus) {
        ActivationWidgetStatus activationWidgetStatus = (ActivationWidgetStatus) other;
        if (Intrinsics.areEqual(this.type, activationWidgetStatus.type)) {
          boolean z;
          if (this.showButtons == activationWidgetStatus.showButtons) {
            z = true;
          } else {
            z = false;
          }
          if (z) {
            return true;
          }
          return false;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode;
    int i = 0;
    // A null type hashes as 0, so hashCode stays defined for a null type; the flag adds 1 when
    // true, e.g. a type hash h with buttons shown gives h*31+1.
    if (this.type != null) {
      hashCode = this.type.hashCode();
    } else {
      hashCode = 0;
    }
    int i2 = hashCode * 31;
    if (this.showButtons) {
      i = 1;
    }
    return i2 + i;
  }

  @Override
  public String toString() {
    return "ActivationWidgetStatus(type=" + this.type + ", showButtons=" + this.showButtons + ")";
  }
}
