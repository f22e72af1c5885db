/*
 * Drives the Find Mate tag list screen: it keeps a sorted list of tag view models built from the
 * tag repository and tells the view what to show through relays. init subscribes to the full tag
 * list and to per-tag events. A list load replaces the whole model list, while an event updates
 * one matching model in place, and both re-emit the list and the too-many-tags flag. User actions
 * such as adding, opening or deleting a tag become TagAction pairs on actionStream, carrying the
 * tag id or an empty string. deinit clears every subscription, so init must run again before the
 * streams update.
 */
package de.torvatec.connected.lib.find_mate.presentation;

import de.torvatec.connected.lib.actions.TagAction;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.location.LocationAvailability;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.find_mate.helper.FindMateTagListHelper;
import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.find_mate.tag.TagEvent;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import de.torvatec.connected.lib.permission.SessionController;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presentation layer for the Find Mate component.
 */
public class TagListPresenter extends BaseFindMatePresenter implements TagListRepository {

    private static Logger LOG = LoggerFactory.getLogger("app");
    /**
     * Request code sent on locationPermissionRequestStream when location permission is missing; onActivityResult retries
     * registration only when this code comes back.
     */
    private final int LOCATION_PERMISSION_REQUEST_CODE = 2002;
    /**
     * Replaced as a whole on every tag list load; handleTagEvent, getTagCount and getTagAt read
     * this list, and refreshTagCount emits this same instance.
     */
    private List<TagViewModel> tags;
    private TagDataSource tagManager;

    /**
     * Backs actionStream; as a BehaviorRelay it replays the last action to each new subscriber, so
     * a view that subscribes late still receives the most recent action.
     */
    private com.jakewharton.rxrelay2.BehaviorRelay<Pair<TagAction,String>> notificationSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
    private com.jakewharton.rxrelay2.BehaviorRelay<List<TagViewModel>> tagListSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
    private com.jakewharton.rxrelay2.BehaviorRelay<Boolean> emptySubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
    /**
     * Holds true once the list size has reached maxTags; it feeds addTagAllowedStream.
     */
    private com.jakewharton.rxrelay2.BehaviorRelay<Boolean> tagCountSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
    private com.jakewharton.rxrelay2.BehaviorRelay<String> settingsResultSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
    /**
     * Emits Singleton.INSTANCE as a bare change signal for tagsChanged; the value itself carries
     * no data.
     */
    private com.jakewharton.rxrelay2.BehaviorRelay<Singleton> clickSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
    /**
     * Unlike the other relays this is a PublishRelay, so the permission request code goes only to
     * observers subscribed at that moment and is never replayed.
     */
    private com.jakewharton.rxrelay2.PublishRelay<Integer> indexSubject = com.jakewharton.rxrelay2.PublishRelay.create();

    private io.reactivex.Observable<Boolean> readySubject;
    private TagViewModelFactory tagFactory;
    private TagRepository tagRepository;
    private io.reactivex.disposables.CompositeDisposable disposables;
    private BluetoothStateProvider bluetoothAdapter;

    private int maxTags;
    private LocationAvailability locationAvailability;
    private SessionController locationPermission;
    private DeviceInfo deviceInfo;
    private Analytics tracker;

    public TagListPresenter(io.reactivex.disposables.CompositeDisposable disposables, SchedulerProvider schedulerProvider,
            TagDataSource tagManager, TagViewModelFactory tagFactory, TagRepository tagRepository,
            BluetoothStateProvider bluetoothAdapter, int maxTags,
            LocationAvailability locationAvailability, SessionController locationPermission,
            DeviceInfo deviceInfo, Analytics tracker) {
        super(schedulerProvider, tagManager);
        this.disposables = disposables;
        this.tagManager = tagManager;
        this.tagFactory = tagFactory;
        this.tagRepository = tagRepository;
        this.bluetoothAdapter = bluetoothAdapter;
        this.maxTags = maxTags;
        this.tracker = tracker;
        this.tags = new ArrayList<>();

        // The result is true only while the base presenter's isReady is true and the limit is not
        // reached. For example, with maxTags 5 and five tags, tooManyTags is true and the result
        // is false. combineLatest emits nothing until both sources have emitted, and
        // tagCountSubject first emits from refreshTagCount.
        readySubject = io.reactivex.Observable.combineLatest(isReady, tagCountSubject, (io.reactivex.functions.BiFunction<Boolean, Boolean, Boolean>) (isServiceReady, tooManyTags) -> isServiceReady && !tooManyTags);

        this.locationAvailability = locationAvailability;
        this.locationPermission = locationPermission;
        this.deviceInfo = deviceInfo;
    }

