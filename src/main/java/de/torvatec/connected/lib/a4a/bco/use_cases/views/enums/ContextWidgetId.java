/*
 * Gives each context widget constant a string identifier, passed as the key to setAsset on widget
 * items.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.enums;

public enum ContextWidgetId {

    GRAPHIC("Graphic");

    private final String identifier;

    private ContextWidgetId(String identifier) {
        this.identifier = identifier;
    }

    public final String getIdentifier() {
        return this.identifier;
    }
}
