/*
 * Immutable pair of a secure element ID and a transponder ID with value equality over both.
 * SmartAccessContainer reads the transponder ID to compare it with the ID it derived.
 */
package de.torvatec.connected.lib.smartaccess.model;

import kotlin.jvm.internal.Intrinsics;

public final class SecureElementIdsContainer {
  private final String seId;
  private final String transponderId;

  public SecureElementIdsContainer(String seId, String transponderId) {
    this.seId = seId;
    this.transponderId = transponderId;
  }

  public final String getSeId() {
    return this.seId;
  }

  public final String getTransponderId() {
    return this.transponderId;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof SecureElementIdsContainer) {
        SecureElementIdsContainer secureElementIdsContainer = (SecureElementIdsContainer) other;
        // Both IDs must match, and a null ID equals only another null.
        if (Intrinsics.areEqual(this.seId, secureElementIdsContainer.seId) && Intrinsics.areEqual(this.transponderId, secureElementIdsContainer.transponderId)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int i;
    int i2 = 0;
    String str = this.seId;
    // Null IDs hash as 0, and the result is hash(seId)*31 + hash(transponderId), so swapping the
    // two values generally changes the hash.
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    i *= 31;
    str = this.transponderId;
    if (str != null) {
      i2 = str.hashCode();
    }
    return i + i2;
  }

  @Override
  public String toString() {
    return "SecureElementIdsContainer(seId=" + this.seId + ", transponderId=" + this.transponderId + ")";
  }
}
