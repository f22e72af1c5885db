/*
 * Builds the three notifications shown by the NFC lock foreground service and hands them out
 * through the NotificationProvider methods. The base service notification is built lazily on first
 * use from the stored context, device info and channel spec. It gets a title, a description,
 * icons, a settings content intent, big style and silent mode. The NFC-off and PSP-missing
 * variants are each built lazily by copying the base notification with another description string,
 * so asking for either one first also builds the base. Each Lazy builds its value once, and every
 * later call returns that same instance.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.TaskStackBuilder;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.NotificationId;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessExtras;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessSettingsActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Notification provider for the NFC Unlock/Lock foreground service.
 */
public final class NfcNotificationProvider implements NotificationProvider {
    @NonNull
    private final Context context;

    /**
     * Passed unchanged as the second argument of the base NotificationData; nothing in this class
     * reads it directly.
     */
    @NonNull
    private final DeviceInfo androidApiLevel;

    /**
     * Only the base notification's constructor receives this channel spec directly.
     */
    @NonNull
    private final NotificationChannelSpec bmwNotificationChannel;

    /**
     * Data for the Notification used for the Foreground Service of the NFC Lock feature.
     */
    @NonNull
    private final Lazy<NotificationData> serviceNotificationData;

    /**
     * Built on first access by copying the base notification; see the constructor.
     */
    @NonNull
    private final Lazy<NotificationData> nfcDisabledNotificationData;

    @NonNull
    private final Lazy<NotificationData> pspMissingNotificationData;


    /**
     * @param context                 the context
     * @param androidApiLevel         the Android API level
     * @param bmwNotificationChannel  the notification channel spec for the foreground service
     *                                notifications
     */
    public NfcNotificationProvider(
            @NonNull final Context context,
            @NonNull final DeviceInfo androidApiLevel,
            @NonNull final NotificationChannelSpec bmwNotificationChannel
    ) {
        this.context = context;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;

        // Runs once, on the first serviceNotification() call and not in the constructor, so
        // resource strings and the pending intent are resolved only when needed. The lambda
        // reaches the private fields through the static accessors at the end of the class.
        this.serviceNotificationData = LazyKt.lazy(() -> {
            // Only context, device info, channel and the foreground-service notification id are
            // given here; title, text, icons, intent and flags are set through the setters below.
            @NonNull final NotificationData notificationData =
                new NotificationData(
                    NfcNotificationProvider.contextOf(NfcNotificationProvider.this),
                    NfcNotificationProvider.androidApiLevelOf(NfcNotificationProvider.this),
                    NfcNotificationProvider.channelOf(NfcNotificationProvider.this),
                    NotificationId.SMART_ACCESS_NFC_LOCK_FOREGROUND_SERVICE.getValue(),
                    null, null,
                    null, 0, false,
                    false, null, null,
                    null, null, null,
                    null, 0,
                    null, 0,
                    false, false,
                    2097136, null
                );


            notificationData.setTitle(NfcNotificationProvider.contextOf(NfcNotificationProvider.this)
                .getString(ResourceIds.StringResources.smart_access_digital_key));
            notificationData.setText(NfcNotificationProvider.contextOf(NfcNotificationProvider.this)
                .getString(ResourceIds.StringResources.smart_access_notification_nfc_lock_description));
            notificationData.setSmallIconId(ResourceIds.DrawableIds.ic_digital_key);
            notificationData.setLargeIconId(ResourceIds.MipmapResources.ic_app_launcher);
            // Tapping the notification opens the settings screen; the PendingIntent is created
            // during the single run of this lambda.
            notificationData.setContentIntent(
                NfcNotificationProvider.settingsPendingIntentOf(NfcNotificationProvider.this));
            notificationData.setBigStyle(true);
            notificationData.setSilent(true);

            return notificationData;
        });
        // Calling serviceNotification() forces the base Lazy first. The copy is given the NFC-off
        // description string and is built only once.
        this.nfcDisabledNotificationData = LazyKt.lazy(() -> NotificationData.copy(
            NfcNotificationProvider.this.serviceNotification(),
            null, null, null,
            0, null, null,
            null, 0, false,
            false, null,
            contextOf(NfcNotificationProvider.this)
                .getString(ResourceIds.StringResources.smart_access_notification_nfc_lock_nfc_off_description),
            null, null, null,
            null, 0, null,
            0, false, false, 2095103,
            null
        ));
        // Same pattern as the NFC-off variant, but with the PSP-missing description string.
        this.pspMissingNotificationData = LazyKt.lazy(() -> NotificationData.copy(
            NfcNotificationProvider.this.serviceNotification(),
            null, null, null,
            0, null, null,
            null, 0, false,
            false, null,
            contextOf(NfcNotificationProvider.this)
                .getString(ResourceIds.StringResources.smart_access_notification_nfc_lock_psp_missing_description),
            null, null, null,
            null, 0, null,
            0, false, false,
            2095103, null
        ));
    }

