/*
 * Drives a list of five steps, each a ViewSwitcher plus a label, from public show* calls that move
 * one shared State forward. Every show* call first hands its target State to advanceState, which
 * accepts only states later in the enum than the current one, so a repeated or out-of-order call
 * changes nothing. An accepted call checks the earlier steps, sets the current step loading and
 * hides the later ones. markStepDone, showStepLoading and hideStep share the loadingStates map, so
 * a label gets the "..." suffix at most once. The error text line is set and cleared apart from
 * State.
 */
package de.torvatec.connected.lib.remote360.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;

import java.util.HashMap;
import java.util.Map;

public class TransmissionScreenTextWidget extends LinearLayout {

    /**
     * Declaration order matters because advanceState compares ordinals: NONE is lowest and
     * ERROR_OCCURRED highest, so adding or reordering constants changes which transitions are
     * accepted.
     */
    public enum State {
        NONE, CONNECTION_TO_SECURE_SERVER_LOADING, ACTIVATING_CAMERA_SYSTEM_LOADING, TAKING_PICTURES_LOADING, UPLOADING_PICTURES_LOADING, RECEIVING_AND_RENDERING_DATA_LOADING, FINISHED_EXECUTION, ERROR_OCCURRED
    }

    @BindView(R.id.remote_360_transmission_connection_to_secure_server_image_view)
    ImageView connectionToSecureServerImageView;

    @BindView(R.id.remote_360_transmission_activating_camera_system_image_view)
    ImageView activatingCameraSystemImageView;

    @BindView(R.id.remote_360_transmission_taking_pictures_image_view)
    ImageView takingPicturesImageView;

    @BindView(R.id.remote_360_transmission_uploading_pictures_image_view)
    ImageView uploadingPicturesImageView;

    @BindView(R.id.remote_360_transmission_receiving_and_rendering_data_image_view)
    ImageView receivingAndRenderingDataImageView;

    /**
     * Each step pairs a ViewSwitcher with a label. Child 0 is shown while the step is loading or
     * hidden. Child 1 must be an ImageView, which receives the result icon.
     */
    @BindView(R.id.remote_360_transmission_connection_to_secure_server_view_switcher)
    ViewSwitcher connectionToSecureServerViewSwitcher;

    @BindView(R.id.remote_360_transmission_connection_to_secure_server_text_view)
    TextView connectionToSecureServerTextView;

    @BindView(R.id.remote_360_transmission_activating_camera_system_view_switcher)
    ViewSwitcher activatingCameraSystemViewSwitcher;

    @BindView(R.id.remote_360_transmission_activating_camera_system_text_view)
    TextView activatingCameraSystemTextView;

    @BindView(R.id.remote_360_transmission_taking_pictures_view_switcher)
    ViewSwitcher takingPicturesViewSwitcher;

    @BindView(R.id.remote_360_transmission_taking_pictures_text_view)
    TextView takingPicturesTextView;

    @BindView(R.id.remote_360_transmission_uploading_pictures_view_switcher)
    ViewSwitcher uploadingPicturesViewSwitcher;

    @BindView(R.id.remote_360_transmission_uploading_pictures_text_view)
    TextView uploadingPicturesTextView;

    @BindView(R.id.remote_360_transmission_receiving_and_rendering_data_view_switcher)
    ViewSwitcher receivingAndRenderingDataViewSwitcher;

    @BindView(R.id.remote_360_transmission_receiving_and_rendering_data_text_view)
    TextView receivingAndRenderingDataTextView;

    @BindView(R.id.remote_360_transmission_error_msg_text_view)
    TextView errorMessageTextView;

    /**
     * Result icons placed into child 1 of a step's switcher: the checkmark for a finished step,
     * and the cancel icon for the step that failed or was cancelled.
     */
    @BindDrawable(R.drawable.ic_valid_edit_text)
    Drawable checkmarkDrawable;

    @BindDrawable(R.drawable.ic_transmission_history_cancel_error)
    Drawable cancelDrawable;

    /**
     * Starting at NONE lets the first advanceState call accept any other state; reset sets it back
     * here.
     */
    private State state = State.NONE;

    /**
     * Per-label flag for whether the label currently carries the ellipsis. A missing entry counts
     * as not loading, which is the case for every label before its first update.
     */
    private final Map<TextView, Boolean> loadingStates = new HashMap<TextView, Boolean>();

    /**
     * Appended while a step loads and stripped by markStepDone and hideStep with String.replace,
     * which removes every "..." in the label, not only the trailing one.
     */
    private final String ellipsis = "...";

    public TransmissionScreenTextWidget(Context context) {
        super(context);
        initView();
    }

    public TransmissionScreenTextWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TransmissionScreenTextWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, which finds the annotated views in this layout,
     * and binding must come before reset, which dereferences the bound fields.
     */
    private void initView() {
        inflate(getContext(), R.layout.transmission_screen_text_widget, this);
        ButterKnife.bind(this);
        reset();
    }

