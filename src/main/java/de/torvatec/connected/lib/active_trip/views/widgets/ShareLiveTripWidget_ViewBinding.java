/*
 * Finds the widget's two required children in the given view and assigns them to its fields.
 * unbind later clears those fields and drops the target.
 */
package de.torvatec.connected.lib.active_trip.views.widgets;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;

public class ShareLiveTripWidget_ViewBinding implements Unbinder
{

	private ShareLiveTripWidget target;

	public ShareLiveTripWidget_ViewBinding(ShareLiveTripWidget target, View view)
	{
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has another type, and the
		// quoted field name appears in that error.
		target.relativeLayout = Utils.findRequiredViewAsType(view, ResourceIds.IdResources.share_current_trip_live_status, "field 'relativeLayout'", RelativeLayout.class);
		target.activeFollowMeTripHint = Utils.findRequiredViewAsType(view, ResourceIds.IdResources.activeFollowMeTripHint, "field 'activeFollowMeTripHint'", TextView.class);
	}

	@Override
	public void unbind()
	{
		ShareLiveTripWidget target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null)
 		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.relativeLayout = null;
		target.activeFollowMeTripHint = null;
	}
}
