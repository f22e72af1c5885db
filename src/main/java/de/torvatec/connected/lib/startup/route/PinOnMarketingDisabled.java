package de.torvatec.connected.lib.startup.route;

import io.reactivex.functions.Function;

import kotlin.Unit;

/**
 * Maps the GDPR-consent-required signal to PinSetup; input is cast to Unit, so other types throw.
 */
final class PinOnMarketingDisabled<T, R> implements Function<T, R> {
    public static final PinOnMarketingDisabled INSTANCE = new PinOnMarketingDisabled();

    public final StartupRoute.PinSetup toPin(Unit it) {
        return StartupRoute.PinSetup.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R apply(T t) throws Exception {
        return (R) toPin((Unit) t);
    }
}
