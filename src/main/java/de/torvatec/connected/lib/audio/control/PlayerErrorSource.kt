/*
 * Maps an AudioPlayer to its observable stream of PlaybackError values, the player-side errors
 * that PlayerErrorCombiner joins with the playing item.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.player.AudioPlayer
import de.torvatec.connected.lib.audio.player.PlaybackError
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object PlayerErrorSource : Function<AudioPlayer, Observable<PlaybackError>> {
    override fun apply(it: AudioPlayer): Observable<PlaybackError> {
        return it.observeErrors()
    }
}