    /////////////////////////////////////////////////////////////////////////////
    //// Public Methods
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public void init() {
        // The subscriptions go into the shared disposables, so deinit ends them.
        subscribeToTags();
        tagManager.stopLocating();
        // Bluetooth is checked only at this moment here; addNewTag checks it again on each call.
        if (!bluetoothAdapter.isEnabled()) {
            notificationSubject.accept(new Pair<>(TagAction.SHOW_BLUETOOTH_DISABLED_NOTIFICATION, ""));
        }
        tracker.track(AnalyticsEvent.FINDMATE_TAG_LIST_SHOW);
    }

    @Override
    public void stop() {
        // Only signals tagsChanged; the list and the limit flag are not re-emitted.
        refreshTagIndex();
    }

    @Override
    public void start() {
        // Re-emits the current list and limit flag, so a resuming view gets the latest state even
        // if no new list load arrives.
        refreshTagCount();
    }

    @Override
    public void deinit() {
        // clear disposes the held subscriptions but leaves the container usable, so a later init
        // can add new ones.
        disposables.clear();
        tagManager.stopAll();
    }

    /**
     * Emits in a fixed order: first tagsChanged, then the list, then the limit flag. For example,
     * maxTags 3 with 2 tags emits false, which allows one more tag.
     */
    private void refreshTagCount() {
        refreshTagIndex();
        tagListSubject.accept(tags);
        tagCountSubject.accept(tags.size() >= maxTags);
    }

    private void refreshTagIndex(){
        clickSubject.accept(Singleton.INSTANCE);
    }

    @Override
    public void addNewTag() {
        // The checks run in order and stop at the first failure. Bluetooth off comes first; then,
        // on Marshmallow or later only, location services off, then location permission not
        // granted. Each failure yields its own action, and only passing all of them starts
        // registration. Before Marshmallow the location checks are skipped.
        if (bluetoothAdapter.isEnabled()) {
            if (deviceInfo.isAtLeastMarshmallow()) {
                if (locationAvailability.isAvailable()) {
                    // A missing permission value counts as not granted, so the request code is
                    // emitted and onRequestPermissionsResult can later retry addNewTag.
                    if (locationPermission.observeEnabled().hasValue() && (Boolean) locationPermission.observeEnabled().getValue()) {
                        startRegistration();
                    } else {
                        indexSubject.accept(LOCATION_PERMISSION_REQUEST_CODE);
                    }
                } else {
                    notificationSubject.accept(new Pair<>(TagAction.SHOW_LOCATION_SERVICES_DISABLED_NOTIFICATION, ""));
                }
            } else {
                startRegistration();
            }
        } else {
            notificationSubject.accept(new Pair<>(TagAction.SHOW_BLUETOOTH_DISABLED_NOTIFICATION, ""));
        }
    }

    /**
     * Only the removed id matching this tag id, ignoring case, gets through to removedTagStream.
     */
    @Override
    public void removeTag(final String tagId) {
        // tagsChanged fires at once, before any unregister result arrives.
        refreshTagIndex();
        // The subscription is held by disposables, so deinit drops a pending unregister result; an
        // error is only logged, and nothing is emitted on removedTagStream then.
        disposables.add(tagManager.unregisterTag(tagId).filter(new io.reactivex.functions.Predicate<String>() {
            @Override
            public boolean test(String s) throws Exception {
                return tagId.equalsIgnoreCase(s);
            }
        }).subscribe(new io.reactivex.functions.Consumer<String>() {
            @Override
            public void accept(String imageName) throws Exception {
                onSettingsResult(imageName);
            }

            public void onSettingsResult(String name) {
                settingsResultSubject.accept(name);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                onError(error);
            }

            public void onError(Throwable error) {
                LOG.error("Unable to perform find mate tag item settings click", error);
            }
        }));
    }

    @Override
    public io.reactivex.Observable<Singleton> tagsChanged() {
        return clickSubject;
    }

    @Override
    public void showTagDetails(TagViewModel tag) {
        notificationSubject.accept(new Pair<>(TagAction.SHOW_TAG_DETAILS, tag.getTagId()));
    }

    @Override
    public void showTagSettings(TagViewModel tag) {
        notificationSubject.accept(new Pair<>(TagAction.SHOW_TAG_SETTINGS, tag.getTagId()));
    }

    @Override
    public void showDeleteTagAlert(TagViewModel tag) {
        notificationSubject.accept(new Pair<>(TagAction.SHOW_DELETE_TAG_ALERT, tag.getTagId()));
    }

    @Override
    public io.reactivex.Observable<Boolean> tagListEmptyStream() {
        return emptySubject;
    }

    @Override
    public io.reactivex.Observable<Integer> locationPermissionRequestStream() {
        return indexSubject;
    }

    @Override
    public int getTagCount() {
        return tags.size();
    }

