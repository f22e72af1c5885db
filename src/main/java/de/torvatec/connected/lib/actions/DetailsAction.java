/*
 * Two detail-flow constants: show the details, or finish.
 */
package de.torvatec.connected.lib.actions;

public enum DetailsAction {
    SHOW_DETAILS, FINISH
}
