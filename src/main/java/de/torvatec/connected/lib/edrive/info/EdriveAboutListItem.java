/*
 * Immutable pair of an integer type and a possibly null text, compared, hashed and printed by both
 * values.
 */
package de.torvatec.connected.lib.edrive.info;

import kotlin.jvm.internal.Intrinsics;

/**
 * A data object holding the type and the text of an eDrive about list entry.
 */

public final class EdriveAboutListItem {

    public static final Companion Companion = new Companion();

    private final int type;
    private final String text;

    public EdriveAboutListItem(final int type, final String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o){
            return true;
        }

        if (o instanceof EdriveAboutListItem) {
            EdriveAboutListItem item = (EdriveAboutListItem) o;

            // Intrinsics.areEqual is null-safe, so two items with the same type and null text
            // count as equal.
            return (type == item.type) &&
                    Intrinsics.areEqual((Object) text, (Object) item.text);
        }

        return false;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(type);
        // Mixes the same two fields that equals compares, so equal items get equal hashes; e.g.
        // type 2 with null text gives 31 * 2 + 0 = 62.
        result = 31 * result + (text != null ? text.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "EdriveAboutListItem(type=" + type + ", text=" + text + ")";
    }

    public static final class Companion {
        /**
         * The private constructor leaves the static Companion field as the only instance.
         */
        private Companion() {}
    }
}
