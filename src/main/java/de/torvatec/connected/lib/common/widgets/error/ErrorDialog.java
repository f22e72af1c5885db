package de.torvatec.connected.lib.common.widgets.error;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog that shows an error message with an OK button that closes it.
 */
public class ErrorDialog extends AlertDialog {

    public ErrorDialog(Context context) {
        super(context);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /** Shows the dialog with this message. */
    public void show(String message) {
        setMessage(message);
        show();
    }

    public void showMessage(String message) {
        show(message);
    }
}
