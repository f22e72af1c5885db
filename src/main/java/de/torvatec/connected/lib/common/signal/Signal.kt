package de.torvatec.connected.lib.common.signal

/**
 * A bare event without content, such as a tap.
 */
object Signal
