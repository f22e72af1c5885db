/*
 * Drives the swapping activation screen. handleStateChange maps five PreparationStatus values onto
 * show methods. Each show method and setError first calls hideAllViews, which resets the flow
 * widget and hides every section. It then sets success or failed badges and the active step, and
 * makes its own section and buttons visible. Each constructor inflates the layout, binds the click
 * listeners and takes the flow widget child, in that order, because the lookups search the
 * inflated children. Button clicks and dialog choices go to the listener from the base class,
 * which must be attached before any of them fires. Several contract methods are empty here.
 */
package de.torvatec.connected.lib.smartaccess.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.smartaccess.model.ActivationWidgetStatus;
import de.torvatec.connected.lib.smartaccess.model.PreparationStatus;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;

/**
 * This is the main view including the logic for what to display when.
 */

public final class SmartAccessSwappingActivationWidget extends SmartAccessActivationBaseWidget {
    /**
     * Separate from the base class cache; the findChildView override in this class reads and
     * writes only this map.
     */
    private HashMap viewCache;
    /**
     * Set from the inflated layout in every constructor, so it is non-null once construction ends
     * as long as the layout has that child.
     */
    private SmartAccessActivationFlowWidget flowWidget;
    /**
     * Always SMART_ACCESS_SWAPPING_ACTIVATION after construction; the base attachListener copies
     * it into the flow widget.
     */
    private SmartAccessActivationFlowWidget.FlowWidgetType flowWidgetType;

    @Override
    public SmartAccessActivationFlowWidget getFlowWidget() {
        return flowWidget;
    }

    @Override
    public void setFlowWidget(SmartAccessActivationFlowWidget flowWidget) {
        Intrinsics.checkParameterIsNotNull(flowWidget, "<set-?>");
        this.flowWidget = flowWidget;
    }

    @Override
    public SmartAccessActivationFlowWidget.FlowWidgetType getFlowWidgetType() {
        return flowWidgetType;
    }

    @Override
    public void setFlowWidgetType(SmartAccessActivationFlowWidget.FlowWidgetType flowWidgetType) {
        // Rejects null; attachListener passes on whatever type was last set here.
        Intrinsics.checkParameterIsNotNull(flowWidgetType, "<set-?>");
        this.flowWidgetType = flowWidgetType;
    }

