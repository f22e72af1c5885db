/*
 * Supplies onboarding details to the shared details presenter. The constructor asks the data
 * source once for the brand and event of the arguments, and responses hands that same stream to
 * the base class. mapResponse turns each onboarding response into either content or a hidden
 * state.
 */
package de.torvatec.connected.lib.ipa.viewmodel;

import de.torvatec.connected.lib.activity_screen.details.presenter.BaseActivityDetailsPresenter;
import de.torvatec.connected.lib.activity_screen.proactive.ProactiveCarSource;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments.IpaOnboardingArguments;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ServiceRequestData.IpaOnboardingRequestData;
import de.torvatec.connected.lib.activity_screen.views.details.model.DetailViewState;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails.IpaOnboardingDetailsResponse;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.Observable;

/**
 * Loads the onboarding details for the card's brand and event once, when it is built, and shows
 * them while page title, description and icon are all there.
 */
public final class ProactiveCarViewModel extends BaseActivityDetailsPresenter implements IpaOnboardingViewModel {

    private final Observable<? extends ProactiveCarDetails> responseObservable;

    public ProactiveCarViewModel(IpaOnboardingArguments arguments, ProactiveCarSource dataService,
                                 DateTimeFormatter dateFormatter) {
        super(dateFormatter);
        // The request is built here, so every call of responses returns this one observable
        // instead of asking the data source again.
        responseObservable = dataService.loadIpaOnboardingDetails(
                new IpaOnboardingRequestData(arguments.getBrand(), arguments.getEventId()));
    }

    @Override
    protected Observable<? extends ProactiveCarDetails> responses() {
        return responseObservable;
    }

    @Override
    protected DetailViewState mapResponse(ProactiveCarDetails response) {
        if (response instanceof IpaOnboardingDetailsResponse) {
            IpaOnboardingDetailsResponse info = (IpaOnboardingDetailsResponse) response;
            // The feature title is not checked, so it may be empty. If any of page title,
            // description or icon fails allNonEmpty, the card is hidden.
            if (allNonEmpty(info.getPageTitle(), info.getDescription(), info.getIcon())) {
                return new DetailViewState.IpaOnboardingDetailedInfo(info.getPageTitle(), info.getFeatureTitle(),
                        info.getIcon(), info.getDescription());
            }
            return DetailViewState.Hidden.INSTANCE;
        }
        // Responses of any other type fall back to the base presenter's mapping.
        return super.mapResponse(response);
    }
}
