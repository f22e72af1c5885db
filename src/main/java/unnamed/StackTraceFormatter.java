/*
 * Turns an exception's stack trace into text with one frame per line, keeping only the first
 * maxFrames frames. The no-argument constructor sets maxFrames to 10.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class StackTraceFormatter {

    public final int maxFrames;

    public StackTraceFormatter(int maxFrames) {
        this.maxFrames = maxFrames;
    }

    // Default-argument constructor: bit 0 of the mask selects the default frame count
    public StackTraceFormatter(int maxFrames, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The no-argument constructor passes (0, 1, null): 1 & 1 is nonzero, so the 0 is ignored
        // and maxFrames becomes 10.
        this((mask & 1) != 0 ? 10 : maxFrames);
    }

    public StackTraceFormatter() {
        this(0, 1, null);
    }

    public final String formatStackTrace(Exception exception) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(exception, "exception");
        StackTraceElement[] stackTrace = exception.getStackTrace();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(stackTrace, "exception.stackTrace");
        // Math.min keeps subList in bounds: with maxFrames 10 and a 4-frame trace it takes frames
        // 0 to 3, while a negative maxFrames makes subList throw.
        Iterable stackTraceElements = kotlin.collections.ArraysKt.asList(stackTrace).subList(0, Math.min(this.maxFrames, stackTrace.length));
        Collection stackTraceLines = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(stackTraceElements, 10));

        for (StackTraceElement element : (Iterable<StackTraceElement>) stackTraceElements) {
            stackTraceLines.add(element.toString());
        }

        // Joins the lines with newlines and no prefix or postfix; a limit of -1 means no
        // truncation, so the "..." marker never appears.
        return kotlin.collections.CollectionsKt.joinToString(stackTraceLines, "\n", "", "", -1, "...", null);
    }

}
