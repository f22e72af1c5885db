/*
 * Turns a trip date string, parsed with a given format, into display text.
 */
package de.torvatec.connected.lib.settings.datetime;

import java.text.DateFormat;

public interface DateParser {

    String parseTripDate(String tripDate, DateFormat dateFormat);
}
