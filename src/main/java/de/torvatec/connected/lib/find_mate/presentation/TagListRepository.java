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
     * Adds a new tag to the repository.
     */
    void addTag(TagViewModel tag);

    /**
     * Deletes the tag.
     */
    void deleteTag(TagViewModel item);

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
     * Updates the tag's information.
     *
     * @param item the tag item
     */
    void updateTag(TagViewModel item);

    /**
     * Clears all tags from the current repository.
     */
    void clearTags();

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
     * Remove the tag from the repository.
     */
    void removeTagAt(int position);

    /**
     * Filter value for the tag item list
     *
     * @return the filter value
     */
    Observable<String> searchStream();

}
