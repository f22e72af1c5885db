/*
 * Declares one method that starts a given CarActivity subclass from a CarActivity, with extras
 * defaulting to null.
 */
package de.torvatec.connected.lib.a4a.common.contacts_access_denied

import android.os.Bundle

import com.sysalio.connected.ui.CarActivity

interface IA4AStartCarActivityByContactsPermissions {

    fun startCarActivityByContactsPermissions(fromActivity: CarActivity, toActivityClazz: Class<out CarActivity>, extras: Bundle? = null)

}
