// Stand-in for Urban Airship (com.urbanairship, not served by Maven Central): a push and messaging
// service whose servers are not here. takeOff keeps the app's config and tells its Autopilot that
// the SDK is ready; push messages are recognised by their Airship keys and reach no server.
package com.urbanairship;

/** The app's Airship keys and notification defaults. */
public class AirshipConfigOptions {
    public final boolean inProduction;
    public final String appKey;
    public final String appSecret;
    public final int developmentLogLevel;
    public final int productionLogLevel;
    public final String notificationChannel;
    public final int notificationAccentColor;
    public final int notificationIcon;
    public final int notificationLargeIcon;

    AirshipConfigOptions(Builder builder) {
        inProduction = builder.inProduction;
        appKey = builder.appKey;
        appSecret = builder.appSecret;
        developmentLogLevel = builder.developmentLogLevel;
        productionLogLevel = builder.productionLogLevel;
        notificationChannel = builder.notificationChannel;
        notificationAccentColor = builder.notificationAccentColor;
        notificationIcon = builder.notificationIcon;
        notificationLargeIcon = builder.notificationLargeIcon;
    }

    public static final class Builder {
        boolean inProduction;
        String appKey;
        String appSecret;
        int developmentLogLevel;
        int productionLogLevel;
        String notificationChannel;
        int notificationAccentColor;
        int notificationIcon;
        int notificationLargeIcon;

        public Builder setInProduction(boolean inProduction) { this.inProduction = inProduction; return this; }
        public Builder setAppKey(String appKey) { this.appKey = appKey; return this; }
        public Builder setAppSecret(String appSecret) { this.appSecret = appSecret; return this; }
        public Builder setDevelopmentLogLevel(int level) { this.developmentLogLevel = level; return this; }
        public Builder setProductionLogLevel(int level) { this.productionLogLevel = level; return this; }
        public Builder setNotificationChannel(String channel) { this.notificationChannel = channel; return this; }
        public Builder setNotificationAccentColor(int color) { this.notificationAccentColor = color; return this; }
        public Builder setNotificationIcon(int icon) { this.notificationIcon = icon; return this; }
        public Builder setNotificationLargeIcon(int icon) { this.notificationLargeIcon = icon; return this; }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
