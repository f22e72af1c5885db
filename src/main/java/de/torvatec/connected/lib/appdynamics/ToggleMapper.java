/*
 * Turns the string value of a feature toggle into an AppDynamicsConfig with Gson. The observer
 * uses the shared, stateless INSTANCE as a map step in its Rx chain.
 */
package de.torvatec.connected.lib.appdynamics;

import com.google.gson.Gson;

import de.torvatec.connected.lib.remoteconfig.AppDynamicsConfig;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

// Parses the JSON value of the AppDynamics toggle.
final class ToggleMapper implements Function<FeatureToggle<String>, AppDynamicsConfig> {
  public static final ToggleMapper INSTANCE = new ToggleMapper();

  public AppDynamicsConfig apply(FeatureToggle<String> toggle) {
    return this.toAppDynamicsConfig(toggle);
  }

  public final AppDynamicsConfig toAppDynamicsConfig(FeatureToggle<String> it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    // A new Gson is made on each call. Malformed JSON throws here, and inside the Rx chain that
    // error reaches the observer's error handler.
    return new Gson().fromJson(it.getValue(), AppDynamicsConfig.class);
  }

}
