package de.torvatec.connected.lib.forcedupgrade;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.torvatec.connected.lib.ResourceIds;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Non-cancelable dialog asking the user to upgrade the app. When confirmed, it opens the given
 * URL and finishes the hosting activity.
 */
public class ForcedUpgradeDialogFragment extends DialogFragment {
    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * Returns a new instance of the dialog fragment; the playStoreUrl parameter is the link that
     * is opened when the dialog is confirmed.
     */
    public static ForcedUpgradeDialogFragment newInstance(String playStoreUrl) {
        ForcedUpgradeDialogFragment f = new ForcedUpgradeDialogFragment();
        Bundle args = new Bundle();
        // The URL is stored in the arguments so it survives the fragment being recreated by the
        // framework.
        args.putString("ForcedUpgradeMessageFragment", playStoreUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Back presses and outside taps cannot dismiss the dialog; the button is the only way out.
        this.setCancelable(false);

        // Get title and message from resources,
        String title = getResources().getString(ResourceIds.StringResources.forced_upgrade_title);
        String message = getResources().getString(ResourceIds.StringResources.forced_upgrade_message);

        // Create the dialog with a title, a message and a single button that opens the stored URL
        // and finishes the activity
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(
                getString((ResourceIds.StringResources.ok)),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A missing argument gives a null URL here, and the failure is caught
                        // below.
                        String playStoreUrl = getArguments().getString("ForcedUpgradeMessageFragment");
                        // A bad or null URL, or no app to open it, is only logged; the activity
                        // still finishes.
                        try {
                            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(playStoreUrl));
                            startActivity(viewIntent);
                        } catch (Exception e) {
                            logger.warn("Failed to create a valid URI for forced upgrade (" + playStoreUrl + ")", e);
                        }
                        // Runs whether or not the link could be opened, so the user cannot keep
                        // using an outdated app.
                        getActivity().finish();
                    }
                });

        return builder.create();
    }
}
