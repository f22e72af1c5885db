/*
 * Holds one private constant that caps the contact count at 1000.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.view_models;

public final class A4AContactSearchViewModelKt {
    private static final int MAX_CONTACTS = 1000;
}
