/*
 * Describes one notification channel and builds its platform NotificationChannel lazily, once per
 * spec instance, through ChannelCreator on the first getChannel call. Each of the four nested
 * final subclasses fixes a channel id, an importance and a silent flag, and reads the title and
 * description from string resources while its constructor runs. The subclasses keep the Resources
 * they were given and base equals, hashCode and toString on it alone, so two specs of one kind
 * made from equal Resources are interchangeable.
 */
package de.torvatec.connected.lib.notifications.local.channel;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.content.res.Resources;

import de.torvatec.connected.lib.ResourceIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class NotificationChannelSpec{

  /**
   * Kotlin lazy over a ChannelCreator; the default lazy mode synchronizes, so concurrent first
   * calls still build a single channel.
   */
  private final Lazy channelLazy;
  /**
   * Property metadata for the lazy "channel" delegate; getChannel reads entry 0, so the array
   * must keep that single entry.
   */
  static final KProperty[] $$delegatedProperties =
      {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationChannelSpec.class), "channel",
          "getChannel()Landroid/app/NotificationChannel;"))};

  /**
   * All other constructors end here; ChannelCreator only captures the arguments, and no platform
   * class is touched until getChannel.
   */
  private NotificationChannelSpec(NotificationChannelId channelId, String title, int importance,
      String description, boolean silent) {
    channelLazy = LazyKt.lazy((Function0) new ChannelCreator(channelId, title, importance,
        description, silent));
  }

  /**
   * The marker argument is ignored; SilentForegroundServiceChannel uses this form to pass its
   * silent flag unchanged.
   */
  public NotificationChannelSpec(NotificationChannelId channelId, String title, int importance,
      String description, boolean silent, DefaultConstructorMarker marker) {
    this(channelId, title, importance, description, silent);
  }

  // Bit 0x10 of defaultsMask falls back to a non-silent channel.
  NotificationChannelSpec(NotificationChannelId channelId, String title, int importance,
      String description, boolean silent, int defaultsMask, DefaultConstructorMarker marker) {
    // Example: the beta, TTL and vital channels pass mask 16 with silent false, so they end up
    // non-silent either way.
    this(channelId, title, importance, description, (defaultsMask & 0x10) != 0 ? false : silent);
  }

  /**
   * The first call runs ChannelCreator.createChannel; every later call returns that same
   * NotificationChannel.
   */
  public final NotificationChannel getChannel() {
    Lazy lazy = this.channelLazy;
    KProperty property = $$delegatedProperties[0];
    return (NotificationChannel)lazy.getValue();
  }

  /**
   * Beta-testing channel at importance 3, the platform's default level, and never silent.
   */
  @SuppressLint(value = "NewApi")
  public static final class BetaTestingNotificationChannel extends NotificationChannelSpec {
    private final Resources resources;

    @SuppressLint(value = "NewApi")
    public BetaTestingNotificationChannel(Resources resources) {
      // getString runs before super, so a null Resources fails with a NullPointerException before
      // any field is set.
      super(
          NotificationChannelId.BETA_TESTING_CHANNEL_ID,
          resources.getString(ResourceIds.StringResources.notification_channel_name_beta_testing),
          3,
          resources.getString(ResourceIds.StringResources.notification_channel_description_beta_testing),
          false,
          16,
          null);
      // Read only by equals, hashCode and toString; the channel already holds the resolved
      // strings.
      this.resources = resources;
    }

    /**
     * Equal when the other object is the same subclass built with equal Resources; whether either
     * has built its channel is not compared.
     */
    @Override
    @SuppressLint(value="NewApi")
    public boolean equals(Object other) {
      if(this != other) {
        if(other instanceof BetaTestingNotificationChannel) {
          BetaTestingNotificationChannel that = (BetaTestingNotificationChannel)other;
          if(Intrinsics.areEqual(this.resources, that.resources)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    @SuppressLint(value="NewApi")
    public int hashCode() {
      // Matches equals by hashing only the Resources, with 0 standing for null.
      Resources res = this.resources;
      return res != null?res.hashCode():0;
    }

    @Override
    @SuppressLint(value="NewApi")
    public String toString() {
      return "BetaTestingNotificationChannel(resources=" + this.resources + ")";
    }
  }


  /**
   * Channel with the TTL id, importance 3 and non-silent, its strings read from resources as in
   * the beta channel.
   */
  public static final class TtlNotificationChannel extends NotificationChannelSpec{
    private final Resources resources;

    @SuppressLint(value = "NewApi")
    public TtlNotificationChannel(Resources resources) {
      super(
          NotificationChannelId.TTL_CHANNEL_ID,
          resources.getString(ResourceIds.StringResources.notification_channel_name_ttl),
          3,
          resources.getString(ResourceIds.StringResources.notification_channel_description_ttl),
          false,
          16,
          null);
      this.resources = resources;
    }

      /**
       * Same rule as the beta channel: equal only to another TtlNotificationChannel with equal
       * Resources.
       */
      @Override
      @SuppressLint(value="NewApi")
      public boolean equals(Object other){
          if(this != other) {
              if(other instanceof TtlNotificationChannel) {
                  TtlNotificationChannel that = (TtlNotificationChannel)other;
                  if(Intrinsics.areEqual(this.resources, that.resources)) {
                      return true;
                  }
              }

              return false;
          } else {
              return true;
          }
      }

      @Override
      @SuppressLint(value="NewApi")
      public int hashCode(){
          Resources res = this.resources;
          return res != null?res.hashCode():0;
      }

      @Override
      @SuppressLint(value="NewApi")
      public String toString(){
        return "TtlNotificationChannel(resources=" + resources + ")";
      }
  }


  /**
   * Channel with the vital id, importance 3 and non-silent; its id is also the fallback that
   * NotificationData's builder starts from.
   */
  public static final class VitalNotificationChannel extends NotificationChannelSpec{

      private final Resources resources;

      @SuppressLint(value = "NewApi")
      public VitalNotificationChannel(Resources resources) {
          super(
              NotificationChannelId.VITAL_CHANNEL_ID,
              resources.getString(ResourceIds.StringResources.notification_channel_name_vital),
              3,
              resources.getString(ResourceIds.StringResources.notification_channel_description_vital),
              false,
              16,
              null);
          this.resources = resources;
      }

      /**
       * Equal only to another VitalNotificationChannel made from equal Resources.
       */
      @Override
      @SuppressLint(value="NewApi")
      public boolean equals(Object other){
          if(this != other) {
              if(other instanceof VitalNotificationChannel) {
                  VitalNotificationChannel that = (VitalNotificationChannel)other;
                  if(Intrinsics.areEqual(this.resources, that.resources)) {
                      return true;
                  }
              }

              return false;
          } else {
              return true;
          }
      }

      @Override
      @SuppressLint(value="NewApi")
      public int hashCode(){
          Resources res = this.resources;
          return res != null?res.hashCode():0;
      }

      @Override
      @SuppressLint(value="NewApi")
      public String toString(){
        return "VitalNotificationChannel(resources=" + resources + ")";
      }
  }


  /**
   * Low-importance channel (level 2) with silent true, so ChannelCreator disables vibration,
   * lights and sound on it.
   */
  public static final class SilentForegroundServiceChannel extends NotificationChannelSpec{
      private final Resources resources;

      @SuppressLint(value = "NewApi")
      public SilentForegroundServiceChannel(Resources resources){
          // Uses the marker-only constructor, so silent true is passed through without the default
          // mask.
          super(
              NotificationChannelId.SILENT_FOREGROUND_SERVICE_CHANNEL_ID,
              resources.getString(ResourceIds.StringResources.notification_channel_silent_foreground_service),
              2,
              resources.getString(ResourceIds.StringResources.notification_channel_description_silent_foreground_service),
              true,
              null);
          this.resources = resources;
      }

      @Override
      @SuppressLint(value="NewApi")
      public boolean equals(Object other){
          // Equal only to another SilentForegroundServiceChannel made from equal Resources.
          if(this != other) {
              if(other instanceof SilentForegroundServiceChannel) {
                  SilentForegroundServiceChannel that = (SilentForegroundServiceChannel)other;
                  if(Intrinsics.areEqual(this.resources, that.resources)) {
                      return true;
                  }
              }

              return false;
          } else {
              return true;
          }
      }

      @Override
      @SuppressLint(value="NewApi")
      public int hashCode(){
          Resources res = this.resources;
          return res != null?res.hashCode():0;
      }

      @Override
      @SuppressLint(value="NewApi")
      public String toString() {
          // The text shows the Resources only, not the channel id or strings.
          return "SilentForegroundServiceChannel(resources=" + this.resources + ")";
      }
  }
}
