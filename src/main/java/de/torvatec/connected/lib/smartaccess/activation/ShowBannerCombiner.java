/*
 * BiFunction that yields true only when its first Boolean is true and its second is false; for
 * example, (true, false) gives true and (true, true) gives false.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import io.reactivex.functions.BiFunction;

final class ShowBannerCombiner<T1, T2, R> implements BiFunction {

    public static final ShowBannerCombiner INSTANCE = new ShowBannerCombiner();

    ShowBannerCombiner() {
    }

    public final boolean shouldShowBanner(boolean activeKey, boolean serviceReady) {
        return activeKey && !serviceReady;
    }

    @Override
    public final Object apply(Object activeKey, Object serviceReady) {
        return shouldShowBanner((Boolean) activeKey, (Boolean) serviceReady);
    }
}
