package de.torvatec.connected.lib.find_mate.presentation;

import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.lifecycle.ManagedComponent;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.actions.TagAction;

import io.reactivex.Observable;

import java.util.List;

/**
 * Holds the tags shown in the tag list.
 */
public interface TagListRepository extends ManagedComponent, ReadyStateProvider {

    /**
     * Indicates if the tags are changed.
     *
     * @return the tags changed stream.
     */
    Observable<Singleton> tagsChanged();

    /**
     * @return an observable stream of the tags.
     */
    Observable<List<TagViewModel>> tagListStream();

    /**
     * Indicates if the component currently is in the process of loading new tags.
     *
     * @return the loading stream.
     */
    Observable<Boolean> isLoading();

    /**
     * Provides the sequence of events that are in process.
     *
     * @return the associated loading events.
     */
    Observable<Boolean> loadingStream();

    /**
     * Asks for the details of the tag to be shown.
     */
    void showTagDetails(TagViewModel tag);

    /**
     * Asks for the delete confirmation of the tag to be shown.
     */
    void showDeleteTagAlert(TagViewModel item);

    /**
     * Provides the stream of the tag count.
     */
    Observable<Integer> countStream();

    /**
     * Provides the total number of tags.
     *
     * @return the total number of tags.
     */
    int getTagCount();

    /**
     * Asks for the settings of the tag to be shown.
     *
     * @param item the tag item
     */
    void showTagSettings(TagViewModel item);

    /**
     * Starts adding a new tag once Bluetooth and location allow it.
     */
    void addNewTag();

    /**
     * Remove the tag from the repository.
     */
    void removeTag(String tagId);

    /**
     * Provides the tag at the given position.
     *
     * @param position the position of the tag.
     * @return the tag at the given position.
     */
    TagViewModel getTagAt(int position);

    /**
     * Provides the sequence of error events.
     */
    Observable<Pair<TagAction, String>> errorStream();

    /**
     * Handles the result of the location permission request.
     */
    void onRequestPermissionsResult(int requestCode);

    /**
     * Filter value for the tag item list
     *
     * @return the filter value
     */
    Observable<String> searchStream();

}
