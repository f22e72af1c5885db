/*
 * Shows a profile form whose fields feed an injected VehicleMappingView, and whose dialogs and
 * navigation are driven by streams from that same model. Injection happens in onAttach and views
 * are bound in onCreateView. onViewCreated first links every field to the model, then decides from
 * the model's flags which fields are visible. Long-lived bindings go into the shared subscriptions
 * composite and are cleared in onDestroyView. The loading and navigation subscriptions are opened
 * in onResume and closed in onPause, so those two react only while the fragment is resumed.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.VehicleMappingState;
import de.torvatec.connected.lib.common.binding.text.TextBinding;
import de.torvatec.connected.lib.common.binding.view.ViewBindings;
import de.torvatec.connected.lib.common.util.ViewUtils;
import de.torvatec.connected.lib.common.widgets.error.ErrorDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableAndClearableEditText;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableSpinnerEditText;
import de.torvatec.connected.lib.gatewayerrors.AddressException;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingView;

import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * The fragment is its own date-set listener, so the picker opened from the birth date field
 * reports back through onDateSet.
 */
public class CompleteProfileFragment extends VehicleMappingBaseFragment implements DatePickerDialog.OnDateSetListener {

    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Every field, button and dialog talks to this model; no line in this class assigns it, so it
     * has to be filled before the first callback that reads it.
     */
    VehicleMappingView vehicleMappingView;

    /**
     * Built once per view in onCreateView; observeLoading only shows and dismisses this same
     * instance.
     */
    private LoadingDialog loadingDialog;
    /**
     * Any dismissal of this dialog finishes the host activity, so an error shown by observeLoading
     * ends the screen instead of returning to the form.
     */
    private ErrorDialog errorDialog;
    /**
     * Opened in onResume and released in onPause, so each resume makes a fresh subscription
     * instead of stacking a second listener on the same stream.
     */
    private Subscription loadingSubscription;
    private Subscription nextFragmentSubscription;
    /**
     * Holds the Enter-key, field, button and dialog bindings; onDestroyView clears it rather than
     * unsubscribing it, so the composite itself stays usable for later additions.
     */
    CompositeSubscription subscriptions;

    /**
     * Takes focus when a title is picked in the basic form, pulling it away from the text fields.
     */
    @BindView(R.id.complete_profile_form_container)
    ViewGroup formContainer;

    /**
     * Its hint comes from getVinText in setupFields, whichever form variant is built.
     */
    @BindView(R.id.state_edit_text_layout)
    TextInputLayout stateSpinnerEditTextLayout;

    /**
     * The birth-related layouts are only ever made visible in this class, by showBirthFields and
     * showBirthDateField; their starting visibility comes from the layout.
     */
    @BindView(R.id.birth_date_text_input_layout)
    TextInputLayout birthDateTextInputLayout;

    @BindView(R.id.birth_city_text_input_layout)
    TextInputLayout birthCityTextInputLayout;

    @BindView(R.id.birth_province_text_input_layout)
    TextInputLayout birthProvinceTextInputLayout;

    @BindView(R.id.birth_country_text_input_layout)
    TextInputLayout birthCountryTextInputLayout;

    @BindView(R.id.first_name_edit_text)
    VerifiableAndClearableEditText firstNameEditText;

    @BindView(R.id.last_name_edit_text)
    VerifiableAndClearableEditText lastNameEditText;

    @BindView(R.id.title_spinner_edit_text)
    VerifiableSpinnerEditText titleSpinnerEditText;

    @BindView(R.id.address_edit_text)
    VerifiableAndClearableEditText addressEditText;

    @BindView(R.id.city_edit_text)
    VerifiableAndClearableEditText cityEditText;

    @BindView(R.id.state_edit_text)
    VerifiableSpinnerEditText stateSpinnerEditText;

    @BindView(R.id.zip_code_edit_text)
    VerifiableAndClearableEditText zipCodeEditText;

