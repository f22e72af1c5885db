package unnamed;

import android.se.omapi.SEService;

/**
 * Reports SEService connection establishment.
 */
public final class OnConnectedSignal implements SEService.OnConnectedListener {

  public final kotlinx.coroutines.r onConnectedJob;

  public OnConnectedSignal(kotlinx.coroutines.r onConnectedJob) {
    e.g.b.j.b(onConnectedJob, "onConnectedJob");
    this.onConnectedJob = onConnectedJob;
  }

  @Override
  public void onConnected() {
    // Completing the job lets whatever is waiting on it resume once the secure element service has
    // connected.
    onConnectedJob.a();
  }
}
