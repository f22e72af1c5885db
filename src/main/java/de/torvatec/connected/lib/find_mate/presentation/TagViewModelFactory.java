package de.torvatec.connected.lib.find_mate.presentation;

import de.torvatec.connected.lib.find_mate.tag.Tag;

/**
 * A TagViewModelFactory provides the view model representation for tags.
 */
public interface TagViewModelFactory {

    /**
     * Creates the TagViewModel for the provided tag.
     *
     * @param tag the business model of the tag.
     * @return the associated TagViewModel for the business model.
     */
    TagViewModel createViewModel(Tag tag);

    /**
     * Creates the ObservableFindMateTag for the provided tag.
     *
     * @param tag the business model of the tag.
     * @return the associated ObservableFindMateTag for the business model.
     */
    ObservableFindMateTag createTagItem(Tag tag);

}
