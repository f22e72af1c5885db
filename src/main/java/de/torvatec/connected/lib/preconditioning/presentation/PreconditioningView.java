/*
 * Declares the two callbacks a preconditioning view provides: onBack and onHide.
 */
package de.torvatec.connected.lib.preconditioning.presentation;

public interface PreconditioningView {

    void onBack();

    void onHide();

}
