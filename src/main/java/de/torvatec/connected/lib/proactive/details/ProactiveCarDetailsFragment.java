/*
 * Shows the details screen for a proactive car activity and drives a remote car action from it.
 * Arguments arrive in a Bundle built by Factory.newInstance. onCreate injects the disposable
 * container and RemoteServiceViewModel from them and starts the remote service, and
 * onDetailedInfoShown wires the action button and activates the view model. While resumed, the
 * fragment subscribes to the view model's ProactiveState stream and maps each state to button
 * visibility, a snackbar or a confirmation dialog whose action calls back into the view model.
 * View lookups go through a per-view cache that is cleared in onDestroyView.
 */
package de.torvatec.connected.lib.proactive.details;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.activity_screen.details.presenter.ActivityDetailsProvider;
import de.torvatec.connected.lib.activity_screen.views.details.model.BaseActivityDetailsFragment;
import de.torvatec.connected.lib.activity_screen.views.details.model.DetailViewState;
import de.torvatec.connected.lib.common.widgets.ConfirmationDialog;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarWrapper;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.proactive.state.ProactiveState;
import de.torvatec.connected.lib.proactive.state.ProactiveState.ActionButtonHidden;
import de.torvatec.connected.lib.proactive.state.ProactiveState.ActionButtonShown;
import de.torvatec.connected.lib.proactive.state.ProactiveState.ActiveCarChange;
import de.torvatec.connected.lib.proactive.state.ProactiveState.ErrorState;
import de.torvatec.connected.lib.proactive.state.ProactiveState.RemoteActionConfirm;
import de.torvatec.connected.lib.proactive.state.ProactiveState.RemoteActionInProgress;
import de.torvatec.connected.lib.proactive.state.ProactiveState.RemoteActionSucceeded;
import de.torvatec.connected.lib.proactive.state.ProactiveState.RetryAvailable;
import de.torvatec.connected.lib.proactive.state.RemoteActionResult;
import de.torvatec.connected.lib.remoteservice.viewmodel.RemoteServiceViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Details fragment for a proactive car activity, offering a remote action on the car. */
public final class ProactiveCarDetailsFragment extends BaseActivityDetailsFragment {

    /**
     * Logs under the shared logger name "app" rather than the class name, and is used only for
     * errors from the state stream.
     */
    private final Logger LOGGER = LoggerFactory.getLogger("app");

    /**
     * The only Factory instance, since its constructor is private.
     */
    public static final ProactiveCarDetailsFragment.Factory FACTORY = new ProactiveCarDetailsFragment.Factory();

    /**
     * Set by ProactiveCarDetailsFragmentInjector; holds the state subscription between onResume
     * and onPause.
     */
    public CompositeDisposable disposable;

    /**
     * Also set by the injector; read through requireViewModel or getRemoteServiceViewModel, and
     * both throw until injection has run.
     */
    public RemoteServiceViewModel viewModel;

    /**
     * The last snackbar shown, kept so the next remote-action result can dismiss it before showing
     * its own; null until the first result arrives.
     */
    private SnackbarWrapper snackbar;

    @Override
    public CompositeDisposable getDisposables() {
        CompositeDisposable compositeDisposable = disposable;
        if (compositeDisposable == null) {
            // Kotlin's UninitializedPropertyAccessException, raised when the field is read before
            // onCreate has injected it.
            Intrinsics.throwUninitializedPropertyAccessException("disposable");
        }
        return compositeDisposable;
    }

    public final RemoteServiceViewModel requireViewModel() {
        RemoteServiceViewModel remoteServiceViewModel = viewModel;
        if (remoteServiceViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return remoteServiceViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args;

        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentActivity fragmentActivity = activity;
            fragmentActivity.setTitle((CharSequence) this.getString(R.string.proactive_details_activity_title));
        }

        args = this.getArguments();
        ProactiveArguments.ProactiveCarStatusDetailsArguments detailsArguments;
        // The parcelable must be stored under the same key that Factory.newInstance writes. If the
        // bundle or the value is missing, the activity callback goes back instead of injecting.
        if (args != null && (detailsArguments = parseArguments(args)) != null) {
            // Builds an injector from the parsed arguments and fills disposable and viewModel on
            // this fragment.
            AppComponentHolder.getInstance().createAppComponentInjector(detailsArguments)
                    .inject(this);
        } else {
            this.getActivityCallback().onBack();
        }
        // Runs on every onCreate, so a recreated fragment starts the remote service again.
        requireViewModel().executeRemoteService();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The text is set here because the button exists only once the view has been created;
        // findCachedViewById returns null before that.
        Button simple_activity_details_action_button = (Button) findCachedViewById(
                R.id.simple_activity_details_action_button);
        Intrinsics.checkExpressionValueIsNotNull(simple_activity_details_action_button, "simple_activity_details_action_button");
        simple_activity_details_action_button.setText(
                (CharSequence) getString(R.string.proactive_details_action_button_text));
    }

