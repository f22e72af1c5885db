/*
 * Names the control the user pressed, carried as a playback controller event's type.
 */
package de.torvatec.connected.lib.apis.avs.model

/**
 * The playback controls the user used on the device.
 */
enum class PlaybackCommand {
    PLAY_COMMAND_ISSUED,
    PAUSE_COMMAND_ISSUED,
    NEXT_COMMAND_ISSUED,
    PREV_COMMAND_ISSUED
}
