/*
 * Runs the tag settings screen: openTag loads the Tag from the repository, pushes its view model
 * into the relays and subscribes to repository events, while the setters and picture callbacks
 * gather edits in pendingChanges. Each setter keeps an entry only while it differs from the loaded
 * tag, so an empty map means there is nothing to save. save() applies the entries to the same Tag
 * object, tracks analytics and hands the tag back to the repository. Navigation, camera files and
 * permission requests go out to the view through relays, and permission answers come back through
 * onRequestPermissionsResult. The setters read currentTag, so they expect openTag to have found
 * the tag first.
 */
package de.torvatec.connected.lib.find_mate.presentation;

import android.Manifest;

import de.torvatec.connected.lib.actions.PictureAction;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.analytics.common.ToggleState;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.find_mate.tag.TagEvent;
import de.torvatec.connected.lib.find_mate.tag.TagIconType;
import de.torvatec.connected.lib.find_mate.tag.TagProperty;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import de.torvatec.connected.lib.find_mate.tags.TagImageFiles;
import de.torvatec.connected.lib.permission.SessionController;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Business logic for the tag settings screen.
 */
public class TagSettingsPresenter implements TagSettingsView {

    private static final Logger LOG = LoggerFactory.getLogger("app");

    // request codes used when asking for the permissions of the gallery and the camera picker
    private static final int PICK_FROM_GALLERY_PERMISSION = 3001;
    private static final int PICK_FROM_CAMERA_PERMISSION = 3002;

    /**
     * Camera capture checks the camera permission and both storage permissions;
     * permissionHelper.toArray returns the ones still missing.
     */
    private final List<String> cameraPermissions = Arrays.asList(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE);

    /**
     * Picking from the gallery checks only the two storage permissions.
     */
    private final List<String> storagePermissions = Arrays.asList(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE);

    /**
     * A BehaviorRelay replays its latest action to a new subscriber, so a view that subscribes
     * late still receives, for example, a FINISH.
     */
    private BehaviorRelay<PictureAction> navigationRelay = BehaviorRelay.create();

    /**
     * Holds the view model built in loadTag; it is emitted again whenever the selected-tag stream
     * reloads this tag.
     */
    private BehaviorRelay<TagViewModel> tagRelay = BehaviorRelay.create();

    /**
     * Fed only by rememberIconType, so it emits every chosen icon, including one equal to the
     * stored icon.
     */
    private BehaviorRelay<TagIconType> iconTypeRelay = BehaviorRelay.create();

    /**
     * Carries the URL that imageStore.saveTagImage returns for a picked picture.
     */
    private BehaviorRelay<String> imageUrlRelay = BehaviorRelay.create();

    /**
     * A PublishRelay, so only views subscribed at that moment receive the camera target file.
     */
    private PublishRelay<File> cameraFileRelay = PublishRelay.create();

    /**
     * Pairs a request code (3001 for gallery, 3002 for camera) with the names of the permissions
     * still missing.
     */
    private PublishRelay<Pair<Integer, String[]>> permissionRequestRelay = PublishRelay.create();

    /**
     * Values are String for NAME, TagIconType for ICON_TYPE, Boolean for the four toggles, and
     * String or null for IMAGE_URL; save() casts each value by its key, so these types must match.
     */
    private Map<TagProperty, Object> pendingChanges = new HashMap<>();

    private SessionController permissionHelper;

    /**
     * Starts empty; loadTag replaces it with the tag's URL, which may be null, and applyImagePath
     * replaces it with the URL of the saved picture. onPickPicture reads it to choose the picker
     * variant.
     */
    private String currentImageUrl = "";

    /**
     * Shared by the event subscriptions and deregistration; clear() disposes them and leaves the
     * container usable for the next openTag.
     */
    private CompositeDisposable subscriptions;

    private SchedulerProvider schedulers;

    private TagDataSource tagService;

    private TagRepository tagStore;

    private TagViewModelFactory tagMapper;

    private TagImageFiles imageStore;

    private Analytics tracker;

    /**
     * Null when openTag's id is not in the tag collection; save() mutates this object in place
     * before passing it to updateTag.
     */
    private Tag currentTag;

