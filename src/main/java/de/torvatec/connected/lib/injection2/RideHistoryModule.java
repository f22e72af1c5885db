/*
 * Builds the ride history objects. provideRideHistoryDataService wraps the API client, login state
 * and date parser in a RideHistoryServiceImpl. provideRideHistoryService wraps such a service and
 * the toggle repository in a RideHistoryViewModel, which it returns as a RideHistoryView. The two
 * factory classes call these methods, so the data service feeds the view model. The module keeps
 * no fields.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.ridehistory.presenter.RideHistoryView;
import de.torvatec.connected.lib.ridehistory.presenter.RideHistoryViewModel;
import de.torvatec.connected.lib.ridehistory.remote.RideHistoryService;
import de.torvatec.connected.lib.ridehistory.remote.RideHistoryServiceImpl;
import de.torvatec.connected.lib.settings.datetime.DateParser;

import kotlin.jvm.internal.Intrinsics;

public final class RideHistoryModule {

    public final RideHistoryView provideRideHistoryService(RideHistoryService dataService,
                                                           ToggleRepository featureToggleManager) {
        // Kotlin's Intrinsics checks throw on a null argument and name the parameter, before any
        // object is constructed.
        Intrinsics.checkParameterIsNotNull(dataService, "dataService");
        Intrinsics.checkParameterIsNotNull(featureToggleManager, "featureToggleManager");
        return new RideHistoryViewModel(dataService, featureToggleManager);
    }

    public final RideHistoryService provideRideHistoryDataService(IRideHistoryApi retrofitApi, LoginState userProfile, DateParser dateFormatter) {
        // All three checks finish before RideHistoryServiceImpl is created, so a null input never
        // reaches its constructor.
        Intrinsics.checkParameterIsNotNull(retrofitApi, "retrofitApi");
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
        return new RideHistoryServiceImpl(retrofitApi, userProfile, dateFormatter);
    }
}
