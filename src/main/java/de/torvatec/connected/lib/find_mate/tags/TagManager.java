/*
 * Coordinates tag state between persisted settings, the in-memory TagCollection, the tag library
 * callbacks, notifications and analytics. On construction it registers a receiver for two
 * notification-dismiss actions, loads stored tags into the collection, hands their registered ids
 * to the library when any are stored, puts every tag into outOfRangeTags and subscribes to
 * Bluetooth state. Incoming state and battery events update the shared Tag objects and are
 * published on tagEvents. Settings changes go through saveTag, which persists the tag, re-adds it
 * to the collection and emits its id on tagIdEvents. The alarm flag set by locateTag is cleared
 * either by a delayed timer or by deleteTag.
 */
package de.torvatec.connected.lib.find_mate.tags;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.analytics.common.ToggleState;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.find_mate.settings.FindMateSettings;
import de.torvatec.connected.lib.find_mate.tag.BatteryState;
import de.torvatec.connected.lib.find_mate.tag.FindMateCallbacks;
import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.find_mate.tag.TagEvent;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tag.TagState;
import de.torvatec.connected.lib.find_mate.tag.event.TagBatteryUpdate;
import de.torvatec.connected.lib.find_mate.tag.event.TagStateEvent;
import de.torvatec.connected.lib.errors.tag.TagCommandException;
import de.torvatec.connected.lib.errors.tag.TagException;
import de.torvatec.connected.lib.errors.tag.TagSecurityException;
import de.torvatec.connected.lib.notifications.local.findmate.FindMateNotifications;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.FINDMATE_BLUETOOTH_NOT_ACTIVE_NOTIFICATION;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.FINDMATE_PHONEFINDER_SETTINGS_CHANGED;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.FINDMATE_PHONEFINDER_STARTED;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.FINDMATE_PHONE_NOTIFICATION_SETTINGS_CHANGED;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.FINDMATE_TAG_DEREGISTERED;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.FINDMATE_TAG_RECONNECTION_FAILURE;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.FINDMATE_TAG_RECONNECTION_SUCCESS;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.FINDMATE_TAG_REGISTERED_FAILURE;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.FINDMATE_TAG_REGISTERED_SUCCESS;

/**
 * Manages state of Find Mate connections, tag state, registering/removing tags and alarms.
 */

public class TagManager implements TagRepository {

    private static final Logger LOG = LoggerFactory.getLogger("app");

    private TagCollection tagCollection;

    /**
     * Begins with every loaded tag; a tag is added again when its battery becomes NOT_OK, and
     * containsTag removes it, so each insertion answers true only once.
     */
    private Set<Tag> outOfRangeTags;
    private Context context;

    private TagStateListener stateHandler;
    private BluetoothStateProvider bluetoothMonitor;

    /**
     * Publish relays hold no history, so a subscriber sees only the events emitted after it
     * subscribes, and no error ever terminates them.
     */
    private PublishRelay<Pair<Tag, TagEvent>> tagEvents = PublishRelay.create();
    private PublishRelay<String> tagIdEvents = PublishRelay.create();

    private IntentFilter outOfRangeFilter = new IntentFilter("disable.notification.outOfRange");
    private IntentFilter smartPhoneFinderFilter = new IntentFilter("disable.notification.smartPhoneFinder");

    /**
     * Handles both dismiss actions with a single receiver; each action turns off one per-tag
     * setting for the tag whose id is in the tagId extra.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent.getAction().equals("disable.notification.outOfRange")) {
                onOutOfRangeDismissed(intent.getStringExtra("tagId"));
            }
            if (intent.getAction().equals("disable.notification.smartPhoneFinder")) {
                onPhoneFinderDismissed(intent.getStringExtra("tagId"));
            }
        }
    };

    private FindMateNotifications notificationHandler;
    private FindMateCallbacks tagNotifier;
    private SchedulerProvider schedulers;
    /**
     * How long a tag stays in the alarm-triggered state after locateTag before the timer clears
     * it.
     */
    private int alarmDelayMillis;
    private FindMateSettings tagStorage;
    private Analytics analytics;