    /**
     * Constructs a new instance.
     */
    public TagSettingsPresenter(CompositeDisposable subscriptions,
            SchedulerProvider schedulers, TagDataSource tagService,
            TagRepository tagStore, TagViewModelFactory tagMapper,
            TagImageFiles imageStore, Analytics tracker,
            SessionController permissionHelper) {
        this.subscriptions = subscriptions;
        this.schedulers = schedulers;
        this.tagService = tagService;
        this.tagStore = tagStore;
        this.tagMapper = tagMapper;
        this.imageStore = imageStore;
        this.tracker = tracker;
        this.permissionHelper = permissionHelper;
    }

    /**
     * loadTag must run first so currentTag is set before checkInitialPermission reads it.
     */
    @Override
    public void openTag(String tagId) {
        // load tag and settings
        loadTag(tagId);
        // subscribe to selected tag
        subscribeToEvents(tagId);
        tracker.track(AnalyticsEvent.FINDMATE_TAG_SETTINGS_SHOW);
        checkInitialPermission();
    }

    @Override
    public void onStop() {
        // Disposes the repository subscriptions and any running deregistration; openTag has to be
        // called again to resubscribe.
        subscriptions.clear();
    }

    @Override
    public void save() {
        // For example, toggling the phone finder on and back off removes the entry again, so save
        // only closes the screen.
        if (pendingChanges.isEmpty()) {
            // if nothing is changed we cannot save anything
            navigationRelay.accept(PictureAction.FINISH);
            return;
        }
        if (this.currentTag == null) {
            // if we came to this point without loading from the tag repo currentTag will be null.
            return;
        }
        // May empty the map, in which case the tag is still written back unchanged.
        clearCustomIcon();
        // HashMap iteration order is unspecified; each case sets a different property, so only the
        // order of the analytics events varies.
        for (TagProperty key : pendingChanges.keySet()) {
            switch (key) {
                case IMAGE_URL:
                    applyImageUrl((String) pendingChanges.get(key));
                    break;
                case ICON_TYPE:
                    applyIconType((TagIconType) pendingChanges.get(key));
                    break;
                case NAME:
                    applyName((String) pendingChanges.get(key));
                    break;
                case SMARTPHONE_FINDER:
                    applyPhoneFinder((boolean) pendingChanges.get(key));
                    break;
                case NOTIFICATION_ON_PHONE:
                    applyPhoneNotification((boolean) pendingChanges.get(key));
                    break;
                case NOTIFICATION_WITH_SOUND:
                    applySoundNotification((boolean) pendingChanges.get(key));
                    break;
                case NOTIFICATION_IN_MINI:
                    applyMiniNotification((boolean) pendingChanges.get(key));
                    break;
            }
        }
        // Runs after the loop, so it sees the tag already carrying its new image URL.
        imageStore.deleteOldTagImages(currentTag);
        tagStore.updateTag(currentTag);
        // save() sends no FINISH itself; the screen closes through the FINISH that
        // subscribeToEvents sends when the repository reports TAG_SETTINGS_CHANGED for this tag.
        publishTagChanged();
    }

    /**
     * Each toggle apply sets the value, then tracks it read back from the tag as ON or OFF, with
     * SETTINGS as the source.
     */
    private void applyPhoneFinder(boolean enabled) {
        this.currentTag.setSmartphoneFinderEnabled(enabled);
        this.tracker.track(AnalyticsEvent.FINDMATE_PHONEFINDER_SETTINGS_CHANGED,
                Arrays.asList(
                        new Pair<>(ParamKey.SETTING,
                                (currentTag.isSmartphoneFinderEnabled() ? ToggleState.ON
                                        : ToggleState.OFF).getValue()),
                        new Pair<>(ParamKey.SOURCE, ToggleState.SETTINGS.getValue())));
    }

    private void applySoundNotification(boolean enabled) {
        this.currentTag.setPhoneNotificationSoundEnabled(enabled);
        this.tracker.track(AnalyticsEvent.FINDMATE_PHONE_NOTIFICATION_SOUND_SETTINGS_CHANGED,
                Arrays.asList(
                        new Pair<>(ParamKey.SETTING,
                                (currentTag.isPhoneNotificationSoundEnabled() ? ToggleState.ON
                                        : ToggleState.OFF).getValue()),
                        new Pair<>(ParamKey.SOURCE, ToggleState.SETTINGS.getValue())));
    }

