package de.torvatec.connected.lib.automate_my_habits.views;

import javax.a.Provider;

import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsViewModel;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import c.MembersInjector;

/**
 * Field injector for AutomateMyHabitsSettingsActivity; provider names do not match the fields they
 * fill, so follow the assignments in injectActivity.
 */
public final class AutomateMyHabitsSettingsActivityMembersInjector implements MembersInjector  {
    private final Provider<MainView> commonProvider;
    private final Provider<AlertDialogConfigFactory> settingsProvider;
    private final Provider<rx.f_2<Boolean>> settingsObservableProvider;
    private final Provider<rx.i.b_2> schedulerProvider;
    private final Provider<LoggedInViewModel> utilsProvider;
    private final Provider<SettingsViewModel> repositoryProvider;
    private final Provider<io.a.b.b_2> disposablesProvider;

    /**
     * Provider order here must match create and the injector's caller.
     */
    public AutomateMyHabitsSettingsActivityMembersInjector(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> settingsProvider,
                                                           Provider<rx.f_2<Boolean>> settingsObservableProvider, Provider<rx.i.b_2> schedulerProvider,
                                                           Provider<LoggedInViewModel> utilsProvider, Provider<SettingsViewModel> repositoryProvider,
                                                           Provider<io.a.b.b_2> disposablesProvider) {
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
            settingsProvider, Provider<rx.f_2<Boolean>> settingsObservableProvider, Provider<rx.i.b_2> schedulerProvider, Provider<LoggedInViewModel>
                                                                                   utilsProvider, Provider<SettingsViewModel> repositoryProvider, Provider<io.a.b.b_2>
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
            instance.baseActivityViewModel = this.commonProvider.b();
            // settingsProvider feeds both alertDialogInformationFactory and alertDialogFactory,
            // with two separate calls.
            instance.alertDialogInformationFactory = this.settingsProvider.b();
            instance.securedFlagObservable = this.settingsObservableProvider.b();
            instance.baseActivitySubscriptions = this.schedulerProvider.b();
            instance.loggedInViewModel = this.utilsProvider.b();
            instance.viewModel = this.repositoryProvider.b();
            instance.disposables4 = this.disposablesProvider.b();
            instance.alertDialogFactory = this.settingsProvider.b();
        }
    }

}
