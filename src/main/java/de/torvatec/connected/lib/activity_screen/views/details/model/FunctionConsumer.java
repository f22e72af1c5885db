/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer and discards the result after
 * checking that it is not null; StateHandler meets that check by returning Unit.
 */
package de.torvatec.connected.lib.activity_screen.views.details.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

final class FunctionConsumer<T> implements Consumer<T> {
  private final Function1 function;

  FunctionConsumer(Function1 function) {
    this.function = function;
  }

  @Override
  public final void accept(T value) {
    Object result = this.function.invoke(value);
    Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
  }
}
