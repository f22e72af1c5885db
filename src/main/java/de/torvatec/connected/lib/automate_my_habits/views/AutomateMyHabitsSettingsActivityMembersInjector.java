/*
 * Fills the injectable fields of an AutomateMyHabitsSettingsActivity from seven providers stored
 * at construction. A caller gets an injector from create and passes the activity to injectMembers,
 * which casts it and delegates to injectActivity. Each field is assigned from its provider's get()
 * at injection time, so the value depends on what the provider hands out per call. Apart from the
 * providers the injector holds no state, so one instance can inject several activities.
 */
package de.torvatec.connected.lib.automate_my_habits.views;

import javax.inject.Provider;

import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsViewModel;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import dagger.MembersInjector;

/**
 * Field injector for AutomateMyHabitsSettingsActivity.
 */
public final class AutomateMyHabitsSettingsActivityMembersInjector implements MembersInjector  {
    /**
     * Providers are stored rather than their values, so each injection pulls fresh results from
     * get().
     */
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    private final Provider<SettingsViewModel> viewModelProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    public AutomateMyHabitsSettingsActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
                                                           Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
                                                           Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<SettingsViewModel> viewModelProvider,
                                                           Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails later, with a NullPointerException at get() inside injectActivity.
        assert baseActivityViewModelProvider != null;
        this.baseActivityViewModelProvider = baseActivityViewModelProvider;
        assert alertDialogConfigFactoryProvider != null;
        this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
        assert securedFlagObservableProvider != null;
        this.securedFlagObservableProvider = securedFlagObservableProvider;
        assert baseActivitySubscriptionsProvider != null;
        this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
        assert loggedInViewModelProvider != null;
        this.loggedInViewModelProvider = loggedInViewModelProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    /**
     * Passes the providers through in constructor order. All seven have distinct types, so
     * swapping two arguments fails to compile instead of silently crossing fields.
     */
    public static MembersInjector<AutomateMyHabitsSettingsActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory>
            alertDialogConfigFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel>
                                                                                   loggedInViewModelProvider, Provider<SettingsViewModel> viewModelProvider, Provider<io.reactivex.disposables.CompositeDisposable>
                                                                                   disposablesProvider) {
        return new AutomateMyHabitsSettingsActivityMembersInjector(baseActivityViewModelProvider, alertDialogConfigFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider, disposablesProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // An object that is not an AutomateMyHabitsSettingsActivity throws ClassCastException here
        // before any field is touched. A null passes the cast and is rejected in injectActivity.
        injectActivity((AutomateMyHabitsSettingsActivity) instance);
    }

    public void injectActivity(AutomateMyHabitsSettingsActivity instance) {
        // The null check precedes every provider call, so a rejected instance causes no provider
        // to be asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are set in this fixed order, and a provider that throws leaves all later
            // fields unset. For example, a failure in securedFlagObservableProvider leaves the
            // first two fields assigned and baseActivitySubscriptions onward untouched.
            instance.baseActivityViewModel = this.baseActivityViewModelProvider.get();
            // One provider feeds both alertDialogInformationFactory and alertDialogFactory,
            // with two separate calls.
            instance.alertDialogInformationFactory = this.alertDialogConfigFactoryProvider.get();
            instance.securedFlagObservable = this.securedFlagObservableProvider.get();
            instance.baseActivitySubscriptions = this.baseActivitySubscriptionsProvider.get();
            instance.loggedInViewModel = this.loggedInViewModelProvider.get();
            instance.viewModel = this.viewModelProvider.get();
            instance.disposables = this.disposablesProvider.get();
            // Whether this returns the same factory instance as alertDialogInformationFactory
            // depends on how the provider is scoped.
            instance.alertDialogFactory = this.alertDialogConfigFactoryProvider.get();
        }
    }

}
