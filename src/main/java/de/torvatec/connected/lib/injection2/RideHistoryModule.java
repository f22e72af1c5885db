package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.ridehistory.presenter.RideHistoryView;
import de.torvatec.connected.lib.ridehistory.presenter.RideHistoryViewModel;
import de.torvatec.connected.lib.ridehistory.remote.RideHistoryService;
import de.torvatec.connected.lib.ridehistory.remote.RideHistoryServiceImpl;
import de.torvatec.connected.lib.settings.datetime.DateParser;

import e.g.b.j;

public final class RideHistoryModule {

    /**
     * Despite its name, this returns the ride history view model, not the data service.
     */
    public final RideHistoryView provideRideHistoryService(RideHistoryService dataService,
                                                           ToggleRepository featureToggleManager) {
        // These j.b calls check each argument before the view model is built, so a null from an
        // upstream provider fails here under the argument's name.
        j.b(dataService, "dataService");
        j.b(featureToggleManager, "featureToggleManager");
        return new RideHistoryViewModel(dataService, featureToggleManager);
    }

    /**
     * The date parser is passed in under the name dateFormatter; the name is only a label in the
     * null-check messages.
     */
    public final RideHistoryService provideRideHistoryDataService(IRideHistoryApi retrofitApi, LoginState userProfile, DateParser dateFormatter) {
        j.b(retrofitApi, "retrofitApi");
        j.b(userProfile, "userProfile");
        j.b(dateFormatter, "dateFormatter");
        return new RideHistoryServiceImpl(retrofitApi, userProfile, dateFormatter);
    }
}
