/*
 * Callback that receives the current item id as a raw byte array, the type setCurrentItem accepts.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

public interface MediaPlayerCurrentItemIdChangedListener {
    void onCurrentItemIdChanged(byte[] currentItemId);
}
