/*
 * Callback that receives a chapter change as a boxed Integer.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

public interface MediaPlayerChapterChangedListener {
    void onChapterChanged(Integer chapter);
}
