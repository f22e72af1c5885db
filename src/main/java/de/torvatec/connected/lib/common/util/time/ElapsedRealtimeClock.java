/*
 * Reads milliseconds since boot from SystemClock.elapsedRealtime, which keeps counting during deep
 * sleep and ignores wall-clock changes.
 */
package de.torvatec.connected.lib.common.util.time;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements ElapsedClock {
  @Override
  public long getElapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }
}
