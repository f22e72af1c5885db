/*
 * Discards every message: all twelve Logger2 methods have empty bodies, and the class holds no
 * state.
 */
package com.cyletro.findmate.logging;

public final class NoOpLogger implements Logger2 {

    /**
     * Nothing is passed to String.format, so format strings that do not match their arguments
     * raise no error here, unlike the formatting loggers.
     */
    @Override
    public void info(String tag, String text) {

    }

    @Override
    public void info(String tag, String text, Object arg) {

    }

    @Override
    public void info(String tag, String text, Object ... args) {
        // nothing
    }

    @Override
    public void warn(String tag, String text) {
        // nothing
    }

    @Override
    public void warn(String tag, String text, Object arg) {
        // nothing
    }

    @Override
    public void warn(String tag, String text, Object ... args) {
        // nothing
    }

    @Override
    public void debug(String tag, String text) {
        // nothing
    }

    @Override
    public void debug(String tag, String text, Object arg) {
        // nothing
    }

    @Override
    public void debug(String tag, String text, Object ... args) {
        // nothing
    }

    @Override
    public void error(String tag, String text) {
        // nothing
    }

    @Override
    public void error(String tag, String text, Object arg) {
        // nothing
    }

    @Override
    public void error(String tag, String text, Object ... args) {
        // nothing
    }
}
