/*
 * Adapts a Kotlin Function0 to Callable, so each call() runs the function again and returns what
 * it yields.
 */
package de.torvatec.connected.lib.remote_software_update.pipeline;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.Callable;

final class FunctionCallable<T> implements Callable<T> {

  private final Function0<T> function;

  FunctionCallable(Function0<T> function) {
    this.function = function;
  }

  @Override
  public T call() {
    return function.invoke();
  }
}
