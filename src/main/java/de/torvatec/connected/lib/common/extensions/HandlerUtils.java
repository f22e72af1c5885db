/*
 * Moves work onto a Handler's looper thread. runOnLooper runs a Function0 inline when the caller
 * is already on that looper, and otherwise posts it wrapped in an InvokeRunnable. postBlocking
 * builds on runOnLooper. It wraps the block so that its result or throwable is stored in
 * AtomicReferences and a one-count latch is released. The calling thread then waits on that latch
 * and either returns the result or rethrows the captured throwable unchecked.
 */
package de.torvatec.connected.lib.common.extensions;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerUtils {

    /** Runs the function directly when already on the handler's looper, otherwise posts it. */
    public static final void runOnLooper(Handler handler, Function0<Unit> f) {
        Intrinsics.checkParameterIsNotNull(handler, "$this$runOnLooper");
        Intrinsics.checkParameterIsNotNull(f, "f");
        // Running inline when the loopers match matters for postBlocking: a message posted to the
        // current thread's own looper could not run while that thread waits on the latch.
        if (Intrinsics.areEqual(handler.getLooper(), Looper.myLooper())) {
            f.invoke();
        } else {
            handler.post((Runnable) new InvokeRunnable(f));
        }
    }

    /** Runs the block on the handler's looper, waits for it and returns its result or rethrows its error. */
    public static final <R> R postBlocking(Handler handler, final Function0<? extends R> block) {
        try {
            Intrinsics.checkParameterIsNotNull(handler, "$this$postBlocking");
            Intrinsics.checkParameterIsNotNull(block, "f");
            CountDownLatch countDownLatch = new CountDownLatch(1);
            final AtomicReference<R> result = new AtomicReference<>();
            final AtomicReference<Throwable> error = new AtomicReference<>(null);
            final CountDownLatch latch = countDownLatch;
            runOnLooper(handler, (Function0<Unit>)(new Function0<Unit>() {
                public final void execute() {
                    try {
                        result.set(block.invoke());
                    } catch (Throwable t) {
                        error.set(t);
                    } finally {
                        // The countDown is in finally so the latch opens even when the block
                        // throws; otherwise the await below would never return.
                        latch.countDown();
                    }

                }

                @Override
                public Unit invoke() {
                    this.execute();
                    return Unit.INSTANCE;
                }
            }));
            // If the block ran inline, the latch is already at zero and this returns at once.
            latch.await();
            Throwable e = error.get();
            if (e != null) {
                // The error is checked before the result, so a throwing block never yields a stale
                // null result.
                throw e;
            } else {
                return result.get();
            }
        } catch (Throwable t) {
            // This catches the rethrown block error, the InterruptedException from await and
            // failed parameter checks, and rethrows each one unchanged.
            throw sneakyThrow(t);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    private HandlerUtils() {}
}
