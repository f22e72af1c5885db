/*
 * Shows a banner on an ash background whose headline reports an emergency period. Its orange
 * action button uses the same action text as the expiry banners. Button clicks go to the listener
 * held in one field, which is looked up on every click, so a null listener makes the click a
 * no-op. setupTexts first runs the inherited text-size step and then sets the headline;
 * showEmergencyDescription fills the description separately with an end date the caller supplies
 * as text.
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

public final class EmergencyPeriodBanner extends SmartAccessBanner {

    /**
     * These actions are possible
     */
    public interface EmergencyPeriodActionListener {
        void onActionClicked();
    }

    /**
     * May stay null; the click handler checks for that on each click.
     */
    private EmergencyPeriodActionListener actionButtonListener;

    public EmergencyPeriodBanner(Context context) {
        super(context);
    }

    public EmergencyPeriodBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public EmergencyPeriodBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final EmergencyPeriodActionListener getActionButtonListener() {
        return actionButtonListener;
    }

    public final void setActionButtonListener(EmergencyPeriodActionListener actionButtonListener) {
        this.actionButtonListener = actionButtonListener;
    }

    @Override
    public void setupBackground() {
        ((RelativeLayout) findViewById(IdResources.banner_background)).setBackgroundResource(ColorResources.ash);
    }

    @Override
    public void setupActionButton() {
        Button actionButton = (Button) findViewById(IdResources.banner_action_button);
        actionButton.setText(getResources().getString(StringResources.smart_access_expiration_banner_action));

        // The color is resolved with a null theme, so it comes straight from the color resource.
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
        // Calls the parent first so the description text size from resources is applied, then adds
        // the headline.
        super.setupTexts();

        ((TextView) findViewById(IdResources.banner_headline_text_view)).setText(getResources().getString
                (StringResources.smart_access_emergency_period));
    }

    /**
     * Sets the description text of the emergency period banner.
     *
     * @param endDate value inserted into the description text
     */
    public final void showEmergencyDescription(final String endDate) {

        ((TextView) findViewById(IdResources.banner_description_text_view)).setText(getResources().getString
                (StringResources.smart_access_service_package_in_emergency_period_banner_text, endDate));
    }

}
