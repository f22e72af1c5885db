/*
 * Builds tag view models by copying each value read from a Tag into a new TagDetails, and wraps
 * that result in an ObservableFindMateTag for presenters.
 */
package de.torvatec.connected.lib.find_mate.presentation;

import de.torvatec.connected.lib.find_mate.tag.Tag;

public class TagDetailsMapperImpl implements TagViewModelFactory {


    @Override
    public TagViewModel createViewModel(Tag person) {
        // Arguments follow the TagDetails constructor order; the tag's image URL is stored as the
        // image path and its registration date as the creation date.
        return new TagDetails(person.getIdentifier(),
                person.getTagName(),
                person.getState(),
                person.getTagIconType(),
                person.getTagImageUrl(),
                person.getRegistrationDate(),
                person.getBatteryState(),
                person.isHmiNotificationEnabled(),
                person.isPhoneNotificationEnabled(),
                person.isPhoneNotificationSoundEnabled(),
                person.isSmartphoneFinderEnabled(),
                person.getLastSeenDate(),
                person.getLastAvailableLocation(),
                person.isAlarmTriggered()
        );
    }

    @Override
    public ObservableFindMateTag createTagItem(Tag tag) {
        return new ObservableFindMateTag(createViewModel(tag));
    }
}
