/*
 * Shows a confirm/cancel dialog before the current trip is ended and runs the given callback only
 * when the user confirms. With a null context no dialog is shown and the callback never runs, so
 * the trip stays active.
 */
package de.torvatec.connected.lib.active_trip.views;

import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.DefaultAlertDialogConfigFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopTripConfirmation {

    public static final void showStopTripConfirmation(Context context, Function0<Unit> doOnConfirmed) {
        if (context != null) {
            // The title, message and both button labels all come from string resources read
            // through the given context.
            AlertDialogHelper.buildAlertDialog(context,
                    new DefaultAlertDialogConfigFactory().createConfig(context.getString(R.string.followme_stop_confirmation_dialog_title_when_ending_current_trip),
                            context.getString(R.string.followme_stop_confirmation_dialog_text_when_ending_current_trip),
                            context.getString(R.string.confirm),
                            context.getString(R.string.cancel), null, new AlertDialogListener() {
                                // The confirm button calls onPositiveClick. Cancel, through
                                // onNegativeClick, deliberately does
                                // nothing.
                                @Override
                                public void onPositiveClick() {
                                    doOnConfirmed.invoke();
                                }

                                @Override
                                public void onNegativeClick() {
                                }
                            })).show();
        }
    }
}
