/*
 * Names the two vehicle brands and maps each to its lowercase CDP brand parameter text.
 */
package de.torvatec.connected.lib.common.util.brand;

import kotlin.NoWhenBranchMatchedException;

public enum Brand {
  BMW,
  MINI;

  public final String asCdpBrandParameter() {
    switch (this) {
      case BMW:
        return "bmw";
      case MINI:
        return "mini";
      default:
        // This branch is reached only if a constant is added without a case here, and it then
        // throws at run time.
        throw new NoWhenBranchMatchedException();
    }
  }
}
