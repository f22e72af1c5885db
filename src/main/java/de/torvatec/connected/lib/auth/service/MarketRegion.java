/*
 * Declares three market region constants: NA, CN and ROW.
 */
package de.torvatec.connected.lib.auth.service;

public enum MarketRegion {
  NA,
  CN,
  ROW
}
