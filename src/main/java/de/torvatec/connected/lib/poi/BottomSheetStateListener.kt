/*
 * Bridges bottom sheet callbacks into an Rx emitter. Each new state int is passed to onNext, and
 * slide offsets are ignored.
 */
package de.torvatec.connected.lib.poi

import android.view.View
import de.torvatec.connected.lib.common.widgets.three_state_bottom_sheet.ThreeStateBottomSheetBehavior

class BottomSheetStateListener(private val emitter: io.reactivex.ObservableEmitter<Int>) : ThreeStateBottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) = emitter.onNext(newState)

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
