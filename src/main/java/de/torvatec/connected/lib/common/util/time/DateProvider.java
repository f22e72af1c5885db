/*
 * Produces Date values for now and for millisecond or second offsets from now or from a given
 * date.
 */
package de.torvatec.connected.lib.common.util.time;

import java.util.Date;

public interface DateProvider {
  Date getNow();

  Date getYesterday();

  Date fromMillis(long millis);

  Date minusMillis(long millis);

  Date plusMillis(long millis);

  Date plusSeconds(Date date, int seconds);
}
