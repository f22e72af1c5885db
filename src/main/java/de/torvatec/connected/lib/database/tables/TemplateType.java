/*
 * Plain two-constant enum with no fields or methods.
 */
package de.torvatec.connected.lib.database.tables;

/**
 * Layout of a stored content card.
 */
public enum TemplateType {
    SIMPLE,
    RICH
}
