/*
 * Turns an AlertDialogConfig into an AlertDialog.Builder with a custom inflated view: a title
 * shown only when non-empty, the message with an optional leading icon, a positive button and,
 * when negative text is set, a negative button. Both button handlers dismiss the dialog before
 * calling the config's listener, if there is one. The builder is returned without being shown, so
 * callers must create and show the dialog themselves.
 */
package de.torvatec.connected.lib.common.util.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.extensions.StringUtils;

public class AlertDialogHelper {

    public static AlertDialog.Builder buildAlertDialog(Context context, final AlertDialogConfig config) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, ResourceIds.StyleIds.AppAlertDialog);
        // With setCancelable(false), the back key cannot cancel the dialog, so the buttons are the
        // way to close it.
        builder.setView(createDialogView(context, config.getTitle(), config.getMessage(), config.getIconRes()))
                .setCancelable(false)
                .setPositiveButton(config.getPositiveText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (config.getListener() != null) {
                            config.getListener().onPositiveClick();
                        }
                    }
                });
        // Without negative text no negative button is added, so onNegativeClick never fires for
        // single-button dialogs.
        if (config.getNegativeText() != null) {
            builder.setNegativeButton(config.getNegativeText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    if (config.getListener() != null) {
                        config.getListener().onNegativeClick();
                    }
                }
            });
        }
        return builder;
    }

    @SuppressLint("InflateParams")
    private static View createDialogView(Context context, String title, String message, Integer iconRes) {
        // Inflated with a null parent, which is why the lint warning is suppressed; the dialog
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(ResourceIds.layout.view_alert_dialog, null);
        // Only a non-empty title changes the title view; otherwise it keeps whatever visibility
        // the layout declares.
        if (StringUtils.isNotEmpty(title)) {
            TextView titleTextView = (TextView) view.findViewById(ResourceIds.IdResources.alert_dialog_title_text_view);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }

        TextView messageTextView = (TextView) view.findViewById(ResourceIds.IdResources.alert_dialog_message);

        // The icon goes at the start edge, which is left in left-to-right layouts and right in
        // right-to-left layouts; without an icon, any drawable is cleared.
        if (iconRes != null) {
            messageTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(iconRes), null, null, null);
        } else {
            messageTextView.setCompoundDrawablesRelative(null, null, null, null);
        }

        messageTextView.setText(message);
        return view;
    }

}
