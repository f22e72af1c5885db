package de.torvatec.connected.lib.find_mate.presentation;

import de.torvatec.connected.lib.actions.ReconnectionAction;
import de.torvatec.connected.lib.common.util.Pair;

import io.reactivex.Observable;

/**
 * The TagOverviewView provides operations for the tag overview.
 */
public interface TagOverviewView {

    /**
     * Indicates that view has been destroyed.
     */
    void onDestroy();

    /**
     * Indicates to open the given tag page.
     *
     * @param tagId the id of the tag which should be opened in the tag settings view.
     */
    void showTag(String tagId);

    /**
     * Hide the loading screen.
     */
    void hideLoading();

    /**
     * Provides the sequence of navigation events to be carried out.
     *
     * @return the associated navigation events.
     */
    Observable<ReconnectionAction> navigationEvents();

    /**
     * Provides the sequence of tag name updates.
     *
     * @return the associated name updates.
     */
    Observable<String> tagNameStream();

    /**
     * Provides the sequence of photo updates.
     *
     * @return the associated photo updates.
     */
    Observable<Pair<String, String>> photoStream();

}
