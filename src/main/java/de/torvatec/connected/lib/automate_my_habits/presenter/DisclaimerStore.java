/*
 * Stores whether the AMH disclaimer was dismissed; it can only be written.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter;

public interface DisclaimerStore
{

    void setDisclaimerDismissed(boolean dismissed);
}
