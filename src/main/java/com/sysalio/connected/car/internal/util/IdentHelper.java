package com.sysalio.connected.car.internal.util;

/**
 * Splits the ident of a list item, [widget ident]:[item index] (for example "L:2:5" is item 5 of
 * the list "L:2").
 */
public final class IdentHelper {

    private IdentHelper() {
    }

    /** @return the item index, or -1 if the ident has none */
    public static int extractItemIndex(String ident) {
        int separator = ident.lastIndexOf(':');
        if (separator < 0) {
            return -1;
        }
        try {
            return Integer.parseInt(ident.substring(separator + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** @return the ident of the widget the item belongs to */
    public static String extractWidgetIdent(String ident) {
        int separator = ident.lastIndexOf(':');
        return separator < 0 ? ident : ident.substring(0, separator);
    }
}