    /**
     * C'tor.
     *
     * @param tagNotifier         tag notifier.
     * @param stateHandler        tag state.
     * @param bluetoothMonitor    bluetooth monitor.
     * @param alarmDelayMillis    delay for alarm.
     * @param analytics           analytics.
     * @param context             android context.
     * @param tagCollection       tag collection.
     * @param notificationHandler notification handler.
     * @param schedulers          scheduler provider.
     * @param tagStorage          tag storage.
     */

    public TagManager(Context context, FindMateCallbacks tagNotifier,
                      TagCollection tagCollection, FindMateSettings tagStorage,
                      FindMateNotifications notificationHandler,
                      TagStateListener stateHandler, BluetoothStateProvider bluetoothMonitor,
                      SchedulerProvider schedulers, int alarmDelayMillis,
                      Analytics analytics) {
        this.context = context;

        this.tagNotifier = tagNotifier;
        this.tagCollection = tagCollection;
        this.tagStorage = tagStorage;
        this.notificationHandler = notificationHandler;

        this.stateHandler = stateHandler;
        this.bluetoothMonitor = bluetoothMonitor;
        // The receivers are registered before the tags are loaded, and context must already be
        // assigned for this call.
        registerNotificationReceiver(outOfRangeFilter);
        registerNotificationReceiver(smartPhoneFinderFilter);

        outOfRangeTags = new HashSet<>();
        this.schedulers = schedulers;
        this.alarmDelayMillis = alarmDelayMillis;
        this.analytics = analytics;

        // The order matters here: the collection is filled from storage first, and only then can
        // loadOutOfRangeTags copy its tags.
        syncTagsToLibraryTags();
        loadOutOfRangeTags();
        observeBluetoothStateChanges();
    }

    @Override
    public Observable<Pair<Tag, TagEvent>> observeTags() {
        return tagEvents;
    }

    /**
     * Starts the smartphone finder only for a tag that is in the collection and has the finder
     * enabled; otherwise it does nothing and sends no analytics.
     */
    @Override
    public void registerTag(final String id) {
        Tag tag = tagCollection.findTag(id);
        if (tag == null || !tag.isSmartphoneFinderEnabled()) {
            return;
        }
        notificationHandler.startSmartphoneFinder(tag);
        analytics.track(FINDMATE_PHONEFINDER_STARTED);
    }

    /**
     * The tag is removed from the collection and storage before the count is read, so the tracked
     * value is the remaining number of tags; for example, removing one of 3 tags reports 2.
     */
    @Override
    public void unregisterTag(final String id) {
        if (!isTagInRange(id)) {
            LOG.warn("Trying to remove tag " + id + ", tag is unknown.");
            return;
        }
        tagCollection.removeTag(id);
        tagStorage.deleteTag(id);
        analytics.track(FINDMATE_TAG_DEREGISTERED, new Pair<>(ParamKey.FINDMATE_AMOUNT_REGISTERED_TAGS, String.valueOf(tagCollection
                .getTagCount())));
    }

    /**
     * Goes on only when findTag finds no tag for this id; it then takes the tag from getTag,
     * persists it and tracks the current tag count.
     */
    @Override
    public void ringTag(final String id) {
        if (isTagInRange(id)) {
            LOG.warn("Received onTagRegistered, but tag " + id + "is already in the collection.");
            return;
        }
        Tag tag = tagCollection.getTag(id);
        tagStorage.saveTag(tag);
        analytics.track(FINDMATE_TAG_REGISTERED_SUCCESS, new Pair<>(ParamKey.FINDMATE_AMOUNT_REGISTERED_TAGS, String.valueOf(tagCollection
                .getTagCount())));

        LOG.debug("onRegistered, tagId: " + id + ", battery state: " + tag.getBatteryState().name());
    }

    @Override
    public void selectTag(final String id) {
        analytics.track(FINDMATE_TAG_RECONNECTION_SUCCESS, new Pair<>(ParamKey.FINDMATE_AMOUNT_REGISTERED_TAGS, String.valueOf(tagCollection
                .getTagCount())));
    }

