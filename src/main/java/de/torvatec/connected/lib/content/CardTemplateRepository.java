package de.torvatec.connected.lib.content;

import io.reactivex.Observable;

import java.util.Collection;

/**
 * Provides {@link CardTemplateContent} to display.
 */

public interface CardTemplateRepository {

    /**
     * Observe card template items from content.
     */
    Observable<Collection<CardTemplateContent>> observeCardTemplates();

    /**
     * Start synchronizing data from API and persist locally.
     */
    void startSync();

    /**
     * Request that the the items from the API should be synchronized locally.
     *
     * <p>The synchronized items will be provided by {@link #observeCardTemplates()}</p>
     */
    void requestRefresh();

    /**
     * Deletes the notification with the given id.
     * The card will be hidden directly, but it's not actually deleted, until the network operation succeeds.
     *
     * @param id the id of the notification to delete.
     */
    void deleteCard(String id);

}
