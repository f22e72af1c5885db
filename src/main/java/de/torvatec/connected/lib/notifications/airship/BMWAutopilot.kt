/*
 * Configures the Airship SDK at takeoff and finishes its notification setup once the SDK is ready.
 * createAirshipConfigOptions reads the app key, secret, accent color and icons from resources and
 * names the beta-testing channel as the default channel. onAirshipReady then turns user
 * notifications on. On Android O and later it also registers that same channel, so notifications
 * sent to it have a channel that exists.
 */
package de.torvatec.connected.lib.notifications.airship

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import de.torvatec.connected.lib.ResourceIds
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelId
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec.BetaTestingNotificationChannel

class BMWAutopilot : Autopilot() {

    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        val config = AirshipConfigOptions.Builder()
        config.setInProduction(false)
        config.setDevelopmentLogLevel(3)
        config.setProductionLogLevel(0)
        config.setAppKey(context.getString(ResourceIds.StringResources.AIRSHIP_APP_KEY))
        config.setAppSecret(context.getString(ResourceIds.StringResources.AIRSHIP_APP_SECRET))
        // This id must name the same channel that createNotificationChannel registers.
        config.setNotificationChannel(NotificationChannelId.BETA_TESTING_CHANNEL_ID.value)
        config.setNotificationAccentColor(ContextCompat.getColor(context, ResourceIds.ColorResources.airshipNotificationColor))
        config.setNotificationIcon(ResourceIds.MipmapResources.ic_app_launcher)
        return config.setNotificationLargeIcon(ResourceIds.MipmapResources.ic_app_launcher).build()
    }

    override fun onAirshipReady(airship: UAirship) {
        val pushManager = airship.pushManager
        pushManager.setUserNotificationsEnabled(true)
        // Notification channels and NotificationManager.createNotificationChannel exist only from
        // API 26, so older versions skip registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
    }

    private fun createNotificationChannel() {
        // onAirshipReady receives no Context, so the application context comes from UAirship.
        val context = UAirship.getApplicationContext()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val resources = context.resources
        // Android keeps an existing channel with the same id rather than duplicating it, so this
        // can run on every start.
        notificationManager.createNotificationChannel(
                BetaTestingNotificationChannel(resources).channel)
    }
}
