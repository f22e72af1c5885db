package de.torvatec.connected.lib.activity_screen.proactive;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Connect java function to kotlin function type.
 */
final class FunctionAdapter implements Function {

  private final Function1 function;

  /**
   * Adapter using passed function.
   *
   * @param function the function to be called.
   */
  FunctionAdapter(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object apply(Object in) {
    // The argument is passed through unchecked; a wrong input type fails with a ClassCastException
    // inside the wrapped function.
    return function.invoke(in);
  }
}
