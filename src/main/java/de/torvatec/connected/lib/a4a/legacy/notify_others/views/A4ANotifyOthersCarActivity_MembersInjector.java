/*
 * Dagger members injector that fills the activity's three package-private fields, the view model,
 * the helper and the disposable container, from the providers given at construction. injectMembers
 * asks each provider for one value per call and writes all three fields. The static inject methods
 * each set a single field from a provider and leave the others untouched.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class A4ANotifyOthersCarActivity_MembersInjector implements MembersInjector<A4ANotifyOthersCarActivity> {
    private final Provider<IA4ANotifyOthersViewModel> viewModelProvider;
    private final Provider<IA4AHelper> a4aHelperProvider;
    private final Provider<CompositeDisposable> disposablesProvider;

    public A4ANotifyOthersCarActivity_MembersInjector(Provider<IA4ANotifyOthersViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<CompositeDisposable> disposablesProvider) {  
        this.viewModelProvider = viewModelProvider;
        this.a4aHelperProvider = a4aHelperProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public static MembersInjector<A4ANotifyOthersCarActivity> create(Provider<IA4ANotifyOthersViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<CompositeDisposable> disposablesProvider) {  
        return new A4ANotifyOthersCarActivity_MembersInjector(viewModelProvider, a4aHelperProvider, disposablesProvider);
    }

    @Override
    public void injectMembers(A4ANotifyOthersCarActivity instance) {  
        // Rejects null explicitly, so the failure names its cause instead of surfacing at the
        // first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every call asks each provider again, so whether instances are shared depends on the
        // providers.
        instance.viewModel = viewModelProvider.get();
        instance.a4aHelper = a4aHelperProvider.get();
        instance.disposables = disposablesProvider.get();
    }

    /**
     * Sets only the view model field.
     */
    public static void injectViewModel(A4ANotifyOthersCarActivity instance, Provider<IA4ANotifyOthersViewModel> viewModelProvider) {  
        instance.viewModel = viewModelProvider.get();
    }

    public static void injectA4aHelper(A4ANotifyOthersCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {  
        instance.a4aHelper = a4aHelperProvider.get();
    }

    public static void injectDisposables(A4ANotifyOthersCarActivity instance, Provider<CompositeDisposable> disposablesProvider) {  
        instance.disposables = disposablesProvider.get();
    }
}
