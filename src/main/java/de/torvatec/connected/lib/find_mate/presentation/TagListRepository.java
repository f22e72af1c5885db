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
     * Indicates if the tag list is empty.
     *
     * @return the tag-list-empty stream.
     */
    Observable<Boolean> tagListEmptyStream();

    /**
     * Indicates if a new tag may be added (service ready and tag limit not reached).
     *
     * @return the add-tag-allowed stream.
     */
    Observable<Boolean> addTagAllowedStream();

    /**
     * Asks for the details of the tag to be shown.
     */
    void showTagDetails(TagViewModel tag);

    /**
     * Asks for the delete confirmation of the tag to be shown.
     */
    void showDeleteTagAlert(TagViewModel item);

    /**
     * Provides the stream of location permission request codes.
     */
    Observable<Integer> locationPermissionRequestStream();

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
     * Provides the sequence of tag action events.
     */
    Observable<Pair<TagAction, String>> actionStream();

    /**
     * Handles the result of the location permission request.
     */
    void onRequestPermissionsResult(int requestCode);

    /**
     * Ids of the tags removed through removeTag
     *
     * @return the removed tag id stream
     */
    Observable<String> removedTagStream();

}
