/*
 * Bridges the SEService connection callback to coroutines: onConnected completes the deferred,
 * which resumes any coroutine awaiting it.
 */
package unnamed;

import android.se.omapi.SEService;

/**
 * Reports SEService connection establishment.
 */
public final class OnConnectedSignal implements SEService.OnConnectedListener {

  public final kotlinx.coroutines.CompletableDeferred<kotlin.Unit> onConnectedJob;

  public OnConnectedSignal(kotlinx.coroutines.CompletableDeferred<kotlin.Unit> onConnectedJob) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onConnectedJob, "onConnectedJob");
    this.onConnectedJob = onConnectedJob;
  }

  @Override
  public void onConnected() {
    // Completing a deferred that is already complete changes nothing, so repeated callbacks have
    // no further effect.
    onConnectedJob.complete(kotlin.Unit.INSTANCE);
  }
}
