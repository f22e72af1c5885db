/*
 * Shows a departure-time details screen whose controls follow an injected ActionPresenter.
 * onCreate injects the presenter and a CompositeDisposable, and onViewCreated calls bindViewModel.
 * bindViewModel sets the creation time once, forwards the edit and confirm clicks to the
 * presenter, and subscribes to three streams: departure time text, confirm-button visibility and
 * service state. Service states go to handleExecutionStatus, which swaps in a new snackbar and
 * enables or dims the controls. onDestroyView clears the subscriptions and the view cache that
 * findCachedViewById fills lazily from the current root view.
 */
package de.torvatec.connected.lib.lavoko.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarDuration;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarWrapper;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.lavoko.viewmodel.ActionPresenter;
import de.torvatec.connected.lib.ae.state.ServiceState;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Details screen that lets the user edit the departure time and confirm the service.
 */

public final class LavokoDetailsFragment extends Fragment {

    /**
     * Has no members; its only instance is the static Companion field.
     */
    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Both public fields are set by the members injector in onCreate. They stay null until then,
     * and every read through the checks below throws if injection has not happened.
     */
    public ActionPresenter viewModel;
    public CompositeDisposable disposables;
    /**
     * The snackbar currently shown, kept so the next state change can dismiss it before showing a
     * replacement.
     */
    private SnackbarWrapper snackbar;
    private final Logger log = LoggerFactory.getLogger("app");

