/*
 * Immutable value object for a PIN record holding the code, the remaining attempts, an enabled
 * flag and a last-updated timestamp string. Equality compares all four fields, and hashCode
 * combines them in the same order so that equal pins hash alike.
 */
package de.torvatec.connected.lib.pin.model;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedPin {
   private final String value;
   private final int remainingAttempts;
   private final boolean enabled;
   private final String lastUpdated;

   public ConnectedPin(String value, int remainingAttempts, boolean enabled, String lastUpdated) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      Intrinsics.checkParameterIsNotNull(lastUpdated, "lastUpdated");
      this.value = value;
      this.remainingAttempts = remainingAttempts;
      this.enabled = enabled;
      this.lastUpdated = lastUpdated;
   }

   @Override
   public boolean equals(Object other) {
      // Identity short-circuits to true; otherwise, falling out of the labelled block returns
      // false, and break match jumps to the true return.
      if(this != other) {
         match: {
            if(other instanceof ConnectedPin) {
               ConnectedPin pin = (ConnectedPin)other;
               if(Intrinsics.areEqual(this.value, pin.value)) {
                  boolean sameAttempts;
                  if(this.remainingAttempts == pin.remainingAttempts) {
                     sameAttempts = true;
                  } else {
                     sameAttempts = false;
                  }

                  if(sameAttempts && this.enabled == pin.enabled && Intrinsics.areEqual(this.lastUpdated, pin.lastUpdated)) {
                     break match;
                  }
               }
            }

            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      String text = this.value;
      int emptyHash = 0;
      int result;
      if(text != null) {
         result = text.hashCode();
      } else {
         result = 0;
      }

      // Each field is folded in with the usual multiply-by-31 step; with 3 attempts and value hash
      // h this gives (h*31 + 3)*31.
      result = (result * 31 + Integer.hashCode(this.remainingAttempts)) * 31;
      boolean isEnabled = this.enabled;
      int combined = result;
      // enabled counts as 1 and disabled as 0, so two pins that differ only in this flag hash one
      // apart before the final step.
      if(isEnabled) {
         combined = result + 1;
      }

      text = this.lastUpdated;
      result = emptyHash;
      if(text != null) {
         result = text.hashCode();
      }

      return combined * 31 + result;
   }

   @Override
   public String toString() {
      return "ConnectedPin(value=" + this.value + ", remainingAttempts=" + this.remainingAttempts + ", enabled=" + this.enabled + ", lastUpdated=" + this.lastUpdated + ")";
   }
}
