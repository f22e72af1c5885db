/*
 * Runs callbacks with uniform handling of two exception types, logged to the a4a logger, and
 * offers two string helpers for display.
 */
package de.torvatec.connected.lib.common.safecall;

import com.sysalio.connected.internal.remoting.ConnectionException;

import java.util.regex.PatternSyntaxException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SafeCallsKt {
    private final static Logger logger = LoggerFactory.getLogger("a4a");

    /**
     * A ConnectionException is logged as an error and rethrown. An IllegalStateException is logged
     * as a warning and swallowed. Any other exception passes through unlogged.
     */
    public static final void runSafely(Function0<Unit> func) {
        Intrinsics.checkParameterIsNotNull(func, "func");
        try {
            func.invoke();
        } catch (ConnectionException e) {
            logger.error("A4A Connection down", (Throwable) e);
            throw e;
        } catch (IllegalStateException e2) {
            logger.warn("A4A error", (Throwable) e2);
        }
    }

    /**
     * Handles exceptions the same way, but onError also receives the exception. If onError throws,
     * its exception replaces the ConnectionException rethrow, or the IllegalStateException warning
     * is never logged.
     */
    public static final void runSafelyOrReport(Function0<Unit> func, Function1<? super Exception, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(func, "func");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        try {
            func.invoke();
        } catch (ConnectionException e) {
            logger.error("A4A Connection down", (Throwable) e);
            onError.invoke(e);
            throw e;
        } catch (IllegalStateException e2) {
            onError.invoke(e2);
            logger.warn("A4A error", (Throwable) e2);
        }
    }

    /**
     * Removes every character in Unicode category So, the other-symbol category where most emoji
     * fall. A null input stays null, and a pattern error returns the input unchanged.
     */
    public static final String stripEmoji(String receiver) {
        if (receiver == null) {
            return null;
        }
        try {
            return new Regex("[\\p{IsSo}]").replace(receiver, "");
        } catch (PatternSyntaxException e) {
            return receiver;
        }
    }

    /**
     * A null or empty string gives "--", while a blank string such as " " is returned unchanged.
     */
    public static final String orDashes(String receiver) {
        return receiver == null || (((CharSequence) receiver).length() == 0) ? "--" : receiver;
    }
}
