/*
 * Abstracts where the drawer's current section number is kept and read back.
 */
package de.torvatec.connected.lib.navigation_drawer.section;

public interface NavigationDrawerSectionStore {
    int getCurrentSection();

    void setCurrentSection(int section);
}
