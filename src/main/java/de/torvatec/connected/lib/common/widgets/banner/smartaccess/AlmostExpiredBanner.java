/*
 * Shows a banner on an ash background whose headline says the service package expires soon. It has
 * an orange action button, and showExpiringDescription fills in its description. The setup
 * overrides fill the shared banner views looked up by id, and setupTexts first runs the inherited
 * step that sizes the description text. Clicks go to the one listener field, which is read at
 * click time, so it may be set before or after the button is set up.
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
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;

/**
 * This banner acts as information, that the users service package expires soon
 */
public final class AlmostExpiredBanner extends SmartAccessBanner {

    /**
     * These actions are possible
     */
    public interface AlmostExpiredActionListener {
        void onActionClicked();
    }

    /**
     * Null until set; while it is null, clicks on the action button do nothing.
     */
    private AlmostExpiredActionListener actionButtonListener;

    public AlmostExpiredBanner(Context context) {
        super(context);
    }

    public AlmostExpiredBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public AlmostExpiredBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final AlmostExpiredActionListener getActionButtonListener() {
        return actionButtonListener;
    }

    public final void setActionButtonListener(AlmostExpiredActionListener actionButtonListener) {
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

        // The color is resolved with no theme, straight from the orange color resource.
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
        // Runs the parent step first, which applies the float description text size from
        // resources, and only then sets the headline.
        super.setupTexts();

        ((TextView) findViewById(IdResources.banner_headline_text_view)).setText(getResources().getString
                (StringResources.smart_access_service_package_expires_soon));
    }

    /**
     * expiresInDays is passed as a string format argument, so the caller formats the number; for
     * example "5" is placed into the resource text as 5. The action flag decides through
     * showOnlyIf whether the action button is shown.
     */
    public final void showExpiringDescription(String expiresInDays, boolean action) {
        ((TextView) findViewById(IdResources.banner_description_text_view)).setText(getResources().getString
                (StringResources.
                        smart_access_service_package_expires_soon_banner_text, expiresInDays));
        ViewExtensionsKt.showOnlyIf((Button) findViewById(IdResources.banner_action_button), action, false, 2, null);
    }
}
