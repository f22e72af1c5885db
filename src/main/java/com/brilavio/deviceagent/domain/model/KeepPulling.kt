/*
 * Immutable value pairing a period with a frequency, compared field by field.
 */
package com.brilavio.deviceagent.domain.model

data class KeepPulling(val period: Int, val frequency: Int) {
}
