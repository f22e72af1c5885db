/*
 * Bottom sheet that lets the user type a VIN and start or stop a stream test, with the visible
 * button following the view model's state. Dependencies are injected in onCreateView. The layout
 * and button actions are set up in onCreateDialog. The state subscription lives from onStart to
 * onStop, and handleState switches between showing the start button and the stop button.
 */
package de.torvatec.connected.lib.streamtest.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.streamtest.model.StreamState;
import de.torvatec.connected.lib.streamtest.model.StreamTestViewModel;

/**
 * Bottom sheet for configuring stream test properties (VIN) and start/stop the stream.
 */
public final class StreamTestFragment extends BottomSheetDialogFragment {

    private final Logger logger = LoggerFactory.getLogger("app");

    @Inject
    public StreamTestViewModel viewModel;

    @Inject
    public CompositeDisposable disposables;

    /**
     * The three views are assigned in onCreateDialog and used by handleState and the start button
     * action.
     */
    private Button startButton;

    private Button stopButton;

    private EditText vinEditText;

    public final StreamTestViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills viewModel and disposables; until this line runs, both fields are null.
        AppComponentHolder.Companion.getInstance().getAppComponent().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Because the state comes from a replaying relay, subscribing here sets the buttons to the
        // latest state each time onStart runs.
        disposables.add(viewModel.observeState()
                .subscribe(this::handleState, this::handleError));
    }

    @Override
    public void onStop() {
        // clear rather than dispose keeps the composite reusable for the subscription that the
        // next onStart adds.
        disposables.clear();
        super.onStop();
    }

    private void handleState(StreamState streamState) {
        // A null state is logged and ignored, so button visibility stays as it was.
        if (streamState == null) {
            logger.warn("Could not handle " + streamState + " received");
            return;
        }
        switch (streamState) {
            case STARTED:
                startButton.setVisibility(View.GONE);
                stopButton.setVisibility(View.VISIBLE);

                break;
            case STOPPED:
                startButton.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.GONE);

                break;
            // ERROR resets the buttons like STOPPED and also shows a short toast, for example
            // after start is pressed with a blank VIN.
            case ERROR:
                startButton.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.GONE);

                Toast.makeText(getContext(), "Stream Failure", Toast.LENGTH_SHORT).show();
                break;
            default:
                logger.warn("Could not handle " + streamState + " received");
                break;
        }
    }

    private void handleError(Throwable throwable) {
        logger.error("Error while subscribing to stream state. " + throwable);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The view is inflated with no parent, and the dialog takes it as its whole content below.
        View contentView = View.inflate(getContext(), R.layout.fragment_a4a_test_vehicle_bottom_sheet, null);

        startButton = contentView.findViewById(R.id.start_stream_button);
        stopButton = contentView.findViewById(R.id.stop_stream_button);
        vinEditText = contentView.findViewById(R.id.cds_vin_edittext);

        // The lambdas read viewModel when clicked, not when created, so they use the instance
        // injected in onCreateView; the start action passes the raw field text, which the view
        // model trims.
        InstrumentationCallbacks.setOnClickListenerCalled(startButton, v -> viewModel.start(ViewExtensionsKt.stringValue(vinEditText)));
        InstrumentationCallbacks.setOnClickListenerCalled(stopButton, v -> viewModel.stop());

        dialog.setContentView(contentView);

        return dialog;

    }
}
