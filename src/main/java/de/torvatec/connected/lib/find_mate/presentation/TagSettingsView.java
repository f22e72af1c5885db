package de.torvatec.connected.lib.find_mate.presentation;

import de.torvatec.connected.lib.actions.PictureAction;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.find_mate.tag.TagIconType;

import io.reactivex.Observable;

import java.io.File;

/**
 * The TagSettingsView provides operations for the tag settings screen.
 */
public interface TagSettingsView {

    /**
     * Indicates that the screen has been started.
     *
     * @param tagId the identifier of the tag to open the settings for.
     */
    void openTag(String tagId);

    /**
     * Indicates that the screen has been stopped.
     */
    void onStop();

    /**
     * Triggers a save operation for the tag and its settings.
     */
    void save();

    /**
     * Indicates that the user requested the deregistration of the tag.
     */
    void onDeregisterTag();

    /**
     * Indicates that the close button was pressed.
     */
    void onClose();

    /**
     * Indicates that the hardware back button was pressed.
     */
    void onBackPressed();

    /**
     * Sets the new name of the tag.
     *
     * @param name the tag name.
     */
    void setName(String name);

    /**
     * Sets the new icon type of the tag.
     *
     * @param iconType the icon type
     */
    void setIconType(TagIconType iconType);

    /**
     * Indicates whether alerts from this tag should be shown in the mini.
     *
     * @param alertInMini {@code true} if alerts from this tag should be shown in the mini, {@code false} otherwise.
     */
    void setInMiniNotification(boolean alertInMini);

    /**
     * Indicates whether alerts from this tag should be shown on the phone.
     *
     * @param notificationOnPhone {@code true} if alerts from this tag should be shown on the phone, {@code false} otherwise.
     */
    void setNotificationOnPhone(boolean notificationOnPhone);

    /**
     * Indicates whether alerts from this tag should be accompanied by a notification sound on the phone.
     *
     * @param notificationWithSound {@code true} if alerts from this tag should be accompanied by a notification sound on the phone.
     */
    void setNotificationWithSound(boolean notificationWithSound);

    /**
     * Indicates whether this tag should be used for the smartphone finder function.
     *
     * @param isSmartphoneFinder {@code true} if this tag should be used for the smartphone finder function, {@code false} otherwise.
     */
    void setSmartphoneFinder(boolean isSmartphoneFinder);

    /**
     * Indicates that the custom image picker was pressed.
     */
    void onPickPicture();

    /**
     * Indicates that the image should be picked from the gallery.
     */
    void onGalleryClicked();

    /**
     * Indicates that the image should be picked from the camera.
     */
    void onCameraClicked();

    /**
     * Indicates that a new image was picked from the camera.
     */
    void onCameraResult(String imagePath);

    /**
     * Indicates that a new image was picked from another app.
     *
     * @param path the image that was received
     */
    void onImagePicked(String path);

    /**
     * Handles the result of a permission request.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * @return a stream of navigation events
     */
    Observable<PictureAction> navigationEvents();

    /**
     * @return a stream of tag value objects
     */
    Observable<TagViewModel> tagStream();

    /**
     * @return a stream of the selected icon types
     */
    Observable<TagIconType> iconTypeStream();

    /**
     * @return a stream of the tag image urls
     */
    Observable<String> imageUrlStream();

    /**
     * @return a stream of files to store camera photos in
     */
    Observable<File> cameraFileStream();

    /**
     * @return a stream of permission requests with their request codes
     */
    Observable<Pair<Integer, String[]>> permissionRequestStream();
}
