/*
 * Abstract base for route values; each subclass builds it by calling super(null), which reaches
 * the private constructor.
 */
package de.torvatec.connected.lib.bender.routes;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DebugRoute {

  private DebugRoute() {

  }

  public DebugRoute(DefaultConstructorMarker marker) {
    this();
  }
}