    private void applyPhoneNotification(boolean enabled) {
        this.currentTag.setPhoneNotificationEnabled(enabled);
        this.tracker.track(AnalyticsEvent.FINDMATE_PHONE_NOTIFICATION_SETTINGS_CHANGED, Arrays.asList(
                new Pair<>(ParamKey.SETTING, (currentTag.isPhoneNotificationEnabled() ? ToggleState.ON
                        : ToggleState.OFF).getValue()),
                new Pair<>(ParamKey.SOURCE, ToggleState.SETTINGS.getValue())));
    }

    private void applyMiniNotification(boolean enabled) {
        this.currentTag.setHmiNotificationEnabled(enabled);
        this.tracker.track(AnalyticsEvent.FINDMATE_ONBOARD_NOTIFICATION_SETTINGS_CHANGED, Arrays.asList(
                new Pair<>(ParamKey.SETTING, (currentTag.isHmiNotificationEnabled() ? ToggleState.ON
                        : ToggleState.OFF).getValue()),
                new Pair<>(ParamKey.SOURCE, ToggleState.SETTINGS.getValue())));
    }

    /**
     * Tracks the enum constant name of the icon that was set.
     */
    private void applyIconType(TagIconType newIconType) {
        currentTag.setTagIconType(newIconType);
        tracker.track(AnalyticsEvent.FINDMATE_TAG_ICONTYPE_CHANGED,
                new Pair<>(ParamKey.FINDMATE_TAG_ICONTYPE, currentTag.getTagIconType().name()));
    }

    /**
     * A null URL comes from setIconType choosing a non-custom icon; no analytics event is sent for
     * images.
     */
    private void applyImageUrl(String imageUrl) {
        currentTag.setTagImageUrl(imageUrl);
    }

    private void applyName(String newName) {
        currentTag.setTagName(newName);
        tracker.track(AnalyticsEvent.FINDMATE_TAG_NAME_CHANGED,
                new Pair<>(ParamKey.FINDMATE_TAG_NAME, currentTag.getTagName()));
    }

    @Override
    public void onClose() {
        // Finishes even with pending changes, which are dropped without the prompt onBackPressed
        // shows.
        navigationRelay.accept(PictureAction.FINISH);
    }

    @Override
    public void onBackPressed() {
        if (pendingChanges.isEmpty()) {
            navigationRelay.accept(PictureAction.FINISH);
        } else {
            navigationRelay.accept(PictureAction.DISPLAY_PROMPT_FOR_UNSAVED_CHANGES);
        }
    }

