/*
 * Base for the SmartAccess banners that adds one shared step to text setup: after the BaseBanner
 * text setup, it reads the description text size from a float resource. Its background and
 * action-button hooks are empty, so subclasses that do not override them change neither view.
 */
package de.torvatec.connected.lib.common.widgets.banner.smartaccess;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds.DimenIds;
import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.common.widgets.banner.BaseBanner;

/**
 * Base class for the SmartAccess banners
 */

public class SmartAccessBanner extends BaseBanner {

    public SmartAccessBanner(Context context) {
        super(context, null, 0);
    }

    public SmartAccessBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SmartAccessBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupTexts() {
        super.setupTexts();
        // Description text size comes from a float resource, applied in sp
        TypedValue value = new TypedValue();
        // getValue fills the TypedValue and getFloat reads it as a plain float; for example a
        // value of 14.0 gives 14 sp on the next line.
        getResources().getValue(DimenIds.smart_access_banner_text_size_float, value, true);
        ((TextView) findViewById(IdResources.banner_description_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, value.getFloat());
    }

    @Override
    public void setupBackground() {
    }

    @Override
    public void setupActionButton() {
    }
}