    @Override
    public void onDestroy() {
        // Undoes the createAppComponentInjector call made in onCreate.
        AppComponentHolder.getInstance().clearAppComponentInjector();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new subscription is made on each resume and onPause clears it, so states are handled
        // only while the fragment is resumed.
        subscribeToState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear, unlike dispose, leaves the CompositeDisposable usable, so the next onResume can
        // add a new subscription to it.
        getDisposables().clear();
    }

    @Override
    public ActivityDetailsProvider getViewModel() {
        // The cast throws ClassCastException if the injected view model does not implement
        // ActivityDetailsProvider.
        return (ActivityDetailsProvider) getRemoteServiceViewModel();
    }

    /**
     * Same check as requireViewModel; this public accessor is what getViewModel casts for the base
     * class.
     */
    public RemoteServiceViewModel getRemoteServiceViewModel() {
        RemoteServiceViewModel remoteServiceViewModel = viewModel;
        if (remoteServiceViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return remoteServiceViewModel;
    }

    private void subscribeToState() {
        // The first consumer handles each state in emission order. The second receives a stream
        // error, after which the stream sends nothing more until the next onResume subscribes
        // again.
        getDisposables().add(requireViewModel().getStates().subscribe((Consumer) new Consumer() {
            @Override
            public void accept(Object o) {
                handle((ProactiveState) o);
            }

            public final void handle(ProactiveState it) {
                // Singleton states are matched with areEqual, which uses equals; none of these
                // classes override it, so this is identity. ActiveCarChange carries data, so it is
                // matched by type. Any state not listed falls through and is ignored.
                if (Intrinsics.areEqual(it, RemoteActionConfirm.INSTANCE)) {
                    showRemoteActionDialog();
                }
                else if (it instanceof ActiveCarChange) {

                    showChangeActiveCarDialog(((ActiveCarChange) it).getBrand(),
                            ((ActiveCarChange) it).getModel());
                }
                else if (Intrinsics.areEqual(it, RemoteActionInProgress.INSTANCE)) {
                    // Each remote-action state pairs a button visibility with a snackbar: in
                    // progress and success hide the button, while retry shows it again with the
                    // no-internet message.
                    hideActionButton();
                    showRemoteActionSnackbar((RemoteActionResult) RemoteActionResult.InProgressResult.INSTANCE);
                }
                else if (Intrinsics.areEqual(it, RetryAvailable.INSTANCE)) {
                    showActionButton();
                    showRemoteActionSnackbar((RemoteActionResult) RemoteActionResult.NoInternetResult.INSTANCE);
                }
                else if (Intrinsics.areEqual(it, RemoteActionSucceeded.INSTANCE)) {
                    hideActionButton();
                    showRemoteActionSnackbar((RemoteActionResult) RemoteActionResult.SuccessResult.INSTANCE);
                }
                else if (Intrinsics.areEqual(it, ActionButtonHidden.INSTANCE)) {
                    hideActionButton();
                }
                else if (Intrinsics.areEqual(it, ActionButtonShown.INSTANCE)) {
                    showActionButton();
                }
                else if (Intrinsics.areEqual(it, ErrorState.INSTANCE)) {
                    showError();
                }
            }

        }, (Consumer) (new Consumer() {
            @Override
            public void accept(Object o) {
                handle((Throwable) o);
            }

            public final void handle(Throwable it) {
                // Only logged; the screen shows nothing for a stream error.
                LOGGER.error("Can't handle ProactiveCarDetailsRoute", it);
            }
        })));
    }

    private void showActionButton() {
        Button simple_activity_details_action_button = (Button) findCachedViewById(
                R.id.simple_activity_details_action_button);
        Intrinsics.checkExpressionValueIsNotNull(simple_activity_details_action_button, "simple_activity_details_action_button");
        simple_activity_details_action_button.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the layout also releases the space the button took.
     */
    private void hideActionButton() {
        Button simple_activity_details_action_button = (Button) findCachedViewById(
                R.id.simple_activity_details_action_button);
        Intrinsics.checkExpressionValueIsNotNull(simple_activity_details_action_button, "simple_activity_details_action_button");
        simple_activity_details_action_button.setVisibility(View.GONE);
    }

    @Override
    protected void showError() {
        // The base class shows its error view first; the action button is then removed so it is
        // not offered alongside the error.
        super.showError();
        Button actionButton = (Button) findCachedViewById(R.id.simple_activity_details_action_button);
        Intrinsics.checkExpressionValueIsNotNull(actionButton, "simple_activity_details_action_button");
        actionButton.setVisibility(View.GONE);
    }

    @Override
    protected void showBackendError(DetailViewState.BackendError error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // Same order as showError: base error view first, then the action button is hidden.
        super.showBackendError(error);
        Button actionButton = (Button) findCachedViewById(R.id.simple_activity_details_action_button);
        Intrinsics.checkExpressionValueIsNotNull(actionButton, "simple_activity_details_action_button");
        actionButton.setVisibility(View.GONE);
    }

    /**
     * Connects the action button to the view model and activates the view model.
     *
     * @param detailedInfo the detailed information.
     */
    @Override
    protected void onDetailedInfoShown(final DetailViewState.DetailedInfo detailedInfo) {
        Intrinsics.checkParameterIsNotNull(detailedInfo, "detailedInfo");
        View.OnClickListener clickListener;
        Button actionButton = (Button) findCachedViewById(R.id.simple_activity_details_action_button);
        clickListener =
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // A click only asks the view model to select a vehicle. Anything shown
                        // afterwards reaches the fragment as a state through the subscription made
                        // in onResume.
                        requireViewModel().selectVehicle();
                    }
                };

        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(actionButton, clickListener);
        // Runs each time detailed info is shown, after the click listener has been handed over.
        requireViewModel().activate();

    }

