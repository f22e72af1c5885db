package de.torvatec.connected.lib.smartaccess.activation;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;

final class PermissionToBannerRouteMapper<T, R> implements Function<T, R> {

    public static final PermissionToBannerRouteMapper INSTANCE = new PermissionToBannerRouteMapper();

    PermissionToBannerRouteMapper() {
    }

    /**
     * Maps the phone state permission to the permission banner route; the banner is shown
     * when the permission is not granted.
     *
     * @param isPhoneStatePermissionGranted Phone.state permission state
     */
    @NotNull
    public final SmartAccessState.PhoneStatePermissionBannerShownState toRoute(@NotNull Boolean isPhoneStatePermissionGranted) {
        Intrinsics.checkParameterIsNotNull(isPhoneStatePermissionGranted, "isPhoneStatePermissionGranted");
        // The flag is inverted: granted hides the banner and denied shows it. Downstream code
        // casts these items to PhoneStatePermissionBannerShownState, so this type must not change.
        return new SmartAccessState.PhoneStatePermissionBannerShownState(!isPhoneStatePermissionGranted);
    }

    @Override
    public final Object apply(Object obj) {
        return toRoute((Boolean) obj);
    }
}
