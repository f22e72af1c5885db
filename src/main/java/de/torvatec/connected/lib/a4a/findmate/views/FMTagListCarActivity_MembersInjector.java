/*
 * Fills the four package-visible dependency fields of FMTagListCarActivity from Dagger providers.
 * injectMembers sets all of them in one call, while the static helpers set one field each. The
 * activity's inject thread triggers injection through the tag-list injector, and the injector must
 * finish before the activity subscribes to its view model.
 */
package de.torvatec.connected.lib.a4a.findmate.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.findmate.view_models.IFMTagListActivityViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FMTagListCarActivity_MembersInjector implements MembersInjector<FMTagListCarActivity> {
    /**
     * Holds one provider per injected field. get() is called at injection time, so the activity
     * receives whatever each provider returns at that moment.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<IA4AHelper> a4aHelperProvider;

    private final Provider<IFMTagListActivityViewModel> viewModelProvider;

    private final Provider<ICdsMetaService> cdsMetaServiceProvider;

    public FMTagListCarActivity_MembersInjector(Provider<CompositeDisposable> compositeDisposableProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<IFMTagListActivityViewModel> viewModelProvider, Provider<ICdsMetaService> cdsMetaServiceProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.a4aHelperProvider = a4aHelperProvider;
        this.viewModelProvider = viewModelProvider;
        this.cdsMetaServiceProvider = cdsMetaServiceProvider;
    }

    /**
     * Only wraps the constructor, keeping the same provider order.
     */
    public static MembersInjector<FMTagListCarActivity> create(Provider<CompositeDisposable> compositeDisposableProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<IFMTagListActivityViewModel> viewModelProvider, Provider<ICdsMetaService> cdsMetaServiceProvider) {
        return new FMTagListCarActivity_MembersInjector(compositeDisposableProvider, a4aHelperProvider, viewModelProvider, cdsMetaServiceProvider);
    }

    @Override
    public void injectMembers(FMTagListCarActivity instance) {
        // A null instance is rejected with an explicit message. Otherwise all four fields are set
        // in declaration order.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.compositeDisposable = compositeDisposableProvider.get();
            instance.a4aHelper = a4aHelperProvider.get();
            instance.viewModel = viewModelProvider.get();
            instance.cdsMetaService = cdsMetaServiceProvider.get();
        }
    }

    /**
     * Unlike injectMembers, the single-field helpers have no null check, so a null instance fails
     * with a plain NullPointerException on the field write.
     */
    public static void injectCompositeDisposable(FMTagListCarActivity instance, Provider<CompositeDisposable> compositeDisposableProvider) {
        instance.compositeDisposable = compositeDisposableProvider.get();
    }

    public static void injectA4aHelper(FMTagListCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
        instance.a4aHelper = a4aHelperProvider.get();
    }

    public static void injectViewModel(FMTagListCarActivity instance, Provider<IFMTagListActivityViewModel> viewModelProvider) {
        instance.viewModel = viewModelProvider.get();
    }

    public static void injectCdsMetaService(FMTagListCarActivity instance, Provider<ICdsMetaService> cdsMetaServiceProvider) {
        instance.cdsMetaService = cdsMetaServiceProvider.get();
    }
}
