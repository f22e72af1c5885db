/*
 * Callback that receives the current item's path as a collection of FolderWrapper entries.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.FolderWrapper;

import java.util.Collection;

public interface MediaPlayerCurrentItemPathChangedListener {
    void onCurrentItemPathChanged(Collection<FolderWrapper> currentPath);
}
