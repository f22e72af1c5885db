/*
 * Exposes live trip sharing to the view: getSharedContacts passes on the manager's contact
 * updates, and onStopLiveSharingClicked asks the manager to stop sharing.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.BCOViewModel;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;
import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public final class BCOShareLiveTripViewModel extends BCOViewModel implements IBCOShareLiveTripViewModel {
    private final ShareLiveTripManager followMeService;

    @Override
    public Observable<List<String>> getSharedContacts() {
        return this.followMeService.contactUpdates();
    }

    @Override
    public Single<FollowMeStatus> onStopLiveSharingClicked() {
        // The stop result is wrapped with RxUtilsKt.observeOnMain before the caller subscribes to
        // it.
        Single<FollowMeStatus> result = this.followMeService.stopSharing();
        return RxUtilsKt.observeOnMain(result);
    }

    public BCOShareLiveTripViewModel(ShareLiveTripManager followMeService) {
        super();
        this.followMeService = followMeService;
    }
}
