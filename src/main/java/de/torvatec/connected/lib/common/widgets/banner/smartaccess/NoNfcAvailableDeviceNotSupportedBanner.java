/*
 * Shows a grey banner for a device that cannot use SmartAccess, with a learn-more button and no
 * headline or description set. A click goes to the listener if one is set. When none is set, the
 * banner builds a SmartAccess navigation intent aimed at the device-not-compatible screen and
 * starts it. The empty setupTexts replaces the inherited one, so the description text size from
 * resources is not applied.
 */
package de.torvatec.connected.lib.common.widgets.banner.smartaccess;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import de.torvatec.connected.lib.ResourceIds.ColorResources;
import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.ResourceIds.StringResources;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessExtras;

/**
 * Banner for a device that is not supported; without a listener the button opens the
 * device-not-compatible screen
 */

public final class NoNfcAvailableDeviceNotSupportedBanner extends SmartAccessBanner {

    //region Constructors
    public NoNfcAvailableDeviceNotSupportedBanner(Context context) {
        super(context);
    }

    public NoNfcAvailableDeviceNotSupportedBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public NoNfcAvailableDeviceNotSupportedBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
//endregion

    public interface NoNfcActionListener {
        void onActionClicked();
    }

    /**
     * When this is null, the button navigates on its own instead of doing nothing.
     */
    private NoNfcActionListener actionButtonListener;

    public final NoNfcActionListener getActionButtonListener() {
        return actionButtonListener;
    }

    public final void setActionButtonListener(NoNfcActionListener actionButtonListener) {
        this.actionButtonListener = actionButtonListener;
    }

    @Override
    public void setupBackground() {
        ((RelativeLayout) findViewById(IdResources.banner_background)).setBackgroundResource(ColorResources.grey);
    }

    @Override
    public void setupActionButton() {
        Button actionButton = (Button) findViewById(IdResources.banner_action_button);
        actionButton.setText(getResources().getString(StringResources.smart_access_service_package_expiry_learn_more));

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActionButtonListener() != null) {
                    getActionButtonListener().onActionClicked();
                }

                // The getter is read again after the callback, so the screen opens only if no
                // listener is set at this point; a listener that clears itself during
                // onActionClicked would also lead here.
                if (getActionButtonListener() == null) {
                    Intent intent = NavigationDrawerActivityIntentsKt.createSmartAccessIntent(getContext(),
                            SmartAccessExtras.FragmentType.SmartAccessDeviceNotCompatibleFragmentType);

                    // Started from the view's context with no options bundle.
                    ContextCompat.startActivity(getContext(), intent, null);
                }
            }
        });
    }

    @Override
    public void setupTexts() {

    }
}
