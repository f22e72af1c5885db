/*
 * Shows the layout for a pending trip whose sending failed, with a try-again button backed by an
 * injected Dismissable. On attach the Dismissable is injected from the shared active trip injector
 * before the button is wired. On detach that injector is cleared in AppComponentHolder. A click on
 * the button calls execute on the Dismissable.
 */
package de.torvatec.connected.lib.active_trip.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.active_trip.presenter.Dismissable;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import java.util.HashMap;

public final class PendingTripSendingFailedView extends LinearLayout {

    private HashMap viewCache;

    /**
     * Public for the injector and null until the view is attached.
     */
    public Dismissable viewModel;

    public final Dismissable getPendingTripSendingFailedViewModel() {
        return viewModel;
    }

    public final void setPendingTripSendingFailedViewModel(Dismissable dismissable) {
        viewModel = dismissable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        AppComponentHolder.getInstance().getActiveTripInjector().inject(this);
        setupTryAgainButton();

    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the shared injector before the view goes; the next attach asks
        // AppComponentHolder for it again.
        AppComponentHolder.getInstance().clearActiveTripInjector();
        super.onDetachedFromWindow();
    }

    private void setupTryAgainButton() {
        Button button = (Button) getViewById(R.id.sending_failed_try_again_button);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(button, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reads the Dismissable through its getter at click time, so it uses whatever the
                // latest injection set.
                getPendingTripSendingFailedViewModel().execute();
            }
        });
    }

    /**
     * Same per-id cache as in ActiveTripView; int ids are autoboxed to Integer keys, and a null
     * result is looked up again on the next call.
     */
    public View getViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View findViewById = (View) viewCache.get(i);

        if (findViewById == null) {
            findViewById = findViewById(i);
            viewCache.put(i, findViewById);
        }

        return findViewById;
    }

    public PendingTripSendingFailedView(Context context) {
        super(context);
        // Inflating in the constructor lets the try-again button be found as soon as the view
        // exists, before it is attached.
        LayoutInflater.from(context).inflate(R.layout.layout_pending_trip_sending_failed, this);
    }

}
