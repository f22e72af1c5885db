/*
 * Declares a share-live-trip view model using RxJava 2 types: a stream of contact-string lists and
 * a single-result stop action yielding a follow-me status.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface IBCOShareLiveTripViewModel {
    Observable<List<String>> getSharedContacts();
    Single<FollowMeStatus> onStopLiveSharingClicked();
}
