/*
 * Formats a phone number for national display using libphonenumber: the number is parsed against
 * the given ISO region, and null is returned when parsing fails.
 */
package de.torvatec.connected.lib.common.util;

public class PhoneNumberFormatter {

    public static String formatNationalNumber(String number, String iso) {
        com.google.i18n.phonenumbers.PhoneNumberUtil formatter = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        String result = null;

        try {
            result = formatter.format(formatter.parse(number, iso), com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            // ignore
        }

        return result;
    }
}
