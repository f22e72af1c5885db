/*
 * Route that carries one boolean result. Two instances are equal when their flags match, and the
 * hash is 1 for true and 0 for false. Calling super(null) selects DebugRoute's marker constructor.
 */
package de.torvatec.connected.lib.bender.routes;

public final class PortValidationRoute extends DebugRoute{
  private final boolean isValid;

  public PortValidationRoute(boolean isValid) {
    super(null);
    this.isValid = isValid;
  }

  public boolean getValid() {
    return isValid;
  }


  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PortValidationRoute)) return false;
    PortValidationRoute that = (PortValidationRoute) o;
    return isValid == that.isValid;
  }

  @Override public int hashCode() {
    return isValid ? 1 : 0;
  }

  @Override public String toString() {
    return "PortValidationRoute(isValid=" + isValid + ")";
  }
}
