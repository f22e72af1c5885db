/*
 * One method that turns a double into display text.
 */
package de.torvatec.connected.lib.units.decimal;

/**
 * Formats a number for display.
 */
public interface DecimalFormatter {

    String format(double value);
}
