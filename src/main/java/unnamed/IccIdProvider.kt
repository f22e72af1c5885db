/*
 * Looks up the ICCID of a SIM for a 1-based reader id, and only when READ_PHONE_STATE is granted.
 * On API 23 and above it reads the active subscription of the matching slot. Below that it falls
 * back to TelephonyManager, which can only answer for reader 1. Every failure path returns null
 * rather than throwing.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

class IccIdProvider(private val context: Context) {
    fun getIccId(readerId: Int): String? {
        AgentLogger.info(tag, "Retrieving ICCID for readerId: $readerId")
        return when {
            // Branch order matters: the SubscriptionManager path is tried first, and the
            // TelephonyManager path is reached only below API 23. For example, readerId 2 on API
            // 22 ends up returning null.
            hasReadPhoneStatePermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                getIccIdFromSubscription(readerId)
            hasReadPhoneStatePermission() ->
                getIccIdFromTelephony(readerId)
            else -> null
        }
    }

    /**
     * The lint check is suppressed because getIccId checks the permission; callers that skip it
     * must check it themselves.
     */
    @SuppressLint("MissingPermission")
    fun getIccIdFromTelephony(readerId: Int): String? {
        AgentLogger.info(tag, "Retrieving ICCID with TelephonyManager")
        return if (readerId == 1) {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // TelephonyManager only exposes the serial number of a single SIM
            manager.simSerialNumber
        } else {
            AgentLogger.error(tag, "Can not retrieve iccId on multi-sim device with TelephonyManager, readerId: $readerId")
            null
        }
    }

    @SuppressLint("MissingPermission")
    fun getIccIdFromSubscription(readerId: Int): String? {
        AgentLogger.info(tag, "Retrieving ICCID with SubscriptionManager")
        val manager = context.getSystemService(SubscriptionManager::class.java)
        // reader ids start at 1, SIM slot indexes at 0
        val info = manager?.getActiveSubscriptionInfoForSimSlotIndex(readerId - 1)
        // Null when no subscription is active in that slot or the service is unavailable.
        return info?.iccId
    }

    fun hasReadPhoneStatePermission() =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

    companion object {
        private val tag = IccIdProvider::class.java.simpleName
    }
}
