/*
 * Produces a FollowMeRemoteSource on each get() by combining the follow-me API and the request
 * header source from their providers. ProviderFactories.provideShareLiveTripService joins them
 * into a new DefaultFollowMeRemoteSource.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.follow_me.IFollowMeApi;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.share_live_trip.service.FollowMeRemoteSource;

import javax.inject.Provider;

public final class ShareLiveTripServiceFactory implements Factory<FollowMeRemoteSource> {
    private final Provider<IFollowMeApi> followMeApiProvider;

    private final Provider<RequestHeaderSource> requestHeaderSourceProvider;

    public ShareLiveTripServiceFactory(
            Provider<IFollowMeApi> followMeApiProvider,
            Provider<RequestHeaderSource> requestHeaderSourceProvider) {
        // These asserts fire only with assertions enabled; otherwise a null provider fails at the
        // first get().
        assert followMeApiProvider != null;
        this.followMeApiProvider = followMeApiProvider;
        assert requestHeaderSourceProvider != null;
        this.requestHeaderSourceProvider = requestHeaderSourceProvider;
    }

    @Override
    public FollowMeRemoteSource get() {
        return createLiveTripService();
    }

    /**
     * Each call builds a separate remote source, and a null from the builder becomes a
     * NullPointerException with the message below.
     */
    public FollowMeRemoteSource createLiveTripService() {
        return Preconditions
                .checkNotNull(ProviderFactories.provideShareLiveTripService(followMeApiProvider.get(), requestHeaderSourceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FollowMeRemoteSource> create(
            Provider<IFollowMeApi> followMeApiProvider,
            Provider<RequestHeaderSource> requestHeaderSourceProvider) {
        return new ShareLiveTripServiceFactory(followMeApiProvider, requestHeaderSourceProvider);
    }
}
