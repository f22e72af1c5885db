package de.torvatec.connected.lib.find_mate.presentation;

import de.torvatec.connected.lib.actions.TagRegistrationAction;
import de.torvatec.connected.lib.common.lifecycle.ManagedComponent;
import de.torvatec.connected.lib.common.util.Pair;

import io.reactivex.Observable;

/**
 * The TagNotifier component handles the tag notifications.
 */
public interface TagNotifier extends ManagedComponent {

    /**
     * Retries to start the tag notifications
     */
    void retry();

    /**
     * Provides the sequence of error events that are in process.
     *
     * @return the associated events.
     */
    Observable<Pair<TagRegistrationAction, String>> errorStream();

}
