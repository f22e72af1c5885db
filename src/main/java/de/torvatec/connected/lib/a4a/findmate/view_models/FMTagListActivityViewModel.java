package de.torvatec.connected.lib.a4a.findmate.view_models;

import com.sysalio.connected.util.conversion.LanguageCodeHelper;
import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.findmate.models.FMImageIdTextStringImageIdContainer;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.find_mate.helper.FindMateTagListHelper;
import de.torvatec.connected.lib.find_mate.presentation.BaseFindMatePresenter;
import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.find_mate.tag.TagEvent;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tag.TagState;
import de.torvatec.connected.lib.find_mate.tag.alarm.FindMateAlarmResult;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.localization.LookupTables;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View model for the FindMate onboard tag list.
 */
public class FMTagListActivityViewModel extends BaseFindMatePresenter implements IFMTagListActivityViewModel {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    private TagRepository findMateTagManager;

    private CompositeDisposable compositeDisposable;

    private CompositeDisposable tagDisposable;

    private ITripCreationService tripCreationService;

    private ICdsMetaService cdsMetaService;

    private boolean facadeIsReady;

    /**
     * Starts with an empty list, so a new subscriber always receives a list, even before the first
     * update.
     */
    private BehaviorRelay<List<FMImageIdTextStringImageIdContainer>> tagListItemsChanged =
            BehaviorRelay.createDefault(Collections.emptyList());

    /**
     * The Integer is an index into the latest list emitted by tagListItemsChanged and is only
     * valid for that list.
     */
    private PublishRelay<Pair<Integer, FMImageIdTextStringImageIdContainer>> tagListItemChanged =
            PublishRelay.create();

    private PublishRelay<Tag> tagIsOutOfRange = PublishRelay.create();

    private PublishRelay<Pair<LatLng, String>> navigateToIntent = PublishRelay.create();

    /**
     * Holds the same order as the last emitted list so that positions from the view resolve to the
     * right tag.
     */
    private List<Tag> currentTagList = new ArrayList<>();

    /**
     * Maps each tag identifier to its index in currentTagList and is rebuilt with it; a duplicate
     * identifier keeps only the last index.
     */
    private Map<String, Integer> currentTagIdToIndexMap = new HashMap<>();

    /**
     * @param findMateTagManager
     *         Reference to {@link TagRepository}
     * @param findMateDataSource
     *         the FindMate data source
     * @param compositeDisposable
     *         Reference to a {@link CompositeDisposable}
     * @param tagDisposable
     *         the disposable for tag interactions
     * @param schedulerProvider
     *         the scheduler provider for scheduling operations
     * @param tripCreationService
     *         the service for starting new active offboard trips
     * @param cdsMetaService
     *         the service to get the vehicle meta data from like the language used in the vehicle.
     */
    public FMTagListActivityViewModel(TagRepository findMateTagManager,
            TagDataSource findMateDataSource,
            CompositeDisposable compositeDisposable,
            CompositeDisposable tagDisposable, SchedulerProvider schedulerProvider,
            ITripCreationService tripCreationService,
            ICdsMetaService cdsMetaService) {

        super(schedulerProvider, findMateDataSource);

        this.findMateTagManager = findMateTagManager;
        this.compositeDisposable = compositeDisposable;
        this.tagDisposable = tagDisposable;
        this.tripCreationService = tripCreationService;
        this.cdsMetaService = cdsMetaService;
    }

    @Override
    public void init() {
        subscribeToFindMateTagListUpdates();
        // Checks the current list once at startup, since the list stream may only report later
        // changes.
        checkForOutOfRangeTags(findMateTagManager.getTagCollection().getTags());
    }

    @Override
    public void deinit() {
        currentTagList.clear();
        currentTagIdToIndexMap.clear();
        // Disposes the subscriptions; because they are disposed, not cleared, a later init adds
        // its new subscriptions to an already disposed container.
        compositeDisposable.clear();
        tagDisposable.clear();
    }

