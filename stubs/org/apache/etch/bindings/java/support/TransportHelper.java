// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.etch.util.Resources;

/** Base of the generated helpers that build a service's transport stack. */
public abstract class TransportHelper {
    public static final String QUEUED_POOL = "QUEUED_POOL";
    public static final String FREE_POOL = "FREE_POOL";

    /** A copy of the resources (or new ones) with the stub's two pools added where missing. */
    public static Resources initResources(Resources resources) {
        Resources r = new Resources(resources);
        if (!r.containsKey(QUEUED_POOL)) {
            r.put(QUEUED_POOL, new ExecutorPool(Executors.newSingleThreadExecutor(DAEMON)));
        }
        if (!r.containsKey(FREE_POOL)) {
            // Unbounded here; Apache Etch puts a FreePool in this slot, and that pool caps how
            // many threads it runs at once.
            r.put(FREE_POOL, new ExecutorPool(Executors.newCachedThreadPool(DAEMON)));
        }
        return r;
    }

    private static final ThreadFactory DAEMON = new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "etch-pool");
            t.setDaemon(true);
            return t;
        }
    };

    private static final class ExecutorPool implements Pool {
        private final ExecutorService executor;

        ExecutorPool(ExecutorService executor) {
            this.executor = executor;
        }

        public void run(Runnable work) {
            executor.execute(work);
        }
    }
}
