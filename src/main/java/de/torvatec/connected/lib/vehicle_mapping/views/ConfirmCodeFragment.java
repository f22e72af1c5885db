/*
 * Runs the screen where a user types a confirmation code for a vehicle. It shows the vehicle's
 * name, VIN, role and image, and reacts to the confirm and resend results with dialogs. Values
 * flow from view-model streams into the bound views, while taps, key-ups and editor actions flow
 * back into the view model's confirmCode, confirmClicks and resendClicks. Two subscription sets
 * split the work: subscriptions lives from attach to detach, and resumeSubscriptions only holds
 * the loading-dialog observers between resume and pause. The order of calls matters: onAttach runs
 * before any view exists, onCreateView creates the dialogs and binds the fields, and only then
 * does onViewCreated wire the view model to those fields.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.ResourceIds.StringResources;
import de.torvatec.connected.lib.ResourceIds.drawable;
import de.torvatec.connected.lib.ResourceIds.layout;
import de.torvatec.connected.lib.common.binding.view.ViewBindings;
import de.torvatec.connected.lib.common.util.ViewUtils;
import de.torvatec.connected.lib.common.widgets.code_input.CodeInputView;
import de.torvatec.connected.lib.common.widgets.error.ErrorDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingViewModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.subscriptions.CompositeSubscription;

public class ConfirmCodeFragment extends VehicleMappingBaseFragment {

    /**
     * Logs through the logger named "console" rather than one named after this class, so every
     * error handler below writes to that shared output.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * The bound view fields stay null until ButterKnife.bind runs in onCreateView, and the
     * generated unbinder sets them back to null.
     */
    @BindView(IdResources.confirm_vehicle_image_view)
    ImageView vehicleImageView;

    @BindView(IdResources.confirm_code_scroll_view)
    ScrollView scrollView;

    @BindView(IdResources.confirm_code_input_view)
    CodeInputView confirmCodeInputView;

    @BindView(IdResources.confirm_code_button)
    Button confirmCodeButton;

    @BindView(IdResources.resend_code_button)
    Button resendCodeButton;

    @BindView(IdResources.vehicle_model_text)
    TextView vehicleModelText;

    @BindView(IdResources.vin_number_text)
    TextView vinNumberText;

    @BindView(IdResources.user_role_text)
    TextView userRoleText;

    /**
     * Must be non-null by the time onAttach calls subscribeEnterKey, which reads it before any
     * view exists.
     */
    VehicleMappingViewModel viewModel;

    /**
     * Holds the subscriptions that last from onAttach to onDetach, where the whole set is
     * unsubscribed.
     */
    CompositeSubscription subscriptions;

    /**
     * Emptied with clear() in onPause and refilled in onResume; clear() unsubscribes the children
     * but keeps the composite usable for the next resume.
     */
    CompositeSubscription resumeSubscriptions;

    /**
     * Dismissing this dialog finishes the activity, so any error message it shows ends the screen
     * once the user closes it.
     */
    private ErrorDialog messageDialog;
    private LoadingDialog confirmingDialog;
    private LoadingDialog resendingDialog;
    /**
     * Each loading dialog is driven by exactly one loading-state stream in observeLoadingStates.
     */
    private LoadingDialog downloadingDialog;

    public static ConfirmCodeFragment newInstance() {
        return new ConfirmCodeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before subscribeEnterKey because that method needs viewModel and subscriptions in
        // place.
        AppComponentHolder.getInstance().getVehicleMappingInjector().inject(this);
        ViewUtils.setSoftInputMode(getActivity(), WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // This runs in onAttach, before any view exists, so it depends only on key events and the
        // view model. Note that an Enter key-up with a valid code fires the confirm clicks.
        subscribeEnterKey();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(layout.fragment_confirm_code, container, false);
        // The dialogs need only a context, so they can be built before binding; they must exist
        // before onResume, whose observers only show and dismiss these instances.
        createDialogs();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Comes after ButterKnife.bind because its subscribers write into the bound views, and
        // streams that emit at once would otherwise hit null fields.
        bindViewModel();
        setupInputListeners();
        // Called after bindViewModel so the getVehicleImage subscriber already exists when the
        // image arrives.
        viewModel.loadVehicleImage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed again on every resume to pair with the clear() in onPause, so loading dialogs
        // react only while the screen is in front.
        observeLoadingStates();
        getView().requestFocus();
    }

    @Override
    public void onPause() {
        resumeSubscriptions.clear();
        super.onPause();
    }

    @Override
    public void onDetach() {
        // The view model is disposed only after this fragment has stopped listening to it.
        subscriptions.unsubscribe();
        viewModel.dispose();
        super.onDetach();
    }

    private void subscribeEnterKey() {
        // The validity check reads the current value at the moment of each key-up, so an Enter
        // pressed while the code is invalid is dropped.
        subscriptions.add(getKeyUpEventsProvider()
                .observeKeyUpEvents()
                .filter(keyEvent -> keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && viewModel.getConfirmCodeValid().getValue())
                .subscribe(keyEvent -> {
                        viewModel.getConfirmClicks().call(null);
                        },
                        e -> logger.error("Unable to perform confirm code button click", e)));
    }

    /**
     * Builds the three loading dialogs and the shared error dialog once for each view creation.
     */
    private void createDialogs() {
        confirmingDialog = new LoadingDialog(getContext(),
                getString(StringResources.confirm_vehicle_confirming_code),
                false,
                null,
                null);
        downloadingDialog = new LoadingDialog(getContext(),
                getString(StringResources.confirm_vehicle_downloading_vehicle_list),
                false,
                null,
                null);
        resendingDialog = new LoadingDialog(getContext(),
                getString(StringResources.confirm_vehicle_resending_code),
                false,
                null,
                null);
        messageDialog = new ErrorDialog(getContext());
        // Whichever stream raised the message, the dismissal ends the activity.
        messageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                getActivity().finish();
            }
        });
    }

    private void bindViewModel() {
        subscriptions.add(viewModel
                .getVehicleName()
                .subscribe((vehicleName) -> vehicleModelText.setText(vehicleName),
                        e -> logger.error("Unable to get vehicle model", e)));

        subscriptions.add(viewModel
                .getVin()
                .subscribe((vin) -> vinNumberText.setText(vin),
                        e -> logger.error("Unable to get vehicle short VIN", e)));

        subscriptions.add(viewModel
                .getVehicleType()
                .subscribe(userRole -> {
                    // Any role other than these two leaves the text the layout provides.
                    switch (userRole) {
                        case PRIMARY_DRIVER:
                            userRoleText.setText(getString(StringResources.confirm_vehicle_primary_driver));
                            break;
                        case SECONDARY_DRIVER:
                            userRoleText.setText(getString(StringResources.confirm_vehicle_secondary_driver));
                            break;
                        default:
                            break;
                    }
                }, e -> logger.error("Unable to get user role", e)));

        // Tapping the code input hides the keyboard and then scrolls the input into place after a
        // delay.
        subscriptions.add(ViewBindings.clicks(confirmCodeInputView)
                .subscribe(aVoid -> {
                    ViewUtils.hideKeyboard(confirmCodeInputView.getContext(), confirmCodeInputView);
                            scrollToInput();
                        },
                        e -> logger.error("Unable handle confirm code input view click", e)));

        // The confirm button's enabled state follows code validity.
        subscriptions.add(viewModel
                .getConfirmCodeValid()
                .subscribe(ViewBindings.<Boolean>enabledObserver(confirmCodeButton)));

        // The button's click stream feeds confirmClicks directly, the same sink the Enter key and
        // editor-action paths use.
        subscriptions.add(ViewBindings
                .clicks(confirmCodeButton)
                .subscribe(viewModel.getConfirmClicks(),
                        e -> logger.error("Unable to perform confirm code button click", e)));

        subscriptions.add(ViewBindings
                .clicks(resendCodeButton)
                .subscribe(viewModel.getResendClicks(),
                        e -> logger.error("Unable to perform resend code button click", e)));

        subscriptions.add(viewModel
                .getConfirmCompleted()
                .subscribe(aVoid -> showSuccessDialog(),
                        e -> logger.error("Unable to display vehicle successfully registered dialog", e)));

        subscriptions.add(viewModel
                .getResendCompleted()
                .subscribe(aVoid -> showResentDialog(),
                        e -> logger.error("Unable to display code successfully resent dialog", e)));

        subscriptions.add(viewModel.getConfirmInvalid()
                .subscribe(aVoid -> showCodeExpiredDialog(),
                        e -> logger.error("Unable to display confirm vehicle code expired dialog", e)));

        // Picasso shows the placeholder both while loading and when loading fails; a failure of
        // the stream itself is only logged as a warning.
        subscriptions.add(viewModel.getVehicleImage()
                .subscribe(file -> Picasso.with(getContext())
                                .load(file)
                                .placeholder(drawable.ic_vehicle_placeholder)
                                .error(drawable.ic_vehicle_placeholder)
                                .into(vehicleImageView),
                        e -> logger.warn("Unable to download image for unregistered vehicle", e)));

        subscriptions.add(viewModel
                .getNavigation()
                .subscribe(route -> {
                    // Only EXIT_VEHICLE_MAPPING is handled; in RxJava 1 an exception thrown here
                    // inside onNext reaches the error handler, which logs it, and the subscription
                    // ends.
                    switch (route) {
                        case EXIT_VEHICLE_MAPPING:
                            getActivity().finish();
                            break;
                        default:
                            throw new IllegalArgumentException("invalid route");
                    }
                }, e -> logger.error("Unable to handle vehicle mapping route", e)));

    }

    private void observeLoadingStates() {
        resumeSubscriptions.add(viewModel
                .getLoadingState()
                .subscribe(currentState -> {
                    // The confirm and resend streams follow the same pattern: INIT_LOADING shows
                    // the dialog and either completion state dismisses it. Other states are
                    // ignored.
                    switch (currentState) {
                        case INIT_LOADING:
                            confirmingDialog.show();
                            break;
                        case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                            confirmingDialog.dismiss();
                            // Both the confirm and resend error cases read the same
                            // viewModel.getErrorMessage(), and showing it leads to finishing the
                            // activity once the dialog is dismissed.
                            messageDialog.showMessage(viewModel.getErrorMessage());
                            break;
                        case LOADING_COMPLETED:
                            confirmingDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                },
                e -> logger.error("Unable to display confirm code loading dialog", e)));

        resumeSubscriptions.add(viewModel
                .getResendLoadingState()
                .subscribe(currentState -> {
                    switch (currentState) {
                        case INIT_LOADING:
                            resendingDialog.show();
                            break;
                        case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                            resendingDialog.dismiss();
                            messageDialog.showMessage(viewModel.getErrorMessage());
                            break;
                        case LOADING_COMPLETED:
                            resendingDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                },
                e -> logger.error("Unable to display resend code loading dialog", e)));

        resumeSubscriptions.add(viewModel
                .getConfirmLoadingState()
                .subscribe(currentState -> {
                    // ordinal 0 shows the dialog, 4 dismisses it, 3 reports the download error
                    switch (currentState.ordinal()) {
                        case 0:
                            downloadingDialog.show();
                            break;
                        case 4:
                            downloadingDialog.dismiss();
                            break;
                        case 3:
                            // The inner subscription is unsubscribed straight after subscribe, so
                            // the handler runs only if getError delivers an item during the
                            // subscribe call itself, for example a cached value.
                            viewModel.getError()
                                    .subscribe(e -> {
                                                downloadingDialog.dismiss();
                                                // Shows a fixed text rather than anything taken from
                                                // the error item.
                                                messageDialog.showMessage(getString(StringResources.confirm_vehicle_unable_to_download_new_vehicle_list));
                                            },
                                            error -> logger.error("Unable to get downloading vehicle list exception", error))
                                    .unsubscribe();
                            break;
                        default:
                            break;
                    }
                },
                e -> logger.error("Unable to display downloading update vehicle list dialog", e)));
    }

    private void setupInputListeners() {
        // Every change forwards the whole current code string, not only the last character typed.
        confirmCodeInputView.setOnCodeInputChangeListener(new CodeInputView.OnCodeInputChangeListener() {
            @Override
            public void onCodeInputChanged(final String newCode) {
                viewModel.getConfirmCode().call(newCode);
            }
        });

        confirmCodeInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // An IME action such as Done arrives with a null event, so either a hardware Enter
                // key event or IME_ACTION_DONE counts as a submit.
                if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    if (viewModel.getConfirmCodeValid().getValue()) {
                        viewModel.getConfirmClicks().call(null);
                    }
                }
                // Returning false leaves the event unconsumed, so the default editor behaviour
                // still runs after the confirm.
                return false;
            }
        });
    }

    private void scrollToInput() {
        // Waits 250 ms, then scrolls the content to the vertical offset of the input's bottom
        // edge, read when the runnable runs rather than when it is posted.
        final int ANIMATION_DELAY_MILLIS = 250;

        // Handler() binds to the calling thread's looper; this is called from a click handler, so
        // the scroll runs on the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, confirmCodeInputView.getBottom());
            }
        }, ANIMATION_DELAY_MILLIS);
    }

    /**
     * Not cancelable, so only OK leaves it, and OK hands control to viewModel.onContinueClicked().
     */
    private void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(StringResources.account_confirm_success)
                .setMessage(StringResources.vehicle_mapping_vehicle_successfully_registered)
                .setPositiveButton(StringResources.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        viewModel.onContinueClicked();
                    }
                })
                .setCancelable(false);
        builder.create().show();
    }

    private void showResentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(StringResources.account_confirm_success)
                .setMessage(StringResources.confirm_vehicle_confirmation_was_resent)
                .setPositiveButton(StringResources.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false);
        builder.create().show();
    }

    /**
     * This dialog keeps the default cancelable setting, so Back closes it without resending or
     * finishing. The positive button relies on AlertDialog's automatic dismissal, while Cancel
     * also finishes the activity.
     */
    private void showCodeExpiredDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(StringResources.confirm_vehicle_code_expired)
                .setMessage(StringResources.vehicle_mapping_confirm_code_expired_message)
                .setPositiveButton(StringResources.confirm_vehicle_resend_code, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        viewModel.onResendCodeFromExpiredDialog();
                    }
                })
                .setNegativeButton(StringResources.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                });
        builder.create().show();
    }
}
