package com.sysalio.connected.cegateway_adapter;

/**
 * Forward declaration of the R class
 */
public final class R {

  private R() {
    // Private constructor
  }
}
