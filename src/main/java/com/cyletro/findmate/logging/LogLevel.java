/*
 * Maps the codes 0 to 3 to display names; any other int returns "Unknown".
 */
package com.cyletro.findmate.logging;

public class LogLevel {
    public static String levelName(int level) {
        switch (level) {
            case 3: return "Debug";
            case 1: return "Verbose";
            case 2: return "Warning";
            case 0: return "Disable";
        }
        return "Unknown";
    }
}