    private void showRemoteActionSnackbar(RemoteActionResult result) {
        // Dismissing the earlier snackbar keeps only one result message on screen.
        SnackbarWrapper currentSnackbar = snackbar;
        if (currentSnackbar != null) {
            SnackbarWrapper previousSnackbar = currentSnackbar;
            previousSnackbar.dismiss();
        }

        ConstraintLayout simple_activity_details_root = (ConstraintLayout) findCachedViewById(
                R.id.simple_activity_details_root);
        Intrinsics.checkExpressionValueIsNotNull(simple_activity_details_root, "simple_activity_details_root");
        // Every result snackbar starts from the root layout with the same icon, and the branch
        // below picks style and text. A result outside the three known ones gets neither and is
        // shown bare.
        currentSnackbar = SnackbarWrapper.Companion.make((View) simple_activity_details_root).setIcon(
                R.drawable.ic_unlock);
        String text;
        if (Intrinsics.areEqual(result, RemoteActionResult.InProgressResult.INSTANCE)) {
            text = getString(R.string.proactive_details_remote_in_progress_snackbar_text);
            Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.proac…n_progress_snackbar_text)");
            currentSnackbar.inProgressStyle().setText((CharSequence) text);
        }
        else if (Intrinsics.areEqual(result, RemoteActionResult.NoInternetResult.INSTANCE)) {
            text = getString(R.string.no_internet_connection_try_later);
            Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.no_in…net_connection_try_later)");
            currentSnackbar.errorStyle().setText((CharSequence) text);
        }
        else if (Intrinsics.areEqual(result, RemoteActionResult.SuccessResult.INSTANCE)) {
            text = getString(R.string.remote_service_remote_execution_success);
            Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.remot…remote_execution_success)");
            currentSnackbar.successStyle().setText((CharSequence) text);
        }

        // Stored before show so a later result can dismiss this snackbar.
        snackbar = currentSnackbar;
        currentSnackbar = snackbar;
        if (currentSnackbar != null) {
            currentSnackbar.show();
        }

    }

    private void showChangeActiveCarDialog(String brand, String model) {
        // Brand and model from the ActiveCarChange state fill the format arguments of both the
        // title and the description.
        final String title = getString(R.string.proactive_details_confirm_change_active_car_title, brand,
                model);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.proac…Brand, newActiveCarModel)");
        final String description = getString(R.string.proactive_details_confirm_change_active_car_description, brand,
                model);
        Intrinsics.checkExpressionValueIsNotNull(description, "getString(R.string.proac…Brand, newActiveCarModel)");

        // Passed to the dialog as a Kotlin Function0. When invoked it calls confirm on the view
        // model and returns Unit, because a Function0 from Kotlin must return a value.
        class ChangeActiveCarAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                changeActiveCar();
                return Unit.INSTANCE;
            }

            public final void changeActiveCar() {
                requireViewModel().confirm();
            }

            ChangeActiveCarAction() {
                // super(0) gives the Lambda base class its arity, zero parameters, matching
                // Function0.
                super(0);
            }
        }

        ConfirmationDialog confirmationDialog =
                ConfirmationDialog.Factory.create$default(ConfirmationDialog.Factory,
                        title, description, -1, (Function0) (new ChangeActiveCarAction()), null, 16, null);
        // The tag distinguishes this dialog from RemoteActionConfirmDialog in the fragment
        // manager.
        confirmationDialog.show(getFragmentManager(), "ChangeActiveCarDialog");
    }

    private void showRemoteActionDialog() {
        final String title = getString(R.string.proactive_details_remote_action_confirm_title);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.proac…ote_action_confirm_title)");
        final String description = getString(R.string.proactive_details_remote_action_confirm_description);
        Intrinsics.checkExpressionValueIsNotNull(description, "getString(R.string.proac…tion_confirm_description)");

        // Same pattern as ChangeActiveCarAction, but invoking it calls lockVehicle on the view
        // model.
        class RemoteActionConfirmAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                triggerRemoteAction();
                return Unit.INSTANCE;
            }

            public final void triggerRemoteAction() {
                requireViewModel().lockVehicle();
            }

            RemoteActionConfirmAction() {
                super(0);
            }
        }

        ConfirmationDialog confirmationDialog =
                ConfirmationDialog.Factory.create$default(ConfirmationDialog.Factory,
                        title, description, R.drawable.ic_lock_gray, (Function0) (new RemoteActionConfirmAction()), null, 16,
                        null);
        confirmationDialog.show(getFragmentManager(), "RemoteActionConfirmDialog");
    }

    /**
     * Returns null when the key is absent, which onCreate treats as missing arguments and answers
     * by going back.
     */
    private ProactiveArguments.ProactiveCarStatusDetailsArguments parseArguments(Bundle data) {
        String key = "ProactiveCarArguments";
        return data.getParcelable(key);
    }

    public static final class Factory {

        /**
         * Writes the arguments under the key that parseArguments reads, so the two strings must
         * change together. A fragment built with the plain constructor has no arguments and goes
         * back in onCreate.
         */
        public final ProactiveCarDetailsFragment newInstance(
                ProactiveArguments.ProactiveCarStatusDetailsArguments
                        detailsArguments) {
            Intrinsics.checkParameterIsNotNull(detailsArguments, "detailsArguments");
            ProactiveCarDetailsFragment
                    fragment = new ProactiveCarDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ProactiveCarArguments", (Parcelable) detailsArguments);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }
    }

    /**
     * Maps view ids to views of the current view hierarchy; created on first lookup.
     */
    private HashMap viewCache2;
    public View findCachedViewById(int id) {
        if (viewCache2 == null) {
            viewCache2 = new HashMap();
        }
        HashMap cache = viewCache2;
        View view = (View) cache.get(Integer.valueOf(id));
        // A miss, including a cached null, searches the root view again. Before the view exists or
        // after it is destroyed there is no root, so null is returned and nothing is cached.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            cache.put(Integer.valueOf(id), view);
        }

        return view;
    }
    public void clearFindViewByIdCache() {
        if (viewCache2 != null) {
            viewCache2.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so a recreated view never receives views from the
        // old hierarchy.
        clearFindViewByIdCache();
    }
}