    /**
     * Subscribes to tag list updates for the use of updating the viewmodel streams which are used to
     * represent the tags in the view.
     */
    private void subscribeToFindMateTagListUpdates() {

        compositeDisposable.add(
                findMateTagManager.observeTagList()
                        .subscribe(new Consumer<List<Tag>>() {
                            @Override
                            public void accept(List<Tag> tags) {
                                updateTagItemList(tags);
                                checkForOutOfRangeTags(tags);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                LOGGER.warn("Unable to update FindMate tag list. Returning empty list.",
                                        throwable);
                                tagListItemsChanged.accept(Collections.emptyList());
                            }
                        }));

        compositeDisposable.add(
                findMateTagManager.observeTags()
                        .subscribe(new Consumer<Pair<Tag, TagEvent>>() {
                            @Override
                            public void accept(Pair<Tag, TagEvent> pair) {
                                Tag tag = pair.getLeft();
                                TagEvent updateType = pair.getRight();

                                // Single-tag updates are matched by identifier against the last
                                // full list. A tag that is not in that list is dropped, because it
                                // has no position in the view.
                                Integer tagIndex =
                                        currentTagIdToIndexMap.get(tag.getIdentifier());
                                if (tagIndex == null) {
                                    LOGGER.warn("FindMate Onboard: Received update for FindMate tag, but the tag is not in the current list of tags.");
                                    return;
                                }

                                switch (updateType) {
                                    case ALARM_TRIGGER_CHANGED:
                                    case CONNECTION_STATE_CHANGED:
                                    case TAG_SETTINGS_CHANGED:
                                        LOGGER.debug("FindMate Onboard: Update list item at index "
                                                + tagIndex + ", update type " + updateType);
                                        // Updates only one row, at the index from the last full
                                        // list, so the view does not have to rebuild the whole
                                        // list.
                                        tagListItemChanged
                                                .accept(new Pair<>(tagIndex,
                                                        convertTagToAdapterContainer(tag)));
                                        checkForOutOfRangeTags(Collections.singletonList(tag));
                                        break;
                                    // Other event types do not change the row, so nothing is
                                    // emitted.
                                    default:
                                        break;

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                LOGGER.warn("Unable to get update for FindMate tag",
                                        throwable);
                            }
                        }));

        compositeDisposable.add(
                isReady.subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isReady) {
                        // Stored before the rebuild, so convertTagToAdapterContainer reads the new
                        // value.
                        facadeIsReady = isReady;
                        updateTagItemList(findMateTagManager.getTagCollection().getTags());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LOGGER.warn("FindMate Facade isReady threw an exception: " + throwable);
                    }
                }));
    }

    /**
     * Checks if the tag list contains a tag which is out of range and the out of range hmi
     * notification is enabled. If so, the corresponding observable is updated.
     *
     * @param incomingTags
     *         List of tags to be checked.
     */
    private synchronized void checkForOutOfRangeTags(List<Tag> incomingTags) {
        boolean atLeastOneOutOfRange = false;
        for (Tag tag : incomingTags) {

            LOGGER.debug(
                    "FindMate Onboard: Tag " + tag.getTagName() + " has connection state " + tag
                            .getState());

            // Any state other than IN_RANGE counts as out of range, including IN_CONNECTION.
            if (tag.getState() != TagState.IN_RANGE) {

                atLeastOneOutOfRange = true;

                if (tag.isHmiNotificationEnabled()) {
                    LOGGER.debug("FindMate Onboard: Displaying notification for " + tag
                            .getTagName());
                    tagIsOutOfRange.accept(tag);
                }
            }
        }
        if (!atLeastOneOutOfRange) {
            LOGGER.debug("FindMate Onboard: All tags are in range");
        }
    }

    /**
     * Updates the tag item list according to the incoming list of tags
     *
     * @param tagList
     *         The updated tag list
     */
    private void updateTagItemList(List<Tag> tagList) {
        LOGGER.debug("FindMate Onboard: Update list");

        // Sort the received tag list
        FindMateTagListHelper.sort(tagList);

        // Reset all previous tag interactions
        tagDisposable.clear();

        // Both caches are cleared and refilled together so that their indices stay consistent.
        currentTagList.clear();
        currentTagIdToIndexMap.clear();

        List<FMImageIdTextStringImageIdContainer> adapterContainer = new ArrayList<>();
        int indexCounter = 0;

        // Update viewmodel streams
        for (Tag tag : tagList) {
            adapterContainer.add(convertTagToAdapterContainer(tag));
            currentTagList.add(tag);
            currentTagIdToIndexMap.put(tag.getIdentifier(), indexCounter);
            indexCounter++;
        }

        // Emitted last, after the caches match, so a press handled after the view updates resolves
        // to the same tag.
        tagListItemsChanged.accept(adapterContainer);
    }

    /**
     * Helper method to convert a {@link de.torvatec.connected.lib.find_mate.tag.Tag} to a {@link FMImageIdTextStringImageIdContainer}
     *
     * @param tag the tag to be converted
     * @return An image id text imageId container containing corresponding tags data
     */
    private FMImageIdTextStringImageIdContainer convertTagToAdapterContainer(Tag tag) {

        boolean isId4orId4PP = A4AConnectionData.isID4orID4PP();
        String tagName = tag.getTagName();
        // A null or empty name falls back to a localized string in the vehicle's last known
        // language.
        if (StringUtils.isNullOrEmpty(tagName)) {
            tagName = LookupTables.getLocalizedString(212,
                    LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()));
        }

        // The image ids below are HMI image ids, depending on the vehicle's ID version
        int rightImage;

        // When the tag is not connected, the right image shows whether navigation to a last
        // location is possible. When it is connected but the facade is not ready, it shows the
        // same image as when there is no location.
        if (!tag.getState().isInConnectionState()) {
            if (tag.getLastAvailableLocation() != null) {
                rightImage = isId4orId4PP ? 148 : 149;
            } else {
                rightImage = 150;
            }
        } else if (!facadeIsReady) {
            rightImage = 150;
        } else {
            // A tag with a triggered alarm gets its own right image, and that is the image a press treats as
            // an active alarm.
            rightImage = tag.isAlarmTriggered() ?
                    isId4orId4PP ? 133 : 134 :
                    isId4orId4PP ? 138 : 135;
        }

        int leftImage;
        switch (tag.getState()) {
            case IN_RANGE:
                leftImage = isId4orId4PP ? 139 : 142;
                break;
            case IN_CONNECTION:
                leftImage = isId4orId4PP ? 140 : 141;
                break;
            default:
                leftImage = isId4orId4PP ? 144 : 143;
                break;
        }

        return new FMImageIdTextStringImageIdContainer(leftImage, rightImage, tagName);
    }

    @Override
    public Observable<List<FMImageIdTextStringImageIdContainer>> findMateTagListUpdate() {
        return tagListItemsChanged;
    }

    @Override
    public Observable<Pair<Integer, FMImageIdTextStringImageIdContainer>> findMateTagItemUpdate() {
        return tagListItemChanged;
    }

    @Override
    public Observable<Tag> tagIsOutOfRangeUpdate() {
        return tagIsOutOfRange;
    }

    /**
     * Emits the last known location and name of a tag which is not connected, so that a
     * navigation intent can be started.
     *
     * @return Observable relay
     */
    @Override
    public Observable<Pair<LatLng, String>> onStartNavigationToIntent() {
        return navigateToIntent;
    }

    @Override
    public void onListEntryPressed(int position) {

        // Only the upper bound is checked; a negative position fails in List.get.
        if (position >= currentTagList.size()) {
            throw new IllegalStateException("Pressed an index that is bigger or equal the size of the tag list. This must not happen");
        }

        // Get the tag out of our cache list
        Tag currentTag = currentTagList.get(position);

        // A press on a disconnected tag navigates to its last location. A press on a connected tag
        // toggles the alarm, but only while the facade is ready.
        if (!currentTag.getState().isInConnectionState()) {
            // Push our latlng to offboard trip collection, so it will be used as new active trip
            makeLatLngToActiveTripOffboard(currentTag.getLastAvailableLocation(), currentTag.getTagName());

            // Tell the ui to start the navigation intent
            navigateToIntent.accept(new Pair<>(currentTag.getLastAvailableLocation(), currentTag.getTagName()));
        } else {
            if (facadeIsReady) {
                // Item is in a connection state. Start or stop the alarm
                doStartOrStopAlarm(currentTag);
            } else {
                LOGGER.warn("Trying to start alarm, but facade is not ready!");
            }
        }
    }

    /**
     * Saves the latlng data to our trip collection offboard and defines it as new active trip.
     *
     * @param latLng
     *         the location of the trip
     * @param name
     *         the name of the trip
     */
    private void makeLatLngToActiveTripOffboard(LatLng latLng, String name) {
        // No trip is created without a location.
        if (latLng != null) {
            compositeDisposable.add(setupTrip(latLng, name)
                            .flatMap(new Function<Trip, Single<Trip>>() {
                                @Override
                                public Single<Trip> apply(Trip trip) {
                                    return tripCreationService.startNewActiveTrip(trip);
                                }
                            }).subscribe(new Consumer<Trip>() {
                                @Override
                                public void accept(Trip trip) throws Exception {
                                    LOGGER.debug("Started new active trip "
                                            + trip.getName() + " offboard.");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable error) throws Exception {
                                    LOGGER.debug("Failed to start new active trip offboard.", error);
                                }
                            })
            );
        } else {
            LOGGER.warn("Unable to make trip active. Last known location is null.");
        }
    }

    private Single<Trip> setupTrip(LatLng latLng, String tagName) {

        // An empty or null name uses the overload that takes no name.
        return StringUtils.isNullOrEmpty(tagName) ?
                tripCreationService.createAndAddTripToCollection(latLng) :
                tripCreationService.createAndAddTripToCollection(latLng, tagName);
    }

    /**
     * Stops the alarm of a tag if it is active, otherwise starts it
     *
     * @param currentTag
     *         the tag for which the alarm should be started or stopped
     */
    private void doStartOrStopAlarm(Tag currentTag) {
        // A triggered alarm is stopped by the press; otherwise the press starts it.
        if (currentTag.isAlarmTriggered()) {
            stopAlarmForTag(currentTag);
        } else {
            startAlarmForTag(currentTag);
        }
    }

    /**
     * Starts the alarm of a tag via {@link #baseFindMateFacade}.
     *
     * @param tag
     *         the tag to be used
     */
    private void startAlarmForTag(Tag tag) {
        // Added to compositeDisposable, so a list rebuild does not cancel it; only deinit does.
        compositeDisposable.add(baseFindMateFacade.observeState(tag.getIdentifier())
                        .subscribe(new Consumer<FindMateAlarmResult>() {
                            @Override
                            public void accept(FindMateAlarmResult findMateAlarmResult) {
                                LOGGER.debug("FindMate Onboard: Alarm started for tag "
                                        + tag.getTagName());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                LOGGER.debug("FindMate Onboard: Unable to start alarm for tag "
                                        + tag.getTagName());
                            }
                        }));
    }

    /**
     * Stops the alarm of a tag via {@link #baseFindMateFacade}.
     *
     * @param tag
     *         the tag to be used
     */
    private void stopAlarmForTag(Tag tag) {
        // Added to the same container as startAlarmForTag, with the same lifetime.
        compositeDisposable.add(baseFindMateFacade.observeBattery(tag.getIdentifier())
                        .subscribe(new Consumer<FindMateAlarmResult>() {
                            @Override
                            public void accept(FindMateAlarmResult findMateAlarmResult) {
                                LOGGER.debug("FindMate Onboard: Alarm stopped for tag "
                                        + tag.getTagName());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                LOGGER.debug("FindMate Onboard: Unable to stop alarm for tag "
                                        + tag.getTagName());
                            }
                        }));
    }
}
