/*
 * Single-method callback receiving a DataTrafficAnnouncementWrapper; as a functional interface, it
 * can be given as a lambda.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.connected.sdk.remoting.tc.structs.DataTrafficAnnouncementWrapper;

public interface MediaTunerFmAmDabDataTrafficAnnouncementChangedListener {
    void onDataTrafficAnnouncementChanged(DataTrafficAnnouncementWrapper dataTrafficAnnouncementWrapper);
}
