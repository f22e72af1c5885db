/*
 * Fills a FindMateTagSettingsFragment's tagSettingsView, disposables and alertDialogConfigFactory
 * fields from three Providers. The constructor or create stores them. injectMembers forwards to
 * injectFragment, which reads each provider with get() and writes the result into the field.
 */
package de.torvatec.connected.lib.find_mate.view;

import de.torvatec.connected.lib.find_mate.presentation.TagSettingsView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class FindMateTagSettingsFragment_MembersInjector implements MembersInjector<FindMateTagSettingsFragment> {
    private final Provider<TagSettingsView> presenterProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

    /**
     * These asserts guard against null providers only when assertions are enabled.
     */
    public FindMateTagSettingsFragment_MembersInjector(Provider<TagSettingsView> presenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert alertDialogConfigFactoryProvider != null;
        this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
    }

    public static MembersInjector<FindMateTagSettingsFragment> create(Provider<TagSettingsView> presenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider) {
        return new de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsFragment_MembersInjector(presenterProvider, disposablesProvider, alertDialogConfigFactoryProvider);
    }

    public void injectMembers(FindMateTagSettingsFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(FindMateTagSettingsFragment fragment) {
        // A null fragment is rejected before any provider is called.
        if (fragment == null) throw new NullPointerException("Cannot inject members into a null reference");
        // The field is named tagSettingsView, but its provider is stored as presenterProvider;
        // both refer to the TagSettingsView type.
        fragment.tagSettingsView = presenterProvider.get();
        // Each injection gets its own get() result, so a re-injected fragment may receive a new
        // container unless the provider is scoped.
        fragment.disposables = disposablesProvider.get();
        fragment.alertDialogConfigFactory = alertDialogConfigFactoryProvider.get();
    }
}