    /**
     * Creates a pending intent that opens the smart access app settings.
     */
    @NonNull
    private PendingIntent createSettingsPendingIntent() {
        // The intent targets the settings activity; the task stack built around it decides what
        // back navigation shows.
        @NonNull final Intent openSettingsIntent = new Intent(context, SmartAccessSettingsActivity.class);
        @NonNull final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // Adds the settings activity's declared parent activities first and the settings intent
        // last, so going back from settings walks up through those parents.
        taskStackBuilder.addNextIntentWithParentStack(openSettingsIntent);
        // Index 0 is the bottom of the stack. That is the topmost parent when the activity
        // declares one, otherwise the settings intent itself, and the extra is put on that intent.
        final Intent intentWithExtraParams = taskStackBuilder.editIntentAt(0);
        if (intentWithExtraParams != null) {
            // The fragment type travels as an enum ordinal, so reordering FragmentType changes
            // which screen a given value selects.
            intentWithExtraParams.putExtra(
                SmartAccessExtras.Companion.getFragmentTypeExtra(),
                SmartAccessExtras.FragmentType.AppSettings.ordinal()
            );
        }
        // With FLAG_UPDATE_CURRENT, a matching PendingIntent under this request code is reused and
        // its extras replaced instead of a second one being created.
        final int settingsRequestCode = 17581;
        return taskStackBuilder.getPendingIntent(settingsRequestCode, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @NonNull
    @Override
    public NotificationData serviceNotification() {
        // Returns one shared instance with public setters, so changes made by one caller are seen
        // by every later caller.
        return (NotificationData) (serviceNotificationData.getValue());
    }

    @NonNull
    @Override
    public NotificationData nfcDisabledNotification() {
        // Forces the base notification on first call, then always returns the same NFC-off
        // instance.
        return (NotificationData) (nfcDisabledNotificationData.getValue());
    }

    @NonNull
    @Override
    public NotificationData pspMissingNotification() {
        return (NotificationData) (pspMissingNotificationData.getValue());
    }

    static final KProperty[] notificationProperties = new KProperty[] {
        (KProperty) Reflection
            .property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(NfcNotificationProvider.class),
                "foregroundServiceNotificationData",
                "getForegroundServiceNotificationData()Lde/torvatec/"
                        + "connected/lib/notifications/local/internal/NotificationData;"
            )),
        (KProperty) Reflection
            .property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(NfcNotificationProvider.class),
                "foregroundServiceNotificationDataNfcDisabled",
                "getForegroundServiceNotificationDataNfcDisabled()Lde/"
                        + "bmw/connected/lib/notifications/local/internal/NotificationData;"
            )),
        (KProperty) Reflection
            .property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(NfcNotificationProvider.class),
                "foregroundServiceNotificationDataPspMissing",
                "getForegroundServiceNotificationDataPspMissing()Lde/"
                        + "bmw/connected/lib/notifications/local/internal/NotificationData;"
            ))
    };

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Static accessors let the lazy lambdas reach private state. Each returns its field, except
     * settingsPendingIntentOf, which builds a PendingIntent on every call.
     */
    public static final Context contextOf(NfcNotificationProvider provider) {
        return provider.context;
    }

    public static final DeviceInfo androidApiLevelOf(NfcNotificationProvider provider) {
        return provider.androidApiLevel;
    }

    public static final NotificationChannelSpec channelOf(NfcNotificationProvider provider) {
        return provider.bmwNotificationChannel;
    }

    public static final PendingIntent settingsPendingIntentOf(NfcNotificationProvider provider) {
        return provider.createSettingsPendingIntent();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
