/*
 * Shows a banner on an ash background with a headline saying the digital key is not used on this
 * device, and no action button. It extends BaseBanner directly, so the SmartAccess step that sizes
 * the description text from resources does not apply here.
 */
package de.torvatec.connected.lib.common.widgets.banner.smartaccess;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds.ColorResources;
import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.ResourceIds.StringResources;
import de.torvatec.connected.lib.common.widgets.banner.BaseBanner;

/**
 * This banner informs that the digital key is not used on this device; it has no action button
 */
public final class NoDigitalKeyUsageBanner extends BaseBanner {

    public NoDigitalKeyUsageBanner(Context context) {
        super(context, null, 0);
    }

    public NoDigitalKeyUsageBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public NoDigitalKeyUsageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setupBackground() {
        ((RelativeLayout) findViewById(IdResources.banner_background)).setBackgroundResource(ColorResources.ash);
    }

    /**
     * GONE removes the button from the layout as well as hiding it, so it takes up no space in the
     * banner.
     */
    @Override
    public void setupActionButton() {
        ((Button) findViewById(IdResources.banner_action_button)).setVisibility(GONE);
    }

    @Override
    public void setupTexts() {
        // Keeps the base text setup before the headline is replaced.
        super.setupTexts();
        ((TextView) findViewById(IdResources.banner_headline_text_view)).setText(getResources().
                getString(StringResources.smart_access_banner_no_usage_on_this_device_headline));
    }
}
