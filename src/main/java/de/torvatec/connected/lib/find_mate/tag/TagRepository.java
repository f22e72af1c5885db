package de.torvatec.connected.lib.find_mate.tag;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.errors.tag.TagException;
import de.torvatec.connected.lib.find_mate.tag.event.TagBatteryUpdate;
import de.torvatec.connected.lib.find_mate.tag.event.TagStateEvent;
import de.torvatec.connected.lib.find_mate.tags.TagCollection;
import io.reactivex.Observable;

import java.util.List;

/**
 * Repository for all tag related functions.
 */
public interface TagRepository
{
    /**
     * Return an observable which is notified on every tag event.
     *
     * @return the tag observable.
     */
    Observable<Pair<Tag, TagEvent>> observeTags();

    /**
     * Return an observable which emits the current tag list on every change.
     *
     * @return the tag list observable.
     */
    Observable<List<Tag>> observeTagList();

    /**
     * Return an observable which is notified when the selected tag changes.
     *
     * @return the selected tag observable.
     */
    Observable<String> observeSelectedTag();

    /**
     * Updates the tag properties.
     *
     * @param tag the provided tag
     */
    void updateTag(Tag tag);

    /**
     * Register the tag with the provided ID.
     *
     * @param tagId the tag's ID.
     */
    void registerTag(String tagId);

    /**
     * Deletes the tag with the corresponding ID from the collection.
     *
     * @param tagId the tag's ID.
     */
    void deleteTag(String tagId);

    /**
     * Is tag in range.
     *
     * @param tagId The tag id.
     * @return Return true when tag in range; else false.
     */
    boolean isTagInRange(String tagId);

    /**
     * Unregister tag.
     *
     * @param tagId the tag ID.
     */
    void unregisterTag(String tagId);

    /**
     * Select tag.
     *
     * @param tagId the tag ID.
     */
    void selectTag(String tagId);

    /**
     * Ring tag.
     *
     * @param tagId the tag ID.
     */
    void ringTag(String tagId);

    /**
     * Locate tag
     * @param tagId the tag ID.
     */
    void locateTag(String tagId);

    /**
     * Set location filter.
     *
     * @param location the location filter value
     */
    void onTagException(TagException location);

    /**
     * Set Alarm Profile.
     *
     * @param statusEvent the statusEvent
     */
    void setAlarmProfile(TagBatteryUpdate statusEvent);

    /**
     *  Set Sound Mode
     *
     * @param statusEvent the statusEvent
     */
    void setSoundMode(TagStateEvent statusEvent);

    /**
     * Check if a given tag is present in the tag collection.
     *
     * @param tag a tag to check
     * @return a {@link Boolean}.
     */
    boolean containsTag(Tag tag);


    /**
     * Returns the collection of the tags.
     *
     * @return the tag collection.
     */
    TagCollection getTagCollection();

    /**
     * Returns whether tags are being scanned for.
     */
    boolean isScanning();

}
