/*
 * Holds the factory methods for the legal feature. Each takes its collaborators as arguments and
 * returns a new concrete object behind an interface type. The four methods form a small chain:
 * provideLegalMapService yields the source that provideLegalInteractor takes, and
 * provideDeleteService yields the action that provideLegalPresenter takes. The matching factory
 * classes feed these methods from providers.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.legal.presentation.LegalDestinationsPresenter;
import de.torvatec.connected.lib.legal.presentation.LegalPresenter;
import de.torvatec.connected.lib.legal.presentation.destinations.LegalDestinationsView;
import de.torvatec.connected.lib.legal.presentation.destinations.LegalDestinationsViewModel;
import de.torvatec.connected.lib.legal.tracking.TrackingSettings;
import de.torvatec.connected.lib.legal.usecase.deletion.DeleteAllDataAction;
import de.torvatec.connected.lib.legal.usecase.deletion.DeleteAllDataUseCase;
import de.torvatec.connected.lib.legal.usecase.destinations.LearnedDestinationsSource;
import de.torvatec.connected.lib.legal.usecase.destinations.LearnedDestinationsUseCase;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;

public final class LegalModule {
  /**
   * The parameter named userProfile is a LoginState; it is passed straight through to
   * DeleteAllDataUseCase after the gateway.
   */
  public final DeleteAllDataAction provideDeleteService(IGatewayApi gatewayApi, LoginState userProfile) {
    return new DeleteAllDataUseCase(gatewayApi, userProfile);
  }

  public final LearnedDestinationsSource provideLegalMapService(LoginState userProfile, IMapGatewayApi gatewayApi) {
    return new LearnedDestinationsUseCase(userProfile, gatewayApi);
  }

  public final LegalDestinationsView provideLegalInteractor(LearnedDestinationsSource service) {
    return new LegalDestinationsViewModel(service);
  }

  /**
   * Returns the LegalDestinationsPresenter interface but builds a LegalPresenter. The six
   * arguments go to its constructor unchanged and in the same order, and LegalPresenterFactory
   * passes them positionally, so a reorder here must be matched there.
   */
  public final LegalDestinationsPresenter provideLegalPresenter(
      Analytics analyticsSender,
      com.jakewharton.rxrelay2.Relay<LogoutReason> takeUserToLoginScreenRelay,
      DeleteAllDataAction deleteService,
      TrackingSettings legalStorage,
      Resources resources,
      ExecutionStorage cryptoAndPersistenceManager) {
    return new LegalPresenter(analyticsSender, takeUserToLoginScreenRelay, deleteService, legalStorage, resources,
        cryptoAndPersistenceManager);
  }

  public LegalModule() {
    super();
  }
}
