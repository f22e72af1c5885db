package com.sysalio.connected.sdk.connectivity.lifecycle;

/**
 * @see CarConnectionListener
 */
public interface TouchCommandServiceConnectionListener extends CarConnectionListener {

}