    @BindView(R.id.phone_number_edit_text)
    VerifiableAndClearableEditText phoneNumberEditText;

    @BindView(R.id.birth_date_edit_text)
    VerifiableAndClearableEditText birthDateEditText;

    @BindView(R.id.birth_city_edit_text)
    VerifiableAndClearableEditText birthCityEditText;

    @BindView(R.id.birth_province_spinner_edit_text)
    VerifiableSpinnerEditText birthProvinceSpinner;

    @BindView(R.id.birth_country_edit_text)
    VerifiableAndClearableEditText birthCountryEditText;

    /**
     * Clicks go to observeClose and the enabled state follows observeEnabled; the Enter key
     * reaches observeClose by its own path in observeContinueKey.
     */
    @BindView(R.id.continue_button)
    Button continueButton;

    /**
     * Takes no arguments; everything the form needs comes from the injected model rather than from
     * a Bundle.
     */
    public static CompleteProfileFragment newInstance() {
        return new CompleteProfileFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must come before observeContinueKey, which reads both subscriptions and
        // vehicleMappingView; neither is assigned anywhere else in this class.
        AppComponentHolder.getInstance().getVehicleMappingInjector().inject(this);

        observeContinueKey();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_complete_profile, container, false);
        // Fills every @BindView field; no code may touch a bound view before this call.
        ButterKnife.bind(this, view);

        loadingDialog = new LoadingDialog(getContext(), getString(R.string
                .complete_profile_mapping_vehicle), false, null, null);
        errorDialog = new ErrorDialog(getContext());

