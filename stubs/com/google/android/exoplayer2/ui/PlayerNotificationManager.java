// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the player as a media notification: posted when a player is set and updated as its state,
 * timeline or position changes; its actions (previous, rewind, play or pause, fast forward, next, the
 * receiver's custom actions, stop) come back as broadcasts and go to the control dispatcher or the
 * custom action receiver. Setting no player cancels the notification.
 */
public class PlayerNotificationManager {
    public static final String ACTION_PLAY = "com.google.android.exoplayer.play";
    public static final String ACTION_PAUSE = "com.google.android.exoplayer.pause";
    public static final String ACTION_PREVIOUS = "com.google.android.exoplayer.prev";
    public static final String ACTION_NEXT = "com.google.android.exoplayer.next";
    public static final String ACTION_FAST_FORWARD = "com.google.android.exoplayer.ffwd";
    public static final String ACTION_REWIND = "com.google.android.exoplayer.rewind";
    public static final String ACTION_STOP = "com.google.android.exoplayer.stop";
    public static final long DEFAULT_FAST_FORWARD_MS = 15000;
    public static final long DEFAULT_REWIND_MS = 5000;
    private static final long MAX_POSITION_FOR_SEEK_TO_PREVIOUS = 3000;

    /** Gives the notification's title, text, content intent and large icon for the player's current item. */
    public interface MediaDescriptionAdapter {
        String getCurrentContentTitle(Player player);

        PendingIntent createCurrentContentIntent(Player player);

        String getCurrentContentText(Player player);

        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    /** Takes a large icon that was loaded later. */
    public final class BitmapCallback {
        private final int notificationTag;

        private BitmapCallback(int notificationTag) {
            this.notificationTag = notificationTag;
        }

        public void onBitmap(Bitmap bitmap) {
            if (bitmap != null && player != null && notificationTag == currentNotificationTag && isNotificationStarted) {
                notificationManager.notify(notificationId, createNotification(player, bitmap));
            }
        }
    }

    /** Adds actions of its own and handles them. */
    public interface CustomActionReceiver {
        Map<String, NotificationCompat.Action> createCustomActions(Context context);

        List<String> getCustomActions(Player player);

        void onCustomAction(Player player, String action, Intent intent);
    }

    /** Told when the notification is first posted and when it is cancelled. */
    public interface NotificationListener {
        void onNotificationStarted(int notificationId, Notification notification);

        void onNotificationCancelled(int notificationId);
    }

    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final MediaDescriptionAdapter mediaDescriptionAdapter;
    private final CustomActionReceiver customActionReceiver;
    private final NotificationManagerCompat notificationManager;
    private final Map<String, NotificationCompat.Action> playbackActions;
    private final Map<String, NotificationCompat.Action> customActions;
    private final IntentFilter intentFilter = new IntentFilter();
    private final Player.EventListener playerListener = new PlayerListener();
    private final BroadcastReceiver notificationBroadcastReceiver = new NotificationBroadcastReceiver();

    private Player player;
    private ControlDispatcher controlDispatcher = new DefaultControlDispatcher();
    private NotificationListener notificationListener;
    private MediaSessionCompat.Token mediaSessionToken;
    private boolean isNotificationStarted;
    private int currentNotificationTag;
    private long fastForwardMs = DEFAULT_FAST_FORWARD_MS;
    private long rewindMs = DEFAULT_REWIND_MS;
    private boolean useNavigationActions = true;
    private String stopAction = ACTION_STOP;
    private boolean colorized = true;
    private boolean ongoing = true;
    private boolean useChronometer = true;
    /**
     * Defaults to the platform play icon here; ExoPlayer's manager defaults to its own
     * exo_notification_small_icon drawable.
     */
    private int smallIconResourceId = android.R.drawable.ic_media_play;

    public PlayerNotificationManager(Context context, String channelId, int notificationId,
                                     MediaDescriptionAdapter mediaDescriptionAdapter) {
        this(context, channelId, notificationId, mediaDescriptionAdapter, null);
    }

    public PlayerNotificationManager(Context context, String channelId, int notificationId,
                                     MediaDescriptionAdapter mediaDescriptionAdapter,
                                     CustomActionReceiver customActionReceiver) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.mediaDescriptionAdapter = mediaDescriptionAdapter;
        this.customActionReceiver = customActionReceiver;
        this.notificationManager = NotificationManagerCompat.from(this.context);
        this.playbackActions = createPlaybackActions(this.context);
        this.customActions = customActionReceiver != null
                ? customActionReceiver.createCustomActions(this.context)
                : Collections.<String, NotificationCompat.Action>emptyMap();
        for (String action : playbackActions.keySet()) {
            intentFilter.addAction(action);
        }
        for (String action : customActions.keySet()) {
            intentFilter.addAction(action);
        }
    }

    public final void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
            if (player == null) {
                stopNotification();
            }
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
            startOrUpdateNotification();
        }
    }

    public final void setControlDispatcher(ControlDispatcher controlDispatcher) {
        this.controlDispatcher = controlDispatcher != null ? controlDispatcher : new DefaultControlDispatcher();
    }

    public final void setNotificationListener(NotificationListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    public final void setFastForwardIncrementMs(long fastForwardMs) {
        this.fastForwardMs = fastForwardMs;
        invalidate();
    }

    public final void setRewindIncrementMs(long rewindMs) {
        this.rewindMs = rewindMs;
        invalidate();
    }

    public final void setUseNavigationActions(boolean useNavigationActions) {
        this.useNavigationActions = useNavigationActions;
        invalidate();
    }

    public final void setStopAction(String stopAction) {
        this.stopAction = stopAction;
        invalidate();
    }

    public final void setMediaSessionToken(MediaSessionCompat.Token token) {
        this.mediaSessionToken = token;
        invalidate();
    }

    public final void setColorized(boolean colorized) {
        this.colorized = colorized;
        invalidate();
    }

    public final void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        invalidate();
    }

    public final void setSmallIcon(int smallIconResourceId) {
        this.smallIconResourceId = smallIconResourceId;
        invalidate();
    }

    public final void setUseChronometer(boolean useChronometer) {
        this.useChronometer = useChronometer;
        invalidate();
    }

    /** Posts the notification again with the current settings, if it is shown. */
    public void invalidate() {
        if (isNotificationStarted && player != null) {
            startOrUpdateNotification();
        }
    }

    private void startOrUpdateNotification() {
        Bitmap largeIcon = mediaDescriptionAdapter.getCurrentLargeIcon(player, new BitmapCallback(++currentNotificationTag));
        Notification notification = createNotification(player, largeIcon);
        notificationManager.notify(notificationId, notification);
        if (!isNotificationStarted) {
            isNotificationStarted = true;
            ContextCompat.registerReceiver(context, notificationBroadcastReceiver, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            if (notificationListener != null) {
                notificationListener.onNotificationStarted(notificationId, notification);
            }
        }
    }

    private void stopNotification() {
        if (isNotificationStarted) {
            notificationManager.cancel(notificationId);
            isNotificationStarted = false;
            context.unregisterReceiver(notificationBroadcastReceiver);
            if (notificationListener != null) {
                notificationListener.onNotificationCancelled(notificationId);
            }
        }
    }

    /** The notification for the player's current state and item. */
    protected Notification createNotification(Player player, Bitmap largeIcon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        List<String> actionNames = player != null ? getActions(player) : Collections.<String>emptyList();
        for (String actionName : actionNames) {
            NotificationCompat.Action action = playbackActions.containsKey(actionName)
                    ? playbackActions.get(actionName) : customActions.get(actionName);
            if (action != null) {
                builder.addAction(action);
            }
        }
        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
        if (mediaSessionToken != null) {
            mediaStyle.setMediaSession(mediaSessionToken);
        }
        if (player != null) {
            mediaStyle.setShowActionsInCompactView(getActionIndicesForCompactView(player));
        }
        if (stopAction != null) {
            PendingIntent stopIntent = createBroadcastIntent(context, stopAction);
            mediaStyle.setShowCancelButton(true).setCancelButtonIntent(stopIntent);
            builder.setDeleteIntent(stopIntent);
        }
        builder.setStyle(mediaStyle)
                .setColorized(colorized)
                .setOngoing(ongoing)
                .setSmallIcon(smallIconResourceId)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (player != null && useChronometer && !player.isCurrentWindowDynamic() && player.getPlayWhenReady()
                && player.getPlaybackState() == Player.STATE_READY) {
            builder.setWhen(System.currentTimeMillis() - player.getCurrentPosition())
                    .setShowWhen(true)
                    .setUsesChronometer(true);
        } else {
            builder.setShowWhen(false).setUsesChronometer(false);
        }
        if (player != null) {
            builder.setContentTitle(mediaDescriptionAdapter.getCurrentContentTitle(player))
                    .setContentText(mediaDescriptionAdapter.getCurrentContentText(player))
                    .setContentIntent(mediaDescriptionAdapter.createCurrentContentIntent(player));
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        return builder.build();
    }

    /** The names of the actions shown, in order. */
    protected List<String> getActions(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        boolean navigable = useNavigationActions && !timeline.isEmpty();
        List<String> actions = new ArrayList<>();
        if (navigable && (player.getPreviousWindowIndex() != C.INDEX_UNSET || player.isCurrentWindowSeekable())) {
            actions.add(ACTION_PREVIOUS);
        }
        if (rewindMs > 0) {
            actions.add(ACTION_REWIND);
        }
        actions.add(player.getPlayWhenReady() ? ACTION_PAUSE : ACTION_PLAY);
        if (fastForwardMs > 0) {
            actions.add(ACTION_FAST_FORWARD);
        }
        if (navigable && player.getNextWindowIndex() != C.INDEX_UNSET) {
            actions.add(ACTION_NEXT);
        }
        if (customActionReceiver != null) {
            actions.addAll(customActionReceiver.getCustomActions(player));
        }
        if (ACTION_STOP.equals(stopAction)) {
            actions.add(stopAction);
        }
        return actions;
    }

    /** The indices (into getActions) of the actions of the compact view: play or pause. */
    protected int[] getActionIndicesForCompactView(Player player) {
        List<String> actions = getActions(player);
        int index = actions.indexOf(player.getPlayWhenReady() ? ACTION_PAUSE : ACTION_PLAY);
        return index >= 0 ? new int[]{index} : new int[0];
    }

    private static Map<String, NotificationCompat.Action> createPlaybackActions(Context context) {
        Map<String, NotificationCompat.Action> actions = new HashMap<>();
        actions.put(ACTION_PLAY, new NotificationCompat.Action(android.R.drawable.ic_media_play,
                context.getString(R.string.exo_controls_play_description), createBroadcastIntent(context, ACTION_PLAY)));
        actions.put(ACTION_PAUSE, new NotificationCompat.Action(android.R.drawable.ic_media_pause,
                context.getString(R.string.exo_controls_pause_description), createBroadcastIntent(context, ACTION_PAUSE)));
        actions.put(ACTION_STOP, new NotificationCompat.Action(android.R.drawable.ic_menu_close_clear_cancel,
                context.getString(R.string.exo_controls_stop_description), createBroadcastIntent(context, ACTION_STOP)));
        actions.put(ACTION_REWIND, new NotificationCompat.Action(android.R.drawable.ic_media_rew,
                context.getString(R.string.exo_controls_rewind_description), createBroadcastIntent(context, ACTION_REWIND)));
        actions.put(ACTION_FAST_FORWARD, new NotificationCompat.Action(android.R.drawable.ic_media_ff,
                context.getString(R.string.exo_controls_fastforward_description),
                createBroadcastIntent(context, ACTION_FAST_FORWARD)));
        actions.put(ACTION_PREVIOUS, new NotificationCompat.Action(R.drawable.exo_notification_previous,
                context.getString(R.string.exo_controls_previous_description), createBroadcastIntent(context, ACTION_PREVIOUS)));
        actions.put(ACTION_NEXT, new NotificationCompat.Action(R.drawable.exo_notification_next,
                context.getString(R.string.exo_controls_next_description), createBroadcastIntent(context, ACTION_NEXT)));
        return actions;
    }

    private static PendingIntent createBroadcastIntent(Context context, String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private final class PlayerListener extends Player.DefaultEventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            invalidate();
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            invalidate();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            invalidate();
        }
    }

    private final class NotificationBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Player player = PlayerNotificationManager.this.player;
            if (player == null || !isNotificationStarted) {
                return;
            }
            String action = intent.getAction();
            if (ACTION_PLAY.equals(action) || ACTION_PAUSE.equals(action)) {
                controlDispatcher.dispatchSetPlayWhenReady(player, ACTION_PLAY.equals(action));
            } else if (ACTION_FAST_FORWARD.equals(action) || ACTION_REWIND.equals(action)) {
                long offset = ACTION_FAST_FORWARD.equals(action) ? fastForwardMs : -rewindMs;
                // ExoPlayer also caps a fast-forward at the duration when it is known; here only
                // the lower bound of 0 applies, so a fast-forward can seek past the end.
                controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(),
                        Math.max(player.getCurrentPosition() + offset, 0));
            } else if (ACTION_NEXT.equals(action)) {
                int next = player.getNextWindowIndex();
                if (next != C.INDEX_UNSET) {
                    controlDispatcher.dispatchSeekTo(player, next, C.TIME_UNSET);
                }
            } else if (ACTION_PREVIOUS.equals(action)) {
                int previous = player.getPreviousWindowIndex();
                if (previous != C.INDEX_UNSET && player.getCurrentPosition() <= MAX_POSITION_FOR_SEEK_TO_PREVIOUS) {
                    controlDispatcher.dispatchSeekTo(player, previous, C.TIME_UNSET);
                } else {
                    controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), 0);
                }
            } else if (ACTION_STOP.equals(action)) {
                controlDispatcher.dispatchStop(player, true);
            } else if (customActionReceiver != null && customActions.containsKey(action)) {
                customActionReceiver.onCustomAction(player, action, intent);
            }
        }
    }
}
