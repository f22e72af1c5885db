/*
 * Shows the summary of one preconditioning trip and lets the user start it, with the trip's
 * arguments carried in the fragment's Bundle from the factory into onCreate. onCreate uses those
 * arguments to build an injector that fills the public presenter, disposables, formatter and
 * launcher fields, then initialises the presenter. onViewCreated fills the text views from the
 * presenter's copy of the arguments. Each resume starts the presenter and subscribes to its
 * streams, which drive the start button and one current snackbar, and each pause stops it and
 * clears those subscriptions. Actions from the presenter either enqueue the preconditioning job
 * service or send the host activity back.
 */
package de.torvatec.connected.lib.preconditioning.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.PreconAction;
import de.torvatec.connected.lib.common.service.ServiceJob;
import de.torvatec.connected.lib.common.service.ServiceLauncher;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments;
import de.torvatec.connected.lib.preconditioning.presentation.PreconditioningPresenter;
import de.torvatec.connected.lib.preconditioning.presentation.PreconditioningView;
import de.torvatec.connected.lib.preconditioning.services.PreconditioningJobService;
import de.torvatec.connected.lib.remote_services.events.RemoteServiceErrorViewState;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This fragment shows a user the summary of the selected preconditioning trip.
 */

public final class PreconditioningDetailsFragment extends Fragment {

    /**
     * Set by the injector in onCreate; the lifecycle methods from onCreate on call it without a
     * null check.
     */
    public PreconditioningPresenter viewModel;

    /**
     * Holds the subscriptions made in onResume; onPause clears it rather than disposing it, so the
     * same container accepts new subscriptions on the next resume.
     */
    public CompositeDisposable disposables;

    public DateTimeFormatter dateFormatter;

    /**
     * Enqueues the job service in startPreconditioningService.
     */
    public ServiceLauncher jobIntentServiceEnqueuer;

    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Host activity, set in onAttach only when it implements PreconditioningView; otherwise it
     * stays null.
     */
    private PreconditioningView mCallback;
    /**
     * The most recently shown snackbar; each show method overwrites it, so dismissSnackbar only
     * reaches the newest one.
     */
    private Snackbar snackbar;

    /**
     * Attached only to the success snackbar from showCallbackSnackbar, so only that snackbar's
     * timeout tells the host to hide.
     */
    private final Snackbar.Callback snackbarCallback = new Snackbar.Callback() {

        @Override
        public void onDismissed(Snackbar transientBottomBar, int event) {
            // 2: dismissed by timeout
            if (event == 2) {
                mCallback.onHide();
                // Unregisters this callback from the snackbar currently held in the field.
                if (null != snackbar) snackbar.removeCallback(this);
            }
        }
    };

    public final PreconditioningPresenter getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These are the arguments stored by PreconditioningDetailsFactory.newInstance; the
        // framework keeps fragment arguments across recreation, so they are present again after a
        // configuration change.
        PreconditioningArguments preconditioningArguments = getPreconditioningArguments();

        if (null != preconditioningArguments) {
            // Fills viewModel, disposables, dateFormatter and jobIntentServiceEnqueuer from an
            // injector built for these arguments; viewModel.init below relies on this having run.
            AppComponentHolder.getInstance()
                    .createPreconditioningViewInjector(preconditioningArguments)
                    .inject(this);
        } else {
            // onAttach runs before onCreate, so mCallback is already set here if the host
            // implements PreconditioningView.
            mCallback.onHide();
        }

