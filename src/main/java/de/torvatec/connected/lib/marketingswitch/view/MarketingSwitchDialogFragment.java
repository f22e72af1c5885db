/*
 * Builds an AlertDialog from a MarketConfiguration that is passed as a parcelable argument, so the
 * dialog can be rebuilt from its arguments when it is recreated. newInstance packs the
 * configuration. onCreateDialog unpacks it, joins the paragraph texts into the message and wires
 * the positive button to open the store URL. Whether the notice can be dismissed at all depends on
 * getCanSkipNotification.
 */
package de.torvatec.connected.lib.marketingswitch.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.marketing_switch.model.Content;
import de.torvatec.connected.lib.apis.marketing_switch.model.MarketConfiguration;
import de.torvatec.connected.lib.apis.marketing_switch.model.Paragraph;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

/**
 * The marketing switch notice: the market's title and paragraphs, a button that opens the store
 * page, and a way to skip it only where the market allows skipping.
 */
public class MarketingSwitchDialogFragment extends DialogFragment {

    /**
     * The argument key that newInstance writes and onCreateDialog reads; both must use the same
     * key.
     */
    private static final String CONFIGURATION_KEY = "marketingSwitchConfiguration";

    public static MarketingSwitchDialogFragment newInstance(MarketConfiguration configuration) {
        MarketingSwitchDialogFragment fragment = new MarketingSwitchDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(CONFIGURATION_KEY, configuration);
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        // requireArguments throws if the fragment was not created through newInstance or otherwise
        // given arguments.
        MarketConfiguration configuration = requireArguments().getParcelable(CONFIGURATION_KEY);
        Content content = configuration.getContent();
        StringBuilder message = new StringBuilder();
        if (content != null && content.getParagraphs() != null) {
            for (Paragraph paragraph : content.getParagraphs()) {
                if (paragraph.getText() != null) {
                    // The separator goes only before the second and later texts, and null texts
                    // are skipped. For example, paragraphs "A", null and "B" give "A\n\nB", with
                    // no empty gap where the null was.
                    message.append(message.length() > 0 ? "\n\n" : "").append(paragraph.getText());
                }
            }
        }
        // Falls back to the app's ok string when there is no content or the content has no button
        // title.
        String buttonTitle = content != null && content.getButtonTitle() != null ? content.getButtonTitle() : getString(R.string.ok);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(content != null ? content.getTitle() : null)
                .setMessage(message)
                .setPositiveButton(buttonTitle, (dialog, which) -> {
                    if (configuration.getStoreUrl() != null) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(configuration.getStoreUrl())));
                    }
                });
        boolean canSkip = configuration.getCanSkipNotification();
        if (canSkip) {
            builder.setNegativeButton(R.string.cancel, null);
        }
        // When skipping is not allowed, back presses and taps outside no longer close the dialog,
        // in line with the missing cancel button.
        setCancelable(canSkip);
        AlertDialog alertDialog = builder.create();
        if (!canSkip) {
            // AlertDialog buttons close the dialog after their click listener runs. Replacing the
            // positive button's listener keeps the notice open after the store page is launched,
            // so it cannot be got rid of. The button exists only once the dialog is shown, which
            // is why this is done in the show listener.
            alertDialog.setOnShowListener(shown -> alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (configuration.getStoreUrl() != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(configuration.getStoreUrl())));
                }
            }));
        }
        return alertDialog;
    }
}
