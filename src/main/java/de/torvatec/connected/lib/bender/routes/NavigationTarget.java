/*
 * Abstract base for navigation targets; subclasses reach its private constructor by calling
 * super(null) on the marker overload.
 */
package de.torvatec.connected.lib.bender.routes;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NavigationTarget {

  private NavigationTarget() {
  }

  public NavigationTarget(DefaultConstructorMarker marker) {
    this();
  }
}
