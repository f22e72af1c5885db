/*
 * An adapter whose version comparison always reports IDENTICAL, without using its connection and
 * without throwing.
 */
package com.sysalio.connected.sdk.internal.remoting;

public class StubEtchVersionAdapterImpl<T extends ServiceConnection> extends BaseAdapter<T>
implements EtchVersionAdapter {

    @Override
    public EtchVersionResult compareEtchVersions()
            throws CouldNotGetVersionException {
        return EtchVersionResult.IDENTICAL;
    }

}
