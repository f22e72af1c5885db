/*
 * A titled list entry whose equals, hashCode and toString depend only on its title.
 */
package de.torvatec.connected.lib.legal.model;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteApplicationDataListItem extends LegalListItem {
    /**
     * Holds the same value the constructor passes to LegalListItem. The overriding getTitle below
     * reads this field.
     */
    private final String title;

    @Override
    public String getTitle() {
        return this.title;
    }

    public DeleteApplicationDataListItem(String title) {
        super(title, null);
        // The check comes after super(...) because that call must be first. A null title still
        // stops construction here with an exception.
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // The instanceof test on this exact class makes another LegalListItem subclass with
            // the same title compare unequal.
            if (other instanceof DeleteApplicationDataListItem) {
                DeleteApplicationDataListItem item = (DeleteApplicationDataListItem) other;
                if (Intrinsics.areEqual((Object) this.getTitle(), (Object) item.getTitle())) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String title = this.getTitle();
        return title != null ? title.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DeleteApplicationDataListItem(title=" + this.getTitle() + ")";
    }
}
