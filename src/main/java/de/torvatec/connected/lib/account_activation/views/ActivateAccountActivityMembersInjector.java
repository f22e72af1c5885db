/*
 * Dagger members injector for the activation activity. It holds one Provider per injected field,
 * and injectMembers takes a value from each provider and assigns it to the matching field of the
 * given activity. Instances come from create or the constructor; each injectMembers call makes six
 * provider calls.
 */
package de.torvatec.connected.lib.account_activation.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.account_activation.presenter.AccountActivationPresenterFactory;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.Observable;

public final class ActivateAccountActivityMembersInjector implements MembersInjector<ActivateAccountActivity> {

    private final Provider<MainView> baseActivityViewModelProvider;

    private final Provider<AlertDialogConfigFactory> dialogProvider;

    private final Provider<Observable<Boolean>> booleanObservableProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

    private final Provider<CompositeDisposable> disposablesProvider;

    private final Provider<AccountActivationPresenterFactory> presenterFactoryProvider;

    public ActivateAccountActivityMembersInjector(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> dialogProvider,
            Provider<Observable<Boolean>> booleanObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<AccountActivationPresenterFactory> presenterFactoryProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // accepted and fails later inside injectMembers.
        assert baseActivityViewModelProvider != null;
        this.baseActivityViewModelProvider = baseActivityViewModelProvider;
        assert dialogProvider != null;
        this.dialogProvider = dialogProvider;
        assert booleanObservableProvider != null;
        this.booleanObservableProvider = booleanObservableProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; the component uses it to
     * build the injector.
     */
    public static MembersInjector<ActivateAccountActivity> create(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> dialogProvider,
            Provider<Observable<Boolean>> booleanObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<AccountActivationPresenterFactory> presenterFactoryProvider) {
        return new ActivateAccountActivityMembersInjector(
                baseActivityViewModelProvider,
                dialogProvider,
                booleanObservableProvider,
                subscriptionsProvider,
                disposablesProvider,
                presenterFactoryProvider);
    }

    @Override
    public void injectMembers(ActivateAccountActivity instance) {
        // Fails fast with a clear message, instead of a bare NullPointerException on the first
        // field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The first four assignments fill fields that ActivateAccountActivity does not declare
        // itself. The last two fill its own @Inject fields disposables and presenterFactory, which
        // onCreate needs before readIntentExtras.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = dialogProvider.get();
        instance.securedFlagObservable = booleanObservableProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.disposables = disposablesProvider.get();
        instance.presenterFactory = presenterFactoryProvider.get();
    }
}