    /**
     * Updates the battery on the shared Tag object, emits BATTERY_STATE_CHANGED and marks the tag
     * in outOfRangeTags when the battery is NOT_OK. Other states leave the set unchanged, and the
     * set ignores duplicates.
     */
    @Override
    public void setAlarmProfile(final TagBatteryUpdate update) {
        Tag findMateTag = tagCollection.findTag(update.getTagId());

        if (findMateTag == null) {
            LOG.warn("Received battery state change/read event for tagId (" + update.getTagId() + ") without having a tag in the TagCollection.");
            return;
        }
        BatteryState newState = update.getBatteryState();
        findMateTag.setBatteryState(newState);
        tagEvents.accept(new Pair<>(findMateTag, TagEvent.BATTERY_STATE_CHANGED));
        if (BatteryState.NOT_OK == newState) {
            outOfRangeTags.add(findMateTag);
        }
    }

    @Override
    public void setSoundMode(final TagStateEvent event) {
        String identifier = event.getTagId();

        Tag tag = tagCollection.findTag(identifier);

        if (tag == null) {
            LOG.warn("Received state change/read event for tagId (" + event.getTagId() + ") without having a tag in the TagCollection.");

            // A tag that is unknown but reports a connection state is handed back to the library
            // for unregistering, while an unknown tag in any other state is only logged.
            if (event.getState().isInConnectionState()) {
                LOG.warn("Received state change/read event for tagId (" + event.getTagId() + ") without having a tag in the TagCollection. " +
                        "Unregistering tag.");

                tagNotifier.unregisterTag(identifier);
            }

            return;
        }
        TagState oldState = tag.getState();
        TagState newState = event.getState();

        // Repeated reads of the same state are ignored, so listeners, notifications and
        // subscribers see only real transitions.
        if (oldState == newState) {
            return;
        }
        tag.setState(newState);
        if (newState.isInConnectionState()) {
            // This persists the CONNECTED reconnection state through saveTag with isTagSettings
            // set to true, which emits the id but not TAG_SETTINGS_CHANGED.
            setTagState(tag, Tag.ReconnectionState.CONNECTED);
        }
        stateHandler.onTagStateChanged(tag, oldState, newState);
        // State notifications are shown only while Bluetooth is enabled, but listeners and
        // subscribers are informed either way.
        if (bluetoothMonitor.isEnabled()) {
            notificationHandler.onFindMateStateChanged(tag, newState, oldState);
        }
        // Status and connection checks run only on entering a connection state; for example, a
        // change from a non-connection state to a connection state triggers them, but a change
        // between two connection states does not.
        if (newState.isInConnectionState() && !oldState.isInConnectionState()) {
            onTagConnected(tag.getIdentifier());
        }
        tagEvents.accept(new Pair<>(tag, TagEvent.CONNECTION_STATE_CHANGED));
        LOG.debug("onStateChanged: " + event.getState().name() + ", tag ID: " + identifier + ", battery state: " + tag.getBatteryState().name());
    }

    @Override
    public TagCollection getTagCollection() {
        return tagCollection;
    }

    @Override
    public Observable<String> observeSelectedTag() {
        return tagIdEvents;
    }

    @Override
    public Observable<List<Tag>> observeTagList() {
        return tagCollection.observeTags();
    }

    /**
     * Removes the tag as a side effect, so a second call for the same tag returns false until it
     * is added to the set again.
     */
    @Override
    public boolean containsTag(final Tag tag) {
        if (outOfRangeTags.isEmpty()) {
            return false;
        } else {
            return outOfRangeTags.remove(tag);
        }
    }

    /**
     * True whenever the collection holds a tag with this identifier; no range or signal value is
     * checked.
     */
    @Override
    public boolean isTagInRange(final String identifier) {
        return tagCollection.findTag(identifier) != null;
    }

    /**
     * Passing false makes subscribers receive TAG_SETTINGS_CHANGED in addition to the selected-tag
     * id.
     */
    @Override
    public void updateTag(Tag tag) {
        saveTag(tag, false);
    }

