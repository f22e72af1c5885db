/*
 * Defines which dealers the list shows; the toggle button cycles through these modes.
 */
package de.torvatec.connected.lib.points_of_interest.presentation;

enum ShowDealersMode {
    ONLY_FEATURED, INCLUDE_REMAINING, NO_FEATURED
}
