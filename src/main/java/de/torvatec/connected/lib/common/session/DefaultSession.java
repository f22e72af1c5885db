/*
 * Combines the app start, login, unlock and app-active streams that it receives into one session
 * view. start must be called first: it subscribes to appStarted and forwards only the first start
 * signal into an internal relay. unlockEvents filters that relay and emits only if the account is
 * linked at that moment. Login and logout signals are derived from loginStates on every call,
 * while the other streams are passed through unchanged.
 */
package de.torvatec.connected.lib.common.session;

import android.annotation.SuppressLint;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultSession implements Session2
{

    private static final Logger log = LoggerFactory.getLogger("app");

    private Observable<LoginState> loginStates;

    private Observable<Boolean> unlocked;

    private Observable<Unit> appActive;

    private de.torvatec.connected.lib.account.state.LoginState accessChecker;
    private Observable<Unit> appStarted;
    /**
     * A publish relay gives late subscribers nothing, so anyone subscribing to unlockEvents after
     * the first app start gets no unlock event.
     */
    private PublishRelay<Unit> appStartedRelay = PublishRelay.create();
    /**
     * Set after the first start signal is forwarded; it is never reset, so later appStarted
     * emissions are ignored.
     */
    private boolean startHandled = false;

    public DefaultSession(Observable<Unit> appStarted,
                          Observable<LoginState> loginStates,
                          Observable<Boolean> unlocked,
                          Observable<Unit> appActive,
                          de.torvatec.connected.lib.account.state.LoginState accessChecker) {
        this.appStarted = appStarted;
        this.loginStates = loginStates;
        this.unlocked = unlocked;
        this.appActive = appActive;
        this.accessChecker = accessChecker;
    }

    @Override
    public void start() {
        subscribeToAppStart();
    }

    public Observable<Unit> unlockEvents() {
        return appStartedRelay.filter(new Predicate<Unit>()
        {
            @Override
            public boolean test(Unit unit) throws Exception {
                // Runs once for each relay emission, so the linked state is read when the app
                // starts, not when the subscription is made.
                return accessChecker.isAccountLinked();
            }
        });
    }

    @Override
    public Observable<Unit> unlockOrLoginEvents() {
        // Subscribers get one Unit per qualifying start plus one for each LOGGED_IN emission, and
        // each source emits independently.
        return unlockEvents().mergeWith(loginEvents());
    }

    @Override
    public Observable<Unit> loginEvents() {
        return loginStates.filter(new Predicate<LoginState>()
        {
            @Override
            public boolean test(LoginState state) {
                // Only LOGGED_IN passes this filter; LOGGED_OUT values are handled in
                // logoutEvents.
                return state == LoginState.LOGGED_IN;
            }
        }).map(new Function<LoginState, Unit>()
        {
            @Override
            public Unit apply(LoginState loginState) throws Exception {
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public Observable<Unit> logoutEvents() {
        return loginStates.filter(new Predicate<LoginState>() {
            @Override
            public boolean test(LoginState state) {
                return state == LoginState.LOGGED_OUT;
            }
        }).map(new Function<LoginState, Unit>()
        {
            @Override
            public Unit apply(LoginState loginState) throws Exception {
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public Observable<Boolean> pinRequiredState() {
        return unlocked;
    }

    @Override
    public Observable<Unit> appActiveEvents() {
        return appActive;
    }

    /**
     * The boolean stream the module hands in (the car connection relay), as given.
     */
    @Override
    public Observable<Boolean> a4aConnection() {
        return unlocked;
    }

    @SuppressLint("RxLeakedSubscription")
    private void subscribeToAppStart() {
        appStarted.subscribe(new Consumer<Unit>()
        {
            @Override
            public void accept(Unit start) throws Exception {
                if (!startHandled) {
                    // The relay is fed before the flag is set, so the first start reaches
                    // subscribers even if a later line fails.
                    appStartedRelay.accept(Unit.INSTANCE);
                    startHandled = true;
                }
            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable e) {
                // An error ends this subscription, so no later start signal is forwarded after it.
                log.error("Unable to handle app started event", e);
            }
        });
    }

}
