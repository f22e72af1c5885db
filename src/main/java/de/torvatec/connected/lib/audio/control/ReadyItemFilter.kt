/*
 * Passes a ReportablePlayingItem only on the step where ProgressCalculator advanced its interval,
 * as shown by shouldReportInterval.
 */
package de.torvatec.connected.lib.audio.control

import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter.ReportablePlayingItem
import io.reactivex.functions.Predicate

internal object ReadyItemFilter : Predicate<ReportablePlayingItem> {
    override fun test(playingItem: ReportablePlayingItem): Boolean {
        return playingItem.shouldReportInterval
    }
}
