/*
 * A reusable row showing a title, an optional icon and an on/off switch, all inflated into this
 * ConstraintLayout from one layout. Every constructor runs initView, which inflates the layout and
 * reads the title, initial state and icon from the AMHSettingSwitch styled attributes. It then
 * wires the inner switch to forward changes to whichever listener setOnCheckedChangeListener has
 * set at that moment. Callers read and change the state through getSettingOn and setSettingOn, and
 * can replace the title or icon later. Child views are found through an id-keyed cache filled on
 * first use.
 */
package de.torvatec.connected.lib.automate_my_habits.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.torvatec.connected.lib.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SettingSwitchView extends ConstraintLayout {
    /**
     * Maps child ids to views. The children come from the single inflate in initView and nothing
     * in this class replaces them, so entries stay valid without clearing.
     */
    private HashMap _$_findViewCache;
    /**
     * Read at each change event rather than captured at wiring time, so a listener set after
     * construction still receives events. Null means changes go unreported.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public final CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        return this.checkedChangeListener;
    }

    public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * Reads the inner switch directly; there is no separately stored flag.
     */
    public final boolean getSettingOn() {
        final Switch setting_switch = (Switch) findCachedViewById(ResourceIds.IdResources.settings_switch);
        return setting_switch.isChecked();
    }

    /**
     * setChecked fires the switch's own listener when the state actually changes, so a
     * programmatic change also reaches checkedChangeListener.
     */
    public final void setSettingOn(final boolean checked) {
        final Switch setting_switch = (Switch) findCachedViewById(ResourceIds.IdResources.settings_switch);
        setting_switch.setChecked(checked);
    }

    public SettingSwitchView(final Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // All three constructors funnel into initView. With no attribute set, the switch starts
        // off and the icon is hidden unless the theme supplies these attributes.
        this.initView(context, (AttributeSet)null);
    }

    public SettingSwitchView(final Context context, final AttributeSet set) {
        super(context, set);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.initView(context, set);
    }

    public SettingSwitchView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.initView(context, set);
    }

    public final void setTitle(final String text) {
        // Only the title text changes; the switch state and icon are left as they are.
        Intrinsics.checkParameterIsNotNull(text, "title");
        final TextView settings_title_tv = (TextView) findCachedViewById(ResourceIds.IdResources.settings_title_tv);
        Intrinsics.checkExpressionValueIsNotNull((Object)settings_title_tv, "settings_title_tv");
        settings_title_tv.setText((CharSequence)text);
    }

    public final void setIcon(final Drawable drawable) {
        // Besides setting the drawable, this forces the icon visible, because initView hides it
        // when no icon attribute was given. A null drawable is rejected.
        Intrinsics.checkParameterIsNotNull(drawable, "icon");
        ((ImageView)findCachedViewById(ResourceIds.IdResources.settings_icon_iv)).setImageDrawable(drawable);
        final ImageView settings_icon_iv = (ImageView) findCachedViewById(ResourceIds.IdResources.settings_icon_iv);
        Intrinsics.checkExpressionValueIsNotNull((Object)settings_icon_iv, "settings_icon_iv");
        settings_icon_iv.setVisibility(View.VISIBLE);
    }

    private final void initView(final Context context, final AttributeSet set) {
        // Inflating with this view as parent attaches the children directly, so the cache's
        // findViewById can find them right away.
        LayoutInflater.from(context).inflate(ResourceIds.layout.view_automate_my_habits_settings_item, (ViewGroup)this);
        // Reads only this view's attributes, with no default style attribute and no default style
        // resource.
        final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(set, ResourceIds.styleable.AMHSettingSwitch, 0, 0);
        try {
            final TextView settings_title_tv = (TextView) this.findCachedViewById(ResourceIds.IdResources.settings_title_tv);
            Intrinsics.checkExpressionValueIsNotNull((Object)settings_title_tv, "settings_title_tv");
            // A missing settingTitle yields null, which leaves the title empty.
            settings_title_tv.setText((CharSequence)obtainStyledAttributes.getString(ResourceIds.styleable.AMHSettingSwitch_settingTitle));
            final Switch settings_switch = (Switch) this.findCachedViewById(ResourceIds.IdResources.settings_switch);
            Intrinsics.checkExpressionValueIsNotNull((Object)settings_switch, "settings_switch");
            settings_switch.setChecked(obtainStyledAttributes.getBoolean(ResourceIds.styleable.AMHSettingSwitch_settingOn, false));
            final Drawable drawable = obtainStyledAttributes.getDrawable(ResourceIds.styleable.AMHSettingSwitch_settingIcon);
            // The icon is shown only when the attribute supplies a drawable. Otherwise it is GONE,
            // so the row reserves no space for it.
            if (drawable != null) {
                ((ImageView)this.findCachedViewById(ResourceIds.IdResources.settings_icon_iv)).setImageDrawable(drawable);
                final ImageView settings_icon_iv = (ImageView) this.findCachedViewById(ResourceIds.IdResources.settings_icon_iv);
                Intrinsics.checkExpressionValueIsNotNull((Object)settings_icon_iv, "settings_icon_iv");
                settings_icon_iv.setVisibility(View.VISIBLE);
            }
            else {
                ((ImageView)this.findCachedViewById(ResourceIds.IdResources.settings_icon_iv)).setVisibility(View.GONE);
            }
        }
        finally {
            // Recycled in finally so that the TypedArray is released even if a lookup above
            // throws; it must not be used afterwards.
            obtainStyledAttributes.recycle();
        }
        ((Switch)this.findCachedViewById(ResourceIds.IdResources.settings_switch)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                // The listener is looked up per event. The initial setChecked in initView ran
                // before this wiring, so the attribute-driven start state is never reported to a
                // listener.
                final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = SettingSwitchView.this.getOnCheckedChangeListener();
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, b);
                }
            }
        });
    }

    public View findCachedViewById(final int key) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View value;
        // A cached null is treated like a miss and searched again.
        if ((value = (View) this._$_findViewCache.get(key)) == null) {
            // Searches this view's own children, whose ids come from the layout inflated in
            // initView.
            value = this.findViewById(key);
            this._$_findViewCache.put(key, value);
        }
        return value;
    }
}
