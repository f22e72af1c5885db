/*
 * Queue commands, each tied to an AVS directive name: replacing the whole queue maps to PLAY and
 * clearing it maps to CLEAR_QUEUE.
 */
package de.torvatec.connected.lib.audio.playback;

import de.torvatec.connected.lib.apis.avs.model.AvsDirective;

public enum QueueCommand {

    PLAY_REPLACE_ALL(de.torvatec.connected.lib.apis.avs.model.AvsDirective.AvsDirectiveName.PLAY),
    CLEAR_QUEUE_COMMAND(de.torvatec.connected.lib.apis.avs.model.AvsDirective.AvsDirectiveName.CLEAR_QUEUE);

    private final AvsDirective.AvsDirectiveName directiveName;

    QueueCommand(AvsDirective.AvsDirectiveName directiveName) {
        this.directiveName = directiveName;
    }

    public final AvsDirective.AvsDirectiveName getDirectiveName() {
        return directiveName;
    }
}
