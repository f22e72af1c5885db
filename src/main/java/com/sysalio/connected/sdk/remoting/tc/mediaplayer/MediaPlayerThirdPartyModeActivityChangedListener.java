/*
 * Single-method callback that receives a ThirdPartyModeWrapper, so it can be supplied as a lambda.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.ThirdPartyModeWrapper;

public interface MediaPlayerThirdPartyModeActivityChangedListener {
    void onThirdPartyModeActivityChanged(ThirdPartyModeWrapper thirdPartyModeWrapper);
}
