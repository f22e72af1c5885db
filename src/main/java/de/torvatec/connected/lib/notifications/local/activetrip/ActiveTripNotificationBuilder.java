/*
 * Builds the ongoing active-trip notification from an ETA presenter. createNotification zips the
 * presenter's ETA-text and share-message streams. For each pair it builds a NotificationData under
 * the active-trip category id, with the car icon, a tap intent that opens the onboard trip screen,
 * and up to two actions: share ETA and end trip. Every PendingIntent here uses request code 0 with
 * FLAG_UPDATE_CURRENT, so a later build overwrites the extras of a matching earlier intent instead
 * of creating a new one. If a GenericException escapes while the actions are built, the
 * notification is still produced, just without buttons.
 */
package de.torvatec.connected.lib.notifications.local.activetrip;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.active_trip.presenter.EtaPresenter;
import de.torvatec.connected.lib.active_trip.services.android.EndActiveTripService;
import de.torvatec.connected.lib.active_trip.views.OnboardTripActivity;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.errors.GenericException;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NewApiMarker;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;

public final class ActiveTripNotificationBuilder extends NewApiMarker implements ActiveTripNotificationFactory {
    private final Context context;
    private final IntentFactory externalRouter;
    /**
     * Never inspected here; it is only handed on to each NotificationData that is built.
     */
    private final DeviceInfo androidApiLevel;
    /**
     * Channel spec passed unchanged into every NotificationData, so all active-trip notifications
     * go to the same channel.
     */
    private final NotificationChannelSpec bmwNotificationChannel;

