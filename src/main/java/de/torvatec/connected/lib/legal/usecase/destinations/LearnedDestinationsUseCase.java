/*
 * Loads the current user's learned destinations by fetching destinations and typical arrival times
 * in parallel on the IO scheduler, then merging them with the zipper.
 */
package de.torvatec.connected.lib.legal.usecase.destinations;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.legal.model.LearnedDestination;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LearnedDestinationsUseCase implements LearnedDestinationsSource {

    @NotNull
    private final LoginState userProfile;
    @NotNull
    private final IMapGatewayApi gatewayApi;

    public LearnedDestinationsUseCase(@NotNull LoginState userProfile, @NotNull IMapGatewayApi gatewayApi) {
        this.userProfile = userProfile;
        this.gatewayApi = gatewayApi;
    }

    @Override
    public Single<List<LearnedDestination>> getLearnedDestinations(){
        // The id is read once per call, when the Single is built rather than when it is
        // subscribed.
        String userId = userProfile.getUserId();
        // A missing id yields an error Single instead of a thrown exception; otherwise zip emits
        // only after both requests succeed, and it fails as soon as either one fails.
        return userId != null
                ? RxUtilsKt.subscribeOnIO(Single
                .zip(
                    RxUtilsKt.subscribeOnIO(gatewayApi.getLearnedDestinations(userId)),
                    RxUtilsKt.subscribeOnIO(gatewayApi.getTypicalArrivalTimes(userId)),
                    LearnedDestinationsZipper.INSTANCE
                    ))
                : Single.error(new Throwable("USID cannot be null when retrieving learned destinations"));
    }
}
