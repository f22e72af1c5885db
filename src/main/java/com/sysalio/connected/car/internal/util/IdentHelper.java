/*
 * Classifies an ident as a list row or as a list by counting its ':'-separated parts, and splits a
 * row ident at its last ':' into the list ident and the row index.
 */
package com.sysalio.connected.car.internal.util;

/**
 * Splits the idents the car core and the car application share. A screen is known by the
 * application id or by the ident of the row whose click opened it, so a screen ident has an odd
 * number of ':'-separated parts; its list i is [screen]:i (even), row j of that list
 * [screen]:i:j (odd again). A widget of a player screen is [screen]$[widget id], row j of it
 * [screen]$[widget id]:j.
 */
public final class IdentHelper {

    private IdentHelper() {
    }

    /** @return whether the ident names a row of a list (and not the list itself) */
    private static boolean isItemIdent(String ident) {
        // With a '$' present only colons after the last '$' count, so "A:0$w:2" is row 2 of widget
        // "A:0$w".
        int dollar = ident.lastIndexOf('$');
        if (dollar >= 0) {
            return ident.indexOf(':', dollar) >= 0;
        }
        // Limit -1 keeps empty trailing parts: "A:0:3" has three parts and is a row, while "A:0"
        // has two and is a list.
        return ident.split(":", -1).length >= 3 && ident.split(":", -1).length % 2 == 1;
    }

    /** @return the row index of a row ident, or -1 for the ident of a list */
    public static int extractItemIndex(String ident) {
        if (!isItemIdent(ident)) {
            return -1;
        }
        try {
            // "A:0:3" yields 3; "A:0:" also counts as a row, but parsing "" fails and the result
            // falls to -1 below.
            return Integer.parseInt(ident.substring(ident.lastIndexOf(':') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** @return the ident of the list a row ident belongs to; a list ident as it is */
    public static String extractWidgetIdent(String ident) {
        return isItemIdent(ident) ? ident.substring(0, ident.lastIndexOf(':')) : ident;
    }
}