    /**
     * Restores the starting look: first step loading, the other four hidden, error line hidden
     * with its text kept. loadingStates is not cleared, so if the first label was already loading
     * it does not get a second ellipsis.
     */
    public void reset() {
        showStepLoading(connectionToSecureServerViewSwitcher, connectionToSecureServerTextView);

        hideStepLabels();
        errorMessageTextView.setVisibility(INVISIBLE);

        state = State.NONE;
    }

    /**
     * Unlike showConnectionFailed, this hides the connection step as well, leaving all five steps
     * hidden.
     */
    public void showConnectionError() {
        if (advanceState(State.ERROR_OCCURRED)) {

            hideStep(connectionToSecureServerViewSwitcher, connectionToSecureServerTextView);
            hideStepLabels();
        }
    }

    /**
     * Checks steps one to four through setAllStatesCheckmarkButLastToState, then the last step. It
     * is refused once any error call has set ERROR_OCCURRED, because that state sorts after
     * FINISHED_EXECUTION.
     */
    public void showReceivingFinished() {
        if (advanceState(State.FINISHED_EXECUTION)) {
            setAllStatesCheckmarkButLastToState(checkmarkDrawable);
            markStepDone(receivingAndRenderingDataViewSwitcher, checkmarkDrawable,
                    receivingAndRenderingDataTextView);
        }
    }

    /**
     * First four steps checked, and the last step shows the cancel icon. The move to
     * ERROR_OCCURRED makes advanceState refuse every later show* call until reset.
     */
    public void showReceivingCancelled() {
        if (advanceState(State.ERROR_OCCURRED)) {
            setAllStatesCheckmarkButLastToState(checkmarkDrawable);
            markStepDone(receivingAndRenderingDataViewSwitcher, cancelDrawable,
                    receivingAndRenderingDataTextView);
        }
    }

