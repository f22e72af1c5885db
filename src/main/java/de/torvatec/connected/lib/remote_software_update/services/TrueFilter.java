/*
 * Passes only true elements; a null element throws NullPointerException because equals is called
 * on it.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import io.reactivex.functions.Predicate;

final class TrueFilter<T> implements Predicate<Boolean> {

  public static final TrueFilter instance = new TrueFilter();

  @Override
  public boolean test(Boolean it) {
    return it.equals(true);
  }
}
