/*
 * Posts and cancels Android notifications for Find Mate tags: an out-of-range alert when a tag
 * leaves its connected state, a looping-sound smartphone finder alert, and a Bluetooth-disabled
 * alert that opens the system Bluetooth settings. Each posted notification is keyed by a category
 * value plus, where one exists, the tag identifier, and the same pair is later used to cancel it
 * through the shared cancelNotification helper. The category value also serves as the request code
 * of the tap PendingIntent. lastTagId is the only mutable state; it lets a new finder request
 * remove the notification of a different tag.
 */
package de.torvatec.connected.lib.notifications.local.findmate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.find_mate.broadcast.DisableNotificationIntent;
import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.find_mate.tag.TagState;
import de.torvatec.connected.lib.find_mate.view.FindMateTagDetailsActivity;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FindMateNotificationsImpl implements FindMateNotifications {

    private final Context context;
    private final Resources resources;
    private final LocalNotificationManager notificationSender;
    private final DeviceInfo androidApiLevel;
    /**
     * Notification channel passed unchanged into every NotificationData built here.
     */
    private final NotificationChannelSpec bmwNotificationChannel;

    /**
     * Fourteen values: a zero lead-in, then seven 750 entries separated by six 500 entries, 8250
     * in total, passed only with the finder notification.
     */
    @NonNull private final long[] vibrationPattern;

    /**
     * Identifier of the tag whose smartphone finder notification was posted most recently; it is
     * compared with the next tag asked to start the finder.
     */
    private String lastTagId;


    public FindMateNotificationsImpl(
            @NonNull Context context,
            @NonNull Resources resources,
            @NonNull LocalNotificationManager notificationSender,
            @NonNull DeviceInfo androidApiLevel,
            @NonNull NotificationChannelSpec bmwNotificationChannel) {

        this.context = context;
        this.resources = resources;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;

        vibrationPattern = new long[] {0, 750, 500, 750, 500, 750, 500, 750, 500, 750, 500, 750, 500,
                750};
    }

    @Override
    public void onFindMateStateChanged(@NonNull Tag tag, @NonNull TagState newState,
            @Nullable TagState oldState) {
        // A repeated report of the same state does nothing, so it neither re-posts nor cancels. A
        // null oldState, meaning no earlier state is known, always goes on.
        if (oldState != null && oldState == newState) {
            return;
        }
        // With phone notifications off for this tag the method returns without cancelling, so an
        // alert already shown stays visible.
        if (!tag.isPhoneNotificationEnabled()) {
            return;
        }

        // The category value is both the notification key and the request code of the tap
        // PendingIntent.
        NotificationCategory category = NotificationCategory.FINDMATE_STATE;
        // Only leaving a connection state counts, for example going from a connected state to out
        // of range. A first report, with oldState null, and a return to a connected state take the
        // cancel branch instead.
        boolean isTransition =
                oldState != null && (oldState.isInConnectionState() && !newState.isInConnectionState());
        if (isTransition) {
            Intent intent = FindMateTagDetailsActivity.createIntent(context, tag.getIdentifier());
            // A timestamp action makes this Intent unequal to earlier ones, so FLAG_UPDATE_CURRENT
            // cannot overwrite the extras of another tag's pending tap with the same request code.
            intent.setAction(String.valueOf(System.currentTimeMillis()));

            Intent disableTagNotificationIntent =
                    new DisableNotificationIntent("disable.notification.outOfRange",
                            tag.getIdentifier());
            // The request code is the time modulo 10000, so it always lies in 0..9999; for example
            // 123456789 % 10000 = 6789. The cast is applied after the modulo, so the value always
            // fits an int.
            PendingIntent pendingDisableIntent = PendingIntent.getBroadcast(context,
                    (int) (System.currentTimeMillis() % 10000),
                    disableTagNotificationIntent, 0);

            // The action button sends the out-of-range disable broadcast for this tag.
            NotificationCompat.Action disableAction =
                    new NotificationCompat.Action.Builder(R.drawable.transparent_placeholder,
                            context.getString(R.string.findmate_notification_deactivate_out_of_range),
                            pendingDisableIntent)
                            .build();

            // the bit mask and the trailing null leave the unset arguments at their defaults
            notificationSender.postNotification(
                    new NotificationData(context, androidApiLevel, bmwNotificationChannel,
                            category.getValue(), tag.getIdentifier(),
                            R.drawable.ic_find_mate_tag, null, 0, true, true,
                            resources.getString(R.string.findmate_label),
                            String.format(resources.getString(
                                    R.string.findmate_notification_text_forgot_tag),
                                    tag.getTagName()),
                            createActivityPendingIntent(category.getValue(), intent),
                            tag.isPhoneNotificationSoundEnabled()
                                    ? R.raw.find_mate_phone_notification_sound_short : null,
                            null, null, 0,
                            disableAction != null
                                    ? CollectionsKt.arrayListOf(new NotificationCompat.Action[] {disableAction})
                                    : new ArrayList<>(),
                            0, false, false, 1949888, null)
            );
        } else {
            // Any other change removes this tag's out-of-range notification.
            cancelFindMateStateNotification(tag);
        }
    }


    @Override
    public void startSmartphoneFinder(@NonNull Tag tag) {

        // A null-safe equality check: the finder notification of a different tag is cancelled
        // before this one is posted, so at most one tracked finder alert stays up.
        if (lastTagId != null && !Intrinsics.areEqual((Object) lastTagId, (Object) tag.getIdentifier())) {
            cancelNotification(NotificationCategory.FINDMATE_SMARTPHONE_FINDER.getValue(), lastTagId);
        }

        NotificationCategory category = NotificationCategory.FINDMATE_SMARTPHONE_FINDER;
        Intent intent = FindMateTagDetailsActivity.createIntent(context, tag.getIdentifier());

        Intent disableTagNotificationIntent =
                new DisableNotificationIntent("disable.notification.smartPhoneFinder",
                        tag.getIdentifier());
        // Using the category value as the request code with FLAG_UPDATE_CURRENT means a matching
        // PendingIntent is reused and its extras are replaced with this tag's.
        PendingIntent pendingDisableIntent =
                PendingIntent.getBroadcast(context, category.getValue(),
                        disableTagNotificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        new NotificationCompat.Action.Builder(R.drawable.transparent_placeholder,
                context.getString(R.string.findmate_notification_deactivate_smartphone_finder),
                pendingDisableIntent)
                .build();

        NotificationCompat.Action action =
                new NotificationCompat.Action.Builder(R.drawable.transparent_placeholder,
                        context.getString(
                                R.string.findmate_notification_deactivate_smartphone_finder),
                        pendingDisableIntent)
                        .build();

        // The tag is recorded before posting so that the next call for another tag can find and
        // cancel this notification.
        lastTagId = tag.getIdentifier();

        // the bit mask and the trailing null leave the unset arguments at their defaults
        notificationSender.postNotification(
                new NotificationData(context, androidApiLevel, bmwNotificationChannel,
                        category.getValue(), tag.getIdentifier(),
                        R.drawable.ic_find_mate_tag, null, 1, true, true,
                        resources.getString(R.string.findmate_label),
                        String.format(resources.getString(
                                R.string.findmate_notification_text_phone_finder), tag.getTagName()),
                        createActivityPendingIntent(category.getValue(), intent),
                        R.raw.find_mate_phone_notification_sound_long,
                        null, vibrationPattern, 0,
                        action != null
                                ? CollectionsKt.arrayListOf(new NotificationCompat.Action[] {action})
                                : new ArrayList<>(),
                        0, false, false, 1916992, null));
    }


    /**
     * Has no tag identifier, so a single notification covers all tags; tapping it opens the system
     * Bluetooth settings screen.
     */
    @Override
    public void showBluetoothDisabledNotification() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);

        String text = resources.getString(R.string.findmate_notification_text_bluetooth_disabled);

        // the bit mask and the trailing null leave the unset arguments at their defaults
        notificationSender.postNotification(
                new NotificationData(context, androidApiLevel, bmwNotificationChannel,
                        NotificationCategory.FINDMATE_BLUETOOTH.getValue(), null,
                        R.drawable.ic_find_mate_tag, null, 0, true, true,
                        resources.getString(R.string.findmate_label),
                        text,
                        createActivityPendingIntent(
                                NotificationCategory.FINDMATE_BLUETOOTH.getValue(),
                                intent),
                        null, null, null, 0, null, 0, false, false, 2089168, null));
    }


    /**
     * Cancels with the same category and tag identifier that onFindMateStateChanged uses when
     * posting.
     */
    @Override
    public void cancelFindMateStateNotification(@NonNull Tag tag) {
        cancelNotification(NotificationCategory.FINDMATE_STATE.getValue(), tag.getIdentifier());
    }


    @Override
    public void cancelSmartphoneFinderNotification(@NonNull Tag tag) {
        cancelNotification(NotificationCategory.FINDMATE_SMARTPHONE_FINDER.getValue(),
                tag.getIdentifier());
    }


    /**
     * Passes a null tag identifier to the sender, the same key the Bluetooth notification is
     * posted with.
     */
    @Override
    public void cancelSmartphoneFinderNotification() {
        final NotificationCategory category = NotificationCategory.FINDMATE_SMARTPHONE_FINDER;
        cancelNotification(category.getValue(), null);
    }


    /**
     * A matching PendingIntent with this request code is reused with its extras replaced rather
     * than created anew.
     */
    private PendingIntent createActivityPendingIntent(int requestCode, Intent intent) {
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Single cancel path for this class: it cancels the notification keyed by category and tag
     * identifier.
     */
    private void cancelNotification(int category, String tagId) {
        notificationSender.cancelTaggedNotification(category, tagId);
        if (Intrinsics.areEqual(category, NotificationCategory.FINDMATE_SMARTPHONE_FINDER)) {
            lastTagId = null;
        }
    }

}