    @Override
    @SuppressLint("RxLeakedSubscription")
    public void locateTag(final String identifier) {
        final Tag tag = tagCollection.findTag(identifier);

        if (tag == null) {
            return;
        }
        // The alarm-triggered flag is cleared after alarmDelayMillis unless deleteTag cleared it
        // first.
        tag.setAlarmTriggered(true);
        tagEvents.accept(new Pair<>(tag, TagEvent.ALARM_TRIGGER_CHANGED));


        // Each call starts its own timer on the background scheduler and delivers the result on
        // the UI scheduler; the earliest pending timer for a tag clears its flag. For example,
        // with a delay of 5000 ms the flag is set at 0 and cleared at 5000 unless deleteTag
        // cleared it before then.
        Observable.timer(alarmDelayMillis, TimeUnit.MILLISECONDS, schedulers.backgroundScheduler()).observeOn(schedulers.uiScheduler()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                onAlarmTimeout(aLong);
            }

            void onAlarmTimeout(Long timer) {
                // The identifier check always holds since the tag was found by that identifier;
                // isAlarmTriggered avoids a second event after deleteTag.
                if (tag.getIdentifier().equals(identifier) && tag.isAlarmTriggered()) {
                    tag.setAlarmTriggered(false);
                    tagEvents.accept(new Pair<>(tag, TagEvent.ALARM_TRIGGER_CHANGED));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            void onError(Throwable e) {
                LOG.error("Unable to get alarm result", e);
            }
        });

        LOG.debug("onStartAlarmResult: tag ID: " + identifier + ", battery state: " + tag.getBatteryState().name() + ", connection state: " + tag
                .getState().name());
    }

    /**
     * Clears the alarm flag early and emits an event only when the flag was set, so the pending
     * locateTag timer then finds it cleared and emits nothing.
     */
    @Override
    public void deleteTag(String identifier) {
        final Tag tag = tagCollection.findTag(identifier);
        if (tag == null) {
            return;
        }
        if (tag.isAlarmTriggered()) {
            tag.setAlarmTriggered(false);
            tagEvents.accept(new Pair<>(tag, TagEvent.ALARM_TRIGGER_CHANGED));
        }
    }

    /**
     * True when storage holds at least one tag; it reads storage again on each call.
     */
    @Override
    public boolean isScanning() {
        return !tagStorage.loadTags().isEmpty();
    }

    /**
     * An invalid address removes the tag only from the in-memory collection and leaves storage as
     * it is, while a failed identification persists PAIRED_TO_OTHER_PHONE. Analytics are sent only
     * for command and security exceptions.
     */
    @Override
    public void onTagException(TagException exception) {
        LOG.error("Received a FindMateException " + exception, exception);
        if (exception.getFmError().getStatus() == com.cyletro.findmate.OperationResult.ErrorCode.INVALID_BT_ADDRESS) {
            tagCollection.removeTag(exception.getTagId());
        } else if (exception.getFmError().getStatus() == com.cyletro.findmate.OperationResult.ErrorCode.IDENTIFICATION_FAILED) {
            Tag tagFromCollection = tagCollection.findTag(exception.getTagId());
            if (tagFromCollection != null) {
                setTagState(tagFromCollection, Tag.ReconnectionState.PAIRED_TO_OTHER_PHONE);
            }
        }

        if (exception instanceof TagCommandException) {
            analytics.track(FINDMATE_TAG_REGISTERED_FAILURE, new Pair<>(ParamKey.FINDMATE_ERROR_TYPE, exception.getFmError().getStatus().name()));
        } else if (exception instanceof TagSecurityException) {
            analytics.track(FINDMATE_TAG_RECONNECTION_FAILURE, new Pair<>(ParamKey.FINDMATE_ERROR_TYPE, exception.getFmError().getStatus().name()));
        }
    }

