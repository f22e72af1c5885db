/*
 * Passes exactly the true elements of a Boolean stream; a null element throws NullPointerException
 * when unboxed.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import io.reactivex.functions.Predicate;

final class BooleanIdentity<T> implements Predicate<Boolean> {

  public static final BooleanIdentity instance = new BooleanIdentity();

  @Override
  public boolean test(Boolean it) {
    return it;
  }
}
