package de.torvatec.connected.lib.actions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NavigationAction {

  /**
   * Private, so subclasses elsewhere must go through the marker constructor.
   */
  private NavigationAction() {
  }

  // Lets subclasses declared in other files reach the private constructor.
  public NavigationAction(DefaultConstructorMarker marker) {
    this();
  }
}
