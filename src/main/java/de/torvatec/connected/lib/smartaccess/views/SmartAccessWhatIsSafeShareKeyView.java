/*
 * Custom FrameLayout that inflates the SafeShareKey info layout into itself and makes its info
 * container open SmartAccessSafeShareKeyInfoActivity when tapped. Every constructor ends in the
 * three-argument one, which does the inflation and listener setup.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import de.torvatec.connected.lib.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Helper view that displays the SafeShareKey info paragraph.
 */
public final class SmartAccessWhatIsSafeShareKeyView extends FrameLayout {

    private HashMap viewCache;

    public SmartAccessWhatIsSafeShareKeyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SmartAccessWhatIsSafeShareKeyView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Bits in i2 choose defaults: bit 2 gives null attributes and bit 4 gives style 0. For
     * example, mask 6 from the one-argument constructor defaults both.
     */
    public SmartAccessWhatIsSafeShareKeyView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? (AttributeSet) null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public SmartAccessWhatIsSafeShareKeyView(final Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflating with this as root attaches the children at once, so the container lookup on
        // the next line finds them.
        LayoutInflater.from(context).inflate(R.layout.view_smart_access_what_is_safe_share_key, (ViewGroup) this);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) findViewCached(R.id.smart_access_details_ssk_info_container), (android.view.View.OnClickListener) new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                context.startActivity(new Intent(context, SmartAccessSafeShareKeyInfoActivity.class));
            }
        });
    }

    /**
     * Same lazy id-to-view cache as the activity's, and null misses are looked up again on each
     * call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
