/*
 * Builds its view tree in code at construction: a padded background holding an action button at
 * the end edge, and a vertical headline and description column that fills the space before the
 * button. The hooks then let a subclass fill those views, which it finds by the ids given in
 * createViews.
 */
package de.torvatec.connected.lib.common.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A banner: a headline and a description with an action button beside them, on a background.
 * Subclasses fill texts, background and button in the setup methods, which run once the views
 * exist, in the order setupTexts, setupBackground, applyBackground, setupActionButton,
 * onBannerReady.
 */
public abstract class BaseBanner extends FrameLayout {

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The views must exist before the hooks, which look them up by id. The hooks run from this
        // constructor, so in a subclass they run before that subclass's own field initializers and
        // constructor body.
        createViews();
        setupTexts();
        setupBackground();
        applyBackground();
        setupActionButton();
        onBannerReady();
    }

    /** The omitted arguments (mask 2: attrs, 4: defStyleAttr) are null and 0. */
    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask replaces its argument: mask 6 gives (context, null, 0), and mask 2
        // keeps defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private void createViews() {
        // 16 dp converted to pixels for the screen density, e.g. 32 px at density 2.0, applied on
        // all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        RelativeLayout background = new RelativeLayout(getContext());
        background.setId(R.id.banner_background);
        background.setPadding(padding, padding, padding, padding);

        Button actionButton = new Button(getContext());
        actionButton.setId(R.id.banner_action_button);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        background.addView(actionButton, buttonParams);

        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(getContext());
        headline.setId(R.id.banner_headline_text_view);
        headline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView description = new TextView(getContext());
        description.setId(R.id.banner_description_text_view);
        texts.addView(headline);
        texts.addView(description);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The text column ends where the button starts and is centred on it vertically, so long
        // texts wrap instead of running under the button.
        textParams.addRule(RelativeLayout.START_OF, R.id.banner_action_button);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        background.addView(texts, textParams);

        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Headline and description; none unless a subclass sets them. */
    public void setupTexts() {
    }

    public void setupBackground() {
    }

    public void applyBackground() {
    }

    public void setupActionButton() {
    }

    public void onBannerReady() {
    }

    /**
     * Each call searches this banner's tree with findViewById; ids such as
     * R.id.banner_headline_text_view are the ones set in createViews.
     */
    public View findViewByIdCached(int id) {
        return findViewById(id);
    }
}
