/*
 * Singleton navigation target. The private constructor leaves INSTANCE as the only object, so
 * identity comparison suffices.
 */
package de.torvatec.connected.lib.bender.routes;

public final class NavigationBack extends NavigationTarget {
  public static final NavigationBack INSTANCE = new NavigationBack();

  private NavigationBack() {
    super(null);
  }
}
