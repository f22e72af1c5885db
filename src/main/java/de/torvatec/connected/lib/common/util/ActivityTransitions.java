/*
 * Sets the enter and exit animation pair for an activity's next transition, with one pair for
 * moving forward and one for going back. overridePendingTransition only affects the transition
 * started just before it, so call these right after startActivity or finish.
 */
package de.torvatec.connected.lib.common.util;

import android.app.Activity;

import de.torvatec.connected.lib.ResourceIds;

/**
 * Activity transitions helper.
 */
public class ActivityTransitions
{

    public static void slideForward(Activity activity)
    {
        activity.overridePendingTransition(ResourceIds.AnimIds.slide_in_right_200,
                ResourceIds.AnimIds.slide_out_left_300);
    }

    public static void slideBackward(Activity activity)
    {
        activity.overridePendingTransition(ResourceIds.AnimIds.slide_in_left_200,
                ResourceIds.AnimIds.slide_out_right_230);
    }
}
