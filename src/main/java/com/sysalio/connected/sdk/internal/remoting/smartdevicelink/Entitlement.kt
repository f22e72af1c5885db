/*
 * Holds an entitlement's fields and renders them as one string.
 */
package com.sysalio.connected.sdk.internal.remoting.smartdevicelink

/**
 * Data container class for entitlement information.
 */
data class Entitlement(val appName: String, val serviceName: String, val bandWidth: Long,
                                val bufferSize: Long, val priority: Int, val severity: Int) {
    override fun toString(): String {
        // Joins the fields with "--" and puts bufferSize last, e.g. ("app","svc",100,64,1,2) gives
        // "app--svc--100--1--2--64".
        return appName + "--" + serviceName + "--" + bandWidth + "--" + priority + "--" + severity + "--" + bufferSize
    }
}
