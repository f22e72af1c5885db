/*
 * Holds a list of ConsumptionInfo pages together with an int, defaultPageToShow, as an immutable
 * value. Equality, hashing and the text form all use both fields, and the list is rejected when
 * null.
 */
package de.torvatec.connected.lib.edrive.statistics;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AllPages {
    private final List<ConsumptionInfo> pages;
    private final int defaultPageToShow;

    /**
     * The list is stored as given rather than copied, so later changes the caller makes to that
     * list show through getPages.
     */
    public AllPages(List<? extends ConsumptionInfo> pages, int defaultPageToShow) {
        Intrinsics.checkParameterIsNotNull(pages, "pages");
        this.pages = (List<ConsumptionInfo>) pages;
        this.defaultPageToShow = defaultPageToShow;
    }

    public final List<ConsumptionInfo> getPages() {
        return pages;
    }

    public final int getDefaultPageToShow() {
        return defaultPageToShow;
    }

    /**
     * component1 and component2 return the same values as the two getters, which lets Kotlin code
     * destructure the object positionally.
     */
    public final List<ConsumptionInfo> component1() {
        return pages;
    }

    public final int component2() {
        return defaultPageToShow;
    }

    /**
     * Two instances are equal when their lists are equal under List.equals, comparing element by
     * element, and their page numbers match.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AllPages) {
                AllPages other = (AllPages) o;
                if (Intrinsics.areEqual(pages, other.pages) && (defaultPageToShow == other.defaultPageToShow)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The result is listHash*31 + pageHash. For example, an empty list has hash 1, so with page 2
     * the result is 1*31 + 2 = 33.
     */
    public int hashCode() {
        List<ConsumptionInfo> list = pages;
        return ((list != null ? list.hashCode() : 0) * 31) + Integer.hashCode(defaultPageToShow);
    }

    public String toString() {
        return "AllPages(pages=" + pages + ", defaultPageToShow=" + defaultPageToShow + ")";
    }
}
