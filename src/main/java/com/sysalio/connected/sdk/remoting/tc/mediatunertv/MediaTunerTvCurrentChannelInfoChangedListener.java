/*
 * Single callback delivering the changed current channel info as a TvChannelInfoWrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.connected.sdk.remoting.tc.structs.TvChannelInfoWrapper;

public interface MediaTunerTvCurrentChannelInfoChangedListener {
    void onCurrentChannelInfoChanged(TvChannelInfoWrapper channel);
}
