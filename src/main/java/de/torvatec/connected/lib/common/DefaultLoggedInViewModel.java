package de.torvatec.connected.lib.common;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.cache.Singleton;

import io.reactivex.Observable;

/**
 * Emits once per checkLoggedIn call that finds no linked account; repeated checks emit repeatedly.
 */
public class DefaultLoggedInViewModel implements LoggedInViewModel {
    private com.jakewharton.rxrelay2.PublishRelay<Singleton> loggedOutSubject;
    private LoginState authRepository;

    /**
     * Instantiates the logged in view model.
     * @param repo the authentication repository
     */
    public DefaultLoggedInViewModel(LoginState repo) {
        // Subscribers only receive emissions made after they subscribe, which is why the activity
        // observes before it checks.
        this.loggedOutSubject = com.jakewharton.rxrelay2.PublishRelay.create();
        this.authRepository = repo;
    }

    /**
     * Checks whether the user is logged in.
     */
    @Override
    public void checkLoggedIn() {
        if (!this.authRepository.isAccountLinked()) {
            this.loggedOutSubject.accept(Singleton.INSTANCE);
        }
    }

    /**
     * Observes when the user is logged out
     * @return an observable to notify that the user logged out
     */
    @Override
    public Observable<Singleton> observeLoggedOut() {
        return this.loggedOutSubject;
    }
}
