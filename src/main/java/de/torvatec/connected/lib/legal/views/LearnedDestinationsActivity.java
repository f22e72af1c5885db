/*
 * Shows the learned destinations and reacts to three streams of the injected view model. The
 * loading state drives a dialog, each destinations list rebuilds the adapter, and the next route
 * opens the typical arrival times screen. A row tap goes back to the view model through
 * selectDestination, and the view model answers through getNextRoute. All subscriptions live in
 * one CompositeDisposable, which is cleared in onDestroy.
 */
package de.torvatec.connected.lib.legal.views;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.TypicalArrivalTimes;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.legal.adapter.LearnedDestinationsAdapter;
import de.torvatec.connected.lib.legal.presentation.destinations.LegalDestinationsView;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lists the destinations the app has learned; selecting one opens its typical arrival times.
 */
public class LearnedDestinationsActivity extends LoginAwareActivity {
    private static final Logger logger = LoggerFactory.getLogger("app");

    public LegalDestinationsView viewModel;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the subscriptions below, because they read viewModel.
        AppComponentHolder.getInstance().getLearnedDestinationsInjector().inject(this);
        setContentView(R.layout.activity_learned_destinations);
        loadingDialog = new LoadingDialog(this, getString(R.string.loading));
        final RecyclerView list = findViewById(R.id.learned_destinations_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Only INIT_LOADING shows the dialog; every other state hides it.
        disposables.add(viewModel.getLoadingState().subscribe(state -> {
            if (state == LoadingState.INIT_LOADING) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }, e -> logger.error("Unable to show loading state", e)));
        // Routes of any other type are ignored.
        disposables.add(viewModel.getNextRoute().subscribe(route -> {
            if (route instanceof TypicalArrivalTimes) {
                startActivity(TypicalArrivalTimesIntents.newIntent(this,
                        ((TypicalArrivalTimes) route).getLearnedDestination()));
            }
        }, e -> logger.error("Unable to open typical arrival times", e)));
        disposables.add(viewModel.getDestinations().subscribe(destinations ->
                list.setAdapter(new LearnedDestinationsAdapter(destinations, destination -> {
                    viewModel.selectDestination(destination);
                    // The click callback has a Kotlin function type, so it must return Unit.
                    return Unit.INSTANCE;
                })), e -> logger.error("Unable to load learned destinations", e)));
    }

    @Override
    protected void onDestroy() {
        // Disposing the subscriptions before dismissing the dialog means no late loading state can
        // show the dialog again on a finishing activity.
        disposables.clear();
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
