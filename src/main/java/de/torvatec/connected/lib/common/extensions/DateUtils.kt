/*
 * Extensions for formatting, parsing, comparing and measuring dates. Each formatter is created per
 * call in the default locale and time zone, so no SimpleDateFormat instance is shared between
 * threads.
 */
package de.torvatec.connected.lib.common.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The date in [pattern], in the default locale and time zone. */
fun Date.asFormattedString(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/**
 * The calendar takes the default time zone and locale, set to this instant.
 */
fun Date.asCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

/** True when the date lies within [start] and [end], both included. */
fun Date.isBetween(start: Date, end: Date): Boolean = !before(start) && !after(end)

/**
 * Compared with the clock at the time of the call; a date equal to now to the millisecond is not
 * earlier.
 */
fun Date.isEarlierThanNow(): Boolean = before(Date())

/** The whole days from [from] until [until]; negative when [until] lies before [from]. */
fun numberOfFullDaysUntil(from: Date, until: Date): Long = TimeUnit.MILLISECONDS.toDays(until.time - from.time)

/** Parses the text with [pattern]; null when it does not fit. */
fun String.toDate(pattern: String): Date? = try {
    // Parses from the start of the text, so trailing characters after a match are ignored; the
    // formatter is lenient by default, so out-of-range fields roll over instead of failing.
    SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
} catch (e: ParseException) {
    null
}