        // Finishing the activity here means dismissing the error dialog by any means leaves the
        // whole screen.
        errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getActivity().finish();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindFields runs first, so any text set afterwards by setupFields, the user or onDateSet
        // already reaches the model.
        bindFields();
        setupFields();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-subscribed on every resume and released in onPause, so loading states and navigation
        // events are not handled by this fragment while it is paused.
        observeLoading();
        observeNextFragment();
    }

    /**
     * DatePicker passes a zero-based month, so 14 March 1990 arrives as year 1990, month 2, day
     * 14. These go to formatVin unchanged, and its result becomes the field text, which the birth
     * date binding then forwards to observeMessage.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        birthDateEditText.setText(vehicleMappingView.formatVin(year, month, day));
        // Moves the cursor on to birth city and raises the keyboard, continuing the entry order.
        focusView(birthCityEditText);
    }

    @Override
    public void onPause() {
        // The null check covers a pause with no earlier assignment, and isUnsubscribed skips a
        // subscription that has already ended, for example after an error terminated it.
        if (nextFragmentSubscription != null && !nextFragmentSubscription.isUnsubscribed()) {
            nextFragmentSubscription.unsubscribe();
        }
        if (loadingSubscription != null && !loadingSubscription.isUnsubscribed()) {
            loadingSubscription.unsubscribe();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes every binding, including the Enter-key one added in onAttach, so no stream
        // keeps writing to views that are about to be released.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // clearVinInput is called only when the fragment leaves its host, not on each view
        // teardown.
        vehicleMappingView.clearVinInput();
        super.onDetach();
    }

    /**
     * Key-up events from the base class provider pass only when the key is Enter and
     * observeEnabled currently holds true, so Enter does nothing while the continue button is
     * disabled. Each accepted press pushes a value into observeClose, the observer that button
     * clicks also feed.
     */
    private void observeContinueKey() {
        //handle enter key for the continue button
        subscriptions.add(getKeyUpEventsProvider().observeKeyUpEvents()
                .filter(new Func1<KeyEvent, Boolean>() {
                    @Override
                    public Boolean call(KeyEvent keyEvent) {
                        return (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                                && vehicleMappingView.observeEnabled().getValue();
                    }
                })
                .subscribe(new Action1<KeyEvent>() {
                    @Override
                    public void call(KeyEvent keyEvent) {
                        // The emitted value carries no data; only the event itself matters to
                        // observeClose.
                        vehicleMappingView.observeClose().onNext(null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // An error ends this subscription, so after one, Enter stops submitting
                        // until the fragment is attached again.
                        logger.error("Unable to get continue button click", error);
                    }
                }));
    }

    /**
     * Every field's text goes through distinctUntilChanged, so emissions A, A, B reach the model
     * as A, B. Address, city, state and zip code are bound both ways: the field feeds one model
     * stream and a second model stream writes back into the field, with distinctUntilChanged on
     * each side.
     */
    private void bindFields() {
        subscriptions.add(
                TextBinding.bindText(firstNameEditText)
                        .distinctUntilChanged()
                        .subscribe(vehicleMappingView.observeVinText())
        );
        subscriptions.add(
                TextBinding.bindText(lastNameEditText)
                        .distinctUntilChanged()
                        .subscribe(vehicleMappingView.observeVinError())
        );
        subscriptions.add(
                TextBinding.bindText(titleSpinnerEditText)
                        .distinctUntilChanged()
                        .subscribe(vehicleMappingView.observeVinWarning())
        );
        subscriptions.add(
                TextBinding.bindText(addressEditText)
                        .distinctUntilChanged()
                        .subscribe(vehicleMappingView.observeVinHint())
        );
        // Write-back into the address field; a value equal to the last one written is skipped, so
        // the same text is not set twice in a row.
        subscriptions.add(
                vehicleMappingView.observeVinLabel()
                        .distinctUntilChanged()
                        .subscribe(TextBinding.bindText(addressEditText))
        );
        subscriptions.add(
                TextBinding.bindText(cityEditText)
                        .distinctUntilChanged()
                        .subscribe(vehicleMappingView.observeSubmitLabel())
        );
        subscriptions.add(
                vehicleMappingView.observeSubmitHint()
                        .distinctUntilChanged()
                        .subscribe(TextBinding.bindText(cityEditText))
        );
        subscriptions.add(
                TextBinding.bindText(stateSpinnerEditText)
                        .distinctUntilChanged()
                        .subscribe(vehicleMappingView.observeTitle())
        );
        subscriptions.add(
                vehicleMappingView.observeSubtitle()
                        .distinctUntilChanged()
                        .subscribe(TextBinding.bindText(stateSpinnerEditText))
        );
        subscriptions.add(
                TextBinding.bindText(zipCodeEditText)
                        .distinctUntilChanged()
                        .subscribe(vehicleMappingView.observeDescription())
        );
        subscriptions.add(
                vehicleMappingView.observeFooter()
                        .distinctUntilChanged()
                        .subscribe(TextBinding.bindText(zipCodeEditText))
        );
        subscriptions.add(
                TextBinding.bindText(phoneNumberEditText)
                        .distinctUntilChanged()
                        .subscribe(vehicleMappingView.observeNote())
        );
        subscriptions.add(
                TextBinding.bindText(birthDateEditText)
                        .distinctUntilChanged()
                        .subscribe(vehicleMappingView.observeMessage())
        );
        subscriptions.add(
                TextBinding.bindText(birthCityEditText)
                        .distinctUntilChanged()
                        .subscribe(vehicleMappingView.observeDetails())
        );
        subscriptions.add(
                TextBinding.bindText(birthProvinceSpinner)
                        .distinctUntilChanged()
                        .subscribe(vehicleMappingView.observeInfo())
        );
        subscriptions.add(
                TextBinding.bindText(birthCountryEditText)
                        .distinctUntilChanged()
                        .subscribe(vehicleMappingView.observeStatus())
        );
        // The button's enabled state, bound just below, gates clicks, while observeContinueKey
        // checks the same flag itself for Enter.
        subscriptions.add(
                ViewBindings.clicks(continueButton)
                        .subscribe(vehicleMappingView.observeClose())
        );
        subscriptions.add(
                vehicleMappingView.observeEnabled()
                        .subscribe(ViewBindings.enabledObserver(continueButton))
        );

        // Each AddressException from the model opens a new confirmation dialog; an error is only
        // logged and ends the stream, so later address problems would not open one.
        subscriptions.add(
                vehicleMappingView.observeErrorDialog()
                        .subscribe(new Action1<AddressException>() {
                            @Override
                            public void call(AddressException addressException) {
                                showAddressValidationDialog(addressException);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                logger.error("Unable to display address validation dialog", throwable);
                            }
                        })
        );
        // A signal on observeBack shows the success dialog, and the next model step then waits for
        // the user's OK there.
        subscriptions.add(
                vehicleMappingView.observeBack()
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                showAccountUpdatedDialog();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                logger.error("Unable to display account and vehicle update dialog", throwable);
                            }
                        })
        );
    }

    /**
     * INIT_LOADING shows the progress dialog and LOADING_COMPLETED hides it.
     * LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE hides it and shows getErrorMessage in the error
     * dialog, whose dismissal finishes the activity. Any other state is ignored, so a new
     * LoadingState value changes nothing here until it gets its own case.
     */
    private void observeLoading() {
        loadingSubscription = vehicleMappingView.observeLoadingState()
                .subscribe(new Action1<LoadingState>() {
                    @Override
                    public void call(LoadingState loadingState) {
                        switch (loadingState) {
                            case INIT_LOADING:
                                loadingDialog.show();
                                break;
                            case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                                loadingDialog.dismiss();
                                // The message is read from the model at this moment; the state
                                // value itself does not carry it.
                                errorDialog.show(vehicleMappingView.getErrorMessage());
                                break;
                            case LOADING_COMPLETED:
                                loadingDialog.dismiss();
                                break;
                            default:
                                //NOP
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.error("Unable to display loading dialog", throwable);
                    }
                });
    }

    /**
     * Each state the model emits is handed to the listener from the base class, which moves the
     * flow on; this runs only between onResume and onPause.
     */
    private void observeNextFragment() {
        nextFragmentSubscription = vehicleMappingView.observeNavigation()
                .subscribe(new Action1<VehicleMappingState>() {
                    @Override
                    public void call(VehicleMappingState vehicleMappingState) {
                        getListener().onNextFragment(vehicleMappingState);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.error("Unable to get next fragment", throwable);
                    }
                });
    }

    /**
     * Visibility depends on three independent model flags. isValid picks the extended or basic
     * form, isVinInputEnabled reveals birth city, province and country, and isBusy reveals the
     * birth date. For example, isValid false with isBusy true gives the basic form with only the
     * birth date added.
     */
    private void setupFields() {
        focusView(firstNameEditText);

        // Next on last name opens the title spinner instead of plain focus movement; returning
        // false lets the default Next handling run as well.
        lastNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    titleSpinnerEditText.performClick();
                }
                return false;
            }
        });

        if (vehicleMappingView.isValid()) {
            setupExtendedForm();
        } else {
            setupBasicForm();
        }

        if (vehicleMappingView.isVinInputEnabled()) {
            showBirthFields();
        }

        if (vehicleMappingView.isBusy()) {
            showBirthDateField();
        }

        // Set in both form variants, even though setupBasicForm hides the state field itself.
        stateSpinnerEditTextLayout.setHint(vehicleMappingView.getVinText());
        stateSpinnerEditText.setPromptTitle(vehicleMappingView.getVinText());
    }

    /**
     * A title pick moves focus to address, Next on city opens the state spinner, and a state pick
     * moves focus to zip code.
     */
    private void setupExtendedForm() {
        stateSpinnerEditText.setItems(vehicleMappingView.getVinHints());

        // The int from getVinLength is passed as the zip code field's input type flags.
        zipCodeEditText.setInputType(vehicleMappingView.getVinLength());
        // Validation status is recomputed only when zip code loses focus, from getVinInputWidget
        // at that moment.
        zipCodeEditText.setOnValidationStatusChangeListener(new VerifiableAndClearableEditText.ValidationStatusListener() {
            @Override
            public void onFocusLost() {
                zipCodeEditText.setStatus(vehicleMappingView.getVinInputWidget());
            }
        });

        cityEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    stateSpinnerEditText.performClick();
                }
                return false;
            }
        });

        titleSpinnerEditText.setOnItemSelectedListener(new VerifiableSpinnerEditText
                .VerifiableItemSelectedListener() {
            @Override
            public void onItemSelected(String item) {
                focusView(addressEditText);
            }
        });

        stateSpinnerEditText.setOnItemSelectedListener(new VerifiableSpinnerEditText
                .VerifiableItemSelectedListener() {
            @Override
            public void onItemSelected(String item) {
                focusView(zipCodeEditText);
            }
        });
    }

    /**
     * The five hidden fields keep their bindings from bindFields, but while gone the user cannot
     * type into them.
     */
    private void setupBasicForm() {
        addressEditText.setVisibility(View.GONE);
        cityEditText.setVisibility(View.GONE);
        stateSpinnerEditText.setVisibility(View.GONE);
        zipCodeEditText.setVisibility(View.GONE);
        phoneNumberEditText.setVisibility(View.GONE);

        // With the address fields hidden there is no following field, so a title pick parks focus
        // on the container.
        titleSpinnerEditText.setOnItemSelectedListener(new VerifiableSpinnerEditText
                .VerifiableItemSelectedListener() {
            @Override
            public void onItemSelected(String item) {
                formContainer.requestFocus();
            }
        });
    }

    /**
     * A province pick moves focus to birth country; birth city gets focus from onDateSet after a
     * date is chosen.
     */
    private void showBirthFields() {
        birthCityTextInputLayout.setVisibility(View.VISIBLE);
        birthProvinceTextInputLayout.setVisibility(View.VISIBLE);
        birthCountryTextInputLayout.setVisibility(View.VISIBLE);

        birthProvinceSpinner.setOnItemSelectedListener(new VerifiableSpinnerEditText
                .VerifiableItemSelectedListener() {
            @Override
            public void onItemSelected(String item) {
                focusView(birthCountryEditText);
            }
        });
    }

    /**
     * Makes the birth date layout visible and makes a click on its field open showDatePicker.
     */
    private void showBirthDateField() {
        birthDateTextInputLayout.setVisibility(View.VISIBLE);

        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(birthDateEditText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    /**
     * Focus comes first so the keyboard opens for the view that now holds it; getActivity is used,
     * so call this only while attached.
     */
    private void focusView(View view) {
        view.requestFocus();
        ViewUtils.showKeyboard(getActivity(), view);
    }

    /**
     * The exception's formatAddress text is shown inside the validation message for the user to
     * confirm.
     */
    private void showAddressValidationDialog(final AddressException addressException) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        // The dialog cannot be cancelled, so the user must pick one of the two buttons. Using the
        // address reports it back through showError; cancel is tracked through submit on the model.
        builder.setTitle(R.string.complete_profile_address_validation)
                .setMessage(getString(R.string.complete_profile_address_validation_message, addressException
                        .formatAddress()))
                .setPositiveButton(R.string.complete_profile_yes_use_this_address, new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        vehicleMappingView.showError(addressException);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        vehicleMappingView.submit();
                    }
                })
                .setCancelable(false);

        builder.create().show();
    }

    /**
     * Confirms the update that the model announced through observeBack.
     */
    private void showAccountUpdatedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        // This dialog is also non-cancellable, so the confirm-code step (cancel on the model)
        // follows only after the user taps OK.
        builder.setTitle(R.string.account_confirm_success)
                .setMessage(R.string.complete_profile_account_and_vehicle_updated)
                .setPositiveButton(R.string.ok, new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        vehicleMappingView.cancel();
                    }
                })
                .setCancelable(false);

        builder.create().show();
    }

    /**
     * Opens on today's date; the fragment itself is the callback, so a chosen date lands in
     * onDateSet.
     */
    private void showDatePicker() {
        Calendar today = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this.getContext(),
                this,
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.show();
    }
}
