/*
 * Implements ConnectedCommandAvailability by reading the connected command toggle from the
 * injected ToggleRepository.
 */
package de.torvatec.connected.lib.connected_command.service;

import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureToggleCommandStatus implements ConnectedCommandAvailability {

  private final ToggleRepository featureToggleManager;

  public FeatureToggleCommandStatus(ToggleRepository featureToggleManager) {
    Intrinsics.checkParameterIsNotNull(featureToggleManager, "featureToggleManager");
    this.featureToggleManager = featureToggleManager;
  }

  @Override
  public Observable<Boolean> observeEnabled() {
    // BooleanValueMapper turns each toggle that fetch emits into its Boolean value, so the result
    // emits once per toggle emission.
    Observable map = featureToggleManager.fetch(
        (FeatureToggle) FeatureToggle.ConnectedCommandToggle.INSTANCE).map(BooleanValueMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(map, "featureToggleManager.get…Command).map { it.value }");
    return map;
  }
}
