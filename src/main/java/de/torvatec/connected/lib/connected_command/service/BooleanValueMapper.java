/*
 * Maps a Boolean feature toggle to its plain boolean value, for use as an RxJava map function.
 */
package de.torvatec.connected.lib.connected_command.service;

import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class BooleanValueMapper<T, R> implements Function<T, R> {

  public static final BooleanValueMapper INSTANCE = new BooleanValueMapper();

  public final boolean extractValue(FeatureToggle<Boolean> it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    Object value = it.getValue();
    // Because of unboxing, a null value throws NullPointerException and a non-Boolean value throws
    // ClassCastException.
    return ((Boolean) value).booleanValue();
  }

  @Override
  public Object apply(Object input) {
    return extractValue((FeatureToggle) input);
  }
}
