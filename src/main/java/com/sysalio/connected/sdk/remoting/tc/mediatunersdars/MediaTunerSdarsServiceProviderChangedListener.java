package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * The provider decides which leagues and teams apply to smart favorites.
 */
public interface MediaTunerSdarsServiceProviderChangedListener {

    /**
     * The HMI updates the TC with the Service Provider for 'Smart Favorites' selection.
     * 
     * @param parameter
     *            the service provider
     */
    void onServiceProviderChanged(HeadUnitTypes.SportsProvider parameter);

}
