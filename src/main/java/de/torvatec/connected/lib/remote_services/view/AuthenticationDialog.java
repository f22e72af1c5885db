package de.torvatec.connected.lib.remote_services.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user to confirm a remote unlock with the phone's screen lock (PIN, pattern, password or
 * biometric). Without a secure screen lock the confirmation in the dialog itself is enough. The
 * listener hears whether the user confirmed or cancelled.
 */
public class AuthenticationDialog extends DialogFragment {

    private static final int REQUEST_CONFIRM_CREDENTIAL = 4711;

    /**
     * Static like the listener of RemoteConfirmationDialog: the listener is not serializable, so a
     * dialog rebuilt after process death has none and reports nothing.
     */
    private static AuthenticationListener authenticationListener;

    public interface AuthenticationListener {
        void onAuthenticationConfirmed();

        void onAuthenticationCancelled();
    }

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
        final String description = arguments != null ? arguments.getString("authenticationDescriptionArg") : null;
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(description != null ? description : getString(de.torvatec.connected.lib.R.string.remote_service_authentication_message))
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelled();
                    }
                })
                .create();
        // The OK button stays open while the screen lock is asked for, so the result comes back
        // to this fragment.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface shown) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        authenticate();
                    }
                });
            }
        });
        return dialog;
    }

    private void authenticate() {
        final KeyguardManager keyguardManager = (KeyguardManager) requireContext().getSystemService(Context.KEYGUARD_SERVICE);
        final Intent intent = keyguardManager != null && keyguardManager.isDeviceSecure()
                ? keyguardManager.createConfirmDeviceCredentialIntent(null, null) : null;
        if (intent == null) {
            confirmed();
        } else {
            startActivityForResult(intent, REQUEST_CONFIRM_CREDENTIAL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONFIRM_CREDENTIAL) {
            if (resultCode == Activity.RESULT_OK) {
                confirmed();
            } else {
                cancelled();
            }
        }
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
        dismissAllowingStateLoss();
    }

    private void cancelled() {
        if (authenticationListener != null) {
            authenticationListener.onAuthenticationCancelled();
        }
        dismissAllowingStateLoss();
    }
}
