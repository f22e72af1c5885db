/*
 * Dagger members injector that sets CampaignAttributionReceiver's public helper field to a
 * ReferrerListener taken from a provider.
 */
package de.torvatec.connected.lib.campaign_attribution;

import dagger.MembersInjector;

import de.torvatec.connected.lib.campaign_attribution.referrer.ReferrerListener;

import javax.inject.Provider;

public final class CampaignAttributionReceiverInjector implements MembersInjector<CampaignAttributionReceiver>
{
    private final Provider<ReferrerListener> helperProvider;
    
    public CampaignAttributionReceiverInjector(final Provider<ReferrerListener> provider) {
        // This check only happens when assertions are enabled. Otherwise a null provider surfaces
        // later, as a failure inside injectMembers.
        assert provider != null;
        this.helperProvider = provider;
    }
    
    public static MembersInjector<CampaignAttributionReceiver> create(final Provider<ReferrerListener> provider) {
        return new CampaignAttributionReceiverInjector(provider);
    }
    
    public void injectMembers(final CampaignAttributionReceiver campaignAttributionReceiver) {
        if (campaignAttributionReceiver == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A listener is requested from the provider on every injection; whether it is shared
        // depends on the provider's binding.
        campaignAttributionReceiver.helper = this.helperProvider.get();
    }
}
