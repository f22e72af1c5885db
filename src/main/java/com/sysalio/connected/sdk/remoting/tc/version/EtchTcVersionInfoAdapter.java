package com.sysalio.connected.sdk.remoting.tc.version;

import com.sysalio.connected.sdk.internal.remoting.EtchVersionAdapter;

/**
 * Adapter for the version of the touch command interface on the head unit.
 */
public interface EtchTcVersionInfoAdapter extends EtchVersionAdapter {

    /**
     * @return the head unit's touch command interface version, or null if it could not be read.
     */
    Integer getVersion();
}
