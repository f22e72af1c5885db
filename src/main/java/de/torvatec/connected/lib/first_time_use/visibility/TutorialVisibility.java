/*
 * A single yes or no question, answered by TutorialVisibilityChecker.
 */
package de.torvatec.connected.lib.first_time_use.visibility;

/**
 * Whether the first time use screens still have to be shown after the login.
 */
public interface TutorialVisibility {

    boolean shouldShowTutorial();
}
