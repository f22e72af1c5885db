/*
 * Static guards that return the checked value where there is one, so a check can sit inline in an
 * assignment or a constructor call.
 */
package com.sysalio.connected.internal.util;

/**
 * Checks of arguments, states and indexes; each throws the exception its name implies.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" instead of failing while
            // the exception is built.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, String errorMessage, Object... args) {
        if (!expression) {
            // The message is formatted only when the check fails, so a passing check pays nothing
            // for formatting; a null template is formatted as "null".
            throw new IllegalArgumentException(String.format(String.valueOf(errorMessage), args));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, String errorMessage, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(String.valueOf(errorMessage), args));
        }
    }

    /** An element index lies in [0, size). */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            // Example: index 3 with size 3 fails here because the range excludes size, while
            // checkPositionIndex accepts the same pair.
            throw new IndexOutOfBoundsException("index " + index + " not in [0, " + size + ")");
        }
        return index;
    }

    /** A position index lies in [0, size]. */
    public static int checkPositionIndex(int index, int size) {
        // Size itself is allowed, so a position just past the last element, such as an insertion
        // point at the end, passes.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + " not in [0, " + size + "]");
        }
        return index;
    }
}
