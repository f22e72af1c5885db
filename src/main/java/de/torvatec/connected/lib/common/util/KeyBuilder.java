/*
 * Joins screen name, value, stack level and list position, in that order, with underscores:
 * ("home", 1, 3, "x") gives "home_x_1_3".
 */
package de.torvatec.connected.lib.common.util;

public class KeyBuilder {

    public static String buildKey(String screenName, int stackLevel, int listItemPos,
            String value) {
        final StringBuilder sb = new StringBuilder();
        sb.append(screenName).append("_");
        sb.append(value).append("_");
        sb.append(stackLevel).append("_");
        sb.append(listItemPos);
        return sb.toString();
    }

}
