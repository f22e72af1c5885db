/*
 * Callback delivering the current IVA flags as a String array.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacross;

public interface MediaCrossIVAFlagsChangedListener {
    public void onIVAFlagsChanged(java.lang.String[] _flags);
}
