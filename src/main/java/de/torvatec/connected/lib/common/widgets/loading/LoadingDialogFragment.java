package de.torvatec.connected.lib.common.widgets.loading;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A loading dialog that can turn into a message: while loading it shows a progress circle and
 * its text; after showSuccess, showError and the like it shows the message with an OK button
 * that closes it.
 */
public class LoadingDialogFragment extends DialogFragment {

    private static final String MESSAGE = "message";
    private static final int ERROR_COLOR = Color.rgb(0xC6, 0x28, 0x28);
    private static final int SUCCESS_COLOR = Color.rgb(0x2E, 0x7D, 0x32);

    private ProgressBar progressBar;
    private TextView messageView;
    private Button okButton;
    private String result;
    private int resultColor;

    public static LoadingDialogFragment newInstance(String loadingMessage) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(MESSAGE, loadingMessage);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static LoadingDialogFragment create(String loadingMessage) {
        return newInstance(loadingMessage);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int padding = (int) (24 * requireContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(requireContext());
        progressBar.setIndeterminate(true);
        messageView = new TextView(requireContext());
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(getArguments() != null ? getArguments().getString(MESSAGE) : null);
        okButton = new Button(requireContext());
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean success = resultColor == SUCCESS_COLOR;
                dismiss();
                if (success && getActivity() instanceof LoadingDialogListener) {
                    ((LoadingDialogListener) getActivity()).navigateBack();
                }
            }
        });
        layout.addView(progressBar);
        layout.addView(messageView);
        layout.addView(okButton);
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(layout);
        setCancelable(false);
        applyState();
        return dialog;
    }

    /** Shows the dialog in its loading state; nothing happens without a manager or when shown. */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null || isAdded() || manager.isStateSaved()) {
            return;
        }
        result = null;
        super.show(manager, tag);
    }

    /** Closes the dialog if it is shown. */
    @Override
    public void dismiss() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public void showSuccess(String message) {
        showResult(message, SUCCESS_COLOR);
    }

    public void showConfirmationMessage(String message) {
        showResult(message, SUCCESS_COLOR);
    }

    public void showError(String message) {
        showResult(message, ERROR_COLOR);
    }

    public void showErrorMessage(String message) {
        showResult(message, ERROR_COLOR);
    }

    /** The message stays until the dialog is closed with OK. */
    private void showResult(String message, int color) {
        result = message;
        resultColor = color;
        applyState();
    }

    private void applyState() {
        if (messageView == null) {
            return;
        }
        boolean loading = result == null;
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        okButton.setVisibility(loading ? View.GONE : View.VISIBLE);
        if (!loading) {
            messageView.setText(result);
            messageView.setTextColor(resultColor);
        }
    }

    /** The message currently shown, or null while loading. */
    public String getResult() {
        return result;
    }
}
