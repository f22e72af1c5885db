/*
 * Callback registered via subscribeFavorites, the adapter's documented way to see favorites added
 * or removed.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.tc.structs.FavoritesWrapper;

public interface MediaTunerSdarsFavoritesChangedListener {

    void onFavoritesChanged(FavoritesWrapper favorites);
}
