/*
 * Connects the views of Remote360TransmissionActivity's layout to its fields and wires the
 * try-again click. The constructor finds each view by id within the given source view and assigns
 * it to the activity. It also installs a click listener on the button that calls
 * onTryAgainButtonClicked. unbind reverses this: it nulls the fields and removes the listener, and
 * it may be called only once.
 */
package de.torvatec.connected.lib.remote360.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.remote360.widgets.TransmissionScreenTextWidget;
import de.torvatec.connected.lib.remote360.widgets.TransmissionScreenWidget;

public class Remote360TransmissionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null here is how a second unbind call is detected.
     */
    private Remote360TransmissionActivity target;

    /**
     * Keeps the button as a plain View so that unbind can remove its click listener after the
     * typed field on the activity has been cleared.
     */
    private View tryAgainView;

    public Remote360TransmissionActivity_ViewBinding(Remote360TransmissionActivity target,
            View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is absent from the layout or
        // the view has a different type. The quoted field name appears in that message.
        target.anErrorOccurredLayout = Utils.findRequiredViewAsType(
                source, ResourceIds.id.remote_360_transmission_an_error_occurred_layout,
                "field 'anErrorOccurredLayout'", TextView.class);
        target.transmissionExecutionStateWidget = Utils.findRequiredViewAsType(
                source, ResourceIds.id.remote_360_transmission_execution_status_state_relative_layout,
                "field 'transmissionExecutionStateWidget'", TransmissionScreenWidget.class);
        target.transmissionTextStateWidget = Utils.findRequiredViewAsType(
                source, ResourceIds.id.remote_360_transmission_text_state_linear_layout,
                "field 'transmissionTextStateWidget'", TransmissionScreenTextWidget.class);
        // The button is found once as a View, then cast for the field, so the same object both
        // receives the click listener and is stored on the activity.
        View view = Utils.findRequiredView(source, ResourceIds.id.remote_360_transmission_try_again_button,
                "field 'tryAgainButton' and method 'onTryAgainButtonClicked'");
        target.tryAgainButton =
                Utils.castView(view, ResourceIds.id.remote_360_transmission_try_again_button,
                        "field 'tryAgainButton'", Button.class);
        tryAgainView = view;
        // DebouncingOnClickListener drops further clicks that arrive right after one is handled,
        // so rapid taps cause a single reload. The listener is installed through
        // InstrumentationCallbacks rather than by calling setOnClickListener directly.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTryAgainButtonClicked();
            }
        });

        target.transmissionActivity = Utils.findRequiredViewAsType(
                source, ResourceIds.id.activity_remote360_status, "field 'transmissionActivity'",
                LinearLayout.class);
        target.remote360SnackbarRootLayout = Utils.findRequiredViewAsType(
                source, ResourceIds.id.remote360SnackbarRootLayout, "field 'remote360SnackbarRootLayout'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        Remote360TransmissionActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.anErrorOccurredLayout = null;
        target.transmissionExecutionStateWidget = null;
        target.transmissionTextStateWidget = null;
        target.tryAgainButton = null;
        target.transmissionActivity = null;
        target.remote360SnackbarRootLayout = null;

        // Removing the listener stops a later click from calling into an activity that is no
        // longer bound.
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
    }
}
