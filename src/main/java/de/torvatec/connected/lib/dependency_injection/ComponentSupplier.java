/*
 * Shared no-argument Kotlin lambda that returns the AppComponentHolder from its Companion's
 * getInstance; the untyped invoke forwards to the typed supply.
 */
package de.torvatec.connected.lib.dependency_injection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda that supplies the {@link AppComponentHolder} instance.
 */
final class ComponentSupplier extends Lambda implements Function0 {

  public static final ComponentSupplier INSTANCE = new ComponentSupplier();

  @Override
  public Object invoke() {
    return supply();
  }

  public final AppComponentHolder supply() {
    return AppComponentHolder.Companion.getInstance();
  }

  ComponentSupplier() {
    // Arity 0 matches the argument-free invoke of Function0.
    super(0);
  }
}
