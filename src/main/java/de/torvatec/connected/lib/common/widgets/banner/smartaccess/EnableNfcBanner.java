/*
 * Shows a grey banner with a button labelled to enable NFC. A click goes to the listener when one
 * is set; otherwise the banner itself opens the system NFC settings screen through
 * Settings.ACTION_NFC_SETTINGS. It sets no headline and leaves the button text color as the layout
 * gives it. Its empty setupTexts replaces the inherited one, so the description text size from
 * resources is not applied.
 */
package de.torvatec.connected.lib.common.widgets.banner.smartaccess;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import de.torvatec.connected.lib.ResourceIds.ColorResources;
import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.ResourceIds.StringResources;

/**
 * Banner asking the user to enable NFC; without a listener the button opens the NFC settings
 */

public final class EnableNfcBanner extends SmartAccessBanner {

    public interface EnableNfcActionListener {
        void onActionClicked();
    }

    /**
     * Null means the button falls back to opening the NFC settings.
     */
    private EnableNfcActionListener actionButtonListener;

    public final EnableNfcActionListener getActionButtonListener() {
        return actionButtonListener;
    }

    public final void setActionButtonListener(EnableNfcActionListener actionButtonListener) {
        this.actionButtonListener = actionButtonListener;
    }


//region Constructors

    public EnableNfcBanner(Context context) {
        super(context);
    }

    public EnableNfcBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public EnableNfcBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //endregion

    @Override
    public void setupTexts() {}

    @Override
    public void setupBackground() {
        ((RelativeLayout) findViewById(IdResources.banner_background)).setBackgroundResource(ColorResources.grey);
    }

    @Override
    public void setupActionButton() {
        Button actionButton = (Button) findViewById(IdResources.banner_action_button);
        actionButton.setText(getResources().getString(StringResources.smart_access_nfc_enable));

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActionButtonListener() != null) {
                    getActionButtonListener().onActionClicked();
                    // Returns so that the settings screen is not opened as well when a listener
                    // handles the click.
                    return;
                }

                // Starts the activity from the view's context with no options bundle.
                ContextCompat.startActivity(getContext(), new Intent(Settings.ACTION_NFC_SETTINGS), null);
            }
        });
    }
}
