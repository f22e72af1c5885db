/*
 * Base activity that sends the user to the login screen once the account is reported logged out,
 * and forwards lifecycle callbacks to one optional, static PIN hook. onCreate injects
 * loggedInViewModel through the app component. onResume subscribes to the view model's logged-out
 * stream first and only then calls checkLoggedIn, so an event that the check emits can reach the
 * subscriber. For the relay-based DefaultLoggedInViewModel, which does not replay, a later
 * subscription would miss that event. onPause clears the subscription, so it only lives between
 * resume and pause.
 */
package de.torvatec.connected.lib.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.pin.model.PinActivityHook;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LoginAwareActivity extends BaseActivity {
    /**
     * Entry point for setting and clearing the static PIN hook from other classes.
     */
    public static final LoginAwareActivity.Companion Companion = new LoginAwareActivity.Companion((DefaultConstructorMarker)null);
    /**
     * Static, so every LoginAwareActivity instance shares one hook; null means no lifecycle calls
     * are forwarded.
     */
    private static PinActivityHook pinListener;
    /**
     * Holds only the logged-out subscription: filled in onResume, emptied in onPause.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private static final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Public so the members injector can assign it; onResume and observeLoggedOut throw if it is
     * still unset.
     */
    public LoggedInViewModel loggedInViewModel;
    private HashMap _$_findViewCache;

    public static final void setPinListener(PinActivityHook listener) {
        pinListener = listener;
    }

    public static final Logger getLogger() {
        return logger;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate; it must complete before onResume reads
        // loggedInViewModel.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // The static field is read once into a local, so the null check and the call use the same
        // reference.
        PinActivityHook listener = pinListener;
        if(listener != null) {
            // Re-entering the activity is reported to the hook as onActivityCreated, before the
            // superclass handles it.
            listener.onActivityCreated((Activity)this);
        }

        super.onActivityReenter(resultCode, data);
    }

    @Override
    protected void onResume() {
        PinActivityHook listener = pinListener;
        if(listener != null) {
            listener.onActivityResumed((Activity)this);
        }

        super.onResume();
        // Subscribing before checkLoggedIn is required; in the reverse order a non-replaying relay
        // would drop the logged-out event.
        this.observeLoggedOut();
        LoggedInViewModel viewModel = this.loggedInViewModel;
        if(this.loggedInViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loggedInViewModel");
        }

        viewModel.checkLoggedIn();
    }

    @Override
    protected void onPause() {
        PinActivityHook listener = pinListener;
        if(listener != null) {
            listener.onActivityPaused((Activity)this);
        }

        // clear() disposes the current subscription but keeps the container usable, which lets the
        // next onResume add a new one.
        this.disposables.clear();
        super.onPause();
    }

    @Override
    protected void onStop() {
        PinActivityHook listener = pinListener;
        if(listener != null) {
            // The hook's onActivityDestroyed is called from onStop, not from onDestroy.
            listener.onActivityDestroyed((Activity)this);
        }

        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger log = logger;
        String message = "Received activity result from " + requestCode + " with data: " + data;
        log.info(message);
        // A result is used only when the request code is 4919, the result is RESULT_OK (-1) and
        // data is non-null. In that case the bundle under extraCurrentActivityData is merged into
        // this activity's own intent, so later getIntent() reads see those extras.
        if(requestCode == 4919 && resultCode == -1 && data != null) {
            Bundle extras = data.getExtras();
            if(extras != null) {
                Bundle currentActivityData = extras.getBundle("extraCurrentActivityData");
                if(currentActivityData != null) {
                    Intent intent = this.getIntent();
                    intent.putExtras(currentActivityData);
                }
            }
        }

    }

    private final void observeLoggedOut() {
        CompositeDisposable disposables = this.disposables;
        LoggedInViewModel viewModel = this.loggedInViewModel;
        if(this.loggedInViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loggedInViewModel");
        }

        // On an event, LoginActivity is started; a stream error goes to LoginErrorHandler, which
        // only logs it.
        disposables.add(viewModel.observeLoggedOut().subscribe((Consumer)(new Consumer() {
            @Override
            public void accept(Object event) {
                this.onLoggedOut((Singleton)event);
            }

            public final void onLoggedOut(Singleton event) {
                Context context = (Context)LoginAwareActivity.this;
                LoginAwareActivity.this.startActivity(LoginActivity.Companion.newIntent(context));
                // finish() removes this activity after the login screen has been started.
                LoginAwareActivity.this.finish();
            }
        }), (Consumer)LoginErrorHandler.INSTANCE));
    }

    @Override
    public View getCachedView(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cached = (View)this._$_findViewCache.get(Integer.valueOf(id));
        View view = cached;
        // On a miss, findViewById runs and its result is stored. A stored null still counts as a
        // miss, so that id is looked up again on every call.
        if(cached == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public static final class Companion {
        public final void setPinListener(PinActivityHook listener) {
            // Null is rejected here; clearPinListener is the way to remove the hook.
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            LoginAwareActivity.setPinListener(listener);
        }

        public final void clearPinListener() {
            LoginAwareActivity.setPinListener((PinActivityHook)null);
        }

        private Companion() {
        }

        /**
         * Constructor with a marker argument; it exists so the static field can create the
         * instance, and it delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
