/*
 * Route that carries a single show flag. Two instances are equal when their flags match, and the
 * hash is 1 for true and 0 for false. Calling super(null) selects DebugRoute's marker constructor.
 */
package de.torvatec.connected.lib.bender.routes;

public final class ShowMockServerSettingsRoute extends DebugRoute {
  private final boolean show;

  public ShowMockServerSettingsRoute(boolean show) {
    super(null);
    this.show = show;
  }

  public boolean getShow() {
    return show;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ShowMockServerSettingsRoute)) return false;
    ShowMockServerSettingsRoute that = (ShowMockServerSettingsRoute) o;
    return show == that.show;
  }

  @Override public int hashCode() {
    return show ? 1 : 0;
  }

  @Override public String toString() {
    return "ShowMockServerSettingsRoute(show=" + show + ")";
  }
}
