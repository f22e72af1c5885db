/*
 * A shared, stateless one-argument error callback: invoke casts its argument to Throwable, rejects
 * null through the Kotlin parameter check, and returns Unit without doing anything else. INSTANCE
 * is created once when the class loads.
 */
package de.torvatec.connected.lib.smartaccess.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Default error callback that ignores the error.
 */
final class IgnoringErrorHandler extends Lambda implements Function1 {
  public static final IgnoringErrorHandler INSTANCE;

  IgnoringErrorHandler() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    $this$invoke((Throwable) p1);
    return Unit.INSTANCE;
  }

  public final void $this$invoke(Throwable it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
  }

  static {
    IgnoringErrorHandler test = new IgnoringErrorHandler();
    INSTANCE = test;
  }
}
