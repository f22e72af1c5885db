/*
 * Fills a FindMateTagRegisterFragment's presenter and disposables fields from two Providers.
 * injectMembers delegates to injectFragment, which calls get() on each provider and assigns the
 * results directly.
 */
package de.torvatec.connected.lib.find_mate.view;

import de.torvatec.connected.lib.find_mate.presentation.TagNotifier;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class FindMateTagRegisterFragment_MembersInjector implements MembersInjector<FindMateTagRegisterFragment> {
    private final Provider<TagNotifier> presenterProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    public FindMateTagRegisterFragment_MembersInjector(Provider<TagNotifier> presenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        // Checked only with assertions enabled; otherwise a null provider fails at the first
        // injectFragment call.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    public static MembersInjector<FindMateTagRegisterFragment> create(Provider<TagNotifier> presenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        return new de.torvatec.connected.lib.find_mate.view.FindMateTagRegisterFragment_MembersInjector(presenterProvider, disposablesProvider);
    }

    public void injectMembers(FindMateTagRegisterFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(FindMateTagRegisterFragment fragment) {
        // Rejects a null fragment before reading either provider.
        if (fragment == null) throw new NullPointerException("Cannot inject members into a null reference");
        // FindMateTagRegisterFragment uses both fields in bindIntents, so they must be set before
        // that call.
        fragment.presenter = presenterProvider.get();
        fragment.disposables = disposablesProvider.get();
    }
}
