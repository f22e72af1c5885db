/*
 * Zero-argument Kotlin function object returning the slf4j logger named a4a; BCOViewModel hands
 * its shared INSTANCE to a lazy delegate.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class BCOViewModelLoggerFunction extends Lambda<Logger> implements Function0<Logger> {
    public static final BCOViewModelLoggerFunction INSTANCE = new BCOViewModelLoggerFunction();

    @Override
    public final Logger invoke() {
        return LoggerFactory.getLogger("a4a");
    }

    BCOViewModelLoggerFunction() {
        // Arity 0 matches Function0.
        super(0);
    }
}
