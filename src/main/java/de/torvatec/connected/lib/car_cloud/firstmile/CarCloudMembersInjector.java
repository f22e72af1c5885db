/*
 * Fills the two injectable fields of CarCloudInjectionTarget from the providers given at
 * construction, so a target built with its no-argument constructor gets its alert dialog config
 * factory and intent factory set afterwards. Build one through create, then call injectMembers
 * once per target.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link MembersInjector} for {@link CarCloudInjectionTarget}.
 */
@SuppressWarnings({"squid:S3654", "squid:S1192", "RedundantCast"})
public final class CarCloudMembersInjector implements MembersInjector<CarCloudInjectionTarget>
{
    private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

    private final Provider<IntentFactory> intentFactoryProvider;

    /**
     * Constructor for the {@link CarCloudMembersInjector}.
     */
    public CarCloudMembersInjector(Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<IntentFactory> intentFactoryProvider){
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, when injectMembers calls get on it.
        assert alertDialogConfigFactoryProvider != null;
        this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
        assert intentFactoryProvider != null;
        this.intentFactoryProvider = intentFactoryProvider;
    }

    /**
     * Factory method for a {@link CarCloudMembersInjector}.
     *
     * @return a {@link MembersInjector} for {@link CarCloudInjectionTarget}.
     */
    public static MembersInjector<CarCloudInjectionTarget> create(Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<IntentFactory> intentFactoryProvider) {
        return new CarCloudMembersInjector(alertDialogConfigFactoryProvider, intentFactoryProvider);
    }

    @Override
    public void injectMembers(CarCloudInjectionTarget instance) {
        // A null target is rejected before any provider is asked for a value, so no dependency is
        // fetched for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a value from each provider in turn; whether two targets share an
        // instance depends on how the providers are bound.
        instance.alertDialogConfigFactory = alertDialogConfigFactoryProvider.get();
        instance.intentFactory = intentFactoryProvider.get();
    }
}
