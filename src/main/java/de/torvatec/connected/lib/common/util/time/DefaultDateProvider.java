/*
 * Computes each Date from the system clock through new Date(), adding or subtracting raw
 * milliseconds, so every relative call reads the clock again.
 */
package de.torvatec.connected.lib.common.util.time;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class DefaultDateProvider implements DateProvider {
  @Override
  public Date getNow() {
    return new Date();
  }

  @Override
  public Date getYesterday() {
    // This is exactly 24 hours back, not the previous calendar day; across a daylight-saving
    // change the wall-clock time differs by an hour.
    return minusMillis(86400000L);
  }

  @Override
  public Date fromMillis(long millis) {
    return new Date(millis);
  }

  @Override
  public Date minusMillis(long millis) {
    long time = getNow().getTime() - millis;

    return new Date(time);
  }

  @Override
  public Date plusMillis(long millis) {
    long time = getNow().getTime() + millis;
    return new Date(time);
  }

  @Override
  public Date plusSeconds(Date date, int seconds) {
    // seconds is widened to long before conversion, so 3600 adds 3,600,000 ms to the given date's
    // instant.
    return new Date(date.getTime() + TimeUnit.SECONDS.toMillis((long)seconds));
  }
}
