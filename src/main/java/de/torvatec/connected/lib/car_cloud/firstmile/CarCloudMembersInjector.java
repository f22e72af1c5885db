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
    // The providers are asked for a value on every injectMembers call, not once at construction.
    private final Provider<AlertDialogConfigFactory> commonRepositoryProvider;

    private final Provider<IntentFactory> preferenceStoreProvider;

    /**
     * Constructor for the {@link CarCloudMembersInjector}.
     */
    public CarCloudMembersInjector(Provider<AlertDialogConfigFactory> commonRepositoryProvider, Provider<IntentFactory> preferenceStoreProvider){
        // These checks run only when assertions are enabled; otherwise a null provider fails later
        // in injectMembers.
        assert commonRepositoryProvider != null;
        this.commonRepositoryProvider = commonRepositoryProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    /**
     * Factory method for a {@link CarCloudMembersInjector}.
     *
     * @return a {@link MembersInjector} for {@link CarCloudInjectionTarget}.
     */
    public static MembersInjector<CarCloudInjectionTarget> create(Provider<AlertDialogConfigFactory> commonRepositoryProvider, Provider<IntentFactory> preferenceStoreProvider) {
        return new CarCloudMembersInjector(commonRepositoryProvider, preferenceStoreProvider);
    }

    @Override
    public void injectMembers(CarCloudInjectionTarget instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in declaration order, each from a fresh provider call.
        instance.commonRepository = commonRepositoryProvider.get();
        instance.preferenceStore = preferenceStoreProvider.get();
    }
}
