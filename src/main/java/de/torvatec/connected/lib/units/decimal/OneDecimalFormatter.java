/*
 * A fresh DecimalFormat per call, so separators follow the default locale and ties round
 * half-even.
 */
package de.torvatec.connected.lib.units.decimal;

import java.text.DecimalFormat;

/**
 * Formats a number with exactly one decimal, e.g. 4.25 as "4.3" and 7 as "7.0".
 */
public class OneDecimalFormatter implements DecimalFormatter {

    @Override
    public String format(double value) {
        return new DecimalFormat("0.0").format(value);
    }
}
