/*
 * Resolves the app brand by reading the localized APPLICATION_BRAND string resource and matching
 * it against the Brand enum constant names.
 */
package de.torvatec.connected.lib.common.extensions;

import android.content.res.Resources;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.util.brand.Brand;
import kotlin.jvm.internal.Intrinsics;

public final class AppBrandKt {
    public static final Brand getAppBrand(Resources resources) {
        Intrinsics.checkParameterIsNotNull(resources, "$this$appBrand");
        String i18nBrand = resources.getString(ResourceIds.StringResources.APPLICATION_BRAND);
        if (Intrinsics.areEqual(i18nBrand, Brand.BMW.name())) {
            return Brand.BMW;
        }
        if (Intrinsics.areEqual(i18nBrand, Brand.MINI.name())) {
            return Brand.MINI;
        }
        // Any other string fails here, including a different letter case such as "bmw", because
        // the comparison is exact.
        throw new IllegalArgumentException("Invalid App Brand.");
    }
}
