package de.torvatec.connected.lib.smartaccess.model;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

/**
 * Maps a wrapper to its data, throwing its error if it holds one.
 */
final class UnwrapFunction<T, R> implements Function {
  /**
   * Single shared instance, used by handleSmartAccessWrapper; it holds no state.
   */
  public static final UnwrapFunction INSTANCE;

  public final T unwrap(SmartAccessWrapper<T> it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    return it.unwrap();
  }

  @Override
  public Object apply(Object value) {
    // Raw cast: a value that is not a SmartAccessWrapper fails with ClassCastException.
    return unwrap((SmartAccessWrapper) value);
  }

  static {
    UnwrapFunction<?, ?> test = new UnwrapFunction();
    INSTANCE = test;
  }

}
