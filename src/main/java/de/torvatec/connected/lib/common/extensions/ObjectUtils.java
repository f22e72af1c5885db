package de.torvatec.connected.lib.common.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extensions for object class.
 */
public final class ObjectUtils {

    /** Returns the value and requires that it is non null. @throws IllegalArgumentException if the value
     * is null.*/
    public static final <T> T requireNotNull(T value, String message) {
        // The message must be non-null even when the value is present.
        Intrinsics.checkParameterIsNotNull(message, "message");
        if ((value == null)) {
            throw (new IllegalArgumentException(message));
        }
        return value;
    }

    /** Executes a function if a boolean is true. Returns the given value.*/
    public static final <T> T runIf(T value, boolean ifTrue, Function1<? super T, Unit> func) {
        Intrinsics.checkParameterIsNotNull(func, "func");
        // The value is returned whether or not func ran, so calls can be chained.
        if (ifTrue) {
            func.invoke(value);
        }
        return value;
    }

    /** Returns true if the object is null.*/
    public static final <T> boolean isNull(T value) {
        return value == null;
    }

    /** Returns true if the object is not null.*/
    public static final <T> boolean isNotNull(T value) {
        return value != null;
    }

    /**
     * Static helpers only; never instantiated.
     */
    private ObjectUtils() {}
}
