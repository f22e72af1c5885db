/*
 * Drives the master-key activation screen for smart access, turning each PreparationStatus into
 * the matching set of visible views, flow badges and texts. Every constructor inflates the layout
 * into the widget, wires the retry and install buttons, and loads the texts the states use.
 * handleStateChange sends each status to one private state method, and each of these calls
 * resetViews before showing its own views. Child views come through findChildView, which keeps
 * them in a map keyed by id. Button taps, dialog choices and retry requests go to the base class's
 * widget event listener.
 */
package de.torvatec.connected.lib.smartaccess.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.smartaccess.model.ActivationWidgetStatus;
import de.torvatec.connected.lib.smartaccess.model.PreparationStatus;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SmartAccessMasterActivationWidget extends SmartAccessActivationBaseWidget {

   // Child views already looked up, keyed by view id.
   private HashMap<Integer, View> viewCache;
   /**
    * Every log line from this screen goes to the logger named "smart_access", shared by name with
    * any other code that asks for that logger.
    */
   private final Logger logger = LoggerFactory.getLogger("smart_access");
   /**
    * Step indicator that the state methods mark with active, success and failed badges; first
    * taken from the inflated layout, and setFlowWidget can replace it.
    */
   private SmartAccessActivationFlowWidget flowWidget;
   private SmartAccessActivationFlowWidget.FlowWidgetType flowWidgetType;
   /**
    * Texts read once from resources in every constructor, so a state change reuses them instead of
    * looking them up again.
    */
   private final String dealerAuthorizedDescription;
   private final String installHeadline;
   private final String preparationInProgressDescription;
   private final String preparationInProgressHeadline;
   private final String preparationFailedDescription;
   private final String preparationFailedHeadline;

   /**
    * The layout must be inflated before initButtonListeners and findChildView, because the buttons
    * and the flow widget only exist after inflating. The other two constructors run the same steps
    * in the same order.
    */
   public SmartAccessMasterActivationWidget(Context context) {
      super(context, null, 0);
      RelativeLayout.inflate(getContext(), R.layout.smart_access_master_activation_widget, this);
      initButtonListeners();
      flowWidget = (SmartAccessActivationFlowWidget) findChildView(R.id.smart_access_activation_flow_widget);
      flowWidgetType = SmartAccessActivationFlowWidget.FlowWidgetType.SMART_ACCESS_MASTER_ACTIVATION;
      dealerAuthorizedDescription = getResources().getString(R.string.smart_access_activation_dealer_authorized);
      installHeadline = getResources().getString(R.string.smart_access_activation_install_headline);
      preparationInProgressDescription = getResources().getString(R.string.smart_access_activation_preparation_in_progress);
      preparationInProgressHeadline = getResources().getString(R.string.smart_access_activation_preparation_in_progress_headline);
      preparationFailedDescription = getResources().getString(R.string.smart_access_activation_preparation_failed_generic);
      preparationFailedHeadline = getResources().getString(R.string.smart_access_activation_preparation_failed_headline);
   }

   public SmartAccessMasterActivationWidget(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      RelativeLayout.inflate(getContext(), R.layout.smart_access_master_activation_widget, this);
      initButtonListeners();
      flowWidget = (SmartAccessActivationFlowWidget) findChildView(R.id.smart_access_activation_flow_widget);
      flowWidgetType = SmartAccessActivationFlowWidget.FlowWidgetType.SMART_ACCESS_MASTER_ACTIVATION;
      dealerAuthorizedDescription = getResources().getString(R.string.smart_access_activation_dealer_authorized);
      installHeadline = getResources().getString(R.string.smart_access_activation_install_headline);
      preparationInProgressDescription = getResources().getString(R.string.smart_access_activation_preparation_in_progress);
      preparationInProgressHeadline = getResources().getString(R.string.smart_access_activation_preparation_in_progress_headline);
      preparationFailedDescription = getResources().getString(R.string.smart_access_activation_preparation_failed_generic);
      preparationFailedHeadline = getResources().getString(R.string.smart_access_activation_preparation_failed_headline);
   }

   public SmartAccessMasterActivationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      RelativeLayout.inflate(getContext(), R.layout.smart_access_master_activation_widget, this);
      initButtonListeners();
      flowWidget = (SmartAccessActivationFlowWidget) findChildView(R.id.smart_access_activation_flow_widget);
      flowWidgetType = SmartAccessActivationFlowWidget.FlowWidgetType.SMART_ACCESS_MASTER_ACTIVATION;
      dealerAuthorizedDescription = getResources().getString(R.string.smart_access_activation_dealer_authorized);
      installHeadline = getResources().getString(R.string.smart_access_activation_install_headline);
      preparationInProgressDescription = getResources().getString(R.string.smart_access_activation_preparation_in_progress);
      preparationInProgressHeadline = getResources().getString(R.string.smart_access_activation_preparation_in_progress_headline);
      preparationFailedDescription = getResources().getString(R.string.smart_access_activation_preparation_failed_generic);
      preparationFailedHeadline = getResources().getString(R.string.smart_access_activation_preparation_failed_headline);
   }

   @Override
   public SmartAccessActivationFlowWidget getFlowWidget() {
      return flowWidget;
   }

   @Override
   public void setFlowWidget(SmartAccessActivationFlowWidget flowWidget) {
      this.flowWidget = flowWidget;
   }

   @Override
   public SmartAccessActivationFlowWidget.FlowWidgetType getFlowWidgetType() {
      return flowWidgetType;
   }

   @Override
   public void setFlowWidgetType(SmartAccessActivationFlowWidget.FlowWidgetType flowWidgetType) {
      this.flowWidgetType = flowWidgetType;
   }

   /**
    * Only the installation button row reacts here: the flag from activationWidgetStatus decides
    * whether showOnlyIf shows it. Badges and texts are left as they are.
    */
   @Override
   public void updateActivationStatus(ActivationWidgetStatus activationWidgetStatus) {
       LinearLayout installButtons = (LinearLayout) findChildView(R.id.smart_access_activation_installation_buttons);
       ViewExtensionsKt.showOnlyIf(installButtons, activationWidgetStatus.getShowButtons(), false, 2, null);
   }

   @Override
   public void showVehicleInfo(String vehicleModel, String ownerName,
                               String status, String expiryDate) {
      // All four values are logged, but only the vehicle model and expiry date are written into
      // labels; ownerName and status go nowhere else in this method.
      logger.info("Master activation screen received vehicle data: vehicleModel: {}, ownerName: {}, status: {}, expiryDate: {}",
         vehicleModel, ownerName, status, expiryDate);

      TextView carLabel = (TextView) findChildView(R.id.smart_access_activation_car_label);
      // The model is placed into the smart_access_activation_vehicle format string, and the label
      // is made visible because resetViews does not manage it.
      carLabel.setText(getResources().getString(R.string.smart_access_activation_vehicle, vehicleModel));
      carLabel.setVisibility(VISIBLE);

      TextView expirationLabel = (TextView) findChildView(R.id.smart_access_activation_expiration_label);
      expirationLabel.setText(getResources().getString(R.string.smart_access_activation_expiration, expiryDate));
      expirationLabel.setVisibility(VISIBLE);
   }

   @Override
   public void setButtonsEnabled(boolean enabled) {
      // The enabled flag is set on the button row container itself, not on each button in it.
      LinearLayout installButtons = (LinearLayout) findChildView(R.id.smart_access_activation_installation_buttons);
      installButtons.setEnabled(enabled);
   }

   @Override
   public void handleStateChange(PreparationStatus preparationStatus,
                                  boolean isSwapped, boolean isInitialState) {
      logger.debug("Master activation screen state changed to {}", preparationStatus.name());
      // Each status leads to exactly one state method. The three statuses grouped at the end are
      // not valid for a master activation and all end in the error view. isSwapped is passed only
      // to the two states that can show the install buttons.
      switch (preparationStatus) {
         case DEALER_AUTHORIZATION_MISSING:
            showAuthorizationMissingState();
            break;
         case DEALER_AUTHORIZATION_COMPLETE:
            setToDealerAuthorizationCompletedState(isSwapped);
            break;
         case DEVICE_PREPARATION_IN_PROGRESS:
            showDevicePreparationInProgressState();
            break;
         case DEVICE_PREPARATION_COMPLETE:
            showDevicePreparationCompleteState();
            break;
         case DEVICE_PREPARATION_FAILED:
            setToDevicePreparationFailedState(isSwapped);
            break;
         case DEVICE_PREPARATION_COMPLETE_FOR_DIGITAL_KEYS:
         case WAITING_FOR_INVITATION_ACCEPT:
         case UNKNOWN:
            setErrorForInvalidState(preparationStatus);
            break;
      }
   }

   @Override
   public void showSwapConfirmationDialog() {
      // Builds the confirm dialog with title, text, confirm and cancel labels, plus the listener
      // below, and shows it at once. Cancel asks the event listener to close the flow. Confirm
      // asks it to continue and hides the installation buttons so they cannot be tapped again.
      AlertDialogHelper.buildAlertDialog(getContext(),
         getAlertDialogInformationFactory().createConfig(
            getContext().getString(R.string.smart_access_activation_confirm_dialog_title),
            getContext().getString(R.string.smart_access_activation_confirm_dialog_text),
            getContext().getString(R.string.smart_access_activation_confirm_dialog_action),
            getContext().getString(R.string.cancel),
            null,
                 new AlertDialogListener() {
                    @Override
                    public void onNegativeClick() {
                       getWidgetEventListener().onCloseRequested();
                    }

                    @Override
                    public void onPositiveClick() {
                       getWidgetEventListener().onContinueRequested();
                       LinearLayout installButtons = (LinearLayout) findChildView(R.id.smart_access_activation_installation_buttons);
                       installButtons.setVisibility(GONE);
                    }
                 })).create().show();
   }

   /**
    * Step one stays active with no success badge, and only the missing-authorization panel shows;
    * no headline or description is set for this state.
    */
   private void showAuthorizationMissingState() {
      resetViews();
      flowWidget.setActiveState(SmartAccessActivationFlowWidget.FlowState.FIRST_STATE);
      View missingDealerInfo = findChildView(R.id.smart_access_activation_authorization_missing);
      missingDealerInfo.setVisibility(VISIBLE);
   }

   /**
    * Marks step one done and step two active, then shows the install texts. A swapped session
    * hides the install buttons, since the flow goes on without them. For example, isSwapped=false
    * shows the row and isSwapped=true leaves it hidden after the reset.
    */
   private void setToDealerAuthorizationCompletedState(boolean isSwapped) {
      resetViews();
      flowWidget.setSuccessBadgesInclusive(SmartAccessActivationFlowWidget.FlowState.FIRST_STATE);
      flowWidget.setActiveState(SmartAccessActivationFlowWidget.FlowState.SECOND_STATE);
      setDescription(dealerAuthorizedDescription);
      setHeadline(installHeadline);
      LinearLayout installButtons = (LinearLayout) findChildView(R.id.smart_access_activation_installation_buttons);
      ViewExtensionsKt.showOnlyIf(installButtons, !isSwapped, false, 2, null);
   }

   /**
    * Same badges as authorization complete, but step two is in its progress state, and the buttons
    * stay hidden because resetViews hid them.
    */
   private void showDevicePreparationInProgressState() {
      resetViews();
      flowWidget.setSuccessBadgesInclusive(SmartAccessActivationFlowWidget.FlowState.FIRST_STATE);
      flowWidget.setActiveState(SmartAccessActivationFlowWidget.FlowState.SECOND_STATE_PROGRESS);
      setDescription(preparationInProgressDescription);
      setHeadline(preparationInProgressHeadline);
   }

   /**
    * Steps one and two get success badges and step three becomes active; the guide is the only
    * content shown, with no headline or description.
    */
   private void showDevicePreparationCompleteState() {
      resetViews();
      flowWidget.setSuccessBadgesInclusive(SmartAccessActivationFlowWidget.FlowState.SECOND_STATE);
      flowWidget.setActiveState(SmartAccessActivationFlowWidget.FlowState.THIRD_STATE);
      View smartAccessGuide = findChildView(R.id.smart_access_activation_guide);
      smartAccessGuide.setVisibility(VISIBLE);
   }

   /**
    * Step one keeps its success badge and step two gets a failed badge. In the button row the
    * retry button replaces the install button, so a tap asks for device preparation again instead
    * of continuing. As in the authorization state, the row shows only when isSwapped is false.
    */
   private void setToDevicePreparationFailedState(boolean isSwapped) {
      resetViews();
      flowWidget.setSuccessBadgesInclusive(SmartAccessActivationFlowWidget.FlowState.FIRST_STATE);
      flowWidget.setFailedBadge(SmartAccessActivationFlowWidget.FlowState.SECOND_STATE);
      setDescription(preparationFailedDescription);
      setHeadline(preparationFailedHeadline);
      LinearLayout installButtons = (LinearLayout) findChildView(R.id.smart_access_activation_installation_buttons);
      ViewExtensionsKt.showOnlyIf(installButtons, !isSwapped, false, 2, null);
      Button retryButton = (Button) findChildView(R.id.smart_access_retry_button);
      retryButton.setVisibility(VISIBLE);
      Button installButton = (Button) findChildView(R.id.smart_access_install_button);
      installButton.setVisibility(GONE);
   }

   /**
    * The error view is made visible with whatever text it already holds; this method sets no
    * message itself.
    */
   private void setErrorForInvalidState(PreparationStatus preparationStatus) {
      resetViews();
      logger.warn("Invalid state! Master activation was initialized with status {}.", preparationStatus.name());
      TextView errorMessage = (TextView) findChildView(R.id.smart_access_activation_error_message);
      errorMessage.setVisibility(VISIBLE);
   }

   @Override
   public void setError(String errorMessage) {
      // Only the description and error views change here; badges, headline and buttons stay as the
      // current state left them.
      TextView preparationDescription = (TextView) findChildView(R.id.smart_access_activation_description);
      preparationDescription.setVisibility(GONE);
      TextView preparationError = (TextView) findChildView(R.id.smart_access_activation_error_message);
      preparationError.setVisibility(VISIBLE);
      // The generic text is set first, so a null or empty errorMessage still shows a failure
      // message; a message such as "timeout" is then formatted into the reason string in its
      // place.
      preparationError.setText(getResources().getString(R.string.smart_access_activation_preparation_failed_generic));
      // A given reason replaces the generic failure text.
      if (StringUtils.isNotNullOrEmpty(errorMessage)) {
         preparationError.setText(getResources().getString(R.string.smart_access_activation_preparation_failed_reason, errorMessage));
      }
   }

   /**
    * Makes the description view visible and sets its text; the state methods call this after
    * resetViews, which hid the view.
    */
   private void setDescription(String description) {
      TextView preparationDescription = (TextView) findChildView(R.id.smart_access_activation_description);
      preparationDescription.setVisibility(VISIBLE);
      preparationDescription.setText(description);
   }

   /**
    * Same pattern as setDescription, for the headline view.
    */
   private void setHeadline(String headline) {
      TextView headlineView = (TextView) findChildView(R.id.smart_access_activation_headline);
      headlineView.setVisibility(VISIBLE);
      headlineView.setText(headline);
   }

   /**
    * Hides every view that a state method may show and clears the flow badges, so each state
    * starts from a blank screen. A view added to any state must be hidden here as well, or it
    * would stay on screen after the next status change.
    */
   private void resetViews() {
      flowWidget.resetToInactive();
      View missingDealerInfo = findChildView(R.id.smart_access_activation_authorization_missing);
      missingDealerInfo.setVisibility(GONE);
      View smartAccessGuide = findChildView(R.id.smart_access_activation_guide);
      smartAccessGuide.setVisibility(GONE);
      TextView headline = (TextView) findChildView(R.id.smart_access_activation_headline);
      headline.setVisibility(GONE);
      TextView preparationDescription = (TextView) findChildView(R.id.smart_access_activation_description);
      preparationDescription.setVisibility(GONE);
      TextView preparationError = (TextView) findChildView(R.id.smart_access_activation_error_message);
      preparationError.setVisibility(GONE);
      LinearLayout installButtons = (LinearLayout) findChildView(R.id.smart_access_activation_installation_buttons);
      installButtons.setVisibility(GONE);
      Button retryButton = (Button) findChildView(R.id.smart_access_retry_button);
      retryButton.setVisibility(GONE);
   }

   /**
    * Called once per constructor, after inflation. Retry asks the event listener for a new device
    * preparation, and install asks it to continue the flow.
    */
   private void initButtonListeners() {
      Button retryButton = (Button) findChildView(R.id.smart_access_retry_button);
      retryButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            getWidgetEventListener().onDevicePreparationRequested();
         }
      });
      Button installButton = (Button) findChildView(R.id.smart_access_install_button);
      installButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            getWidgetEventListener().onContinueRequested();
         }
      });
   }

   @Override
   public View findChildView(int id) {
      // The map is created on first use, so lookups already work during construction, when the
      // constructors call this method.
      if (viewCache == null) {
         viewCache = new HashMap<>();
      }
      View view = viewCache.get(id);
      // A null result is also stored, and because get then returns null again, an id missing from
      // the layout is looked up anew on every call.
      if (view == null) {
         view = findViewById(id);
         viewCache.put(id, view);
      }
      return view;
   }

   /**
    * Nothing here needs clearing on reset; the state methods rebuild the screen on the next status
    * change.
    */
   @Override public void onReset() {
   }
}