    /**
     * The upload step gets the cancel icon, the first three steps are checked and the last step is
     * hidden.
     */
    public void showUploadCancelled() {
        if (advanceState(State.ERROR_OCCURRED)) {
            setAllStatesCheckmarkButLastToState(cancelDrawable);
            hideStep(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
        }
    }

    /**
     * Accepted from NONE through UPLOADING_PICTURES_LOADING, so the first four steps end up
     * checked even if earlier show* calls were skipped.
     */
    public void showReceivingData() {
        if (advanceState(State.RECEIVING_AND_RENDERING_DATA_LOADING)) {

            setAllStatesCheckmarkButLastToState(checkmarkDrawable);
            showStepLoading(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
        }
    }

    public void showUploadingPictures() {
        if (advanceState(State.UPLOADING_PICTURES_LOADING)) {

            markStepDone(connectionToSecureServerViewSwitcher, checkmarkDrawable,
                    connectionToSecureServerTextView);
            markStepDone(activatingCameraSystemViewSwitcher, checkmarkDrawable,
                    activatingCameraSystemTextView);
            markStepDone(takingPicturesViewSwitcher, checkmarkDrawable, takingPicturesTextView);
            showStepLoading(uploadingPicturesViewSwitcher, uploadingPicturesTextView);
            hideStep(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
        }
    }

    /**
     * Each forward call repaints every step explicitly, so the list is right even if intermediate
     * calls never came. An older call arriving late is refused by advanceState.
     */
    public void showTakingPictures() {
        if (advanceState(State.TAKING_PICTURES_LOADING)) {
            markStepDone(connectionToSecureServerViewSwitcher, checkmarkDrawable,
                    connectionToSecureServerTextView);
            markStepDone(activatingCameraSystemViewSwitcher, checkmarkDrawable,
                    activatingCameraSystemTextView);

            showStepLoading(takingPicturesViewSwitcher, takingPicturesTextView);

            hideStep(uploadingPicturesViewSwitcher, uploadingPicturesTextView);
            hideStep(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
        }
    }

    /**
     * Step one checked, step two shows the cancel icon, and steps three to five are hidden.
     */
    public void showActivationFailed() {
        if (advanceState(State.ERROR_OCCURRED)) {
            markStepDone(connectionToSecureServerViewSwitcher, checkmarkDrawable,
                    connectionToSecureServerTextView);

            markStepDone(activatingCameraSystemViewSwitcher, cancelDrawable,
                    activatingCameraSystemTextView);

            hideStep(takingPicturesViewSwitcher, takingPicturesTextView);
            hideStep(uploadingPicturesViewSwitcher, uploadingPicturesTextView);
            hideStep(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
        }
    }

    /**
     * The connection step shows the cancel icon, and hideStepLabels hides the other four.
     */
    public void showConnectionFailed() {
        if (advanceState(State.ERROR_OCCURRED)) {
            markStepDone(connectionToSecureServerViewSwitcher, cancelDrawable,
                    connectionToSecureServerTextView);

            hideStepLabels();
        }
    }

    public void showActivatingCameraSystem() {
        if (advanceState(State.ACTIVATING_CAMERA_SYSTEM_LOADING)) {

            markStepDone(connectionToSecureServerViewSwitcher, checkmarkDrawable,
                    connectionToSecureServerTextView);
            showStepLoading(activatingCameraSystemViewSwitcher, activatingCameraSystemTextView);
            hideStep(takingPicturesViewSwitcher, takingPicturesTextView);
            hideStep(uploadingPicturesViewSwitcher, uploadingPicturesTextView);
            hideStep(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
        }
    }

    /**
     * Only accepted from NONE, since every other state sorts later.
     */
    public void showConnectingToServer() {
        if (advanceState(State.CONNECTION_TO_SECURE_SERVER_LOADING)) {
            showStepLoading(connectionToSecureServerViewSwitcher, connectionToSecureServerTextView);
            hideStepLabels();
        }
    }

    /**
     * Enum compareTo returns the ordinal difference, so this accepts only a strictly later state.
     * Example: at TAKING_PICTURES_LOADING (3), a request for ACTIVATING_CAMERA_SYSTEM_LOADING (2)
     * gives 2 - 3 = -1 and is refused. Asking for the same state gives 0 and is refused too.
     * FINISHED_EXECUTION (6) can still move to ERROR_OCCURRED (7).
     */
    private boolean advanceState(State newState) {
        if (newState.compareTo(state) >= 1) {
            state = newState;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Steps one to three always get the checkmark, and step four gets the passed icon; step five
     * is left to the caller.
     */
    private void setAllStatesCheckmarkButLastToState(Drawable drawable) {

        markStepDone(connectionToSecureServerViewSwitcher, checkmarkDrawable,
                connectionToSecureServerTextView);
        markStepDone(activatingCameraSystemViewSwitcher, checkmarkDrawable,
                activatingCameraSystemTextView);
        markStepDone(takingPicturesViewSwitcher, checkmarkDrawable, takingPicturesTextView);

        markStepDone(uploadingPicturesViewSwitcher, drawable, uploadingPicturesTextView);
    }

    /**
     * Hides steps two to five; step one is left to the caller.
     */
    private void hideStepLabels() {

        hideStep(activatingCameraSystemViewSwitcher, activatingCameraSystemTextView);
        hideStep(takingPicturesViewSwitcher, takingPicturesTextView);
        hideStep(uploadingPicturesViewSwitcher, uploadingPicturesTextView);
        hideStep(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
    }

    /**
     * Shows the given icon, removes the ellipsis and clears the loading flag, so a later
     * showStepLoading on this step can add the ellipsis again.
     */
    private void markStepDone(ViewSwitcher viewSwitcher, Drawable drawable, TextView textView) {
        viewSwitcher.setVisibility(VISIBLE);

        viewSwitcher.setDisplayedChild(1);
        // The cast needs an ImageView at index 1 in the layout; any other view type there throws
        // ClassCastException.
        ImageView displayedImageView = (ImageView) viewSwitcher.getChildAt(1);
        displayedImageView.setImageDrawable(drawable);
        textView.setText(textView.getText().toString().replace(ellipsis, ""));
        textView.setTextColor(Color.WHITE);
        loadingStates.put(textView, false);
    }

    /**
     * The null check must come first, since unboxing a missing Boolean would throw
     * NullPointerException. Example: a label "Uploading" that is not flagged becomes
     * "Uploading..." and is flagged true. A second call while flagged does nothing, so it never
     * becomes "Uploading......".
     */
    private void showStepLoading(ViewSwitcher viewSwitcher, TextView textView) {
        if (loadingStates.get(textView) == null || !loadingStates.get(textView)) {
            viewSwitcher.setVisibility(VISIBLE);

            viewSwitcher.setDisplayedChild(0);
            // Concatenating getText() with a String turns the label into plain text, so any
            // styling spans on it are dropped.
            textView.setText(textView.getText() + ellipsis);
            textView.setTextColor(Color.WHITE);
            loadingStates.put(textView, true);
        }
    }

    /**
     * INVISIBLE keeps the step's space, so the other steps do not shift. Going back to child 0
     * means the old icon is not seen when the step is shown again. The label takes the wolf color
     * instead of white.
     */
    private void hideStep(ViewSwitcher viewSwitcher, TextView textView) {
        viewSwitcher.setVisibility(INVISIBLE);
        viewSwitcher.setDisplayedChild(0);
        textView.setText(textView.getText().toString().replace(ellipsis, ""));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.wolf));
        loadingStates.put(textView, false);
    }

    /**
     * Sets/shows the error message disregarding the current state of the widget
     */
    public void setErrorMessage(int errorMessageId) {
        // Resolves the string resource and delegates to the String overload; toString drops any
        // styling in the resource text.
        setErrorMessage(getContext().getText(errorMessageId).toString());
    }

    /**
     * Sets/shows the error message disregarding the current state of the widget
     */
    public void setErrorMessage(String errorMessage) {
        errorMessageTextView.setVisibility(VISIBLE);
        errorMessageTextView.setText(errorMessage);
    }

    /**
     * Clears/hides the error message disregarding the current state of the widget
     */
    public void clearErrorMessage() {
        errorMessageTextView.setVisibility(INVISIBLE);
        // Clears the text as well as hiding it, whereas reset only hides the line.
        errorMessageTextView.setText("");
    }

}