    @Override
    public void onDeregisterTag() {
        // Finishes only when the emitted id equals this tag's id, ignoring case; an error is only
        // logged and the screen stays open.
        subscriptions.add(tagService.unregisterTag(currentTag.getIdentifier())
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return matchesCurrentTag(s);
                    }

                    private boolean matchesCurrentTag(String tagId) {
                        return currentTag.getIdentifier().equalsIgnoreCase(tagId);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String activatedTagId) throws Exception {
                        onDeregistered(activatedTagId);
                    }

                    private void onDeregistered(String tagId) {
                        navigationRelay.accept(PictureAction.FINISH);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDeregisterError(throwable);
                    }

                    private void onDeregisterError(Throwable error) {
                        LOG.error("Unable to deregister tag", error);
                    }
                }));
    }

    @Override
    public Observable<PictureAction> navigationEvents() {
        return navigationRelay;
    }

    @Override
    public Observable<TagViewModel> tagStream() {
        return tagRelay;
    }

    @Override
    public Observable<TagIconType> iconTypeStream() {
        return iconTypeRelay;
    }

    @Override
    public Observable<String> imageUrlStream() {
        // This stream carries image URLs of picked pictures.
        return imageUrlRelay;
    }

    @Override
    public Observable<File> cameraFileStream() {
        return cameraFileRelay;
    }

    @Override
    public Observable<Pair<Integer, String[]>> permissionRequestStream() {
        return permissionRequestRelay;
    }

    @Override
    public void setName(String newName) {
        // Put first, then removed if equal: with a stored name "Keys", typing "Key" stays pending,
        // typing "Keys" again removes it. A null stored name keeps any new name pending.
        pendingChanges.put(TagProperty.NAME, newName);
        if (currentTag.getTagName() != null && newName.equals(currentTag.getTagName())) {
            pendingChanges.remove(TagProperty.NAME);
        }
    }

    @Override
    public void setIconType(TagIconType iconType) {
        // Always records the icon first; the branches below then undo or complete that entry.
        rememberIconType(iconType);
        // Back to the stored icon: both the icon and any picked image are discarded.
        if (iconType == currentTag.getTagIconType()) {
            pendingChanges.remove(TagProperty.ICON_TYPE);
            if (pendingChanges.containsKey(TagProperty.IMAGE_URL)) {
                pendingChanges.remove(TagProperty.IMAGE_URL);
            }
        } else if (iconType != TagIconType.CUSTOM) {
            // A non-custom icon stores null as the image URL so save() clears the tag's picture;
            // choosing CUSTOM leaves the image entry to the picture callbacks.
            pendingChanges.put(TagProperty.IMAGE_URL, null);
        }
    }

    @Override
    public void setInMiniNotification(boolean notificationInMini) {
        // Same put-then-remove pattern as setName: only a value differing from the stored flag
        // stays pending.
        pendingChanges.put(TagProperty.NOTIFICATION_IN_MINI, notificationInMini);
        if (notificationInMini == currentTag.isHmiNotificationEnabled()) {
            pendingChanges.remove(TagProperty.NOTIFICATION_IN_MINI);
        }
    }

    @Override
    public void setNotificationOnPhone(boolean notificationOnPhone) {
        pendingChanges.put(TagProperty.NOTIFICATION_ON_PHONE, notificationOnPhone);
        if (notificationOnPhone == currentTag.isPhoneNotificationEnabled()) {
            pendingChanges.remove(TagProperty.NOTIFICATION_ON_PHONE);
        }
        // Switching on asks the view to check the notification permission, even when the stored
        // flag is already on.
        if (notificationOnPhone) {
            navigationRelay.accept(PictureAction.CHECK_NOTIFICATION_PERMISSION);
        }
    }

    @Override
    public void setNotificationWithSound(boolean notificationWithSound) {
        pendingChanges.put(TagProperty.NOTIFICATION_WITH_SOUND, notificationWithSound);
        if (notificationWithSound == currentTag.isPhoneNotificationSoundEnabled()) {
            pendingChanges.remove(TagProperty.NOTIFICATION_WITH_SOUND);
        }
    }

    @Override
    public void setSmartphoneFinder(boolean smartphoneFinder) {
        pendingChanges.put(TagProperty.SMARTPHONE_FINDER, smartphoneFinder);
        if (smartphoneFinder == currentTag.isSmartphoneFinderEnabled()) {
            pendingChanges.remove(TagProperty.SMARTPHONE_FINDER);
        }
        // The smartphone finder also depends on the notification permission, so enabling it
        // triggers the same check.
        if (smartphoneFinder) {
            navigationRelay.accept(PictureAction.CHECK_NOTIFICATION_PERMISSION);
        }
    }

    @Override
    public void onPickPicture() {
        // With no current image, the plain picker is shown; otherwise the variant offering the
        // existing photo.
        if (StringUtils.isNullOrEmpty(currentImageUrl)) {
            navigationRelay.accept(PictureAction.SHOW_PICTURE_PICKER);
        } else {
            navigationRelay.accept(PictureAction.SHOW_PICTURE_PICKER_WITH_USE_PHOTO_WIDGET);
        }
    }

    @Override
    public void onGalleryClicked() {
        // A non-empty result means some storage permissions are missing, so they are requested
        // with code 3001 instead of opening the gallery.
        String[] missingPermissions = permissionHelper.toArray(storagePermissions);
        if (missingPermissions.length > 0) {
            permissionRequestRelay.accept(
                    new Pair<>(PICK_FROM_GALLERY_PERMISSION, missingPermissions));
        } else {
            navigationRelay.accept(PictureAction.START_GALLERY_APP);
        }
    }

    @Override
    public void onCameraClicked() {
        String[] missingPermissions = permissionHelper.toArray(cameraPermissions);
        if (missingPermissions.length > 0) {
            permissionRequestRelay.accept(
                    new Pair<>(PICK_FROM_CAMERA_PERMISSION, missingPermissions));
            return;
        }

        // The returned file is handed to the camera as the photo target; on null only an error is
        // logged and the view gets nothing.
        File tempFile = imageStore.getImageDirectory();

        if (tempFile == null) {
            LOG.error("Could not create temporary file to store camera photo.");
        } else {
            cameraFileRelay.accept(tempFile);
        }
    }

    @Override
    public void onCameraResult(String cameraFilePath) {
        // CUSTOM is recorded before the path is checked; an empty path then reverts it through
        // applyImagePath.
        rememberIconType(TagIconType.CUSTOM);

        if (StringUtils.isNotNullOrEmpty(cameraFilePath)) {
            applyImagePath(cameraFilePath);
        } else {
            LOG.error("OnCameraResult called, but cameraFilePath and internal tempCameraPhotoFile are null.");
            applyImagePath(null);
        }
    }

    @Override
    public void onImagePicked(String uri) {
        // Marks the icon as CUSTOM, then stores the picked picture as the tag image.
        rememberIconType(TagIconType.CUSTOM);
        applyImagePath(uri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // grantResults is not read; the helper is reset and the same permission list is checked
        // again, and the original action reruns only if none are missing, so a denial ends
        // silently.
        permissionHelper.reset();
        if (requestCode == PICK_FROM_CAMERA_PERMISSION &&
                permissionHelper.toArray(cameraPermissions).length == 0) {
            onCameraClicked();
        } else if (requestCode == PICK_FROM_GALLERY_PERMISSION &&
                permissionHelper.toArray(storagePermissions).length == 0) {
            onGalleryClicked();
        }
    }

    /**
     * Drops a CUSTOM icon that has no picture: choosing CUSTOM and never picking an image leaves
     * ICON_TYPE CUSTOM with no IMAGE_URL, and both entries are removed so the tag keeps its stored
     * icon.
     */
    private void clearCustomIcon() {
        if (StringUtils.isNullOrEmpty((String) pendingChanges.get(TagProperty.IMAGE_URL))
                && TagIconType.CUSTOM == pendingChanges.get(TagProperty.ICON_TYPE)) {
            pendingChanges.remove(TagProperty.ICON_TYPE);
            pendingChanges.remove(TagProperty.IMAGE_URL);
        }
    }

    private void applyImagePath(String path) {
        // Reset icon if no path could be received
        if (StringUtils.isNullOrEmpty(path)) {
            // setIconType with the stored icon hits its equal branch, removing the icon and image
            // entries and re-emitting the stored icon.
            setIconType(currentTag.getTagIconType());
            return;
        }
        this.currentImageUrl = imageStore.saveTagImage(path, currentTag);
        imageUrlRelay.accept(currentImageUrl);
        // The incoming path, not the returned URL, is compared with the stored URL, so the entry
        // is dropped only when the picked path equals the tag's stored URL.
        if (currentTag.getTagImageUrl() != null && path.equals(currentTag.getTagImageUrl())) {
            if (pendingChanges.containsKey(TagProperty.IMAGE_URL)) {
                pendingChanges.remove(TagProperty.IMAGE_URL);
            }
        } else {
            pendingChanges.put(TagProperty.IMAGE_URL, currentImageUrl);
        }
    }

    private void publishTagChanged() {
        // Snapshot of all six settings after the update, each toggle reported as ON or OFF.
        List<Pair<ParamKey, String>> params = Arrays.asList(
                new Pair<>(ParamKey.FINDMATE_TAG_NAME, currentTag.getTagName()),
                new Pair<>(ParamKey.FINDMATE_TAG_ICONTYPE, currentTag.getTagIconType().name()),
                new Pair<>(ParamKey.FINDMATE_PHONE_ALARM,
                        (currentTag.isPhoneNotificationEnabled() ? ToggleState.ON
                                : ToggleState.OFF).getValue()),
                new Pair<>(ParamKey.FINDMATE_PHONE_ALARM_SOUND,
                        (currentTag.isPhoneNotificationSoundEnabled() ? ToggleState.ON
                                : ToggleState.OFF).getValue()),
                new Pair<>(ParamKey.FINDMATE_SMARTPHONE_FINDER,
                        (currentTag.isSmartphoneFinderEnabled() ? ToggleState.ON
                                : ToggleState.OFF).getValue()),
                new Pair<>(ParamKey.FINDMATE_HMI_ALARM,
                        (currentTag.isHmiNotificationEnabled() ? ToggleState.ON : ToggleState.OFF)
                                .getValue()));
        tracker.track(AnalyticsEvent.FINDMATE_TAG_CHANGED, params);
    }

    private void loadTag(String tagId) {
        // An unknown id leaves currentTag null and emits no model, so the relays keep any earlier
        // value.
        currentTag = tagStore.getTagCollection().findTag(tagId);
        if (currentTag != null) {
            currentImageUrl = currentTag.getTagImageUrl();
            TagViewModel model = tagMapper.createViewModel(currentTag);
            tagRelay.accept(model);
        }
    }

    private void checkInitialPermission() {
        // An already enabled finder or phone notification asks the view to verify the notification
        // permission on opening.
        if (currentTag != null && (currentTag.isSmartphoneFinderEnabled()
                || currentTag.isPhoneNotificationEnabled())) {
            navigationRelay.accept(PictureAction.CHECK_INITIAL_NOTIFICATION_PERMISSION);
        }
    }

    private void subscribeToEvents(final String tagId) {
        // Both subscriptions deliver on the UI scheduler, where the setters and relays are also
        // used.
        subscriptions.add(tagStore.observeTags()
                .observeOn(schedulers.uiScheduler())
                .filter(new Predicate<Pair<Tag, TagEvent>>() {
                    @Override
                    public boolean test(Pair<Tag, TagEvent> pair)
                            throws Exception {
                        return isTagSettingsChange(pair);
                    }

                    private boolean isTagSettingsChange(Pair<Tag, TagEvent> tagEvent) {
                        // Only settings changes of the tag shown here pass; other tags and other
                        // event types are ignored.
                        return tagId.equals(tagEvent.getLeft().getIdentifier())
                                && TagEvent.TAG_SETTINGS_CHANGED == tagEvent.getRight();
                    }
                })
                .subscribe(new Consumer<Pair<Tag, TagEvent>>() {
                    @Override
                    public void accept(Pair<Tag, TagEvent> tagEvent) throws Exception {
                        onTagSettingsChanged(tagEvent);
                    }

                    private void onTagSettingsChanged(Pair<Tag, TagEvent> tagEvent) {
                        navigationRelay.accept(PictureAction.FINISH);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onTagsError(throwable);
                    }

                    private void onTagsError(Throwable error) {
                        LOG.error("Unable to get find mate tags", error);
                    }
                }));
        subscriptions.add(tagStore.observeSelectedTag()
                .observeOn(schedulers.uiScheduler())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String selectedTagId) throws Exception {
                        onSelectedTagChanged(selectedTagId);
                    }

                    private void onSelectedTagChanged(final String selectedTagId) {
                        // Reloading replaces currentTag but keeps pendingChanges, so later setters
                        // compare against the reloaded values.
                        if (tagId.equals(selectedTagId)) {
                            loadTag(selectedTagId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onSelectedTagError(throwable);
                    }

                    private void onSelectedTagError(Throwable error) {
                        LOG.error("Unable to save tag changes", error);
                    }
                }));
    }

    private void rememberIconType(TagIconType iconType) {
        // A null icon is ignored and changes nothing.
        if (iconType == null) {
            return;
        }
        iconTypeRelay.accept(iconType);
        // Records the icon even when it equals the stored one; setIconType removes it in that
        // case, but the picture callbacks leave CUSTOM pending.
        pendingChanges.put(TagProperty.ICON_TYPE, iconType);
    }

}
