/*
 * Produces an IBCOShareLiveTripViewModel by resolving a ShareLiveTripManager from its provider and
 * passing it to TripViewModelModule.createShareLiveTripViewModel. That creator is an instance
 * method, unlike the module's other three, so this factory must keep the module object itself and
 * requires it at construction.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOShareLiveTripViewModel;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;

import javax.inject.Provider;

public final class ShareLiveTripViewModelFactory implements Factory<IBCOShareLiveTripViewModel> {

    private final TripViewModelModule tripViewModelModule;

    private final Provider<ShareLiveTripManager> shareLiveTripManagerProvider;

    public ShareLiveTripViewModelFactory(TripViewModelModule tripViewModelModule, Provider<ShareLiveTripManager> shareLiveTripManagerProvider) {
        assert tripViewModelModule != null;
        this.tripViewModelModule = tripViewModelModule;
        assert shareLiveTripManagerProvider != null;
        this.shareLiveTripManagerProvider = shareLiveTripManagerProvider;
    }

    @Override
    public IBCOShareLiveTripViewModel get() {
        return provideShareLiveTripViewModel();
    }

    public IBCOShareLiveTripViewModel provideShareLiveTripViewModel() {
        // The manager is resolved on each call, and the module builds a new view model each time;
        // a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(tripViewModelModule.createShareLiveTripViewModel(shareLiveTripManagerProvider.get()),
                         "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IBCOShareLiveTripViewModel> create(TripViewModelModule tripViewModelModule, Provider<ShareLiveTripManager> shareLiveTripManagerProvider) {
        return new ShareLiveTripViewModelFactory(tripViewModelModule, shareLiveTripManagerProvider);
    }
}
