/*
 * Describes one vehicle preparation feature with a name, an order number, an enabled flag and
 * child features of the same type, so Gson builds a tree. Equality and hashing recurse through the
 * child list, so two trees match only when every level matches in order.
 */
package de.torvatec.connected.lib.apis.settings.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PrepVehicleFeature {

  @SerializedName("name")
  private String name;
  @SerializedName("order")
  private int order;
  @SerializedName("isEnabled")
  private boolean isEnabled;
  /**
   * The JSON key features holds the children; it is null when the key is absent, and equals and
   * hashCode then treat it as equal to another null and as 0.
   */
  @SerializedName("features")
  private List<PrepVehicleFeature> subFeatures;

  public final String getName() {
    return this.name;
  }

  public final int getOrder() {
    return this.order;
  }

  public final boolean isEnabled() {
    return this.isEnabled;
  }

  public final List<PrepVehicleFeature> getSubFeatures() {
    return this.subFeatures;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PrepVehicleFeature) {
        PrepVehicleFeature that = (PrepVehicleFeature)other;
        if (Intrinsics.areEqual(this.name, that.name) && this.order == that.order && this.isEnabled == that.isEnabled && Intrinsics.areEqual(this.subFeatures, that.subFeatures)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Folds the name, the order, the flag as 1 or 0, and the child list with multiplier 31; with a
   * null name, order 2, enabled and no children, ((0 * 31 + 2) * 31 + 1) * 31 + 0 = 1953.
   */
  @Override
  public int hashCode() {
    String name = this.name;
    int nameHash;
    if (name != null) {
      nameHash = name.hashCode();
    } else {
      nameHash = 0;
    }

    int orderHash = Integer.hashCode(this.order);
    boolean enabled = this.isEnabled;
    byte enabledValue;
    if (enabled) {
      enabledValue = 1;
    } else {
      enabledValue = 0;
    }

    byte enabledHash = enabledValue;

    int subFeaturesHash;
    List<PrepVehicleFeature> subFeatures = this.subFeatures;
    if (subFeatures != null) {
      subFeaturesHash = subFeatures.hashCode();
    } else {
      subFeaturesHash = 0;
    }

    return ((nameHash * 31 + orderHash) * 31 + enabledHash) * 31 + subFeaturesHash;
  }

  @Override
  public String toString() {
    return "PrepVehicleFeature(name=" + this.name + ", order=" + this.order + ", isEnabled=" + this.isEnabled + ", subFeatures=" + this.subFeatures + ")";
  }
}
