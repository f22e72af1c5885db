/*
 * Injection contract for the FindMate tag screens: the list, register and settings fragments, plus
 * the details, settings and reconnection activities. Each has its own inject overload, selected by
 * the argument's compile-time type.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.find_mate.view.FindMateReconnectionActivity;
import de.torvatec.connected.lib.find_mate.view.FindMateTagDetailsActivity;
import de.torvatec.connected.lib.find_mate.view.FindMateTagListFragment;
import de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsActivity;
import de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsFragment;
import de.torvatec.connected.lib.find_mate.view.FindMateTagRegisterFragment;

public interface FindMateInjector {

  void inject(FindMateTagListFragment findMateTagListFragment);

  void inject(FindMateTagDetailsActivity findMateTagDetailsActivity);

  void inject(FindMateTagRegisterFragment findMateTagRegisterFragment);

  /**
   * Tag settings has both an activity overload and a fragment overload, so each needs its own call
   * with the matching type.
   */
  void inject(FindMateTagSettingsActivity findMateTagSettingsActivity);

  void inject(FindMateTagSettingsFragment findMateActivityFragment);

  void inject(FindMateReconnectionActivity findMateReconnectionActivity);

}
