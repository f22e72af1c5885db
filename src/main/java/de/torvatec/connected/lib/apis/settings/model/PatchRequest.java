/*
 * Describes one settings change as an op, a target path and a new value; the settings PATCH call
 * sends these in an array. It has no getters and exists only to be serialised.
 */
package de.torvatec.connected.lib.apis.settings.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PatchRequest {

  @SerializedName("op")
  private final PatchOperation op;
  @SerializedName("path")
  private final String path;
  /**
   * Typed Object, so Gson serialises it by its runtime type, whether that is a boolean, a number
   * or a nested model.
   */
  @SerializedName("value")
  private final Object value;

  public PatchRequest(PatchOperation op, String path,
      Object value) {
    super();
    this.op = op;
    this.path = path;
    this.value = value;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PatchRequest) {
        PatchRequest that = (PatchRequest)other;
        if (Intrinsics.areEqual(this.op, that.op) && Intrinsics.areEqual(this.path, that.path) && Intrinsics.areEqual(this.value, that.value)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Combines op, path and value with multiplier 31, each null counting as 0; the value's own
   * hashCode decides the last part.
   */
  @Override
  public int hashCode() {
    PatchOperation op = this.op;
    int valueHash = 0;
    int opHash;
    if (op != null) {
      opHash = op.hashCode();
    } else {
      opHash = 0;
    }

    String path = this.path;
    int pathHash;
    if (path != null) {
      pathHash = path.hashCode();
    } else {
      pathHash = 0;
    }

    Object value = this.value;
    if (value != null) {
      valueHash = value.hashCode();
    }

    return (opHash * 31 + pathHash) * 31 + valueHash;
  }

  @Override
  public String toString() {
    return "PatchRequest(op=" + this.op + ", path=" + this.path + ", value=" + this.value + ")";
  }
}
