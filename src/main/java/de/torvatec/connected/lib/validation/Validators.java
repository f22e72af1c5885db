/*
 * Static validation of Canadian postal codes with one precompiled pattern.
 */
package de.torvatec.connected.lib.validation;

import java.util.regex.Pattern;

/**
 * Checks address fields.
 */
public final class Validators {

    /**
     * Letter, digit, letter, an optional space or dash, then digit, letter, digit (e.g. K1A 0B1);
     * the letters D, F, I, O, Q and U are never used, W and Z not in the first place.
     */
    private static final Pattern CANADIAN_POSTAL_CODE = Pattern.compile(
            "^[ABCEGHJ-NPRSTVXY]\\d[ABCEGHJ-NPRSTV-Z][ -]?\\d[ABCEGHJ-NPRSTV-Z]\\d$", Pattern.CASE_INSENSITIVE);

    private Validators() {
    }

    public static boolean isValidCanadianPostalCode(String postalCode) {
        // Input is trimmed and matched case-insensitively, so " k1a-0b1 " matches just as "K1A
        // 0B1" and "K1A0B1" do: k falls in the first letter class, and a and b fall in the later
        // one.
        return postalCode != null && CANADIAN_POSTAL_CODE.matcher(postalCode.trim()).matches();
    }
}
