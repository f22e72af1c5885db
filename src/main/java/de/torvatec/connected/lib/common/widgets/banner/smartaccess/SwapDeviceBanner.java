/*
 * Shows a banner on an ash background offering to move SmartAccess use to this device, with an
 * orange swap action button. setupTexts runs the inherited description-size step and then sets the
 * headline; this banner sets no description text. Clicks go to the one listener field, which is
 * read on each click, and do nothing while it is null.
 */
package de.torvatec.connected.lib.common.widgets.banner.smartaccess;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import de.torvatec.connected.lib.ResourceIds.ColorResources;
import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.ResourceIds.StringResources;

/**
 * This banner offers the user to swap SmartAccess to the current device
 */
public final class SwapDeviceBanner extends SmartAccessBanner {

    public SwapDeviceBanner(Context context) {
        super(context);
    }

    public SwapDeviceBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SwapDeviceBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These actions are possible
     */
    public interface SwapDeviceActionListener {
        void onActionClicked();
    }

    /**
     * Can be set through setActionButtonListener at any time, before or after the button is set
     * up, since clicks read it through the getter.
     */
    private SwapDeviceActionListener actionButtonListener;

    public final SwapDeviceActionListener getActionButtonListener() {
        return actionButtonListener;
    }

    public final void setActionButtonListener(SwapDeviceActionListener actionButtonListener) {
        this.actionButtonListener = actionButtonListener;
    }

    @Override
    public void setupBackground() {
        ((RelativeLayout) findViewById(IdResources.banner_background)).setBackgroundResource(ColorResources.ash);
    }

    @Override
    public void setupActionButton() {
        Button actionButton = (Button) findViewById(IdResources.banner_action_button);
        actionButton.setText(getResources().getString(StringResources.smart_access_swap_device_banner_action));

        // The color is looked up without a theme.
        actionButton.setTextColor(ResourcesCompat.getColor(getResources(), ColorResources.orange, null));

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActionButtonListener() != null) {
                    getActionButtonListener().onActionClicked();
                }
            }
        });
    }

    @Override
    public void setupTexts() {
        // The parent step applies the description text size from resources before the headline
        // text is set.
        super.setupTexts();
        ((TextView) findViewById(IdResources.banner_headline_text_view)).setText(getResources().getString
                (StringResources.smart_access_no_usage));
    }
}
