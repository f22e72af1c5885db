/*
 * Declares one source of proactive screen arguments, which ActionUrlParser builds from an action
 * URL.
 */
package de.torvatec.connected.lib.activity_screen.presentation.details;

import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;

public interface ArgumentsProvider {

    public ProactiveArguments getArguments();
}
