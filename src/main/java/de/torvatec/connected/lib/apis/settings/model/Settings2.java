/*
 * Root of the payload returned by the settings GET call, holding only the climatisation group;
 * equality and hashing pass straight through to it, with null hashing to 0.
 */
package de.torvatec.connected.lib.apis.settings.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Settings2 {

  @SerializedName("climatisation")
  private final Climatisation climatisation;

  public Settings2(Climatisation climatisation) {
    this.climatisation = climatisation;
  }

  public final Climatisation getClimatisation() {
    return this.climatisation;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Settings2) {
        Settings2 that = (Settings2)other;
        if (Intrinsics.areEqual(this.climatisation, that.climatisation)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    Climatisation climatisation = this.climatisation;
    return climatisation != null ? climatisation.hashCode() : 0;
  }

  /**
   * Prints the prefix Settings rather than the class name Settings2, so log lines will not show
   * the latter.
   */
  @Override
  public String toString() {
    return "Settings(climatisation=" + this.climatisation + ")";
  }
}
