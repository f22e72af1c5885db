/*
 * Collects every input for one local notification and turns it into an Android Notification. build
 * delegates to build3, which feeds the fields into a NotificationCompat.Builder, takes the channel
 * id from the channel spec on Android O and later, and applies sound, vibration and lights only
 * when the notification is not silent. Several fields have setters, and each build reads the
 * fields as they are at that moment. Instances come from the full constructor, from the masked
 * constructor that fills in defaults, or from copy, which takes chosen values from an existing
 * instance and passes them through newInstance.
 */
package de.torvatec.connected.lib.notifications.local.channel;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class NotificationData extends NewApiMarker{

    /**
     * Supplies the builder, the package name for sound URIs, and the resources for the large icon
     * and color lookups.
     */
    private final Context context;
    /**
     * Consulted through isAtLeastNougat before the large icon is decoded.
     */
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec notificationChannel;
    /**
     * Final, unlike most fields: no setter changes it after construction.
     */
    private final boolean onlyAlertOnce;
    /**
     * Light timing is not a parameter: the constructor fixes 1000 ms on and 5000 ms off, used only
     * when the build is not silent.
     */
    private final int lightOnMs;
    private final int lightOffMs;
    /**
     * build3 reads neither the id nor the tag; only their getters, equals, hashCode and toString
     * do.
     */
    private int notificationId;
    private @Nullable String notificationTag;
    private @Nullable Integer smallIconId;
    private @Nullable Integer largeIconId;
    /**
     * Passed unchanged to setPriority; the defaults constructor uses 0, NotificationCompat's
     * default priority.
     */
    private int notificationPriority;
    private boolean autoCancel;
    private boolean bigStyle;
    private @Nullable String title;
    private @Nullable String text;
    private @Nullable PendingIntent contentIntent;
    /**
     * Raw sound resource turned into a URI at build time; ignored when isSilent is true.
     */
    private @Nullable Integer soundResourceId;
    private @Nullable Uri soundUri;
    /**
     * Handed to setVibrate as is; the defaults constructor supplies {0, 200}, meaning no initial
     * delay and one 200 ms vibration.
     */
    private long[] vibrationPattern;
    /**
     * A color resource id, resolved with ContextCompat.getColor at every build, for both the
     * accent color and, when not silent, the light color.
     */
    private int colorResourceId;
    /**
     * Held by reference, so changes the caller makes to this list appear in later builds.
     */
    private @NotNull ArrayList<NotificationCompat.Action> actions;
    /**
     * Passed to setVisibility; the default 1 is NotificationCompat's public visibility.
     */
    private int visibility;
    /**
     * Decides in build3 whether sound, vibration and lights are set; color, priority and the other
     * flags apply either way.
     */
    private boolean isSilent;

    public final int getNotificationId() {
        return this.notificationId;
    }

    /**
     * May be null, for a notification without a tag.
     */
    @Nullable
    public final String getNotificationTag() {
        return this.notificationTag;
    }

    /**
     * These setters change fields in place and take effect at the next build; since equals and
     * hashCode read the same fields, an instance should not change while it sits in a hash-based
     * collection.
     */
    public final void setSmallIconId(@Nullable Integer smallIconId) {
        this.smallIconId = smallIconId;
    }

    public final void setLargeIconId(@Nullable Integer largeIconId) {
        this.largeIconId = largeIconId;
    }

    /**
     * With bigStyle true, build3 attaches a BigTextStyle built from text.
     */
    public final void setBigStyle(boolean bigStyle) {
        this.bigStyle = bigStyle;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setContentIntent(@Nullable PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
    }

    /**
     * The id is not checked here; an id that is not a color resource fails only at build time, in
     * ContextCompat.getColor.
     */
    public final void setColorResourceId(int colorResourceId) {
        this.colorResourceId = colorResourceId;
    }

    /**
     * Affects only builder calls; whether the channel itself is silent is set by the channel spec.
     */
    public final void setSilent(boolean isSilent) {
        this.isSilent = isSilent;
    }

    @NotNull
    public final NotificationChannel getNotificationChannel() {
        // The first call creates the channel through the spec's lazy; later calls return the same
        // object.
        return this.notificationChannel.getChannel();
    }

    /**
     * Where a paired watch's rich notification route sends this notification. The data holds no
     * route of its own, so every notification takes the SDK's default route.
     */
    @NotNull
    public final com.samsung.android.sdk.richnotification.SrnRichNotificationManager.RouteCondition getRouteCondition() {
        return com.samsung.android.sdk.richnotification.SrnRichNotificationManager.RouteCondition.SEND_TO_GEAR_IF_POSSIBLE;
    }

    /** The Notification for these inputs; callers name it build, {@link #build3()} does the work. */
    @NotNull
    public final Notification build() {
        return build3();
    }

    @NotNull
    public final Notification build3(){
        // Starts from the vital channel id so the builder always has one; from Android O the
        // spec's own id replaces it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, NotificationChannelId.VITAL_CHANNEL_ID.getValue());

        // Guarded because NotificationChannel exists only from Android O, and
        // getNotificationChannel constructs one on first use.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(this.getNotificationChannel().getId());
        }

        String currentTitle = title;
        // Title and text are applied only when StringUtils.isNotNullOrEmpty accepts them;
        // otherwise the builder keeps no content title or text.
        if(StringUtils.isNotNullOrEmpty(currentTitle)){
            String title = this.title;
            if(title == null) {
                Intrinsics.throwNpe();
            }
            builder.setContentTitle((CharSequence)title);
        }

        String currentText = text;
        if(StringUtils.isNotNullOrEmpty(currentText)){
            String text = this.text;
            if(text == null){
                Intrinsics.throwNpe();
            }
            builder.setContentText((CharSequence)text);
        }

        // No call is made when the small icon id is null, so the builder keeps no small icon.
        if(smallIconId != null) {
            Integer smallIconId = this.smallIconId;
            builder.setSmallIcon(smallIconId.intValue());
        }

        // The large icon needs both a set id and isAtLeastNougat; it is decoded into a bitmap from
        // resources on each build.
        if(this.androidApiLevel.isAtLeastNougat() && largeIconId != null) {
            Integer largeIconId = this.largeIconId;
            builder.setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), ((Number)largeIconId).intValue()));
        }

        // A null intent leaves the notification without a tap action.
        if(this.contentIntent != null) {
            PendingIntent contentIntent = this.contentIntent;
            builder.setContentIntent(contentIntent);
        }

        // The expanded body is taken from text directly, even when text was not applied as content
        // text above.
        if(this.bigStyle) {
            NotificationCompat.BigTextStyle style = (new NotificationCompat.BigTextStyle()).bigText((CharSequence)this.text);
            builder.setStyle((NotificationCompat.Style)style);
        }

        // Actions are added in list order; an empty list adds none.
        Iterator iterator = this.actions.iterator();

        while(iterator.hasNext()) {
            NotificationCompat.Action action = (NotificationCompat.Action)iterator.next();
            builder.addAction(action);
        }

        // The three alert settings are skipped together when silent; the channel settings on
        // Android O and later are not changed here.
        if(!this.isSilent) {
            if(soundResourceId != null) {
                int soundResourceId = ((Number)this.soundResourceId).intValue();
                try{
                    // If building or setting the URI throws UnsupportedOperationException, the
                    // build goes on without the resource sound.
                    builder.setSound(new Uri.Builder().scheme("android.resource").authority(this.context.getPackageName()).path(Integer.toString(soundResourceId)).build());
                } catch(UnsupportedOperationException ignored) {
                }

            }

            // A direct sound URI, applied after any resource sound.
            if(soundUri != null) {
                Uri uri = soundUri;
                builder.setSound(uri);
            }

            builder.setVibrate(vibrationPattern);
            // The light color comes from the same color resource as the accent color set below.
            builder.setLights(ContextCompat.getColor(this.context, colorResourceId), lightOnMs, lightOffMs);
        }

        // The accent color is set whether or not the notification is silent.
        builder.setColor(ContextCompat.getColor(this.context, colorResourceId));
        builder.setOnlyAlertOnce(onlyAlertOnce);
        builder.setAutoCancel(autoCancel);
        builder.setPriority(notificationPriority);
        builder.setVisibility(visibility);
        // The timestamp is the build time, so rebuilding unchanged data still yields a newer when
        // value.
        builder.setWhen(System.currentTimeMillis());
        // Each call builds a new Notification from the current fields.
        Notification notification = builder.build();
        // Throws if the builder returned null, so the @NotNull return holds.
        Intrinsics.checkExpressionValueIsNotNull(notification, "builder.build()");
        return notification;
    }

    /**
     * Makes a new instance from the arguments alone; the receiver's fields are not read, which is
     * why copy merges values before calling it.
     */
    @NotNull
    public final NotificationData newInstance(@NotNull Context context, @NotNull DeviceInfo androidApiLevel, @NotNull NotificationChannelSpec notificationChannel, int notificationId, @Nullable String notificationTag, @Nullable Integer smallIconId, @Nullable Integer largeIconId, int notificationPriority, boolean autoCancel, boolean bigStyle, @Nullable String title, @Nullable String text, @Nullable PendingIntent contentIntent, @Nullable Integer soundResourceId, @Nullable Uri soundUri, @NotNull long[] vibrationPattern, int colorResourceId, @NotNull ArrayList<NotificationCompat.Action> actions, int visibility, boolean isSilent, boolean onlyAlertOnce){
        // Same null checks as the constructor, so a bad argument fails before the constructor
        // runs.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(androidApiLevel, "androidApiLevel");
        Intrinsics.checkParameterIsNotNull(notificationChannel, "notificationChannel");
        Intrinsics.checkParameterIsNotNull(vibrationPattern, "vibrationPattern");
        Intrinsics.checkParameterIsNotNull(actions, "actions");
        return new NotificationData(
            context,
            androidApiLevel,
            notificationChannel,
            notificationId,
            notificationTag,
            smallIconId,
            largeIconId,
            notificationPriority,
            autoCancel,
            bigStyle,
            title,
            text,
            contentIntent,
            soundResourceId,
            soundUri,
            vibrationPattern,
            colorResourceId,
            actions,
            visibility,
            isSilent,
            onlyAlertOnce);
    }

    // Each set bit of defaultsMask takes the value from data instead of the argument.
    public static NotificationData copy(NotificationData data, Context context, DeviceInfo androidApiLevel, NotificationChannelSpec notificationChannel, int notificationId, String notificationTag, Integer smallIconId, Integer largeIconId, int notificationPriority, boolean autoCancel, boolean bigStyle, String title, String text, PendingIntent contentIntent, Integer soundResourceId, Uri soundUri, long[] vibrationPattern, int colorResourceId, ArrayList actions, int visibility, boolean isSilent, boolean onlyAlertOnce, int defaultsMask, Object marker) {
        // Bits follow parameter order, 1 for context through 1048576 for onlyAlertOnce. Example:
        // mask 3072 (1024 plus 2048) keeps data's title and text and takes every other value from
        // the arguments.
        if((defaultsMask & 1) != 0) {
            context = data.context;
        }

        if((defaultsMask & 2) != 0) {
            androidApiLevel = data.androidApiLevel;
        }

        if((defaultsMask & 4) != 0) {
            notificationChannel = data.notificationChannel;
        }

        if((defaultsMask & 8) != 0) {
            notificationId = data.notificationId;
        }

        if((defaultsMask & 16) != 0) {
            notificationTag = data.notificationTag;
        }

        if((defaultsMask & 32) != 0) {
            smallIconId = data.smallIconId;
        }

        if((defaultsMask & 64) != 0) {
            largeIconId = data.largeIconId;
        }

        if((defaultsMask & 128) != 0) {
            notificationPriority = data.notificationPriority;
        }

        if((defaultsMask & 256) != 0) {
            autoCancel = data.autoCancel;
        }

        if((defaultsMask & 512) != 0) {
            bigStyle = data.bigStyle;
        }

        if((defaultsMask & 1024) != 0) {
            title = data.title;
        }

        if((defaultsMask & 2048) != 0) {
            text = data.text;
        }

        if((defaultsMask & 4096) != 0) {
            contentIntent = data.contentIntent;
        }

        if((defaultsMask & 8192) != 0) {
            soundResourceId = data.soundResourceId;
        }

        if((defaultsMask & 16384) != 0) {
            soundUri = data.soundUri;
        }

        if((defaultsMask & 32768) != 0) {
            vibrationPattern = data.vibrationPattern;
        }

        if((defaultsMask & 65536) != 0) {
            colorResourceId = data.colorResourceId;
        }

        if((defaultsMask & 131072) != 0) {
            actions = data.actions;
        }

        if((defaultsMask & 262144) != 0) {
            visibility = data.visibility;
        }

        if((defaultsMask & 524288) != 0) {
            isSilent = data.isSilent;
        }

        if((defaultsMask & 1048576) != 0) {
            onlyAlertOnce = data.onlyAlertOnce;
        }

        // Values taken from data, such as the vibration array and the action list, are shared with
        // the new instance, not copied.
        return data.newInstance(context, androidApiLevel, notificationChannel, notificationId, notificationTag, smallIconId, largeIconId, notificationPriority, autoCancel, bigStyle, title, text, contentIntent, soundResourceId, soundUri, vibrationPattern, colorResourceId, actions, visibility, isSilent, onlyAlertOnce);
    }

    @Override
    @SuppressLint({"NewApi"})
    @NotNull
    public String toString() {
        // Arrays.toString prints the vibration values rather than the array's identity.
        return "NotificationData(context=" + this.context + ", androidApiLevel=" + this.androidApiLevel + ", notificationChannel=" + this.notificationChannel + ", notificationId=" + this.notificationId + ", notificationTag=" + this.notificationTag + ", smallIconId=" + this.smallIconId + ", largeIconId=" + this.largeIconId + ", notificationPriority=" + this.notificationPriority + ", autoCancel=" + this.autoCancel + ", bigStyle=" + this.bigStyle + ", title=" + this.title + ", text=" + this.text + ", contentIntent=" + this.contentIntent + ", soundResourceId=" + this.soundResourceId + ", soundUri=" + this.soundUri + ", vibrationPattern=" + Arrays.toString(this.vibrationPattern) + ", colorResourceId=" + this.colorResourceId + ", actions=" + this.actions + ", visibility=" + this.visibility + ", isSilent=" + this.isSilent + ", onlyAlertOnce=" + this.onlyAlertOnce + ")";
    }

    @Override
    @SuppressLint({"NewApi"})
    public int hashCode() {
        // Folds the fields in constructor order, multiplying by 31 between steps; null counts as
        // 0, a boolean as 1 or 0, and the vibration array is hashed by content.
        int result = this.context != null?this.context.hashCode():0;
        result = result * 31;
        DeviceInfo apiLevel = this.androidApiLevel;
        result = (result + (apiLevel != null?apiLevel.hashCode():0)) * 31;
        NotificationChannelSpec channel = this.notificationChannel;
        result = ((result + (channel != null?channel.hashCode():0)) * 31 + Integer.hashCode(this.notificationId)) * 31;
        String tag = this.notificationTag;
        result = (result + (tag != null?tag.hashCode():0)) * 31;
        Integer iconId = this.smallIconId;
        result = (result + (iconId != null?iconId.hashCode():0)) * 31;
        iconId = this.largeIconId;
        result = ((result + (iconId != null?iconId.hashCode():0)) * 31 + Integer.hashCode(this.notificationPriority)) * 31;
        result = (result + (this.autoCancel ? 1 : 0)) * 31;
        result = (result + (this.bigStyle ? 1 : 0)) * 31;
        String str = this.title;
        result = (result + (str != null?str.hashCode():0)) * 31;
        str = this.text;
        result = (result + (str != null?str.hashCode():0)) * 31;
        PendingIntent intent = this.contentIntent;
        result = (result + (intent != null?intent.hashCode():0)) * 31;
        Integer soundId = this.soundResourceId;
        result = (result + (soundId != null?soundId.hashCode():0)) * 31;
        Uri uri = this.soundUri;
        result = (((result + (uri != null?uri.hashCode():0)) * 31 + (this.vibrationPattern != null?Arrays.hashCode(this.vibrationPattern):0)) * 31 + Integer.hashCode(this.colorResourceId)) * 31;
        ArrayList actionList = this.actions;
        result = ((result + (actionList != null?actionList.hashCode():0)) * 31 + Integer.hashCode(this.visibility)) * 31;
        result = (result + (this.isSilent ? 1 : 0)) * 31;
        return result + (this.onlyAlertOnce ? 1 : 0);
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean equals(@Nullable Object other) {
        // Compares every constructor field; lightOnMs and lightOffMs are left out because every
        // instance gets the same values.
        if(this != other) {
            if(other instanceof NotificationData) {
                NotificationData that = (NotificationData)other;
                if(Intrinsics.areEqual(this.context, that.context) && Intrinsics.areEqual(this.androidApiLevel, that.androidApiLevel) && Intrinsics.areEqual(this.notificationChannel, that.notificationChannel) && this.notificationId == that.notificationId && Intrinsics.areEqual(this.notificationTag, that.notificationTag) && Intrinsics.areEqual(this.smallIconId, that.smallIconId) && Intrinsics.areEqual(this.largeIconId, that.largeIconId) && this.notificationPriority == that.notificationPriority && this.autoCancel == that.autoCancel && this.bigStyle == that.bigStyle && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.contentIntent, that.contentIntent) && Intrinsics.areEqual(this.soundResourceId, that.soundResourceId) && Intrinsics.areEqual(this.soundUri, that.soundUri) && Intrinsics.areEqual(this.vibrationPattern, that.vibrationPattern) && this.colorResourceId == that.colorResourceId && Intrinsics.areEqual(this.actions, that.actions) && this.visibility == that.visibility && this.isSilent == that.isSilent && this.onlyAlertOnce == that.onlyAlertOnce) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    /**
     * Checks the five non-null parameters before setting any field, so a rejected call leaves no
     * partly built instance.
     */
    public NotificationData(Context context,
                            DeviceInfo androidApiLevel,
                            NotificationChannelSpec notificationChannel,
                            int notificationId,
                            @Nullable String notificationTag,
                            @Nullable Integer smallIconId,
                            @Nullable Integer largeIconId,
                            int notificationPriority,
                            boolean autoCancel,
                            boolean bigStyle,
                            @Nullable String title,
                            @Nullable String text,
                            @Nullable PendingIntent contentIntent,
                            @Nullable Integer soundResourceId,
                            @Nullable Uri soundUri,
                            @NotNull long[] vibrationPattern,
                            int colorResourceId,
                            @NotNull ArrayList<NotificationCompat.Action> actions,
                            int visibility,
                            boolean isSilent,
                            boolean onlyAlertOnce) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(androidApiLevel, "androidApiLevel");
        Intrinsics.checkParameterIsNotNull(notificationChannel, "notificationChannel");
        Intrinsics.checkParameterIsNotNull(vibrationPattern, "vibrationPattern");
        Intrinsics.checkParameterIsNotNull(actions, "actions");
        this.lightOnMs = 1000;
        this.lightOffMs = 5000;
        this.context = context;
        this.androidApiLevel = androidApiLevel;
        this.notificationChannel = notificationChannel;
        this.notificationId = notificationId;
        this.notificationTag = notificationTag;
        this.smallIconId = smallIconId;
        this.largeIconId = largeIconId;
        this.notificationPriority = notificationPriority;
        this.autoCancel = autoCancel;
        this.bigStyle = bigStyle;
        this.title = title;
        this.text = text;
        this.contentIntent = contentIntent;
        this.soundResourceId = soundResourceId;
        this.soundUri = soundUri;
        this.vibrationPattern = vibrationPattern;
        this.colorResourceId = colorResourceId;
        this.actions = actions;
        this.visibility = visibility;
        this.isSilent = isSilent;
        this.onlyAlertOnce = onlyAlertOnce;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public NotificationData(Context context,
                            DeviceInfo androidApiLevel,
                            NotificationChannelSpec notificationChannel,
                            int notificationId,
                            String notificationTag,
                            Integer smallIconId,
                            Integer largeIconId,
                            int notificationPriority,
                            boolean autoCancel,
                            boolean bigStyle,
                            String title,
                            String text,
                            PendingIntent contentIntent,
                            Integer soundResourceId,
                            Uri soundUri,
                            long[] vibrationPattern,
                            int colorResourceId,
                            ArrayList actions,
                            int visibility,
                            boolean isSilent,
                            boolean onlyAlertOnce,
                            int defaultsMask,
                            DefaultConstructorMarker marker) {
        // Only bits 0x10 and up have defaults, so context, device info, channel and id always come
        // from the arguments. Defaults: null for tag, icons, title, text, intent and sounds;
        // priority 0; autoCancel and bigStyle true; vibration {0, 200}; transparent color; a new
        // empty action list; visibility 1; isSilent and onlyAlertOnce false. Example: mask 0x400
        // with title "Hi" gives a null title.
        this(context,
            androidApiLevel,
            notificationChannel,
            notificationId,
            (defaultsMask & 0x10) != 0 ? (String) null : notificationTag,
            (defaultsMask & 0x20) != 0 ? (Integer) null : smallIconId,
            (defaultsMask & 0x40) != 0 ? (Integer) null : largeIconId,
            (defaultsMask & 0x80) != 0 ? 0 : notificationPriority,
            (defaultsMask & 0x100) != 0 ? true : autoCancel,
            (defaultsMask & 0x200) != 0 ? true : bigStyle,
            (defaultsMask & 0x400) != 0 ? (String) null : title,
            (defaultsMask & 0x800) != 0 ? (String) null : text,
            (defaultsMask & 0x1000) != 0 ? (PendingIntent) null : contentIntent,
            (defaultsMask & 0x2000) != 0 ? (Integer) null : soundResourceId,
            (defaultsMask & 0x4000) != 0 ? (Uri) null : soundUri,
            (defaultsMask & 0x8000) != 0 ? new long[]{0L, 200L} : vibrationPattern,
            (defaultsMask & 0x10000) != 0 ? ResourceIds.ColorResources.transparent : colorResourceId,
            (defaultsMask & 0x20000) != 0 ? new ArrayList() : actions,
            (defaultsMask & 0x40000) != 0 ? 1 : visibility,
            (defaultsMask & 0x80000) != 0 ? false : isSilent,
            (defaultsMask & 0x100000) != 0 ? false : onlyAlertOnce);
    }

}