    /**
     * @param context the current context.
     * @param attrs   the attributes list.
     */
    public SmartAccessSwappingActivationWidget(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and makes the base constructor use a style of 0.
        super(context, attrs, 0, 4, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflation must come first, because the listener binding and the lookups below search the
        // inflated children.
        inflate(getContext(), ResourceIds.layout.smart_access_swapping_widget, this);
        bindButtonListeners();
        View viewFlowWidget = findChildView(ResourceIds.IdResources.smart_access_swapping_flow_widget);
        // Throws if the layout lacks this child; the cast that follows requires it to be a
        // SmartAccessActivationFlowWidget.
        Intrinsics.checkExpressionValueIsNotNull(viewFlowWidget, "smart_access_swapping_flow_widget");
        this.flowWidget = (SmartAccessActivationFlowWidget) viewFlowWidget;
        flowWidgetType = SmartAccessActivationFlowWidget.FlowWidgetType.SMART_ACCESS_SWAPPING_ACTIVATION;
    }

    /**
     * @param context  the current context.
     * @param attrs    the attributes list.
     * @param defStyle the style of this type.
     */
    public SmartAccessSwappingActivationWidget(Context context, AttributeSet attrs, int defStyle) {
        // Same set-up as the two-argument constructor, but it keeps the caller's style.
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflate(getContext(), ResourceIds.layout.smart_access_swapping_widget, this);
        bindButtonListeners();
        View viewFlowWidget = findChildView(ResourceIds.IdResources.smart_access_swapping_flow_widget);
        Intrinsics.checkExpressionValueIsNotNull(viewFlowWidget, "smart_access_swapping_flow_widget");
        this.flowWidget = (SmartAccessActivationFlowWidget) viewFlowWidget;
        flowWidgetType = SmartAccessActivationFlowWidget.FlowWidgetType.SMART_ACCESS_SWAPPING_ACTIVATION;
    }

    /**
     * @param context the current context.
     */
    public SmartAccessSwappingActivationWidget(Context context) {
        // Mask 6 replaces attrs with null and defStyle with 0, so this amounts to the
        // three-argument base constructor with (context, null, 0).
        super(context, null, 0, 6, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflate(getContext(), ResourceIds.layout.smart_access_swapping_widget, this);
        bindButtonListeners();
        View viewFlowWidget = findChildView(ResourceIds.IdResources.smart_access_swapping_flow_widget);
        Intrinsics.checkExpressionValueIsNotNull(viewFlowWidget, "smart_access_swapping_flow_widget");
        this.flowWidget = (SmartAccessActivationFlowWidget) viewFlowWidget;
        flowWidgetType = SmartAccessActivationFlowWidget.FlowWidgetType.SMART_ACCESS_SWAPPING_ACTIVATION;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showVehicleInfo(String vehicleModel,
            String vin, String status, String expiryDate) {
        // vin is not checked and may be null. status and expiryDate must be non-null, although
        // only vehicleModel is shown.
        Intrinsics.checkParameterIsNotNull(vehicleModel, "vehicleModel");
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(expiryDate, "expiryDate");
        TextView carLabel =
                (TextView) findChildView(ResourceIds.IdResources.smart_access_activation_car_label);
        Intrinsics.checkExpressionValueIsNotNull(carLabel, "smart_access_activation_car_label");
        // getString with a format argument puts vehicleModel into the vehicle text from the string
        // resources.
        carLabel.setText(
                getResources().getString(ResourceIds.StringResources.smart_access_activation_vehicle, vehicleModel));
        // The second lookup hits the cache and returns the same label, which ends up both filled
        // and visible.
        TextView carLabelView =
                (TextView) findChildView(ResourceIds.IdResources.smart_access_activation_car_label);
        Intrinsics.checkExpressionValueIsNotNull(carLabelView, "smart_access_activation_car_label");
        carLabelView.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleStateChange(PreparationStatus status,
            boolean hideInstallButton,
            boolean safeShareKey) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        // Any status not listed leaves the current views as they are. hideInstallButton and
        // safeShareKey are ignored by this widget.
        switch (status) {
            // Trace: IN_PROGRESS gives a success badge through the first step and progress on the
            // second. COMPLETE and COMPLETE_FOR_DIGITAL_KEYS both badge through the second step
            // and activate the third, and differ only in which section is shown.
            case DEVICE_PREPARATION_IN_PROGRESS:
                showDevicePreparation();
                break;
            case DEVICE_PREPARATION_COMPLETE:
                showVehicleActivation();
                break;
            case DEVICE_PREPARATION_COMPLETE_FOR_DIGITAL_KEYS:
                showActivationOverview();
                break;
            case DEVICE_PREPARATION_FAILED:
                // Mask 1 turns the message into null, so a failed preparation shows the error
                // state with no message. The two boolean flags take no part in this.
                SmartAccessActivationWidgetContract.DefaultImpls
                        .setError(SmartAccessSwappingActivationWidget.this, null, 1, null);
                break;
            case DEALER_AUTHORIZATION_COMPLETE:
                // Dealer authorization takes the screen back to its first step with the
                // preparation button.
                showInitialization();
                break;
            default:
                break;
        }
    }

    /**
     * show the initial setup with the possibility to initiate the device preparation.
     */
    private void showInitialization() {
        // Because hideAllViews also resets the flow widget, only the first step ends up active and
        // no success badges remain.
        hideAllViews();
        getFlowWidget().setActiveState(SmartAccessActivationFlowWidget.FlowState.FIRST_STATE);
        View viewInitialization =
                findChildView(ResourceIds.IdResources.smart_access_swapping_initialization);
        Intrinsics.checkExpressionValueIsNotNull(viewInitialization, "smart_access_swapping_initialization");
        viewInitialization.setVisibility(View.VISIBLE);

        Button buttonPreparationBdk =
                (Button) findChildView(ResourceIds.IdResources
                        .smart_access_swapping_device_preparation_button);
        Intrinsics.checkExpressionValueIsNotNull(buttonPreparationBdk, "smart_access_swapping_device_preparation_button");
        // The button sits inside the shared button layout. Both must be made visible, since
        // hideAllViews hides them separately.
        buttonPreparationBdk.setVisibility(View.VISIBLE);

        LinearLayout linearLayoutButtons =
                (LinearLayout) findChildView(ResourceIds.IdResources.smart_access_swapping_device_preparation_button_layout);
        Intrinsics.checkExpressionValueIsNotNull(linearLayoutButtons, "smart_access_swapping_de\u2026preparation_button_layout");
        linearLayoutButtons.setVisibility(View.VISIBLE);
    }

    /**
     * show the device preparation information.
     */
    private void showDevicePreparation() {
        hideAllViews();
        // Badges run through the first step and the second shows progress; this state shows no
        // buttons.
        getFlowWidget().setSuccessBadgesInclusive(SmartAccessActivationFlowWidget.FlowState.FIRST_STATE);
        getFlowWidget().setActiveState(SmartAccessActivationFlowWidget.FlowState.SECOND_STATE_PROGRESS);
        View viewInformation =
                findChildView(ResourceIds.IdResources.smart_access_swapping_device_preparation);
        Intrinsics.checkExpressionValueIsNotNull(viewInformation, "smart_access_swapping_device_preparation");
        viewInformation.setVisibility(View.VISIBLE);

    }

    /**
     * show the activation widget embedded in the parent.
     * The embedded steps which should be completed are handled in separated widget logic.
     */
    private void showVehicleActivation() {
        hideAllViews();
        // Badges run through the second step and the third becomes active; showActivationOverview
        // sets the indicator the same way.
        getFlowWidget().setSuccessBadgesInclusive(SmartAccessActivationFlowWidget.FlowState.SECOND_STATE);
        getFlowWidget().setActiveState(SmartAccessActivationFlowWidget.FlowState.THIRD_STATE);
        View viewVehicleActivation =
                findChildView(ResourceIds.IdResources.smart_access_swapping_vehicle_activation);
        Intrinsics.checkExpressionValueIsNotNull(viewVehicleActivation, "smart_access_swapping_vehicle_activation");
        viewVehicleActivation.setVisibility(View.VISIBLE);

        // The child with the activation steps id is only made visible here, so it is used as a
        // plain View and may be of any view type.
        View smartAccessSwappingActivationWidget =
                        findChildView(ResourceIds.IdResources.smart_access_swapping_activation_steps_widget);
        Intrinsics.checkExpressionValueIsNotNull(smartAccessSwappingActivationWidget, "smart_access_swapping_activation_steps_widget");
        smartAccessSwappingActivationWidget.setVisibility(View.VISIBLE);
    }

    /**
     * Show the information overview before the activation starts.
     */
    private void showActivationOverview() {
        hideAllViews();
        getFlowWidget().setSuccessBadgesInclusive(SmartAccessActivationFlowWidget.FlowState.SECOND_STATE);
        getFlowWidget().setActiveState(SmartAccessActivationFlowWidget.FlowState.THIRD_STATE);
        View viewDigitalKeyOverview =
                findChildView(ResourceIds.IdResources.smart_access_swapping_activation_overview);
        Intrinsics.checkExpressionValueIsNotNull(viewDigitalKeyOverview, "smart_access_swapping_activation_overview");
        viewDigitalKeyOverview.setVisibility(View.VISIBLE);

        // Only the overview button is shown inside the shared layout, since hideAllViews already
        // hid the preparation and retry buttons.
        Button buttonOverview =
                (Button) findChildView(ResourceIds.IdResources.smart_access_swapping_overview_button);
        Intrinsics.checkExpressionValueIsNotNull(buttonOverview, "smart_access_swapping_overview_button");
        buttonOverview.setVisibility(View.VISIBLE);

        LinearLayout linearLayoutButtons =
                (LinearLayout) findChildView(ResourceIds.IdResources.smart_access_swapping_device_preparation_button_layout);
        Intrinsics.checkExpressionValueIsNotNull(linearLayoutButtons, "smart_access_swapping_de\u2026preparation_button_layout");
        linearLayoutButtons.setVisibility(View.VISIBLE);
    }

    /**
     * Show the error message and give the ability to retry.
     *
     * @param message the optional error message.
     */
    @Override
    public void setError(String message) {
        // After this reset, the first step gets a success badge and the second a failed badge.
        hideAllViews();
        getFlowWidget()
                .setSuccessBadgesInclusive(SmartAccessActivationFlowWidget.FlowState.FIRST_STATE);
        getFlowWidget().setFailedBadge(SmartAccessActivationFlowWidget.FlowState.SECOND_STATE);
        TextView textErrorMessage =
                (TextView) findChildView(ResourceIds.IdResources.smart_access_swapping_error_message);
        Intrinsics.checkExpressionValueIsNotNull(textErrorMessage, "smart_access_swapping_error_message");
        // Only visibility changes here; the text view keeps whatever text it already holds.
        textErrorMessage.setVisibility(View.VISIBLE);

        Button buttonRetry =
                (Button) findChildView(ResourceIds.IdResources.smart_access_swapping_retry_button);
        Intrinsics.checkExpressionValueIsNotNull(buttonRetry, "smart_access_swapping_retry_button");
        // Retry shares the button layout with the other buttons, so the layout is shown below as
        // well.
        buttonRetry.setVisibility(View.VISIBLE);

        LinearLayout linearLayoutButtons =
                (LinearLayout) findChildView(ResourceIds.IdResources.smart_access_swapping_device_preparation_button_layout);
        Intrinsics.checkExpressionValueIsNotNull(linearLayoutButtons, "smart_access_swapping_de\u2026preparation_button_layout");
        linearLayoutButtons.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the swap confirmation dialog.
     */
    @Override
    public void showSwapConfirmationDialog() {
        // getAlertDialogInformationFactory throws if no factory was given to attachListener, so
        // the dialog needs one attached first. The title, text and two button labels come from
        // string resources, and the argument after the cancel label is passed as null.
        AlertDialogHelper
                .buildAlertDialog(getContext(), this.getAlertDialogInformationFactory()
                        .createConfig(getContext().getString(ResourceIds.StringResources.smart_access_swapping_confirmation_dialog_title),
                                getContext().getString(ResourceIds.StringResources.smart_access_swapping_confirmation_dialog_text),
                                getContext().getString(ResourceIds.StringResources.smart_access_swapping_confirmation_dialog_swap),
                                getContext().getString(ResourceIds.StringResources.cancel), null,
                                new AlertDialogListener() {
                                    @Override
                                    public void onNegativeClick() {
                                        getWidgetEventListener().onActivationRequested();
                                    }

                                    @Override
                                    public void onPositiveClick() {
                                        getWidgetEventListener().onSwapCancelled();
                                    }
                                }))
                .create()
                .show();
    }

    /**
     * Hide all the displayed views.
     */
    private void hideAllViews() {
        // Every show method and setError call this before setting badges, so the indicator starts
        // inactive each time. Moving the reset after the badge calls would erase them.
        getFlowWidget().resetToInactive();
        View viewInitialization = findChildView(ResourceIds.IdResources.smart_access_swapping_initialization);
        Intrinsics.checkExpressionValueIsNotNull(viewInitialization, "smart_access_swapping_initialization");
        viewInitialization.setVisibility(View.GONE);
        View viewInformation = findChildView(ResourceIds.IdResources.smart_access_swapping_device_preparation);
        Intrinsics.checkExpressionValueIsNotNull(viewInformation, "smart_access_swapping_device_preparation");
        viewInformation.setVisibility(View.GONE);
        View viewVehicleActivation = findChildView(ResourceIds.IdResources.smart_access_swapping_vehicle_activation);
        Intrinsics.checkExpressionValueIsNotNull(viewVehicleActivation, "smart_access_swapping_vehicle_activation");
        viewVehicleActivation.setVisibility(View.GONE);
        TextView textErrorMessage = (TextView) findChildView(ResourceIds.IdResources.smart_access_swapping_error_message);
        Intrinsics.checkExpressionValueIsNotNull(textErrorMessage, "smart_access_swapping_error_message");
        textErrorMessage.setVisibility(View.GONE);
        LinearLayout linearLayoutButtons = (LinearLayout) findChildView(ResourceIds.IdResources.smart_access_swapping_device_preparation_button_layout);
        Intrinsics.checkExpressionValueIsNotNull(linearLayoutButtons, "smart_access_swapping_de\u2026preparation_button_layout");
        linearLayoutButtons.setVisibility(View.GONE);
        View viewVehicleActivation2 = findChildView(ResourceIds.IdResources.smart_access_swapping_vehicle_activation);
        Intrinsics.checkExpressionValueIsNotNull(viewVehicleActivation2, "smart_access_swapping_vehicle_activation");
        viewVehicleActivation2.setVisibility(View.GONE);
        View viewDigitalKeyOverview = findChildView(ResourceIds.IdResources.smart_access_swapping_activation_overview);
        Intrinsics.checkExpressionValueIsNotNull(viewDigitalKeyOverview, "smart_access_swapping_activation_overview");
        viewDigitalKeyOverview.setVisibility(View.GONE);
        Button buttonPreparationBdk = (Button) findChildView(ResourceIds.IdResources.smart_access_swapping_device_preparation_button);
        Intrinsics.checkExpressionValueIsNotNull(buttonPreparationBdk, "smart_access_swapping_device_preparation_button");
        // Each button is hidden on its own as well as through its layout, so a show method must
        // show again both the one button it needs and the layout.
        buttonPreparationBdk.setVisibility(View.GONE);
        Button buttonRetry = (Button) findChildView(ResourceIds.IdResources.smart_access_swapping_retry_button);
        Intrinsics.checkExpressionValueIsNotNull(buttonRetry, "smart_access_swapping_retry_button");
        buttonRetry.setVisibility(View.GONE);
        Button buttonOverview = (Button) findChildView(ResourceIds.IdResources.smart_access_swapping_overview_button);
        Intrinsics.checkExpressionValueIsNotNull(buttonOverview, "smart_access_swapping_overview_button");
        buttonOverview.setVisibility(View.GONE);
    }

    /**
     * bind listeners to the view.
     */
    private void bindButtonListeners() {
        // Registers each click listener through the instrumentation helper. The listeners reach
        // the event listener through getWidgetEventListener, so a tap before attachListener
        // throws.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(
                (Button) findChildView(ResourceIds.IdResources.smart_access_swapping_device_preparation_button),
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The preparation button passes the request straight on and changes no
                        // views itself.
                        getWidgetEventListener().onDevicePreparationRequested();
                    }
                });
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(
                (Button) findChildView(ResourceIds.IdResources.smart_access_swapping_retry_button),
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Button buttonRetry = (Button) findChildView(ResourceIds.IdResources.smart_access_swapping_retry_button);
                        Intrinsics.checkExpressionValueIsNotNull(buttonRetry, "smart_access_swapping_retry_button");
                        // Hiding retry before the request leaves no retry button on screen until a
                        // later state shows one again.
                        buttonRetry.setVisibility(View.GONE);
                        getWidgetEventListener().onActivationRequested();
                    }
                });
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(
                (Button) findChildView(ResourceIds.IdResources.smart_access_swapping_overview_button),
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The overview button only forwards the request; the next view change
                        // comes from a later call such as handleStateChange.
                        getWidgetEventListener().onOverviewRequested();
                    }
                });
    }

    /**
     * Same lazy lookup as the base version, but with this class's own map; null results are
     * searched again on each call.
     */
    @Override
    public View findChildView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void updateActivationStatus(ActivationWidgetStatus activationWidgetStatus) {
        // The status is only checked for null; this widget shows nothing for it.
        Intrinsics.checkParameterIsNotNull(activationWidgetStatus, "activationWidgetStatus");
    }

    /**
     * Empty, so the buttons keep their current enabled state.
     */
    @Override
    public void setButtonsEnabled(boolean enabled) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void setVehicleImage(File imageFile) {
        // Null is rejected, but this widget does not show the image.
        Intrinsics.checkParameterIsNotNull(imageFile, "imageFile");
    }
}
