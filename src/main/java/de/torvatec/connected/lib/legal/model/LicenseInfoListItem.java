/*
 * A titled list entry whose equals, hashCode and toString use only the title.
 */
package de.torvatec.connected.lib.legal.model;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseInfoListItem extends LegalListItem {
    private final String title;

    @Override
    public String getTitle() {
        return this.title;
    }

    public LicenseInfoListItem(String title) {
        super(title, null);
        // A null title fails here with an exception, which leaves the null branch of hashCode
        // unused.
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Only a LicenseInfoListItem can be equal, so other item types sharing the title
            // compare unequal.
            if (other instanceof LicenseInfoListItem) {
                LicenseInfoListItem item = (LicenseInfoListItem) other;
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
        return "LicenseInfoListItem(title=" + this.getTitle() + ")";
    }
}
