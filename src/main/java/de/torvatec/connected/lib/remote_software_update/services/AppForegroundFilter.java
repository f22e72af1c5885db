/*
 * Passes only the APP_FOREGROUND lifecycle value; the comparison is by identity, so null and every
 * other value yield false.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.common.lifecycle2.AppLifecycleState;

import io.reactivex.functions.Predicate;

final class AppForegroundFilter<T> implements Predicate<AppLifecycleState> {

  public static final AppForegroundFilter instance = new AppForegroundFilter();

  @Override
  public boolean test(AppLifecycleState it) {
    return it == AppLifecycleState.APP_FOREGROUND;
  }
}
