/*
 * Callback delivering a SmartFavoritesWrapper, registered via subscribeSmartFavorites and removed
 * via unsubscribeSmartFavorites.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.tc.structs.SmartFavoritesWrapper;

public interface MediaTunerSdarsSmartFavoritesChangedListener {

    void onSmartFavoritesChanged(SmartFavoritesWrapper smartFavorite);
}
