/*
 * Builds an alert dialog around a PIN pad. The pad's confirmation, the cancel button and a dialog
 * cancel each become a call on one static listener, followed by a dismiss. The description travels
 * in the fragment arguments, so it survives recreation, while the listener is set only by
 * newInstance.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user to confirm a remote unlock with the app PIN on a PIN pad ({@link RemoteServicesPanel}).
 * A wrong PIN is refused and counted; the listener hears once a correct PIN was entered, or that the
 * user cancelled.
 */
public class AuthenticationDialog extends DialogFragment {

    /**
     * Static like the listener of RemoteConfirmationDialog: the listener is not serializable, so a
     * dialog rebuilt after process death has none and reports nothing.
     */
    private static AuthenticationListener authenticationListener;

    public interface AuthenticationListener {
        void onAuthenticationConfirmed();

        void onAuthenticationCancelled();
    }

    /**
     * Each call replaces the shared listener, so an older dialog still on screen reports to the
     * newest caller.
     */
    public static AuthenticationDialog newInstance(AuthenticationListener listener, String description) {
        final Bundle args = new Bundle();
        args.putString("authenticationDescriptionArg", description);
        final AuthenticationDialog dialog = new AuthenticationDialog();
        dialog.setArguments(args);
        authenticationListener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        // Without arguments or without a description, the default authentication message is shown.
        final String description = arguments != null ? arguments.getString("authenticationDescriptionArg") : null;
        final RemoteServicesPanel pinPad = new RemoteServicesPanel(requireContext());
        // The pad runs this only after the handler has accepted the PIN.
        pinPad.setPinConfirmedListener(new Runnable() {
            @Override
            public void run() {
                confirmed();
            }
        });
        return new AlertDialog.Builder(requireContext())
                .setMessage(description != null ? description : getString(de.torvatec.connected.lib.R.string.remote_service_authentication_message))
                .setView(pinPad)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A button click dismisses without cancelling, so it calls cancelled
                        // itself; onCancel covers back presses and outside taps.
                        cancelled();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        cancelled();
    }

    private void confirmed() {
        if (authenticationListener != null) {
            authenticationListener.onAuthenticationConfirmed();
        }
        // Allows state loss, so dismissing after the host has saved its state does not throw.
        dismissAllowingStateLoss();
    }

    private void cancelled() {
        if (authenticationListener != null) {
            authenticationListener.onAuthenticationCancelled();
        }
        dismissAllowingStateLoss();
    }
}
