/*
 * Linear layout that routes clicks to a nested relative layout and shows or hides a hint text.
 * ShareLiveTripWidget_ViewBinding fills both child fields once inflation finishes.
 */
package de.torvatec.connected.lib.active_trip.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.ResourceIds;

public class ShareLiveTripWidget extends LinearLayout {

    @BindView(ResourceIds.IdResources.share_current_trip_live_status)
    RelativeLayout relativeLayout;
    @BindView(ResourceIds.IdResources.activeFollowMeTripHint)
    TextView activeFollowMeTripHint;

    protected ShareLiveTripWidget() {
        super(null);
    }

    public ShareLiveTripWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The binding runs only after the children exist. Before it, both fields are null and
        // setIsActive or setOnClickListener would dereference null.
        new ShareLiveTripWidget_ViewBinding(this, this);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener and relativeLayout go to InstrumentationCallbacks instead of the superclass
        // method, so this call does not register the listener on the widget itself.
        InstrumentationCallbacks.setOnClickListenerCalled(this.relativeLayout, l);
    }

    public void setIsActive(boolean isActive) {
        // GONE removes the hint from layout, not just from view.
        activeFollowMeTripHint.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }
}
