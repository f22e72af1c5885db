/*
 * RxJava mapping function that wraps each Boolean, such as the result of ShowBannerCombiner, in a
 * new NoActiveDigitalKeyBannerShownState.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;

final class ShowBannerToRouteMapper<T, R> implements Function<T, R> {

    public static final ShowBannerToRouteMapper INSTANCE = new ShowBannerToRouteMapper();

    ShowBannerToRouteMapper() {
    }

    /**
     * Maps whether the banner is to be shown to a Route.
     */
    @NotNull
    public final SmartAccessState.NoActiveDigitalKeyBannerShownState toRoute(@NotNull Boolean shouldShowBanner) {
        Intrinsics.checkParameterIsNotNull(shouldShowBanner, "shouldShowBanner");
        // The value passes through as is: true gives a state with the banner shown and false a
        // state with it hidden. A new object is made for each item.
        return new SmartAccessState.NoActiveDigitalKeyBannerShownState(shouldShowBanner);
    }

    @Override
    public final Object apply(Object obj) {
        // The cast requires Boolean items; anything else throws ClassCastException.
        return toRoute((Boolean) obj);
    }
}
