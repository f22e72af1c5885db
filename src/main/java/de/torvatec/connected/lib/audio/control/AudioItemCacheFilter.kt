/*
 * Passes only playlist entries whose item is a CachedAudioItem, used as an RxJava filter
 * predicate; every other item type is dropped.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.playback.Playlist.PlaylistItem
import de.torvatec.connected.lib.content.cache.CachedAudioItem
import io.reactivex.functions.Predicate

internal object AudioItemCacheFilter : Predicate<PlaylistItem> {
    override fun test(it: PlaylistItem): Boolean {
        return it.item is CachedAudioItem
    }
}
