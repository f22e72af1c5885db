/*
 * Maps an application id to a market region by case-sensitive prefix: ids with the "na" prefix
 * give NA, ids with the "cn" prefix give CN, and all others give ROW. invoke adapts this to
 * Kotlin's Function1 and casts its argument to String.
 */
package de.torvatec.connected.lib.common.util;

import de.torvatec.connected.lib.auth.service.MarketRegion;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class RegionMapper implements Function1
{
    @Override
    public Object invoke(Object p1)
    {
        return resolveRegion((String) p1);
    }

    @NotNull
    public MarketRegion resolveRegion(@NotNull String appId)
    {
        return kotlin.text.StringsKt.startsWith(appId, "de.torvatec.connected.na", false) ? (MarketRegion.NA)
                : kotlin.text.StringsKt.startsWith(appId, "de.torvatec.connected.cn", false) ? (MarketRegion.CN)
                : (MarketRegion.ROW);
    }
}
