/*
 * Callback receiving a menu entries update as a single MenuEntriesWrapper value.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacross;

import com.sysalio.connected.sdk.remoting.tc.structs.MenuEntriesWrapper;

public interface MediaCrossMenuEntriesChangedListener {
    public void onMenuEntriesChanged(MenuEntriesWrapper _menuEntries);
}
