/*
 * Provides ViewStateTransitions from FragmentModule with no other dependencies. The module
 * constructs a new presenter per call and nothing is cached here, so each get() yields a distinct
 * instance.
 */
package de.prinolix.bmw.humorbot50.di.module;

import de.prinolix.bmw.humorbot50.user_interface.presenter.ViewStateTransitions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<ViewStateTransitions> {
    private final FragmentModule module;

    public PresenterFactory(FragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ViewStateTransitions get() {
        return providePresenter();
    }

    public ViewStateTransitions providePresenter() {
        // The module always returns a newly constructed object here, so this check does not trip.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ViewStateTransitions> create(FragmentModule module) {
        return new PresenterFactory(module);
    }
}