    public ActiveTripNotificationBuilder(Context context, IntentFactory externalRouter,
            DeviceInfo androidApiLevel, NotificationChannelSpec bmwNotificationChannel) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(externalRouter, "externalRouter");
        Intrinsics.checkParameterIsNotNull(androidApiLevel, "androidApiLevel");
        Intrinsics.checkParameterIsNotNull(bmwNotificationChannel, "bmwNotificationChannel");
        this.context = context;
        this.externalRouter = externalRouter;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
    }

    @Override
    public Observable<NotificationData> createNotification(final EtaPresenter viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        // zip pairs the n-th emission of one stream with the n-th of the other, so a notification
        // is emitted only after both have produced a new value. For example, if the ETA text emits
        // twice before the share message emits once, only one notification results until a second
        // message arrives. The output completes when either source completes.
        Observable<NotificationData> zip = Observable.zip(viewModel.getEtaTextObservable(), viewModel
                .getEtaMessageObservable(), new BiFunction<String, String, NotificationData>() {
            @Override
            public NotificationData apply(String contentText, String shareEtaMessage) {
                Intrinsics.checkParameterIsNotNull(contentText, "contentText");
                Intrinsics.checkParameterIsNotNull(shareEtaMessage, "shareEtaMessage");
                // The id is the same on every emission, so each new notification replaces the
                // previous one rather than stacking.
                int notificationId = NotificationCategory.SERVICE_ACTIVE_TRIP.getValue();
                Context context = ActiveTripNotificationBuilder.this.context;
                DeviceInfo deviceInfo = ActiveTripNotificationBuilder.this.androidApiLevel;
                NotificationChannelSpec bmwNotificationChannel = ActiveTripNotificationBuilder.this.bmwNotificationChannel;
                // The title is read synchronously from the presenter at build time, while the
                // zipped contentText becomes the body; the two can therefore come from different
                // moments.
                String eta_text = viewModel.getEtaText();
                int ic_car = R.drawable.ic_car;
                int currentTripNotificationIconBackground = R.color.currentTripNotificationIconBackground;
                PendingIntent createOnboardPendingIntent = createOnboardPendingIntent();
                // Actions are rebuilt on every emission, so the share button always carries the
                // message from this same zip pair.
                ArrayList createActions = createActions(viewModel.getTrip(), shareEtaMessage);
                // The trailing mask and marker select the constructor's default arguments
                return new NotificationData(context, deviceInfo, bmwNotificationChannel, notificationId, null, Integer
                        .valueOf(ic_car), null, 0, false, true, eta_text, contentText, createOnboardPendingIntent,
                        null, null, null, currentTripNotificationIconBackground, createActions, 0, true, true,
                        319952, null);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(zip, "Observable.zip(viewModel\u2026         )\n            })");
        return zip;
    }

    private final ArrayList<NotificationCompat.Action> createActions(Trip trip, String shareEtaMessage) {
        try {
            // Kotlin callees may throw GenericException without declaring it
            if (false) {
                throw (GenericException) null;
            }
            // Share action: its PendingIntent opens a share chooser carrying the current ETA
            // message, falling back to an empty Intent if that intent can't be built.
            NotificationCompat.Action action1 = new NotificationCompat.Action.Builder(R.drawable.ic_share,
                    (CharSequence) this.context.getString(R.string.current_trip_arrival_time),
                    createShareEtaPendingIntent(shareEtaMessage)).build();
            // End-trip action: runs a service for this trip directly, without bringing any screen
            // forward.
            NotificationCompat.Action action2 = new NotificationCompat.Action.Builder(R.drawable.ic_close_round,
                    (CharSequence) this.context.getString(R.string.current_trip_end_trip),
                    createEndTripIntent(trip)).build();
            Intrinsics.checkExpressionValueIsNotNull(action1, "action1");
            Intrinsics.checkExpressionValueIsNotNull(action2, "action2");
            // List order is the order in which the buttons appear: share first, then end trip.
            ArrayList<NotificationCompat.Action> actions = CollectionsKt.arrayListOf(new NotificationCompat.Action[]{action1, action2});
            return actions;
        } catch (GenericException e) {
            return new ArrayList();
        }
    }

    /**
     * TaskStackBuilder adds the onboard screen's parent stack, so pressing back from it leads to
     * its declared parent instead of leaving the app.
     */
    private PendingIntent createOnboardPendingIntent() {
        TaskStackBuilder create = TaskStackBuilder.create(this.context);
        Intrinsics.checkExpressionValueIsNotNull(create, "TaskStackBuilder.create(context)");
        // Mask 2 leaves the second argument at its default value
        create.addNextIntentWithParentStack(OnboardTripActivity.Companion.newIntent$default(OnboardTripActivity.Companion, this.context, false,
                2, null));
        // Request code 0 plus FLAG_UPDATE_CURRENT reuses one matching PendingIntent across
        // rebuilds.
        return create.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Wraps the share intent as an activity PendingIntent; because extras are not part of
     * PendingIntent matching, each rebuild replaces the previous message in place.
     */
    private PendingIntent createShareEtaPendingIntent(String shareEtaMessage) {
        PendingIntent activity = PendingIntent.getActivity(this.context, 0, buildShareIntent(this.context,
                this.externalRouter, shareEtaMessage), PendingIntent.FLAG_UPDATE_CURRENT);
        Intrinsics.checkExpressionValueIsNotNull(activity, "PendingIntent.getActivit\u2026tent.FLAG_UPDATE_CURRENT)");
        return activity;
    }

    /**
     * getService rather than getActivity: tapping the action starts EndActiveTripService with the
     * trip in its intent and opens no UI.
     */
    private PendingIntent createEndTripIntent(Trip trip) {
        return PendingIntent.getService(this.context, 0, EndActiveTripService.newIntent(this.context, trip),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Uses a localized subject string plus the message. On GenericException it returns an empty
     * Intent, so the share action still exists but has no target activity.
     */
    private Intent buildShareIntent(Context context, IntentFactory externalRouter, String shareEtaMessage) {
        try {
            Intent shareTextIntent = externalRouter.shareTextIntent(context.getString(
                    R.string.location_details_share_arrival_time), shareEtaMessage);
            Intrinsics.checkExpressionValueIsNotNull(shareTextIntent, "externalRouter.getShareM\u2026         shareEtaMessage)");
            return shareTextIntent;
        } catch (GenericException e) {
            return new Intent();
        }
    }
}
