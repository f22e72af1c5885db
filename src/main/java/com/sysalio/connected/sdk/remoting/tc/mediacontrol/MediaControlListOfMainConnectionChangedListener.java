/*
 * Declares the callback registered through subscribeListOfMainConnection; it receives only the
 * connection collection, with no error value.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlMainConnectionTypeWrapper;

import java.util.Collection;

public interface MediaControlListOfMainConnectionChangedListener {
    public void onListOfMainConnectionChanged(Collection<MediaControlMainConnectionTypeWrapper> connections);
}
