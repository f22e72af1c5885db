package de.torvatec.connected.lib.common.extensions;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Null safety for {@link String}.
 */
public final class NullSafeUtilsKt {

    /**
     * Executes block with arguments containing the result of t1, t2.
     * If either one of t1, t2 is null, then null is returned.
     * Method parameter {@code includeBlankString} if set to false, means that
     * null is also returned if any of t1, t2 is a blank string.
     *
     * Consider a function called stringAppend which takes as parameters t1 and t2,
     * both of which can be null.
     *
     * letBothNotBlank(x, y,[false]) { t1, t2 -> stringAppend(t1, t2) }
     *
     * @returns null if any of t1, t2 is null.
     * @returns null if any of t1, t2 is blank and includeBlankString is false.
     */
    public static final <T1, T2, R> R letBothNotBlank(T1 t1, T2 t2, boolean includeBlankString, Function2<? super T1, ? super T2, ? extends R> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        // Only String values are checked for blankness; other non-null types always pass, and
        // block is not invoked unless both arguments pass.
        return t1 != null && isAcceptable(t1, includeBlankString) && t2 != null && isAcceptable(t2, includeBlankString)?block.invoke(t1, t2):null;
    }

    /**
     * Applies the default includeBlankString = false when selected by mask.
     */
    public static Object letBothNotBlank(Object t1, Object t2, boolean includeBlankString, Function2 block, int mask, Object marker) {
        // Bit 4 selects the default, so blank strings cause a null result unless the caller passes
        // true explicitly.
        if((mask & 4) != 0) {
            includeBlankString = false;
        }

        return letBothNotBlank(t1, t2, includeBlankString, block);
    }

    private static final boolean isAcceptable(Object value, boolean includeBlankString) {
        // Whitespace-only strings count as blank, for example "  " is rejected when
        // includeBlankString is false.
        return !(value instanceof String) || includeBlankString || !StringsKt.isBlank((CharSequence)((String)value));
    }
}
