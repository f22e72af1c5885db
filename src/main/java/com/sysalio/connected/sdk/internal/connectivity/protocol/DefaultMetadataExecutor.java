/*
 * Runs each action on its own new thread and uses a shared AtomicBoolean to track whether an
 * action has been started and not yet finished.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import java.util.concurrent.atomic.AtomicBoolean;

class DefaultMetadataExecutor implements DeviceManagerServiceImpl.MetadataExecutor {
    private AtomicBoolean mInProgress = new AtomicBoolean(false);

    @Override
    public boolean isInProgress() {
        return mInProgress.get();
    }

    @Override
    public void execute(final Runnable action) {
        // Set before the thread starts, so isInProgress already reports true when execute returns.
        mInProgress.compareAndSet(false, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    action.run();
                } finally {
                    // Runs even if action throws, so the flag is always cleared.
                    mInProgress.compareAndSet(true, false);
                }
            }
        }).start();
    }
}
