/*
 * Builds a vertical list of toggle buttons under an optional title read from the filter_title XML
 * attribute. Callers add options by label: each label is inflated as a CompoundButton and appended
 * below the title. Each button is also stored in a map under its label, so callers can look it up
 * later by the same string to bind its checked state.
 */
package de.torvatec.connected.lib.points_of_interest.charging_station_filters.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter section view provides functionality to display a filter section.
 * The view will contain a title and collection of options.
 */
public class ChargingStationFilterSectionView extends LinearLayout {
    private String title;

    /**
     * Keyed by the exact label text. A duplicate label adds a second button, and the key then
     * points to the newer one.
     */
    private Map<String, CompoundButton> optionButtons = new HashMap<>();

    private Context context;

    public ChargingStationFilterSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChargingStationFilterSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void addOption(String value) {
        if (value != null) {
            addOptions(Collections.singletonList(value));
        }
    }

    public void addOptions(List<String> values) {
        if (values != null) {
            for (String value : values) {
                setupFilterOption(value);
            }
        }
    }

    /**
     * Returns the button whose label equals value, or null for a null value or a label that was
     * never added.
     */
    public CompoundButton getOptionButton(String value) {
        if (value != null) {
            CompoundButton button = optionButtons.get(value);

            return button;
        }

        return null;
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        // Attributes are skipped in the layout editor and when attrs is null, which leaves title
        // null and adds no title view.
        if (attrs != null && !isInEditMode()) {
            TypedArray t = context.obtainStyledAttributes(attrs, ResourceIds.StyleableResources.ChargingStationFilterSectionView);
            try {
                title = t.getString(ResourceIds.StyleableResources.ChargingStationFilterSectionView_filter_title);
            } finally {
                // Recycling in finally returns the TypedArray even if reading the title throws.
                t.recycle();
            }
        }

        // Runs before any option is added, so the title stays the first child.
        addTitleView();
    }

    private void addTitleView() {
        if (title != null) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(ResourceIds.layout.view_charging_station_filter_title_text_view, this, false);
            textView.setText(title);
            addView(textView);
        }
    }

    private void setupFilterOption(String value) {
        if (value != null) {
            // Inflated without attaching so the parent's layout params apply, then added
            // explicitly after the last child.
            CompoundButton button = (CompoundButton) LayoutInflater.from(context).inflate(ResourceIds.layout.view_charging_station_filter_option_switch, this, false);
            button.setText(value);
            addView(button);

            optionButtons.put(value, button);
        }
    }
}
