/*
 * Declares an empty class in the database package, with no fields or methods.
 */
package de.torvatec.connected.lib.database;

public class DatabaseMarker {
}
