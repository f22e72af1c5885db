/*
 * Dagger members injector that fills the dependency fields of an existing
 * PointOfInterestBaseFragment from five providers. The providers arrive once, through the
 * constructor or the create factory, and are kept in final fields. Each injectMembers call then
 * asks every provider afresh and writes each result straight into the fragment's fields. It only
 * sets fields and never constructs the fragment.
 */
package de.torvatec.connected.lib.points_of_interest.views;

import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.ah.intent.IntentFactory;

import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealerResultsMembersInjector implements MembersInjector<PointOfInterestBaseFragment> {

    /**
     * Supplies both the disposables and the loadingDialogDisposables fields of the fragment.
     */
    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<IntentFactory> externalRouterProvider;
    private final Provider<CommuteFormatterContract> commuteDataPresenterProvider;
    private final Provider<DealerGateway> xTimeUrlServiceProvider;
    private final Provider<ToggleRepository> featureToggleManagerProvider;


    public DealerResultsMembersInjector(
            Provider<CompositeDisposable> disposablesProvider,
            Provider<IntentFactory> externalRouterProvider,
            Provider<CommuteFormatterContract> commuteDataPresenterProvider,
            Provider<DealerGateway> xTimeUrlServiceProvider,
            Provider<ToggleRepository> featureToggleManagerProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored here and fails later at get().
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert externalRouterProvider != null;
        this.externalRouterProvider = externalRouterProvider;
        assert commuteDataPresenterProvider != null;
        this.commuteDataPresenterProvider = commuteDataPresenterProvider;
        assert xTimeUrlServiceProvider != null;
        this.xTimeUrlServiceProvider = xTimeUrlServiceProvider;
        assert featureToggleManagerProvider != null;
        this.featureToggleManagerProvider = featureToggleManagerProvider;
    }

    /**
     * Static factory that only forwards to the constructor, with the providers in the same order.
     */
    public static MembersInjector<PointOfInterestBaseFragment> create(
            Provider<CompositeDisposable> disposablesProvider,
            Provider<IntentFactory> externalRouterProvider,
            Provider<CommuteFormatterContract> commuteDataPresenterProvider,
            Provider<DealerGateway> xTimeUrlServiceProvider,
            Provider<ToggleRepository> featureToggleManagerProvider) {
        return new DealerResultsMembersInjector(
                disposablesProvider,
                externalRouterProvider,
                commuteDataPresenterProvider,
                xTimeUrlServiceProvider,
                featureToggleManagerProvider);
    }

    @Override
    public void injectMembers(PointOfInterestBaseFragment instance) {
        // A null target fails fast with an explicit message, before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // These are two separate get() calls, so whether both fields receive the same
        // CompositeDisposable depends on how the provider is scoped, not on this code.
        instance.disposables = disposablesProvider.get();
        instance.loadingDialogDisposables = disposablesProvider.get();
        instance.externalRouter = externalRouterProvider.get();
        instance.commuteDataPresenter = commuteDataPresenterProvider.get();
        instance.xTimeUrlService = xTimeUrlServiceProvider.get();
        instance.featureToggleManager = featureToggleManagerProvider.get();
    }
}
