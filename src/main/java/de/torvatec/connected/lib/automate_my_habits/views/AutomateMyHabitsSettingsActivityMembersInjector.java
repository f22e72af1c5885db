package de.torvatec.connected.lib.automate_my_habits.views;

import javax.inject.Provider;

import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsViewModel;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import dagger.MembersInjector;

/**
 * Field injector for AutomateMyHabitsSettingsActivity; provider names do not match the fields they
 * fill, so follow the assignments in injectActivity.
 */
public final class AutomateMyHabitsSettingsActivityMembersInjector implements MembersInjector  {
    private final Provider<MainView> commonProvider;
    private final Provider<AlertDialogConfigFactory> settingsProvider;
    private final Provider<rx.Observable<Boolean>> settingsObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private final Provider<LoggedInViewModel> utilsProvider;
    private final Provider<SettingsViewModel> repositoryProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    /**
     * Provider order here must match create and the injector's caller.
     */
    public AutomateMyHabitsSettingsActivityMembersInjector(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> settingsProvider,
                                                           Provider<rx.Observable<Boolean>> settingsObservableProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
                                                           Provider<LoggedInViewModel> utilsProvider, Provider<SettingsViewModel> repositoryProvider,
                                                           Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert settingsObservableProvider != null;
        this.settingsObservableProvider = settingsObservableProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    public static MembersInjector<AutomateMyHabitsSettingsActivity> create(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory>
            settingsProvider, Provider<rx.Observable<Boolean>> settingsObservableProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<LoggedInViewModel>
                                                                                   utilsProvider, Provider<SettingsViewModel> repositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable>
                                                                                   disposablesProvider) {
        return new AutomateMyHabitsSettingsActivityMembersInjector(commonProvider, settingsProvider, settingsObservableProvider, schedulerProvider, utilsProvider, repositoryProvider, disposablesProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        injectActivity((AutomateMyHabitsSettingsActivity) instance);
    }

    public void injectActivity(AutomateMyHabitsSettingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each field gets its own provider call, so scoping decides whether instances are
            // shared.
            instance.baseActivityViewModel = this.commonProvider.get();
            // settingsProvider feeds both alertDialogInformationFactory and alertDialogFactory,
            // with two separate calls.
            instance.alertDialogInformationFactory = this.settingsProvider.get();
            instance.securedFlagObservable = this.settingsObservableProvider.get();
            instance.baseActivitySubscriptions = this.schedulerProvider.get();
            instance.loggedInViewModel = this.utilsProvider.get();
            instance.viewModel = this.repositoryProvider.get();
            instance.disposables = this.disposablesProvider.get();
            instance.alertDialogFactory = this.settingsProvider.get();
        }
    }

}
