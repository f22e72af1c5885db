/*
 * Debug screen that shows a vehicle state string, toggles an enabled flag and reacts to routes
 * from an injected DebugVehicleSource. onCreate injects the view model and sets the layout. It
 * fills the result text and switch from the view model, attaches listeners, and subscribes to
 * route emissions, adding the subscription to disposables. The button only calls requestRefresh.
 * Navigation happens when observeRoutes emits REMOTE_HISTORY, which opens the remote history
 * screen; any other route is logged.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.debug.DebugVehicleSource;
import de.torvatec.connected.lib.bender.routes.HistoryRouteKind;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.remote_history.view.RemoteHistoryIntentKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DebugVehicleActivity extends BenderActivity {
    /**
     * viewModel and disposables are never assigned in this class; the inject call in onCreate must
     * set both before they are used.
     */
    public DebugVehicleSource viewModel;
    private HashMap viewCache;
    public CompositeDisposable disposables;
    /**
     * SLF4J logger named console, set in the constructor and used by both route callbacks.
     */
    private final Logger logger;

    public final DebugVehicleSource getViewModel() {
        return this.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before bindVehicleInfo and observeRoute, which read viewModel and disposables.
        AppComponentHolder.getInstance().getDebugInjector().inject(this);
        this.setContentView(R.layout.activity_vehicle_area);
        // Fills the switch before setupMenuListeners attaches its listener, so the initial
        // setChecked does not call setEnabled.
        this.bindVehicleInfo();
        this.setupMenuListeners();
        this.observeRoute();
    }

    @Override
    protected void onDestroy() {
        AppComponentHolder.getInstance().clearDebugInjector();
        super.onDestroy();
    }

    private final void observeRoute() {
        CompositeDisposable compositeDisposable = this.disposables;
        // Each emission is cast to HistoryRouteKind; null and every value except REMOTE_HISTORY
        // fall through to the log line.
        Disposable routeDisposable = this.viewModel.observeRoutes().subscribe(new Consumer() {
            @Override
            public void accept(Object route) {
                this.handleRoute((HistoryRouteKind) route);
            }

            public final void handleRoute(HistoryRouteKind route) {
                if (route != null) {
                    switch (route) {
                        case REMOTE_HISTORY:
                            DebugVehicleActivity.this.startRemoteHistory();
                            return;
                        default:
                            break;
                    }
                }

                DebugVehicleActivity.this.logger.debug("Invalid route");

            }
        }, new Consumer() {
            @Override
            public void accept(Object error) {
                this.handleError((Throwable) error);
            }

            // Errors are logged at debug level and not rethrown; under RxJava's contract the route
            // stream ends after an error, so later routes are not handled.
            public final void handleError(Throwable error) {
                DebugVehicleActivity.this.logger.debug("Error in Bender Route", error);
            }
        });
        // Added to the shared container instead of being kept in a field of its own.
        compositeDisposable.add(routeDisposable);
    }

    private final void startRemoteHistory() {
        // The intent comes from the remote history factory, so this screen needs no reference to
        // the target activity class.
        Intent intent = RemoteHistoryIntentKt.createRemoteHistoryIntent(this);
        this.startActivity(intent);
    }

    private final void setupMenuListeners() {
        ((SwitchCompat) this.getCachedView(R.id.a4a_debug_vehicle_menu_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                DebugVehicleActivity.this.getViewModel().setEnabled(isChecked);
            }
        });
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) this.getCachedView(R.id.remote_history_activity), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only asks for a refresh; any navigation comes back through observeRoutes.
                DebugVehicleActivity.this.getViewModel().requestRefresh();
            }
        });
    }

    private final void bindVehicleInfo() {
        TextView resultView = (TextView) this.getCachedView(R.id.lsc_debug_vehicle_menu_result);
        String format = this.getString(R.string.debug_fake_car_vehicle_result);
        Object[] args = new Object[1];
        // The format string must take one argument, filled with the toString of the current
        // vehicle state.
        args[0] = this.viewModel.getVehicleState().toString();
        String result = String.format(format, Arrays.copyOf(args, args.length));
        resultView.setText(result);
        SwitchCompat a4aSwitch = (SwitchCompat) this.getCachedView(R.id.a4a_debug_vehicle_menu_switch);
        boolean a4aEnabled = this.viewModel.isEnabled();
        a4aSwitch.setChecked(a4aEnabled);
    }

    // Looks a view up once and keeps it by id
    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing id caches null, which counts as not cached, so the lookup repeats on each call
        // until the view exists.
        View cached = (View) this.viewCache.get(Integer.valueOf(id));
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public DebugVehicleActivity() {
        // Looked up by the name console rather than by class, so output goes wherever the logging
        // setup routes that name.
        Logger consoleLogger = LoggerFactory.getLogger("console");
        this.logger = consoleLogger;
    }
}
