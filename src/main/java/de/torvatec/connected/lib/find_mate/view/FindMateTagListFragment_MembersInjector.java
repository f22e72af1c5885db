/*
 * Fills a FindMateTagListFragment's presenter, disposables and dialogBuilder fields from three
 * Providers. The constructor or create stores the providers. injectMembers hands off to
 * injectFragment, which calls get() on each provider and assigns the result to the matching
 * package-visible field.
 */
package de.torvatec.connected.lib.find_mate.view;

import de.torvatec.connected.lib.find_mate.presentation.TagListRepository;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class FindMateTagListFragment_MembersInjector implements MembersInjector<FindMateTagListFragment> {
    private final Provider<TagListRepository> listPresenterProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;
    private final Provider<AlertDialogConfigFactory> dialogBuilderProvider;

    /**
     * These asserts check for null providers only when assertions are enabled. Otherwise a null
     * shows up as a NullPointerException at injection time.
     */
    public FindMateTagListFragment_MembersInjector(Provider<TagListRepository> listPresenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<AlertDialogConfigFactory> dialogBuilderProvider) {
        assert listPresenterProvider != null;
        this.listPresenterProvider = listPresenterProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert dialogBuilderProvider != null;
        this.dialogBuilderProvider = dialogBuilderProvider;
    }

    public static MembersInjector<FindMateTagListFragment> create(Provider<TagListRepository> listPresenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<AlertDialogConfigFactory> dialogBuilderProvider) {
        return new de.torvatec.connected.lib.find_mate.view.FindMateTagListFragment_MembersInjector(listPresenterProvider, disposablesProvider, dialogBuilderProvider);
    }

    public void injectMembers(FindMateTagListFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(FindMateTagListFragment fragment) {
        // A null fragment fails before any provider is read.
        if (fragment == null) throw new NullPointerException("Cannot inject members into a null reference");
        // Each field gets a fresh get() result at every injection unless the provider is scoped.
        // The presenter field is fed by a TagListRepository provider.
        fragment.presenter = listPresenterProvider.get();
        fragment.disposables = disposablesProvider.get();
        fragment.dialogBuilder = dialogBuilderProvider.get();
    }
}
