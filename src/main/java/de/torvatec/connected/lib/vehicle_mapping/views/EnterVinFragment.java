/*
 * Lets the user type a vehicle identification number, either only its last seven characters or the
 * full number, and hands it to VinEntryViewModel for verification. newInstance stores which input
 * to show in the arguments. onAttach injects the view model and subscription set. onCreateView
 * looks up the widgets, and onViewCreated then wires the verify button, shows one input and
 * attaches listeners to that input. Code changes and verify requests flow into the view model's
 * subjects. While the fragment is resumed, the view model's loading-state stream drives the
 * loading and error dialogs, and its navigation stream is forwarded to the hosting activity's
 * listener.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.actions.VehicleMappingState;
import de.torvatec.connected.lib.common.binding.view.ViewBindings;
import de.torvatec.connected.lib.common.util.ViewUtils;
import de.torvatec.connected.lib.common.widgets.code_input.CodeInputView;
import de.torvatec.connected.lib.common.widgets.error.ErrorDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.vehicle_mapping.model.VinModel;
import de.torvatec.connected.lib.vehicle_mapping.model.VinType;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VinEntryViewModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;
import rx.functions.Action1;

public class EnterVinFragment extends VehicleMappingBaseFragment {
	/**
	 * Used only by the error callbacks of the two subscriptions made in onResume.
	 */
	private static final Logger logger = LoggerFactory.getLogger("app");

	/**
	 * Injected in onAttach and disposed in onDetach, so it lives for the whole attachment, across
	 * view recreation.
	 */
	@Inject VinEntryViewModel viewModel;
	/**
	 * Holds only the verify button bindings made in onViewCreated; onDestroyView clears it, so the
	 * bindings never outlive the button they target.
	 */
	@Inject rx.subscriptions.CompositeSubscription subscriptions;

	private TextView titleText;
	private TextView subtitleText;
	private CodeInputView lastSevenVinInput;
	private CodeInputView longVinInput;
	/**
	 * Points at whichever of the two inputs showVinInput made visible; setupInputListeners
	 * attaches its listeners to this one only, so showVinInput must run first.
	 */
	private CodeInputView currentVinInput;
	private Button verifyButton;
	private LoadingDialog loadingDialog;
	private ErrorDialog errorDialog;
	/**
	 * This and the next subscription are made in onResume and ended in onPause, so they are kept
	 * outside the composite set, which follows the view lifecycle instead.
	 */
	private Subscription loadingSubscription;
	private Subscription nextFragmentSubscription;

	/**
	 * The flag is saved in the arguments rather than a field so it survives fragment recreation;
	 * true selects the short input in showVinInput.
	 */
	public static EnterVinFragment newInstance(boolean isCustomer) {

		EnterVinFragment fragment = new EnterVinFragment();
		Bundle args = new Bundle();
		args.putBoolean("showShortVin", isCustomer);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		// Injection happens here, after super.onAttach has cast the activity to the listener
		// types, so viewModel and subscriptions exist before onCreateView runs.
		AppComponentHolder.getInstance().getVehicleMappingInjector().inject(this);
		// The orientation set here stays until the loading state reports LOADING_COMPLETED, which
		// sets another value.
		ViewUtils.setOrientation(getActivity(), 5);

	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(ResourceIds.layout.fragment_enter_vin, container, false);
		bindViews(rootView);
		return rootView;
	}



	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Order matters: showVinInput sets currentVinInput, which setupInputListeners
		// dereferences.
		bindVerifyButton();
		showVinInput();
		setupInputListeners();
	}

	@Override public void onResume() {
		super.onResume();
		getView().requestFocus();
		subscribeToLoading();
		subscribeToNextFragment();
	}

	@Override public void onPause() {
		// Both subscriptions end before super.onPause, so neither a dialog nor a navigation
		// callback fires while paused; onResume makes fresh ones each time.
		if (nextFragmentSubscription != null && !nextFragmentSubscription.isUnsubscribed()) {
			nextFragmentSubscription.unsubscribe();
		}
		if (loadingSubscription != null && !loadingSubscription.isUnsubscribed()) {
			loadingSubscription.unsubscribe();
		}
		super.onPause();
	}

	@Override public void onDestroyView() {
		// CompositeSubscription.clear unsubscribes the bindings but keeps the set usable, so a
		// recreated view can add new bindings in onViewCreated.
		subscriptions.clear();
		super.onDestroyView();
	}

	@Override public void onDetach() {
		viewModel.dispose();
		super.onDetach();
	}

	private void bindViews(View rootView) {
		titleText = (TextView) rootView.findViewById(ResourceIds.IdResources.enter_vin_title_text);
		subtitleText = (TextView) rootView.findViewById(ResourceIds.IdResources.enter_vin_subtitle_text);
		lastSevenVinInput = (CodeInputView) rootView.findViewById(ResourceIds.IdResources.last_seven_of_vin_number_view);
		longVinInput = (CodeInputView) rootView.findViewById(ResourceIds.IdResources.long_vin_number_view);
		verifyButton = (Button) rootView.findViewById(ResourceIds.IdResources.verify_vin_button);
		// Built once per view with the verifying message; the subscription made in onResume only
		// shows or dismisses it.
		loadingDialog = new LoadingDialog(getContext(), getString(ResourceIds.StringResources.enter_vin_verifying_loading), false, null, null);
		errorDialog = new ErrorDialog(getContext());
	}

	private void showVinInput() {
		// A missing argument counts as false. For example, newInstance(true) gives the last-seven
		// title and input, hides the long input and focuses the short one.
		if (getArguments().getBoolean("showShortVin", false)) {
			titleText.setText(ResourceIds.StringResources.enter_vin_last_seven_of_vin);
			subtitleText.setText(ResourceIds.StringResources.enter_vin_registration_message);
			lastSevenVinInput.setVisibility(View.VISIBLE);
			longVinInput.setVisibility(View.GONE);
			lastSevenVinInput.requestFocus();
			currentVinInput = lastSevenVinInput;
		} else {
			titleText.setText(ResourceIds.StringResources.enter_long_vin_title);
			subtitleText.setText(ResourceIds.StringResources.enter_long_vin_subtitle);
			lastSevenVinInput.setVisibility(View.GONE);
			longVinInput.setVisibility(View.VISIBLE);
			longVinInput.requestFocus();
			currentVinInput = longVinInput;
		}
	}

	private void bindVerifyButton() {
		// The verify button's enabled state follows the view model's verify-enabled stream; the
		// Enter key path checks the same stream's current value.
		subscriptions.add(viewModel.getVerifyEnabled().subscribe(ViewBindings.enabledObserver(verifyButton)));
		subscriptions.add(ViewBindings.clicks(verifyButton).subscribe(viewModel.getVerifyClicks()));
	}

	private void subscribeToLoading() {
		loadingSubscription = viewModel.getLoadingState()
				.subscribe(new Action1<LoadingState>() {
					@Override public void call(LoadingState loadingState) {
						// States other than the three listed are ignored and leave the dialogs
						// unchanged.
						switch (loadingState) {
							case INIT_LOADING:
								loadingDialog.show();
								break;
							case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
								loadingDialog.dismiss();
								// The message is read from the view model at the moment the error
								// state arrives, not carried in the event.
								errorDialog.show(viewModel.getVinErrorMessage());
								break;
							case LOADING_COMPLETED:
								loadingDialog.dismiss();
								ViewUtils.setOrientation(getActivity(), 16);
								break;
						}
					}
				}, new Action1<Throwable>() {
					@Override public void call(Throwable throwable) {
						logger.error("Unable to display loading dialog", throwable);
					}
				});
	}

	private void subscribeToNextFragment() {
		nextFragmentSubscription = viewModel.getNavigation().subscribe(
				new Action1<VehicleMappingState>() {
					@Override public void call(VehicleMappingState vehicleMappingState) {
						// The listener is the activity captured in the base class's onAttach.
						getListener().onNextFragment(vehicleMappingState);
					}
				},
				new Action1<Throwable>() {
					@Override public void call(Throwable throwable) {
						logger.error("Unable to get next vehicle mapping fragment", throwable);
					}
				});
	}

	private VinModel buildVehicleMappingRequest(final String code) {
		// The type follows which input is visible, not the fragment argument. A visible long input
		// yields LONG; otherwise, including while both are hidden, SHORT.
		VinType vinType = VinType.SHORT;
		if (longVinInput.getVisibility() == View.VISIBLE) {
			vinType = VinType.LONG;
		}
		return new VinModel(code, vinType);
	}

	private void setupInputListeners() {
		currentVinInput.setOnCodeInputChangeListener(new CodeInputView.OnCodeInputChangeListener() {
			@Override public void onCodeInputChanged(String code) {
				// Every change is pushed as a new VinModel, not only a finished code.
				viewModel.getVinInfo().onNext(buildVehicleMappingRequest(code));
			}
		});
		currentVinInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
				// Enter or the IME "done" action triggers verification while the verify button is enabled
				if (((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE)
						&& viewModel.getVerifyEnabled().getValue()) {
					// Emitting null into the verify-clicks subject mimics a button click, since
					// the button's clicks feed the same subject.
					viewModel.getVerifyClicks().onNext(null);
				}
				// Returning false leaves the event unconsumed, so the input's default editor
				// handling still runs.
				return false;
			}
		});
	}
}
