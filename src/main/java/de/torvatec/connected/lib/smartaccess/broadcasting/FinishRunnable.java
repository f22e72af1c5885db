/*
 * RxJava Action that calls finish on the held PendingResult; passed to doFinally, it ends an
 * asynchronous broadcast once the stream terminates.
 */
package de.torvatec.connected.lib.smartaccess.broadcasting;

import android.content.BroadcastReceiver;

import io.reactivex.functions.Action;

final class FinishRunnable implements Action {
    @Override
    public final void run() {
        result.finish();
    }

    FinishRunnable(BroadcastReceiver.PendingResult result) {
        this.result = result;
    }

    final BroadcastReceiver.PendingResult result;
}