    /**
     * Used from the click listeners, which run after injection. Throws an uninitialized-property
     * exception instead of returning null.
     */
    public final ActionPresenter getViewModel() {
        ActionPresenter vm = this.viewModel;
        if (vm == null)
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return vm;
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated, because bindViewModel reads viewModel
        // and disposables and throws if either is still null.
        AppComponentHolder.getLavokoInjector$default(AppComponentHolder.getInstance(), (String)null, 1, (Object)null).inject(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_lavoko_details, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until the view exists, since every lookup goes through findCachedViewById,
        // which returns null while getView() is null.
        this.bindViewModel();
    }


    public void onDestroyView() {
        super.onDestroyView();
        CompositeDisposable currentDisposables = this.disposables;
        if (currentDisposables == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        // clear() disposes the current subscriptions but, unlike dispose(), leaves the container
        // usable. The same instance can then take new subscriptions if the fragment creates its
        // view again and rebinds.
        currentDisposables.clear();
        // The cache holds views of the hierarchy being torn down; emptying it keeps a later view
        // from being served those stale references.
        this.clearViewCache();
    }

    private final void bindViewModel() {
        TextView creationTimeView = (TextView)this.findCachedViewById(R.id.lavoko_creation_time_tv);
        Intrinsics.checkExpressionValueIsNotNull(creationTimeView, "lavoko_creation_time_tv");
        ActionPresenter presenter = this.viewModel;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The creation time is read once; only the departure time is updated from a stream.
        creationTimeView.setText((CharSequence)presenter.getFormattedTime());
        // Both click handlers resolve the presenter through getViewModel() at click time rather
        // than capturing it now.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((RelativeLayout)this.findCachedViewById(R.id.lavoko_edit_departure_time_layout), new View.OnClickListener() {
            public final void onClick(View it) {
                LavokoDetailsFragment.this.getViewModel().onEditDepartureTime();
            }
        });
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button)this.findCachedViewById(R.id.lavoko_confirm_btn), new View.OnClickListener() {
            public final void onClick(View it) {
                LavokoDetailsFragment.this.getViewModel().onScreenConfirm();
            }
        });
        CompositeDisposable currentDisposables = this.disposables;
        if (currentDisposables == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        presenter = this.viewModel;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Each emitted string replaces the departure time text. Every subscription here has an
        // error consumer that only logs; under RxJava an error ends that stream, so the view stops
        // updating from it.
        currentDisposables.add(presenter.observeFormattedTime().subscribe((Consumer) (new Consumer() {
            @Override
            public void accept(Object p1) {
                a((String) p1);
            }

            public final void a(String it) {
                TextView departureTimeView = (TextView)findCachedViewById(R.id.lavoko_departure_time_tv);
                Intrinsics.checkExpressionValueIsNotNull(departureTimeView, "lavoko_departure_time_tv");
                departureTimeView.setText((CharSequence)it);
            }
        }), (Consumer) (new Consumer() {
            public void accept(Object p1) {
                a((Throwable)p1);
            }

            public final void a(Throwable it) {
                Logger logger = LavokoDetailsFragment.this.log;
                String message = "Error subscribing to departureTime";
                logger.error(message, it);
            }
        })));
        currentDisposables = this.disposables;
        if (currentDisposables == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        presenter = this.viewModel;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // The emitted flag decides whether the confirm button is shown. This is separate from
        // setControlsEnabled, which changes the button's enabled state and alpha.
        currentDisposables.add(presenter.observeSendEnabled().subscribe((Consumer) (new Consumer() {
            @Override
            public void accept(Object p1) {
                a((Boolean)p1);
            }

            public final void a(Boolean it) {
                Button confirmButton = (Button)findCachedViewById(R.id.lavoko_confirm_btn);
                Intrinsics.checkExpressionValueIsNotNull(confirmButton, "lavoko_confirm_btn");
                View confirmView = (View)confirmButton;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                ViewExtensionsKt.showOnlyIf$default(confirmView, it, false, 2, (Object)null);
            }
        }), (Consumer) (new Consumer() {

            public void accept(Object p1) {
                a((Throwable)p1);
            }
            public final void a(Throwable it) {
                Logger logger = LavokoDetailsFragment.this.log;
                String message = "Error subscribing to canExecuteService";
                logger.error(message, it);
            }
        })));
        currentDisposables = this.disposables;
        if (currentDisposables == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        presenter = this.viewModel;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Every service-state emission is checked for non-null and handed to
        // handleExecutionStatus.
        currentDisposables.add(presenter.observeServiceStatus().subscribe((Consumer) (new Consumer() {
            @Override
            public void accept(Object p1) {
                a((ServiceState)p1);
            }

            public final void a(ServiceState it) {
                LavokoDetailsFragment fragment = LavokoDetailsFragment.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                fragment.handleExecutionStatus(it);
            }
        }), (Consumer) (new Consumer() {
            public void accept(Object p1) {
                a((Throwable)p1);
            }

            public final void a(Throwable it) {
                Logger logger = LavokoDetailsFragment.this.log;
                String message = "Error subscribing to serviceExecutionStatus";
                logger.error(message, it);
            }
        })));
    }

    /**
     * Dismisses any previous snackbar and builds a new one on the details layout, then sets it up
     * by state. Idle shows the progress snackbar and disables the controls. Completed, Stopped and
     * ServiceExecutionFailure show a LONG message, in success green or error style, and re-enable
     * them. ServiceAlreadyRunning shows progress text chosen by getAnotherService() and disables
     * them. For example, Idle followed by Completed replaces the indefinite progress bar with the
     * success message.
     */
    private final void handleExecutionStatus(ServiceState serviceStatus) {
        if (this.snackbar != null) {
            SnackbarWrapper previousSnackbar = this.snackbar;
            if (previousSnackbar != null) {
                previousSnackbar.dismiss();
            }
        }

        SnackbarWrapper currentSnackbar = SnackbarWrapper.companion.make((ConstraintLayout)this.findCachedViewById(R.id.lavoko_details_layout));

        if (Intrinsics.areEqual(serviceStatus, ServiceState.Idle.INSTANCE)) {
            this.showProgressSnackbar(currentSnackbar, false);
            this.setControlsEnabled(false);
        } else {
            String message;
            if (Intrinsics.areEqual(serviceStatus, ServiceState.Completed.INSTANCE)) {
                message = this.getString(R.string.remote_service_remote_execution_success);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.remot\u2026remote_execution_success)");
                currentSnackbar.setText((CharSequence)message);
                currentSnackbar.setBackgroundColor(R.color.snackbarSuccessGreenBackgroundColor);
                currentSnackbar.setDuration(SnackbarDuration.LONG);
                this.setControlsEnabled(true);
            } else if (Intrinsics.areEqual(serviceStatus, ServiceState.Stopped.INSTANCE)) {
                message = this.getString(R.string.no_internet_connection_try_later);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.no_in\u2026net_connection_try_later)");
                currentSnackbar.setText((CharSequence)message);
                currentSnackbar.setErrorStyle();
                currentSnackbar.setDuration(SnackbarDuration.LONG);
                this.setControlsEnabled(true);
            } else if (serviceStatus instanceof ServiceState.ServiceExecutionFailure) {
                // The failure state carries its own message text instead of a string resource.
                currentSnackbar.setText((CharSequence)((ServiceState.ServiceExecutionFailure)serviceStatus).getMessage());
                currentSnackbar.setErrorStyle();
                currentSnackbar.setDuration(SnackbarDuration.LONG);
                this.setControlsEnabled(true);
            } else if (serviceStatus instanceof ServiceState.ServiceAlreadyRunning) {
                this.showProgressSnackbar(currentSnackbar, ((ServiceState.ServiceAlreadyRunning)serviceStatus).getAnotherService());
                this.setControlsEnabled(false);
            }
        }

        // The new snackbar is stored before it is shown, so the next call can dismiss it.
        this.snackbar = currentSnackbar;
        SnackbarWrapper shownSnackbar = this.snackbar;
        if (shownSnackbar != null) {
            shownSnackbar.show();
        }

    }

    /**
     * Enabled and disabled states differ in both isEnabled and alpha: 0.5 when disabled and 1.0
     * when enabled, so disabled controls are also visibly dimmed.
     */
    private final void setControlsEnabled(boolean enabled) {
        RelativeLayout editLayout = (RelativeLayout)this.findCachedViewById(R.id.lavoko_edit_departure_time_layout);
        Intrinsics.checkExpressionValueIsNotNull(editLayout, "lavoko_edit_departure_time_layout");
        editLayout.setEnabled(enabled);
        Button confirmButton = (Button)this.findCachedViewById(R.id.lavoko_confirm_btn);
        Intrinsics.checkExpressionValueIsNotNull(confirmButton, "lavoko_confirm_btn");
        confirmButton.setEnabled(enabled);
        if (!enabled) {
            RelativeLayout dimmedLayout = (RelativeLayout)this.findCachedViewById(R.id.lavoko_edit_departure_time_layout);
            Intrinsics.checkExpressionValueIsNotNull(dimmedLayout, "lavoko_edit_departure_time_layout");
            dimmedLayout.setAlpha(0.5F);
            Button dimmedButton = (Button)this.findCachedViewById(R.id.lavoko_confirm_btn);
            Intrinsics.checkExpressionValueIsNotNull(dimmedButton, "lavoko_confirm_btn");
            dimmedButton.setAlpha(0.5F);
        } else {
            RelativeLayout enabledLayout = (RelativeLayout)this.findCachedViewById(R.id.lavoko_edit_departure_time_layout);
            Intrinsics.checkExpressionValueIsNotNull(enabledLayout, "lavoko_edit_departure_time_layout");
            enabledLayout.setAlpha(1.0F);
            Button enabledButton = (Button)this.findCachedViewById(R.id.lavoko_confirm_btn);
            Intrinsics.checkExpressionValueIsNotNull(enabledButton, "lavoko_confirm_btn");
            enabledButton.setAlpha(1.0F);
        }

    }

    /**
     * The flag picks the text: true gives the cannot-run-in-parallel message, false the
     * preconditioning progress message. INDEFINITE duration keeps it on screen until
     * handleExecutionStatus dismisses it on the next state.
     */
    private final void showProgressSnackbar(SnackbarWrapper snackbar, boolean anotherServiceId) {
        String message = this.getString(anotherServiceId ? R.string.remote_service_cannot_be_executed_in_parallel_details : R.string.preconditioning_details_progress_message);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(\n            i\u2026rogress_message\n        )");
        snackbar.setText((CharSequence)message);
        snackbar.setProgressStyle();
        snackbar.setDuration(SnackbarDuration.INDEFINITE);
    }

    /**
     * Maps view ids, boxed as Integer keys, to views of the current root view.
     */
    private HashMap viewCache;

    /**
     * Returns the cached view for id, or looks it up under getView() and caches the result. With
     * no root view it returns null and caches nothing. A lookup that finds no view stores null,
     * and the next call treats that as a miss and searches again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View view = (View) viewCache.get(id);

        if (view == null) {
            View rootView = getView();

            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Does nothing if no lookup has created the cache yet.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
