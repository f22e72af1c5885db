package com.sysalio.connected.coex;

/**
 * Forward declaration of the R class
 */
public final class R {

  private R() {
    // Private constructor
  }
}
