/*
 * Shows a bottom sheet that asks the user to confirm one remote vehicle command and hands the
 * confirmed command to a listener. newInstance puts the command and a description into the
 * fragment arguments, and also stores the command and listener in static fields. onCreateDialog
 * inflates the layout, binds the views and fills the icon and title from the arguments. The
 * confirm click reads the static fields, not the arguments, so it reaches a listener only if
 * newInstance ran earlier in this process; cancel just dismisses.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.remote_services.events.RemoteCommand;

public class RemoteConfirmationDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Static, so it is shared by every instance of the dialog; each newInstance call overwrites
     * it, and the listener from the latest call receives confirmations.
     */
    private static RemoteActionConfirmListener confirmListener;
    private static RemoteCommand remoteAction;

    @BindView(ResourceIds.IdResources.remote_action_image_view)
    ImageView remoteActionImageView;

    @BindView(ResourceIds.IdResources.remote_action_text_view)
    TextView remoteActionTextView;

    @BindView(ResourceIds.IdResources.remote_action_description_text_view)
    TextView remoteActionDescriptionTextView;

    @BindView(ResourceIds.IdResources.cancel_remote_action_button)
    Button cancelRemoteActionButton;

    @BindView(ResourceIds.IdResources.execute_remote_action_button)
    Button executeRemoteActionButton;

    public static RemoteConfirmationDialog newInstance(RemoteCommand action, String description, RemoteActionConfirmListener listener) {
        final Bundle args = new Bundle();
        // The command is stored as a Serializable, so onCreateDialog can read it back from the
        // arguments; the listener is not put into the Bundle and is kept only in the static field.
        args.putSerializable("remoteActionArg", action);
        args.putString("remoteActionDescriptionArg", description);

        final RemoteConfirmationDialog dialogFragment = new RemoteConfirmationDialog();
        dialogFragment.setArguments(args);

        confirmListener = listener;
        remoteAction = action;

        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        final View rootView = View.inflate(getContext(), ResourceIds.layout.dialog_remote_service_action_confirmation, null);
        // Binding must come before bindRemoteAction, which writes to the bound view fields; until
        // then those fields are null.
        ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);

        final Bundle arguments = getArguments();
        // Without arguments, for example an instance not built through newInstance, the views keep
        // the layout's default contents.
        if (arguments != null) {
            final RemoteCommand remoteAction = (RemoteCommand) arguments.getSerializable("remoteActionArg");
            final String description = arguments.getString("remoteActionDescriptionArg");

            bindRemoteAction(remoteAction, description);
        }

        return dialog;
    }

    @OnClick
    public void onClickRemoteActionConfirmButton() {
        // Both static fields must be set; otherwise the click does nothing and the sheet stays
        // open.
        if (confirmListener != null && remoteAction != null) {
            confirmListener.onConfirm(remoteAction);
            dismiss();
        }
    }

    @OnClick
    public void onClickCancelRemoteActionButton() {
        dismiss();
    }

    private void bindRemoteAction(RemoteCommand remoteAction, String description) {
        remoteActionDescriptionTextView.setText(description);

        // A null command here throws NullPointerException, so the arguments must hold a command. A
        // command not listed keeps the layout's default icon and title. For example,
        // DEACTIVATE_CLIMATE_TIMER reuses the climate icon but shows the timer title.
        switch (remoteAction) {
            case LOCK:
                remoteActionImageView.setImageResource(ResourceIds.DrawableIds.ic_lock_gray);
                remoteActionTextView.setText(ResourceIds.StringResources.remote_service_lock);
                break;
            case UNLOCK:
                remoteActionImageView.setImageResource(ResourceIds.DrawableIds.ic_unlock_gray);
                remoteActionTextView.setText(ResourceIds.StringResources.car_area_unlock);
                break;
            case HORN:
                remoteActionImageView.setImageResource(ResourceIds.DrawableIds.ic_horn_gray);
                remoteActionTextView.setText(ResourceIds.StringResources.remote_service_horn);
                break;
            case HEADLIGHTS:
                remoteActionImageView.setImageResource(ResourceIds.DrawableIds.ic_headlight_gray);
                remoteActionTextView.setText(ResourceIds.StringResources.remote_service_headlight);
                break;
            case CLIMATE_CONTROL:
                remoteActionImageView.setImageResource(ResourceIds.DrawableIds.ic_climatize_gray);
                remoteActionTextView.setText(ResourceIds.StringResources.remote_service_climate_control);
                break;
            case DEACTIVATE_CLIMATE_TIMER:
                remoteActionImageView.setImageResource(ResourceIds.DrawableIds.ic_climatize_gray);
                remoteActionTextView.setText(ResourceIds.StringResources.remote_service_climate_timer);
                break;
        }
    }

    /**
     * Called with the command stored by the most recent newInstance, once the user confirms.
     */
    public interface RemoteActionConfirmListener {
        void onConfirm(RemoteCommand action);
    }

}
