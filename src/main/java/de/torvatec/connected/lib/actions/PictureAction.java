/*
 * Seven picture-flow actions covering permission checks, picker variants, an unsaved-changes
 * prompt, the gallery, and finishing.
 */
package de.torvatec.connected.lib.actions;

public enum PictureAction {
    CHECK_INITIAL_NOTIFICATION_PERMISSION,
    CHECK_NOTIFICATION_PERMISSION,
    DISPLAY_PROMPT_FOR_UNSAVED_CHANGES,
    FINISH,
    SHOW_PICTURE_PICKER,
    SHOW_PICTURE_PICKER_WITH_USE_PHOTO_WIDGET,
    START_GALLERY_APP
}
