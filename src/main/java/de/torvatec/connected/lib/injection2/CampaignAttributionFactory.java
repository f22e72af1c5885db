/*
 * Builds a ReferrerListener by passing the Analytics instance from its provider to
 * AppModule2.createCampaignAttribution. get() calls createCampaignAttribution(), which fetches
 * Analytics anew each time, and create() returns a new factory around the given provider.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.campaign_attribution.referrer.ReferrerListener;

import javax.inject.Provider;

public final class CampaignAttributionFactory implements Factory<ReferrerListener> {
    private final Provider<Analytics> analyticsProvider;

    @Override
    public ReferrerListener get() {
        return createCampaignAttribution();
    }

    public CampaignAttributionFactory(Provider<Analytics> analyticsProvider) {
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public ReferrerListener createCampaignAttribution() {
        // Nothing is cached, so two get() calls make two module calls; a null listener is refused
        // with a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(AppModule2.createCampaignAttribution(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReferrerListener> create(Provider<Analytics> analyticsProvider) {
        return new CampaignAttributionFactory(analyticsProvider);
    }
}
