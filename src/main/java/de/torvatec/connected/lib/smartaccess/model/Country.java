/*
 * Country constants, each holding a two-letter code, with companion lookups: the set of all codes,
 * a code-to-constant search, and a fixed set of codes returned as unsupported.
 */
package de.torvatec.connected.lib.smartaccess.model;

import kotlin.collections.SetsKt;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public enum Country {
  AT("AT"),
  AU("AU"),
  BE("BE"),
  CZ("CZ"),
  CH("CH"),
  DE("DE"),
  DK("DK"),
  ES("ES"),
  FI("FI"),
  FR("FR"),
  IE("IE"),
  IT("IT"),
  LU("LU"),
  MY("MY"),
  NL("NL"),
  NO("NO"),
  NZ("NZ"),
  PL("PL"),
  PT("PT"),
  SG("SG"),
  SW("SW"),
  UK("UK"),
  US("US");
  
  public static final Companion Companion = new Companion();
  /**
   * A fixed set of "US" and "CA", written out by hand and not derived from or checked against the
   * constants above.
   */
  private static final Set<String> countriesWithoutFor5Promotion = SetsKt.setOf(new String[]{"US", "CA"});
  private final String countryCode;

  public static final class Companion {
    private Companion() {
    }

    public final Set<String> getUnsupportedCountries() {
      return Country.countriesWithoutFor5Promotion;
    }

    /**
     * The codes of the constants above.
     */
    public final Set<String> getSupportedCountries() {
      // A LinkedHashSet keeps declaration order, and a new set is built on every call, so a caller
      // may change the result without affecting later calls.
      Set<String> codes = new java.util.LinkedHashSet<>();
      for (Country country : Country.values()) {
        codes.add(country.countryCode);
      }
      return codes;
    }

    public final Country fromCountryCode(String possibleCountry) {
      // Linear scan in declaration order with exact matching; returns null instead of throwing
      // when nothing matches, e.g. for "de" or null.
      for (Country country : Country.values()) {
        if (Intrinsics.areEqual(country.countryCode, possibleCountry)) {
          return country;
        }
      }
      return null;
    }
  }

  private Country(String countryCode) {
    this.countryCode = countryCode;
  }
}