    /**
     * From API 33 on, a receiver must declare whether it is exported; RECEIVER_NOT_EXPORTED limits
     * it to broadcasts from this app.
     */
    private void registerNotificationReceiver(IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(notificationReceiver, filter);
        }
    }

    /**
     * Turns off out-of-range phone notifications for the tag, persists the change without emitting
     * TAG_SETTINGS_CHANGED, cancels the visible notification and tracks the setting as turned off
     * from a notification.
     */
    private void onOutOfRangeDismissed(String tagId) {
        final Tag tag = tagCollection.findTag(tagId);

        if (tag == null) {
            return;
        }
        tag.setPhoneNotificationEnabled(false);
        saveTag(tag, true);
        notificationHandler.cancelFindMateStateNotification(tag);
        trackEvent(FINDMATE_PHONE_NOTIFICATION_SETTINGS_CHANGED);
    }

    /**
     * Works the same way as onOutOfRangeDismissed but for the smartphone finder setting and its
     * notification.
     */
    private void onPhoneFinderDismissed(String tagId) {
        final Tag tag = tagCollection.findTag(tagId);

        if (tag == null) {
            return;
        }
        tag.setSmartphoneFinderEnabled(false);
        saveTag(tag, true);
        notificationHandler.cancelSmartphoneFinderNotification(tag);
        trackEvent(FINDMATE_PHONEFINDER_SETTINGS_CHANGED);
    }

    private void syncTagsToLibraryTags() {
        List<Tag> tags = tagStorage.loadTags();

        // Replaces the collection contents with the stored tags before the registered ids are
        // read, so those ids reflect storage.
        tagCollection.setTags(tags);

        Set<String> registeredTags = tagCollection.getRegisteredTagIds();

        if (isScanning()) {
            LOG.debug("Setting registered tags in Find Mate library: " + registeredTags);
            tagNotifier.setAddresses(registeredTags);
        }
    }

    /**
     * Persists the reconnection state through saveTag without a TAG_SETTINGS_CHANGED event.
     */
    private void setTagState(Tag tag, Tag.ReconnectionState state) {
        tag.setReconnectionState(state);
        saveTag(tag, true);
    }

    private void loadOutOfRangeTags() {
        outOfRangeTags.addAll(tagCollection.getTags());
    }

    @SuppressLint("RxLeakedSubscription")
    private void observeBluetoothStateChanges() {
        // The subscription is not kept, so it lasts as long as the provider's stream; an error is
        // logged and, as with any Rx stream, ends further updates.
        bluetoothMonitor.observeState().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                onBluetoothState(aBoolean);
            }

            private void onBluetoothState(Boolean enabled) {
                onBluetoothStateChanged(enabled);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            void onError(Throwable e) {
                LOG.error("Unable to get bluetooth state change", e);
            }
        });
    }

    private void trackEvent(final AnalyticsEvent event) {
        analytics.track(event, Arrays.asList(
                new Pair<>(ParamKey.SETTING, ToggleState.OFF.getValue()),
                new Pair<>(ParamKey.SOURCE, ToggleState.NOTIFICATION.getValue())));
    }


    /**
     * Every save writes the tag to storage, re-adds it to the collection and emits its id.
     * TAG_SETTINGS_CHANGED is emitted only when isTagSettings is false.
     */
    private void saveTag(Tag tag, boolean isTagSettings) {
        tagStorage.saveTag(tag);
        tagCollection.addTag(tag);
        tagIdEvents.accept(tag.getIdentifier());
        if (!isTagSettings) {
            tagEvents.accept(new Pair<>(tag, TagEvent.TAG_SETTINGS_CHANGED));
        }
    }

    /**
     * When Bluetooth is enabled again, the finder notification is cancelled. When it is disabled,
     * the event is always tracked, but the user is notified only if at least one active tag has
     * phone notifications enabled.
     */
    private void onBluetoothStateChanged(boolean enabled) {
        if (enabled) {
            notificationHandler.cancelSmartphoneFinderNotification();
            return;
        }

        analytics.track(FINDMATE_BLUETOOTH_NOT_ACTIVE_NOTIFICATION);
        boolean shouldNotifyUser = false;
        Collection<Tag> tags = tagCollection.getActiveTags();

        for (Tag tag : tags) {
            if (tag.isPhoneNotificationEnabled()) {
                shouldNotifyUser = true;
                break;
            }
        }
        if (shouldNotifyUser) {
            notificationHandler.showBluetoothDisabledNotification();
        }
    }

    /**
     * Asks the library for device status and then a connection check for the newly connected tag.
     */
    private void onTagConnected(String identifier) {
        tagNotifier.getDeviceStatus(identifier);
        tagNotifier.checkConnection(identifier);
    }
}
