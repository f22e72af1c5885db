/*
 * Drives the invited-device (slave) side of a smart access activation as a custom view that
 * inflates one layout, looks up its children through a lazily built id-to-view cache and switches
 * which sections are visible. Callers push state in through handleStateChange, setError,
 * updateActivationStatus and showVehicleInfo. Each state method starts with hideAllStates, then
 * shows its own section and moves the flow widget's badges. Taps and dialog choices go out to the
 * base class's widget event listener, and the two share buttons start an external share intent
 * whose text includes the stored vehicle model.
 */
package de.torvatec.connected.lib.smartaccess.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import com.google.android.material.snackbar.Snackbar;
import de.torvatec.connected.lib.errors.GenericException;
import de.torvatec.connected.lib.smartaccess.model.ActivationWidgetStatus;
import de.torvatec.connected.lib.smartaccess.model.PreparationStatus;

import java.io.File;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Slave-side activation screen. It shows exactly one state section at a time (waiting, in
 * progress, complete, failed, error), driven by handleStateChange and setError, and forwards
 * button taps to the widget event listener.
 */
public final class SmartAccessSlaveActivationWidget extends SmartAccessActivationBaseWidget {
    /**
     * Every log line from this widget goes to the shared "smart_access" logger, not to a
     * class-named one.
     */
    private final Logger logger = LoggerFactory.getLogger("smart_access");
    /**
     * Set from the inflated layout in each constructor. All badge and active-state calls go
     * through getFlowWidget(), so a widget passed to the setter takes over those calls.
     */
    private SmartAccessActivationFlowWidget flowWidget;
    private SmartAccessActivationFlowWidget.FlowWidgetType flowWidgetType;
    /**
     * Created on the first findChildView call and maps a layout id to the view found for it.
     */
    private HashMap viewCache101;
    /**
     * Stays null until showVehicleInfo runs. The share click listeners read it at tap time, so a
     * tap before that call puts null into the message body.
     */
    private String vehicleModel;

    /**
     * The three constructors differ only in what they pass to the base class. Each one inflates,
     * wires listeners, then fetches the flow widget.
     */
    public SmartAccessSlaveActivationWidget(Context context) {
        super(context, null, 0, 6, null);
        // Inflation must come before setupClickListeners and any findChildView call, because those
        // look up children of this layout and would otherwise get no views.
        RelativeLayout.inflate(getContext(), R.layout.smart_access_slave_activation_widget, this);
        setupClickListeners();
        View findChildView = findChildView(R.id.smart_access_slave_activation_flow_widget);
        this.flowWidget = (SmartAccessActivationFlowWidget) findChildView;
        this.flowWidgetType = SmartAccessActivationFlowWidget.FlowWidgetType.SMART_ACCESS_SLAVE_ACTIVATION;
    }

    public SmartAccessSlaveActivationWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 4, null);
        RelativeLayout.inflate(getContext(), R.layout.smart_access_slave_activation_widget, this);
        setupClickListeners();
        View findChildView = findChildView(R.id.smart_access_slave_activation_flow_widget);
        this.flowWidget = (SmartAccessActivationFlowWidget) findChildView;
        this.flowWidgetType = SmartAccessActivationFlowWidget.FlowWidgetType.SMART_ACCESS_SLAVE_ACTIVATION;
    }

    public SmartAccessSlaveActivationWidget(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        RelativeLayout.inflate(getContext(), R.layout.smart_access_slave_activation_widget, this);
        setupClickListeners();
        View findChildView = findChildView(R.id.smart_access_slave_activation_flow_widget);
        this.flowWidget = (SmartAccessActivationFlowWidget) findChildView;
        this.flowWidgetType = SmartAccessActivationFlowWidget.FlowWidgetType.SMART_ACCESS_SLAVE_ACTIVATION;
    }

    @Override
    public SmartAccessActivationFlowWidget getFlowWidget() {
        return this.flowWidget;
    }

    @Override
    public void setFlowWidget(SmartAccessActivationFlowWidget smartAccessActivationFlowWidget) {
        this.flowWidget = smartAccessActivationFlowWidget;
    }

    @Override
    public SmartAccessActivationFlowWidget.FlowWidgetType getFlowWidgetType() {
        return this.flowWidgetType;
    }

    @Override
    public void setFlowWidgetType(SmartAccessActivationFlowWidget.FlowWidgetType widgetType) {
        this.flowWidgetType = widgetType;
    }

    @Override
    public void updateActivationStatus(ActivationWidgetStatus activationWidgetStatus) {
        // Accept, decline and their container all follow showButtons.
        LinearLayout linearLayout = (LinearLayout) findChildView(R.id.smart_access_slave_activation_acceptance_layout);
        ViewExtensionsKt.showOnlyIf$default(linearLayout, activationWidgetStatus.getShowButtons(), false, 2, null);
        Button button = (Button) findChildView(R.id.smart_access_slave_activation_accept_button);
        ViewExtensionsKt.showOnlyIf$default(button, activationWidgetStatus.getShowButtons(), false, 2, null);
        Button button2 = (Button) findChildView(R.id.smart_access_slave_activation_decline_button);
        ViewExtensionsKt.showOnlyIf$default(button2, activationWidgetStatus.getShowButtons(), false, 2, null);
        // Retry needs showButtons and a non-INVITATION type. For example, INVITATION with
        // showButtons true shows accept and decline but keeps retry hidden.
        Button button3 = (Button) findChildView(R.id.smart_access_slave_retry_button);
        ViewExtensionsKt.showOnlyIf$default(button3, activationWidgetStatus.getType() != ActivationWidgetStatus.ActivationType.INVITATION && activationWidgetStatus.getShowButtons(), false, 2, null);
    }

    @Override
    public void setButtonsEnabled(boolean enabled) {
        // The retry button ends up with the same enabled state as accept and decline.
        boolean retryEnabled = true;
        Button button = (Button) findChildView(R.id.smart_access_slave_activation_accept_button);
        button.setEnabled(enabled);
        Button button2 = (Button) findChildView(R.id.smart_access_slave_activation_decline_button);
        button2.setEnabled(enabled);
        Button button3 = (Button) findChildView(R.id.smart_access_slave_retry_button);
        if (!enabled) {
            retryEnabled = false;
        }
        button3.setEnabled(retryEnabled);
    }

    @Override
    public void showVehicleInfo(String vehicleModel, String vin, String status, String expiryDate) {
        // Kept in a field so the TAN and face-to-face share texts built later can name the
        // vehicle.
        this.vehicleModel = vehicleModel;
        TextView textView = (TextView) findChildView(R.id.smart_access_vehicle_model_text);
        CharSequence charSequence = this.vehicleModel;
        textView.setText(charSequence);
        textView = (TextView) findChildView(R.id.smart_access_vehicle_card_text);
        textView.setText(vin);
        textView = (TextView) findChildView(R.id.smart_access_vehicle_slot_status);
        textView.setText(status);
        textView = (TextView) findChildView(R.id.smart_access_vehicle_expiration_text);
        textView.setText(expiryDate);
        View findChildView = findChildView(R.id.smart_access_slave_activation_vehicle);
        // Replaces the card background with a transparent colour drawable.
        findChildView.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.transparent, null));
    }

    @Override
    public void handleStateChange(PreparationStatus preparationStatus, boolean hideButtons, boolean safeShareKey) {
        // name() is called before the switch, so a null status throws here rather than falling
        // into the default branch.
        this.logger.debug("Slave activation screen state changed to " + preparationStatus.name());
        switch (preparationStatus) {
            case WAITING_FOR_INVITATION_ACCEPT:
                showWaitingForAcceptance(hideButtons, safeShareKey);
                return;
            case DEVICE_PREPARATION_IN_PROGRESS:
                showPreparationInProgress();
                return;
            case DEVICE_PREPARATION_COMPLETE:
                showPreparationComplete();
                return;
            case DEVICE_PREPARATION_FAILED:
                showPreparationFailed();
                return;
            // Hides every section and shows nothing in its place.
            case DEALER_AUTHORIZATION_COMPLETE:
                hideAllStates();
                return;
            // Any status without its own case goes to the base class's onReset.
            default:
                onReset();
                return;
        }
    }

    @Override
    public void showSwapConfirmationDialog() {
        // A confirm maps to onInstallRequested and a cancel to onInstallCancelled. The negative
        // button reuses the invitation negative string that the decline dialog also uses.
        AlertDialogHelper.buildAlertDialog(getContext(), getAlertDialogInformationFactory().createConfig(getContext().getString(R.string.smart_access_activation_invitation_accept_title), getContext().getString(R.string.smart_access_activation_invitation_accept_text), getContext().getString(R.string.smart_access_activation_invitation_accept_button_positive), getContext().getString(R.string.smart_access_activation_invitation_button_negative), null, new AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                SmartAccessSlaveActivationWidget.this.getWidgetEventListener().onInstallRequested();
            }

            @Override
            public void onNegativeClick() {
                SmartAccessSlaveActivationWidget.this.getWidgetEventListener().onInstallCancelled();
            }
        })).create().show();
    }

    public void showDeclineConfirmationDialog() {
        // Built like the swap dialog, but with the decline strings. Its buttons map to
        // onDeclineConfirmed and onDeclineCancelled.
        AlertDialogHelper.buildAlertDialog(getContext(), getAlertDialogInformationFactory().createConfig(getContext().getString(R.string.smart_access_activation_invitation_decline_title), getContext().getString(R.string.smart_access_activation_invitation_decline_text), getContext().getString(R.string.smart_access_activation_invitation_decline_button_positive), getContext().getString(R.string.smart_access_activation_invitation_button_negative), null, new AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                SmartAccessSlaveActivationWidget.this.getWidgetEventListener().onDeclineConfirmed();
            }

            @Override
            public void onNegativeClick() {
                SmartAccessSlaveActivationWidget.this.getWidgetEventListener().onDeclineCancelled();
            }
        })).create().show();
    }

    @Override
    public void setVehicleImage(File file) {
        ImageView imageView = (ImageView) findChildView(R.id.smart_access_vehicle_vehicle_image);
        // The placeholder shows while the file loads and stays if loading fails. The second lookup
        // of the image view hits the cache and returns the same instance.
        Picasso.with(imageView.getContext()).load(file).placeholder(R.drawable.ic_vehicle_placeholder)
                .error(R.drawable.ic_vehicle_placeholder)
                .into((ImageView) findChildView(R.id.smart_access_vehicle_vehicle_image));
    }

    @Override
    public void setError(String message) {
        this.logger.error("Setting error state for SlaveActivation fragment.");
        // Hiding everything first makes the error layout the only visible section, whatever state
        // came before.
        hideAllStates();
        LinearLayout linearLayout = (LinearLayout) findChildView(R.id.smart_access_slave_activation_error_layout);
        linearLayout.setVisibility(View.VISIBLE);
        // A null or empty message leaves the error text view unchanged, so it keeps any text from
        // an earlier call.
        if (StringUtils.isNotNullOrEmpty(message)) {
            TextView textView = (TextView) findChildView(R.id.smart_access_slave_activation_error_message);
            // The message is passed as the format argument of the "preparation failed reason"
            // string.
            textView.setText(getResources().getString(R.string.smart_access_activation_preparation_failed_reason, new Object[]{message}));
        }
    }

    /**
     * Handles WAITING_FOR_INVITATION_ACCEPT. It makes the vehicle card, its expiry row and the
     * activation layout visible, with the flow widget on its first step.
     */
    private final void showWaitingForAcceptance(boolean hideButtons, boolean safeShareKey) {
        hideAllStates();
        getFlowWidget().setActiveState(SmartAccessActivationFlowWidget.FlowState.FIRST_STATE);
        View findChildView = findChildView(R.id.smart_access_slave_activation_vehicle);
        findChildView.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = (LinearLayout) findChildView(R.id.smart_access_vehicle_expiration_layout);
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout = (LinearLayout) findChildView(R.id.smart_access_slave_activation_layout);
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout = (LinearLayout) findChildView(R.id.smart_access_slave_activation_acceptance_layout);
        // The acceptance buttons are hidden when hideButtons is true, while vehicle details and the
        // activation layout stay visible.
        ViewExtensionsKt.showOnlyIf$default(linearLayout, !hideButtons, false, 2, null);
        // When safeShareKey is false the description texts are not reset, so they keep the values from any
        // earlier call.
        if (safeShareKey) {
            TextView textView = (TextView) findChildView(R.id.smart_access_slave_activation_description_title);
            textView.setText(getContext().getString(R.string.smart_access_description_title_safe_share_key));
            textView = (TextView) findChildView(R.id.smart_access_slave_activation_description_text);
            textView.setText(getContext().getString(R.string.smart_access_description_text_safe_share_key));
            // Only touched inside this branch, and hideAllStates never hides it, so once shown it
            // stays visible.
            LinearLayout linearLayout2 = (LinearLayout) findChildView(R.id.smart_access_details_ssk_info_container);
            ViewExtensionsKt.showOnlyIf$default(linearLayout2, safeShareKey, false, 2, null);
        }
    }

    /**
     * Marks the first step successful and makes the second, in-progress step active. This runs
     * after hideAllStates has reset the flow widget, so the badges set here are not cleared.
     */
    private final void showPreparationInProgress() {
        hideAllStates();
        getFlowWidget().setSuccessBadgesInclusive(SmartAccessActivationFlowWidget.FlowState.FIRST_STATE);
        getFlowWidget().setActiveState(SmartAccessActivationFlowWidget.FlowState.SECOND_STATE_PROGRESS);
        View findChildView = findChildView(R.id.smart_access_slave_activation_preparation_in_progress_layout);
        findChildView.setVisibility(View.VISIBLE);
    }

    /**
     * Marks steps up to SECOND_STATE successful and makes the third step active, showing the
     * synchronisation layout with the TAN and message options.
     */
    private final void showPreparationComplete() {
        hideAllStates();
        getFlowWidget().setSuccessBadgesInclusive(SmartAccessActivationFlowWidget.FlowState.SECOND_STATE);
        getFlowWidget().setActiveState(SmartAccessActivationFlowWidget.FlowState.THIRD_STATE);
        LinearLayout linearLayout = (LinearLayout) findChildView(R.id.smart_access_slave_activation_synchronisation_layout);
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * hideAllStates and the base onReset run first, so the badges and views set below are applied
     * on top of that reset.
     */
    private final void showPreparationFailed() {
        hideAllStates();
        onReset();
        getFlowWidget().setSuccessBadgesInclusive(SmartAccessActivationFlowWidget.FlowState.FIRST_STATE);
        // The in-progress step gets a failed badge instead of an active one, while the first step
        // stays successful.
        getFlowWidget().setFailedBadge(SmartAccessActivationFlowWidget.FlowState.SECOND_STATE_PROGRESS);
        // Only the container and retry are made visible. Accept and decline keep whatever
        // visibility updateActivationStatus last gave them.
        LinearLayout linearLayout = (LinearLayout) findChildView(R.id.smart_access_slave_activation_acceptance_layout);
        linearLayout.setVisibility(View.VISIBLE);
        Button button = (Button) findChildView(R.id.smart_access_slave_retry_button);
        button.setVisibility(View.VISIBLE);
    }

    /**
     * Uses GONE so hidden sections take no layout space. The accept and decline buttons and the
     * safe-share-key container are not touched here.
     */
    private final void hideAllStates() {
        getFlowWidget().resetToInactive();
        View findChildView = findChildView(R.id.smart_access_slave_activation_vehicle);
        findChildView.setVisibility(View.GONE);
        findChildView = findChildView(R.id.smart_access_slave_activation_preparation_in_progress_layout);
        findChildView.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) findChildView(R.id.smart_access_slave_activation_layout);
        linearLayout.setVisibility(View.GONE);
        linearLayout = (LinearLayout) findChildView(R.id.smart_access_slave_activation_synchronisation_layout);
        linearLayout.setVisibility(View.GONE);
        linearLayout = (LinearLayout) findChildView(R.id.smart_access_slave_activation_error_layout);
        linearLayout.setVisibility(View.GONE);
        linearLayout = (LinearLayout) findChildView(R.id.smart_access_slave_activation_acceptance_layout);
        linearLayout.setVisibility(View.GONE);
        Button button = (Button) findChildView(R.id.smart_access_slave_retry_button);
        button.setVisibility(View.GONE);
    }

    private final void setupClickListeners() {
        // Listeners are attached through InstrumentationCallbacks rather than directly with
        // setOnClickListener.
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) findChildView(R.id.smart_access_slave_activation_request_tan_button), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Subject and body are resolved on each tap, so the body uses the vehicleModel
                // value current at that moment.
                String subject = getContext().getString(R.string.smart_access_synchronisation_with_vehicle_tan_option_request_subject);
                String body = getContext().getString(R.string.smart_access_synchronisation_with_vehicle_tan_option_request_body, vehicleModel);
                startExternalRoute(subject, body);
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) findChildView(R.id.smart_access_slave_activation_send_message_button), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same flow as the TAN option, with the face-to-face request strings.
                String subject = getContext().getString(R.string.smart_access_synchronisation_with_vehicle_face2face_option_request_subject);
                String body = getContext().getString(R.string.smart_access_synchronisation_with_vehicle_face2face_option_request_body, vehicleModel);
                startExternalRoute(subject, body);
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((Button) findChildView(R.id.smart_access_slave_retry_button), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Retry asks the listener to start device preparation again; it does not change
                // any view itself.
                SmartAccessSlaveActivationWidget.this.getWidgetEventListener().onDevicePreparationRequested();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((Button) findChildView(R.id.smart_access_slave_activation_accept_button), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Accept and decline only notify the listener. Any confirmation dialog has to be
                // opened by the listener's code.
                SmartAccessSlaveActivationWidget.this.getWidgetEventListener().onAcceptInvitationRequested();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((Button) findChildView(R.id.smart_access_slave_activation_decline_button), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SmartAccessSlaveActivationWidget.this.getWidgetEventListener().onDeclineInvitationRequested();
            }
        });
    }

    private final void startExternalRoute(String subject, String text) {
        try {
            // The router builds a text-share intent, which is started from this view's context.
            getContext().startActivity(getExternalRouter().shareTextIntent(subject, text));
        } catch (GenericException unused) {
            String string = getContext().getString(R.string.smart_access_error);
            showSnackbar(string);
        }
    }

    public final void showSnackbar(String message) {
        // The snackbar is anchored to this widget.
        SnackbarFactory.Companion.make(this, message, Snackbar.LENGTH_LONG).show();
    }

    // Looks up child views by id once and caches them.
    @Override
    public View findChildView(int i) {
        // When findViewById returns null, null is stored, and the get below still yields null, so
        // that id is searched again on every call.
        if (this.viewCache101 == null) {
            this.viewCache101 = new HashMap();
        }
        View view = (View) this.viewCache101.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache101.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