    @Override
    public TagViewModel getTagAt(int index) {
        // Returns null instead of throwing for any index outside 0 to getTagCount() - 1, such as
        // index 3 in a three-tag list, so callers must handle null.
        TagViewModel model = null;
        try {
            model = tags.get(index);
        } catch (IndexOutOfBoundsException error) {
            LOG.warn("Attempted to get a Find Mate Tag with an invalid index: " + index, error);
        }
        return model;
    }

    @Override
    public io.reactivex.Observable<List<TagViewModel>> tagListStream() {
        return tagListSubject;
    }

    @Override
    public io.reactivex.Observable<Pair<TagAction,String>> actionStream() {
        return notificationSubject;
    }

    @Override
    public io.reactivex.Observable<Boolean> addTagAllowedStream() {
        return readySubject;
    }

    @Override
    public io.reactivex.Observable<String> removedTagStream() {
        return settingsResultSubject;
    }

    /////////////////////////////////////////////////////////////////////////////
    //// Private Methods
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public void onRequestPermissionsResult(int requestCode) {
        // reset runs for every request code, before the check below reads the permission value.
        locationPermission.reset();
        // On success this re-enters addNewTag rather than startRegistration, so Bluetooth and
        // location services are checked again first.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && locationPermission.observeEnabled().hasValue() && (Boolean) locationPermission.observeEnabled().getValue()) {
            addNewTag();
        }
    }

    private void subscribeToTags() {
        // Each list emission is handled on the UI scheduler, so tags is replaced on the same
        // thread that handles tag events below.
        disposables.add(tagRepository.observeTagList()
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe(new io.reactivex.functions.Consumer<List<Tag>>() {
                    @Override
                    public void accept(List<Tag> tags) throws Exception {
                        onTagsLoaded(tags);
                    }

                    public void onTagsLoaded(List<Tag> tags) {
                        // Existing view models are discarded and rebuilt, so updates made by
                        // handleTagEvent last only until the next load.
                        TagListPresenter.this.tags = convertToViewModels(tags);
                        // Emits true when the list is empty, and this is the value tagListEmptyStream
                        // exposes.
                        emptySubject.accept(TagListPresenter.this.tags.isEmpty());
                        refreshTagCount();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        onError(error);
                    }

                    public void onError(Throwable error) {
                        LOG.error("Unable to get bluetooth tag list", error);
                    }
                }));
        // Per-tag events update existing view models without rebuilding the list.
        disposables.add(tagRepository.observeTags()
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe(new io.reactivex.functions.Consumer<Pair<Tag,TagEvent>>() {
                    @Override
                    public void accept(Pair<Tag, TagEvent> tuple) throws Exception {
                        onTagEvent(tuple);
                    }

                    public void onTagEvent(Pair<Tag,TagEvent> tuple) {
                        handleTagEvent(tuple.getLeft(), tuple.getRight());
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        onError(error);
                    }

                    public void onError(Throwable error) {
                        LOG.error("Unable to get find mate tags", error);
                    }
                }));
    }

    private List<TagViewModel> convertToViewModels(List<Tag> tags) {
        // Sorting runs before mapping, so the view models follow the order the helper leaves in
        // the list.
        FindMateTagListHelper.sort(tags);

        List<TagViewModel> models = new ArrayList<>();
        for(Tag tag: tags) {
            models.add(tagFactory.createViewModel(tag));
        }

        return models;
    }

    /**
     * Events for a tag that is not in the current list are dropped, such as one arriving before
     * the first list load. Event types other than the two handled cases are ignored.
     */
    private void handleTagEvent(Tag tag, TagEvent event) {
        TagViewModel viewModel = findTagById(tag.getIdentifier());
        if (viewModel == null) {
            return;
        }
        switch (event) {
            case CONNECTION_STATE_CHANGED:
                // The model is updated first, then the same list instance is re-emitted so list
                // observers redraw.
                viewModel.setState(tag.getState());
                refreshTagCount();
                break;
            case TAG_SETTINGS_CHANGED:
                viewModel.setName(tag.getTagName());
                viewModel.setIconType(tag.getTagIconType());
                viewModel.setImagePath(tag.getTagImageUrl());
                refreshTagCount();
                break;
        }
    }

    private TagViewModel findTagById(String id) {
        for (TagViewModel tag: tags) {
            // Ids are matched ignoring case, and the first match in list order wins.
            if (id.equalsIgnoreCase(tag.getTagId())) {
                return tag;
            }
        }
        return null;
    }

    private void startRegistration() {
        // tagsChanged fires before the registration action is emitted.
        refreshTagIndex();
        notificationSubject.accept(new Pair<>(TagAction.START_TAG_REGISTRATION,""));
    }
}
