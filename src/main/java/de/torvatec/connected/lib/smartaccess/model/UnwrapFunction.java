package de.torvatec.connected.lib.smartaccess.model;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

/**
 * Maps a wrapper to its data, throwing its error if it holds one.
 */
final class UnwrapFunction<T, R> implements Function {
  /**
   * Single shared instance, used by unwrapAndHandleErrors; it holds no state.
   */
  public static final UnwrapFunction INSTANCE;

  public final T unwrap(Result<T> it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    return it.unwrap();
  }

  @Override
  public Object apply(Object value) {
    // Raw cast: a value that is not a Result fails with ClassCastException.
    return unwrap((Result) value);
  }

  static {
    UnwrapFunction<?, ?> test = new UnwrapFunction();
    INSTANCE = test;
  }

}
