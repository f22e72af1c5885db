/*
 * Fills three fields of an ActivityScreenFragment from Dagger providers. The constructor, or
 * create, stores the providers. Each injectMembers call then calls get once on each provider and
 * assigns the results, so whether instances are shared depends on the providers. The constructor's
 * null checks are Java assert statements, which run only when assertions are enabled.
 */
package de.torvatec.connected.lib.activity_screen.views;

import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenActions;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel2;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityScreenFragmentMembersInjector implements MembersInjector<ActivityScreenFragment> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void injectMembers(ActivityScreenFragment instance) {
        // Delegates to injectFields, which makes the assignments.
        injectFields(instance);
    }

    public ActivityScreenFragmentMembersInjector(Provider<ActivityScreenActions> controllerProvider, Provider<ActivityScreenModel2> presenterProvider, Provider<CompositeDisposable> disposablesProvider) {
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    private final Provider<ActivityScreenActions> controllerProvider;
    private final Provider<ActivityScreenModel2> presenterProvider;
    private final Provider<CompositeDisposable> disposablesProvider;

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<ActivityScreenFragment> create(Provider<ActivityScreenActions> controllerProvider, Provider<ActivityScreenModel2> presenterProvider, Provider<CompositeDisposable> disposablesProvider) {
        return new ActivityScreenFragmentMembersInjector(controllerProvider, presenterProvider, disposablesProvider);
    }

    public void injectFields(ActivityScreenFragment instance) {
        // A null fragment fails here with a clear message instead of at the first field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Field names differ from the provider names: interactor gets the presenter, and
        // nextRouteDisposable gets the CompositeDisposable.
        instance.controller = controllerProvider.get();
        instance.interactor = presenterProvider.get();
        instance.nextRouteDisposable = disposablesProvider.get();
    }

}
