/*
 * Single-method callback taking a HeadUnitTypes.UopRestrictionEvent, so it can be implemented by a
 * lambda.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaPlayerUopRestrictionEventChangedListener {
    void onUopRestrictionEventChanged(HeadUnitTypes.UopRestrictionEvent uopRestrictionEvent);
}