        viewModel.init();
    }

    private PreconditioningArguments getPreconditioningArguments() {
        Bundle arguments = getArguments();
        // Returns null when no Bundle was set, for example when the fragment was created without
        // the factory.
        return arguments != null ? arguments.getParcelable(ARGUMENTS_KEY) : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement PreconditioningView leaves mCallback null.
        if (context instanceof PreconditioningView) {
            this.mCallback = (PreconditioningView) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_preconditioning_details, container,
                false);
    }

    /**
     * Details look views up through the cache, so they need the inflated view that exists from
     * this point on.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showDetails();
    }

    /**
     * Subscriptions look views up through the cache; the view exists whenever the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.start();

        subscribeToViewModel();
    }

    /**
     * Stopping and clearing here is balanced by onResume, which starts the presenter and
     * subscribes again.
     */
    @Override
    public void onPause() {
        viewModel.stop();
        disposables.clear();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dismisses and detaches the snackbar before the injector and presenter are torn down.
        dismissSnackbar();
        // Releases the injector that onCreate created from this fragment's arguments.
        AppComponentHolder.getInstance().clearPreconditioningViewInjector();
        viewModel.deinit();
        super.onDestroy();
    }

    /**
     * Called from outside the fragment; it only forwards to the presenter and touches no views.
     */
    public final void reset() {
        viewModel.setPendingStart();
    }

    /**
     * Each stream logs its errors instead of rethrowing; after an error that stream stops updating
     * the UI until the fragment resumes again.
     */
    private void subscribeToViewModel() {
        // Registers the start button's click listener through an instrumentation wrapper; each
        // resume sets a new listener that replaces the previous one, so a click reaches
        // onStartClicked once.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) _$_findCachedViewById(R.id.start_preconditioning_button), new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                viewModel.onStartClicked();
            }
        });

        // Actions emitted by the presenter are dispatched by handleAction.
        disposables.add(
                viewModel.getNextIntent()
                        .subscribe(
                                new Consumer<PreconAction>() {
                                    @Override
                                    public void accept(PreconAction preconAction) {
                                        handleAction(preconAction);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        logger.error("Unable to handle start of preconditioning", throwable);
                                    }
                                }
                        )
        );

        disposables.add(
                viewModel.getStartButtonVisible()
                        .subscribe(
                                new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean visible) {
                                        Button startButton = (Button) _$_findCachedViewById(R.id.start_preconditioning_button);
                                        // INVISIBLE rather than GONE keeps the button's space in
                                        // the layout, so hiding it does not shift the other views.
                                        startButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        logger.error("Unable to change button visibility", throwable);
                                    }
                                }
                        )
        );

        disposables.add(
                viewModel.getSuccessSnackbarVisible()
                        .subscribe(
                                new Consumer<Unit>() {
                                    @Override
                                    public void accept(Unit unit) {
                                        // Only the success message uses the callback snackbar, so
                                        // only its timeout calls the host's onHide.
                                        showCallbackSnackbar(getString(R.string.remote_service_remote_execution_success), Snackbar.LENGTH_LONG);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        logger.error("Unable to show success snackbar", throwable);
                                    }
                                }
                        )
        );

        disposables.add(
                viewModel.getFailureSnackbarVisible()
                        .filter(AcceptAllFilter.INSTANCE)
                        .subscribe(
                                new Consumer<RemoteServiceErrorViewState>() {
                                    @Override
                                    public void accept(RemoteServiceErrorViewState remoteServiceErrorViewState) {
                                        showSnackbar(remoteServiceErrorViewState.getErrorMessage(), Snackbar.LENGTH_LONG);
                                        Button startButton = (Button) _$_findCachedViewById(R.id.start_preconditioning_button);
                                        // Re-enables the button that the progress stream disabled,
                                        // so the user can start again after a failure.
                                        startButton.setEnabled(true);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        logger.error("Unable to show error snackbar", throwable);
                                    }
                                }
                        )
        );

        disposables.add(
                viewModel.getHideAllNotifications()
                        .subscribe(
                                new Consumer<Unit>() {
                                    @Override
                                    public void accept(Unit unit) {
                                        // dismissSnackbar detaches the timeout callback first, so
                                        // this path does not call the host's onHide.
                                        dismissSnackbar();
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        logger.error("Unable to hide snackbar", throwable);
                                    }
                                }
                        )
        );

        disposables.add(
                viewModel.getDisplayNetworkUnavailable()
                        .subscribe(
                                new Consumer<Unit>() {
                                    @Override
                                    public void accept(Unit unit) {
                                        showSnackbar(getString(R.string.no_internet_connection_try_later), Snackbar.LENGTH_LONG);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        logger.error("Unable to show snackbar", throwable);
                                    }
                                }
                        )
        );

        disposables.add(
                viewModel.getProgressSnackbarVisible()
                        .subscribe(
                                new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean inParallel) {
                                        Button startButton = (Button) _$_findCachedViewById(R.id.start_preconditioning_button);
                                        // Disabling the button while the request runs blocks a
                                        // second start; within this fragment only the failure
                                        // stream enables it again.
                                        startButton.setEnabled(false);
                                        // An emission of true selects the
                                        // cannot-be-executed-in-parallel text, and false selects
                                        // the normal progress text.
                                        int res = inParallel ?
                                                R.string.remote_service_cannot_be_executed_in_parallel_details
                                                : R.string.preconditioning_details_progress_message;
                                        // LENGTH_INDEFINITE keeps the progress snackbar on screen
                                        // until it is dismissed, for example by the hide stream.
                                        showIndefiniteSnackbar(getString(res));
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        logger.error("Unable to show progress snackbar", throwable);
                                    }
                                }
                        )
        );
    }

    private void showDetails() {
        // Reads the arguments from the presenter, not the Bundle, so init in onCreate must have
        // run; the instructions string receives trip name, brand and trip id as its three format
        // arguments, in that order, and the start time shows only the time of the creation date.
        PreconditioningArguments arguments = viewModel.getArguments();

        ((TextView) _$_findCachedViewById(R.id.preconditioning_details_instructions_text)).setText(
                getResources().getString(
                        R.string.preconditioning_details_instructions,
                        arguments.getTripName(),
                        arguments.getBrand(),
                                arguments.getTripId()

                )
        );
        ((TextView) _$_findCachedViewById(R.id.preconditioning_details_start_time_text)).setText(dateFormatter.formatTimeOnly(arguments.getCreationDate()));
    }

    private void handleAction(PreconAction action) {
        // Actions without a case here are ignored.
        switch (action) {
            case START_PRECON_SERVICE:
                startPreconditioningService();
                break;
            case SHOW_DISCLAIMER:
                // The disclaimer action sends the host back instead of showing anything in this
                // fragment.
                mCallback.onBack();
                break;
        }
    }

    private void dismissSnackbar() {
        if (null != snackbar) {
            // Detaching first means the host's onHide is not called for this snackbar afterwards;
            // the field is not cleared, so a second call finds isShown false and does nothing
            // more.
            snackbar.removeCallback(snackbarCallback);
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    }

    private void showCallbackSnackbar(String message, int duration) {
        // 24 marks the two optional arguments that are left at their defaults
        snackbar =
                SnackbarFactory.createActionSnackbar$default(
                        SnackbarFactory.builder,
                        _$_findCachedViewById(R.id.start_preconditioning_button),
                        message,
                        duration,
                        null,
                        null,
                        24,
                        null);
        // The callback is added before show, so the timeout dismissal is observed.
        if (null != snackbar) snackbar.addCallback(snackbarCallback);
        if (null != snackbar) snackbar.show();
    }

    private void showSnackbar(String message, int duration) {
        // Plain snackbars get no callback, so their timeout does not notify the host.
        snackbar = SnackbarFactory.builder.createSnackbar(_$_findCachedViewById(R.id.start_preconditioning_button), message,
                duration);
        if (null != snackbar) {
            snackbar.show();
        }
    }

    private void showIndefiniteSnackbar(String message) {
        snackbar = SnackbarFactory.builder.createProgressSnackbar(_$_findCachedViewById(R.id.start_preconditioning_button), message,
                Snackbar.LENGTH_INDEFINITE);
        if (null != snackbar) {
            snackbar.show();
        }
    }

    private void startPreconditioningService() {
        Context context = getContext();

        // A detached fragment has no context, and then the start request is dropped without any
        // message.
        if (context != null) {
            // The job id comes from ServiceJob, and the intent carries the presenter's arguments
            // to the service.
            jobIntentServiceEnqueuer.startService(
                    PreconditioningJobService.class,
                    ServiceJob.PRECON_JOB_SERVICE.getValue(),
                    PreconditioningJobService.companion.createIntent(context, viewModel.getArguments()));
        }
    }

    public static final class PreconditioningDetailsFactory {

        /**
         * The constructor is private, so FACTORY is the only instance.
         */
        private PreconditioningDetailsFactory() {

        }

        /**
         * Stores the arguments under ARGUMENTS_KEY, the key that getPreconditioningArguments reads
         * back in onCreate.
         */
        public final Fragment newInstance(PreconditioningArguments preconditioningArguments) {
            PreconditioningDetailsFragment preconditioningDetailsFragment =
                    new PreconditioningDetailsFragment();

            Bundle bundle = new Bundle();
            bundle.putParcelable(ARGUMENTS_KEY, preconditioningArguments);
            preconditioningDetailsFragment.setArguments(bundle);
            return preconditioningDetailsFragment;
        }
    }

    public static final PreconditioningDetailsFactory FACTORY = new PreconditioningDetailsFactory();

    private static final String ARGUMENTS_KEY = "ARGUMENTS_KEY";

    private HashMap _$_findViewCache;

    /**
     * Looks a view up by id in the fragment's view once and caches it in a map keyed by the boxed
     * id. It returns null before onCreateView has produced a view or after that view is gone. A
     * null lookup result is stored, but because get then returns null too, the lookup is retried
     * on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            View findViewById = getView();
            if (findViewById == null) {
                return null;
            }
            view = findViewById.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) _$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed stops it from returning views of the old
        // hierarchy when the view is created again.
        _$_clearFindViewByIdCache();
    }

}
