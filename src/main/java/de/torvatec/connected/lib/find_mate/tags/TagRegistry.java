package de.torvatec.connected.lib.find_mate.tags;

import de.torvatec.connected.lib.find_mate.tag.BatteryState;
import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.find_mate.tag.TagCreator;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class holds references to all the tags that were previously set up (registered).
 * It has functionality to add, remove and manage referenced tags.
 */
public class TagRegistry implements TagCollection {

    private TagCreator tagRepository;
    /**
     * Emits only on notifyTagsChanged; addTag makes no emission.
     */
    private com.jakewharton.rxrelay2.BehaviorRelay<List<Tag>> tagsSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
    private final Map<String, Tag> tagsById;

    public TagRegistry(TagCreator tagRepository) {
        this.tagRepository = tagRepository;
        tagsById = new ConcurrentHashMap<>();
    }

    @Override
    public void setTags(List<Tag> tags) {
        for (Tag tag : tags) {
            // Existing ids are kept, not replaced; one notification covers the whole list.
            putTag(tag, true);
        }
        notifyTagsChanged();
    }

    @Override
    public Tag getTag(final String tagId) {
        // When an entry with that id already exists, the stored tag is returned.
        Tag tag = tagRepository.create(tagId);

        putTag(tag, false);
        return findTag(tag.getIdentifier());
    }

    @Override
    public void addTag(Tag tag) {
        // Overwrites any tag with the same id and does not notify observers.
        tagsById.put(tag.getIdentifier(), tag);
    }

    @Override
    public void removeTag(final String registrationId) {
        final Tag tag = tagsById.remove(registrationId);

        // Observers are notified only when something was actually removed.
        if (tag != null) {
            notifyTagsChanged();
        }
    }

    @Override
    public int getTagCount() {
        return tagsById.size();
    }

    @Override
    public Tag findTag(String identifier) {
        return tagsById.get(identifier);
    }

    @Override
    public Observable<List<Tag>> observeTags() {
        return tagsSubject;
    }

    /**
     * Returns the list of FindMate tags finders within the tag list which have a battery state not OK.
     *
     * @return the list of FindMate tags with critical battery states.
     */
    @Override
    public List<Tag> getTags() {
        List<Tag> tagWithCriticalBatteryState = new ArrayList<>();

        for (final Tag tag : tagsById.values()) {
            // Only NOT_OK battery tags are returned, not all tags.
            if (tag.getBatteryState() == BatteryState.NOT_OK) {
                tagWithCriticalBatteryState.add(tag);
            }
        }

        return tagWithCriticalBatteryState;
    }

    @Override
    public List<Tag> getActiveTags() {
        // A copy, so callers can iterate while the map changes.
        return new ArrayList<>(tagsById.values());
    }

    private void putTag(final Tag tag, final boolean deferNotification) {
        final Tag existingTag = findTag(tag.getIdentifier());

        // First registration of an id wins.
        if (existingTag != null) {
            return;
        }

        tagsById.put(tag.getIdentifier(), tag);
        if (!deferNotification) {
            notifyTagsChanged();
        }
    }

    @Override
    public Set<String> getRegisteredTagIds() {
        // The live key set of the map, so it changes with later additions and removals.
        return tagsById.keySet();
    }

    private void notifyTagsChanged() {
        // Observers get a copied snapshot, not the live values.
        tagsSubject.accept(new ArrayList<>(tagsById.values()));
    }
}
