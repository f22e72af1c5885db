/*
 * Singleton navigation target. The private constructor leaves INSTANCE as the only object, so
 * identity comparison suffices.
 */
package de.torvatec.connected.lib.bender.routes;

public final class NavigationHome extends NavigationTarget {
  public static final NavigationHome INSTANCE = new NavigationHome();

  private NavigationHome() {
    super(null);
  }
}
