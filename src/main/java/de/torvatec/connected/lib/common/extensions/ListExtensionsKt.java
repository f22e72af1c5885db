/*
 * Joins a string list with the separator and no prefix or postfix. The limit of -1 disables
 * truncation, so "..." never appears, and a null list gives null.
 */
package de.torvatec.connected.lib.common.extensions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListExtensionsKt {
    public static final String joinStrings(List<String> joinStrings, String separator) {
        Intrinsics.checkParameterIsNotNull(separator, "separator");
        return joinStrings != null ? kotlin.collections.CollectionsKt.joinToString((Iterable) joinStrings, (CharSequence) separator, "", "", -1, "...", null) : null;
    }
}
