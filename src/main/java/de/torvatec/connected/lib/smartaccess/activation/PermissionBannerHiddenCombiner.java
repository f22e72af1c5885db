/*
 * BiFunction for combineLatest that decides whether the NFC banner may appear, from the NFC state
 * and the latest permission banner state.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;

final class PermissionBannerHiddenCombiner<T1, T2, R> implements BiFunction {

    public static final PermissionBannerHiddenCombiner INSTANCE = new PermissionBannerHiddenCombiner();

    PermissionBannerHiddenCombiner() {
    }

    /**
     * True if NFC is disabled and the phone state permission banner is not shown.
     */
    public final boolean isPermissionBannerHidden(boolean isNfcEnabled, @NotNull SmartAccessState phoneStatePermissionBannerVisible) {
        Intrinsics.checkParameterIsNotNull(phoneStatePermissionBannerVisible, "phoneStatePermissionBannerVisible");
        // The second argument must be a PhoneStatePermissionBannerShownState, or the cast throws
        // ClassCastException. For example, NFC off with the banner not shown gives true, while NFC
        // on or a shown banner gives false.
        return !isNfcEnabled && !((SmartAccessState.PhoneStatePermissionBannerShownState) phoneStatePermissionBannerVisible).getPermissionBannerShown();
    }

    @Override
    public final Object apply(Object isNfcEnabled, Object phoneStatePermissionBannerVisible) {
        // The result is boxed to a Boolean, which the following map in SmartAccessRouteStreams
        // receives.
        return isPermissionBannerHidden((Boolean) isNfcEnabled, (SmartAccessState) phoneStatePermissionBannerVisible);
    }
}
