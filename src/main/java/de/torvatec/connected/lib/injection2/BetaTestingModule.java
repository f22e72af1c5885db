/*
 * Builds the beta-testing sign-up objects: a fresh FeatureDataService, and a new
 * BetaTestingSignupViewModelImpl pairing a feature id with a FeatureDataSource. Because they share
 * the FeatureDataSource type, the second method's output can feed the first.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.beta_testing.repository.FeatureDataService;
import de.torvatec.connected.lib.beta_testing.repository.FeatureDataSource;
import de.torvatec.connected.lib.beta_testing.viewmodel.BetaTestingSignupViewModel;
import de.torvatec.connected.lib.beta_testing.viewmodel.BetaTestingSignupViewModelImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BetaTestingModule {

  public final BetaTestingSignupViewModel createBetaTestingFeature(String featureId, FeatureDataSource betaTestingService) {
    // Both checks run before construction. A null argument throws an exception naming that
    // parameter, and no view model is created.
    Intrinsics.checkParameterIsNotNull(featureId, "featureId");
    Intrinsics.checkParameterIsNotNull(betaTestingService, "betaTestingService");
    return (BetaTestingSignupViewModel)(new BetaTestingSignupViewModelImpl(featureId, betaTestingService));
  }

  public final FeatureDataSource createBetaTestingService() {
    return (FeatureDataSource)(new FeatureDataService());
  }
}
