package com.cyletro.findmate.logging;

/**
 * Simple level logger.<br>
 */
public interface Logger2 {

    /**
     * Write level info.<br>
     *
     * @param tag string tag
     * @param text string for logging
     */
    void info(String tag, String text);

    /**
     * Write level info.<br>
     *
     * @param tag string tag
     * @param text formated string for logging
     * @param arg argument for formatting
     */
    void info(String tag, String text, Object arg);

    /**
     * Write level info.<br>
     *
     * @param tag string tag
     * @param text formated string for logging
     * @param args array of arguments for formatting
     */
    void info(String tag, String text, Object ... args);

    /**
     * Write level warn.<br>
     *
     * @param tag string tag
     * @param text string for logging
     */
    void warn(String tag, String text);

    /**
     * Write level warn.<br>
     *
     * @param tag string tag
     * @param text formated string for logging
     * @param arg argument for formatting
     */
    void warn(String tag, String text, Object arg);

    /**
     * Write level warn.<br>
     *
     * @param tag string tag
     * @param text formated string for logging
     * @param args array of arguments for formatting
     */
    void warn(String tag, String text, Object ... args);

    /**
     * Write level debug.<br>
     *
     * @param tag string tag
     * @param text string for logging
     */
    void debug(String tag, String text);

    /**
     * Write level debug.<br>
     *
     * @param tag string tag
     * @param text formated string for logging
     * @param arg argument for formatting
     */
    void debug(String tag, String text, Object arg);

    /**
     * Write level debug.<br>
     *
     * @param tag string tag
     * @param text formated string for logging
     * @param args array of arguments for formatting
     */
    void debug(String tag, String text, Object ... args);

    /**
     * Write level error.<br>
     *
     * @param tag string tag
     * @param text string for logging
     */
    void error(String tag, String text);

    /**
     * Write level error.<br>
     *
     * @param tag string tag
     * @param text formated string for logging
     * @param arg argument for formatting
     */
    void error(String tag, String text, Object arg);

    /**
     * Write level error.<br>
     *
     * @param tag string tag
     * @param text formated string for logging
     * @param args array of arguments for formatting
     */
    void error(String tag, String text, Object ... args);
}
