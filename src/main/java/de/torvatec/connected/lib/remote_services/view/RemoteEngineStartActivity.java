/*
 * Runs the remote engine start flow: it shows a disclaimer fragment or a departure timer fragment
 * as the presenter's routes require, and ends with a result for the caller. onCreate injects the
 * presenter and disposables, subscribes to the presenter's route stream, then reads the intent
 * extras to choose between stopping the engine and confirming a start. Each emitted
 * DisclaimerAction passes through dispatchRoute to handleRoute, which swaps fragments, cancels
 * with code 101, or finishes with RESULT_OK and an optional departure timestamp. The timer can
 * also return a value through onValue, and onDestroy clears the injector and the subscription.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.actions.DisclaimerAction;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.remote_services.control.RemoteEngineStartPresenter;
import de.torvatec.connected.lib.remote_services.events.ClimateServiceOption;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RemoteEngineStartActivity extends LoginAwareActivity implements ValueCallback {


    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Filled by injection in onCreate; it holds the route subscription until onDestroy clears it.
     */
    public CompositeDisposable disposables;

    /**
     * Filled by injection; subscribeToRoutes and the onCreate calls below dereference it, so
     * injection must run first.
     */
    public RemoteEngineStartPresenter viewModel;
    private HashMap _$_findViewCache;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        Boolean isStopEngine = null;
        Boolean isRequiredDisclaimer = null;
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.activity_remote_engine_start);

        // Must precede subscribeToRoutes and the presenter calls below, which read the injected
        // fields.
        AppComponentHolder.getInstance().getRemoteScreensInjector().inject(this);

        // The route subscription is in place before the presenter is told to stop or confirm
        // below.
        subscribeToRoutes();

        Intent intent = getIntent();
        if (intent != null) {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                // getBoolean returns false for a missing key, so isStopEngine is non-null whenever
                // extras exist and stays null only when the intent carries no extras.
                isStopEngine = extras.getBoolean("actionRemoteEngineStartDepartureTimer");
            }
        }
        intent = getIntent();
        if (intent != null) {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                isRequiredDisclaimer = extras.getBoolean("extraIsDisclaimerRequired");
            }
        }
        // Comparing with Boolean true treats null and false alike, so both lead to
        // confirmEngineStart.
        if (Boolean.valueOf(true).equals(isStopEngine)) {
            RemoteEngineStartPresenter remoteEngineStartPresenter = this.viewModel;
            remoteEngineStartPresenter.stopEngine();
        } else {
            RemoteEngineStartPresenter remoteEngineStartPresenter = this.viewModel;
            remoteEngineStartPresenter.confirmEngineStart();
        }

        // As with isStopEngine, this is false rather than null whenever extras exist, so
        // setEngineState(false) runs if the key is absent.
        if(isRequiredDisclaimer != null) {
            RemoteEngineStartPresenter remoteEngineStartPresenter = this.viewModel;
            remoteEngineStartPresenter.setEngineState(isRequiredDisclaimer);
        }

    }

    @Override
    protected void onDestroy() {
        AppComponentHolder.getInstance().clearRemoteScreensInjector();
        CompositeDisposable compositeDisposable = this.disposables;
        // clear disposes the route subscription, so no route reaches handleRoute after the
        // activity is gone.
        compositeDisposable.clear();

        super.onDestroy();
    }


    private final void subscribeToRoutes() {
        CompositeDisposable compositeDisposable = this.disposables;
        final RemoteEngineStartPresenter remoteEngineStartPresenter = this.viewModel;
        Disposable disposableDisclaimerAction = remoteEngineStartPresenter.intents().subscribe(new Consumer<DisclaimerAction>() {
            public final void accept(DisclaimerAction disclaimerAction) {
                dispatchRoute(RemoteEngineStartActivity.this, disclaimerAction);
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable th) {
                RemoteEngineStartActivity.getLogger(RemoteEngineStartActivity.this).warn("Error subscribing to the Remote Engine Start routes", th);
            }
        });
        compositeDisposable.add(disposableDisclaimerAction);
    }

    private final void handleRoute(DisclaimerAction disclaimerAction) {
        String climateServiceOptionName = null;
        // The route carries the requested start time into the disclaimer fragment.
        if (disclaimerAction instanceof DisclaimerAction.DisplayDisclaimerRoute) {
            addFragment(RemoteEngineStartDisclaimerFragment.Companion.newInstance(((DisclaimerAction.DisplayDisclaimerRoute) disclaimerAction).getStartEngineAt()));
        } else if (disclaimerAction instanceof DisclaimerAction.DisclaimerDefaultRoute) {
            final Intent intent = getIntent();
            if (intent != null) {
                final Bundle extras = intent.getExtras();
                if (extras != null) {
                    climateServiceOptionName = extras.getString("extraRemoteEngineStartType");
                }
            }
            // A missing extra defaults to CLIMATIZE; a name that matches no ClimateServiceOption
            // constant makes valueOf throw IllegalArgumentException.
            if (climateServiceOptionName == null) {
                climateServiceOptionName = ClimateServiceOption.CLIMATIZE.name();
            }
            addFragment(DepartureTimerFragment.Companion.create(ClimateServiceOption.valueOf(climateServiceOptionName)));
        } else if (disclaimerAction instanceof DisclaimerAction.DisclaimerDismissRoute) {
            // A dismissed disclaimer ends the activity with result code 101 and no data.
            cancelAndFinish();
        } else if (disclaimerAction instanceof DisclaimerAction.DisclaimerConfirmedRoute) {
            finishWithResult(((DisclaimerAction.DisclaimerConfirmedRoute) disclaimerAction).getStartEngineAt());
        } else {
            // Routes of any other type are only logged, and the screen stays as it is.
            this.logger.debug("Route " +
                    disclaimerAction +
                    " is not handled here. That can be ok if it's handled in RemoteEngineStartDisclaimerFragment or RemoteDepartureTimerFragment");
        }
    }

    @Override
    public void onBackPressed() {
        RemoteEngineStartPresenter remoteEngineStartPresenter;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Only the first fragment in the manager's list decides which presenter back handler runs;
        // other fragment types notify the presenter of nothing.
        if (!supportFragmentManager.getFragments().isEmpty()) {
            supportFragmentManager = getSupportFragmentManager();
            final Fragment fragment = (Fragment) supportFragmentManager.getFragments().get(0);
            if (fragment instanceof RemoteEngineStartDisclaimerFragment) {
                remoteEngineStartPresenter = this.viewModel;
                remoteEngineStartPresenter.onDisclaimerBack();
            } else if (fragment instanceof DepartureTimerFragment) {
                remoteEngineStartPresenter = this.viewModel;
                remoteEngineStartPresenter.onTimerBack();
            }
        }
        supportFragmentManager = getSupportFragmentManager();
        // addFragment puts every fragment on the back stack, so one entry means the first screen
        // is showing, and the activity finishes rather than popping to an empty container. For
        // example, disclaimer then timer gives two entries, so back pops to the disclaimer, and a
        // second back sees one entry and finishes.
        if (supportFragmentManager.getBackStackEntryCount() == 1) {
            finish();
            return;
        }
        supportFragmentManager = getSupportFragmentManager();
        // Only zero entries reach the first branch here, because exactly one entry returned above.
        if (supportFragmentManager.getBackStackEntryCount() <= 1) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * The departure time chosen in the timer ends the flow the same way as a confirmed disclaimer.
     */
    @Override
    public void onValue(final Long selectedDepartureTimerTimestamp) {
        finishWithResult(selectedDepartureTimerTimestamp);
    }

    private final void finishWithResult(Long selectedDepartureTimestamp) {
        final Intent resultIntent = new Intent();
        // A null or zero timestamp leaves the extra out, so the caller gets an empty result
        // intent; any other value is stored as a long.
        if (!(selectedDepartureTimestamp == null || selectedDepartureTimestamp.longValue() == 0)) {
            resultIntent.putExtra("extraResultSelectedDepartureTimestamp", selectedDepartureTimestamp.longValue());
        }
        // RESULT_OK, so the caller sees success even when no timestamp is set.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private final void cancelAndFinish() {
        setResult(101);
        finish();
    }

    private final int addFragment(Fragment fragment) {
        // replace removes whatever fragment is in the container, and addToBackStack lets
        // onBackPressed return to it; this is the source of the back stack counts checked there.
        return getSupportFragmentManager().beginTransaction().replace(ResourceIds.IdResources.remote_engine_start_container, fragment).addToBackStack(null).commit();
    }

    /**
     * These static accessors give the anonymous consumers in subscribeToRoutes access to the
     * private logger and handleRoute.
     */
    public static final Logger getLogger(RemoteEngineStartActivity $this) {
        return $this.logger;
    }

    public static final void dispatchRoute(RemoteEngineStartActivity $this, DisclaimerAction it) {
        $this.handleRoute(it);
    }

    @Override
    public View getCachedView(int i) {
        // The map is created on first use, and each id is looked up with findViewById at most once
        // while the result is non-null. A null result is stored too, but it reads as a miss, so
        // that id is searched again on the next call.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

}
