/*
 * Callback for changes to the next-lifecycle autoplay flag, registered through
 * subscribeNextLifecycleAutoplay.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

public interface MediaPlayerNextLifecycleAutoplayChangedListener {

    public void onNextLifecycleAutoplayChanged(Boolean nextLifecycleAutoplay);
}
