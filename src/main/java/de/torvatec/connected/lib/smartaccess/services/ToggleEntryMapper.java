/*
 * Turns a string-valued FeatureToggle into a SmartAccessSubConfig by parsing its value as JSON
 * with Gson, wrapped as an RxJava Function for use in a map step.
 */
package de.torvatec.connected.lib.smartaccess.services;

import com.google.gson.Gson;
import de.torvatec.connected.lib.remoteconfig.SmartAccessSubConfig;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import io.reactivex.functions.Function;

/**
 * Parses the JSON value of a toggle into a {@link SmartAccessSubConfig}.
 */
final class ToggleEntryMapper<T, R> implements Function<T, R> {
  public static final ToggleEntryMapper INSTANCE = new ToggleEntryMapper<>();

  @Override
  public R apply(T o) {
    // The input is cast to FeatureToggle<String>, so any other input type fails here with a
    // ClassCastException.
    return (R) parseEntry((FeatureToggle<String>) o);
  }

  public final SmartAccessSubConfig parseEntry(FeatureToggle<String> it) {
    return new Gson()
        .fromJson(it.getValue(), SmartAccessSubConfig.class);
  }
}
