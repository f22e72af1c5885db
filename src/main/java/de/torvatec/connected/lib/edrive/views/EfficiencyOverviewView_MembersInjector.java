/*
 * Fills the analyticsSender field of an EfficiencyOverviewView from a Dagger Provider;
 * injectMembers calls get each time, so every injection reassigns the field.
 */
package de.torvatec.connected.lib.edrive.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.analytics.Analytics;

import javax.inject.Provider;

public final class EfficiencyOverviewView_MembersInjector implements MembersInjector<EfficiencyOverviewView>
{
    private final Provider<Analytics> analyticsSenderProvider;

    public EfficiencyOverviewView_MembersInjector(Provider<Analytics> analyticsSenderProvider)
    {
        // The assert runs only when Java assertions are enabled; otherwise a null provider is
        // stored and fails in injectMembers.
        assert analyticsSenderProvider != null;
        this.analyticsSenderProvider = analyticsSenderProvider;
    }

    public static MembersInjector<EfficiencyOverviewView> create(Provider<Analytics> analyticsSenderProvider)
    {
        return new EfficiencyOverviewView_MembersInjector(analyticsSenderProvider);
    }

    @Override
    public void injectMembers(EfficiencyOverviewView instance)
    {
        // A null target throws instead of being skipped.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        instance.analyticsSender = this.analyticsSenderProvider.get();
    }
}
