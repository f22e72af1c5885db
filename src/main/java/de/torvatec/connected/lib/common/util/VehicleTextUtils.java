/*
 * Formats vehicle strings for display: trimming a VIN to its last seven characters, recasing model
 * names with fixed capitalisation rules, and shortening identifiers for views.
 */
package de.torvatec.connected.lib.common.util;

import de.torvatec.connected.lib.common.extensions.StringUtils;

import java.util.Locale;

public class VehicleTextUtils {

    /*
     * Last seven characters of VIN, or null if it is shorter.
     */

    public static String lastSevenChars(String vin) {
        // For a 17-character VIN the substring starts at index 10.
        if (vin != null && vin.length() >= 7) {
            return vin.substring(vin.length() - 7);
        }
        return null;
    }

    public static String normalizeModelName(String item) {
        if (!StringUtils.isEmpty(item)) {
            // Names starting with 'I' are lowercased entirely; others keep their first character
            // and lowercase the rest, using the default locale.
            if (item.charAt(0) == 'I') {
                item = item.toLowerCase(Locale.getDefault());
            } else {
                item = item.charAt(0) + item.substring(1, item.length()).toLowerCase(Locale.getDefault());
            }

            // Replacements run in this order, each on the result of the previous one.
            item = de.torvatec.connected.lib.common.extensions.StringUtils.replace(item, "xdrive", "xDrive");
            item = de.torvatec.connected.lib.common.extensions.StringUtils.replace(item, "sdrive", "sDrive");

            item = de.torvatec.connected.lib.common.extensions.StringUtils.replace(item, "le", "Le");
            item = de.torvatec.connected.lib.common.extensions.StringUtils.replace(item, "li", "Li");
            item = de.torvatec.connected.lib.common.extensions.StringUtils.replace(item, "rex", "REx");
            item = de.torvatec.connected.lib.common.extensions.StringUtils.replace(item, " m", " M");
            item = de.torvatec.connected.lib.common.extensions.StringUtils.replace(item, " gt", " GT");
            item = de.torvatec.connected.lib.common.extensions.StringUtils.replace(item, " iperformance", " iPerformance");
            item = de.torvatec.connected.lib.common.extensions.StringUtils.replace(item, " iperformanc", " iPerformance");
        }

        // Null input returns an empty string instead of null.
        return item == null ? "" : item;
    }

    /**
     * Shortens VIN or other ID to be displayed in a view.
     */
    public static String shortenIdentifier(String vin) {
        // Null gives the literal text "null"; identifiers longer than six characters become
        // "ending in " plus their last six, e.g. "ABC1234567" gives "ending in 234567".
        if (vin == null) {
            return "null";
        }
        int vinLength = vin.length();
        if (vinLength > 6) {
            return "ending in " + vin.substring(vinLength - 6);
        } else {
            return vin;
        }
    }

}
