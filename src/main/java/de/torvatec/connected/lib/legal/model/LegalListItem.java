/*
 * Base for titled list entries. Subclasses call the marker constructor with null, and several
 * override getTitle to read their own field.
 */
package de.torvatec.connected.lib.legal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LegalListItem {
    private final String title;

    public String getTitle() {
        return this.title;
    }

    private LegalListItem(String title) {
        this.title = title;
    }

    public LegalListItem(String title, DefaultConstructorMarker marker) {
        this(title);
    }
}
