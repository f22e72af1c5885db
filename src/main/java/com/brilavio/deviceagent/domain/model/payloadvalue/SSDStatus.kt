/*
 * A data class, so two statuses with equal strings compare equal.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue

/**
 * Outcome of an SSD operation as the SSD response reports it.
 */
data class SSDStatus(val status: String, val errorDescription: String) {
    companion object {
        const val SUCCESS_CODE = 0

        /**
         * fromCode(0) gives ("success", ""), while fromCode(7) gives ("failure", "SSD operation
         * failed with code 7"); every non-zero code is a failure.
         */
        fun fromCode(code: Int): SSDStatus =
            if (code == SUCCESS_CODE) SSDStatus("success", "")
            else SSDStatus("failure", "SSD operation failed with code $code")
    }
}
