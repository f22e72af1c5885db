/*
 * Static builders for the gateway messaging objects: a message builder, an SmsSender over the
 * gateway API, a meeting message builder tied to the login state, and a MeetingEmailSender that
 * also takes analytics and schedulers. No fields are kept, so each method returns a fresh object,
 * and none checks its arguments for null.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.messaging.builder.DefaultMeetingMessageBuilder;
import de.torvatec.connected.lib.apis.gateway.models.messaging.builder.MeetingMessageBuilder;
import de.torvatec.connected.lib.apis.gateway.models.message.request.MessageBuilder;
import de.torvatec.connected.lib.apis.gateway.models.message.request.MessageBuilderImpl;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.messaging.GatewayMeetingEmailSender;
import de.torvatec.connected.lib.messaging.MeetingEmailSender;
import de.torvatec.connected.lib.sms.SmsSender;
import de.torvatec.connected.lib.sms.TwilioSmsSender;
import de.torvatec.connected.lib.account.state.LoginState;

public class GatewayModule2 {

    public static MessageBuilder provideGatewayModel() {
        return new MessageBuilderImpl();
    }

    /**
     * Both arguments go straight to the sender's constructor; in GatewayServiceFactory they come
     * from its two providers.
     */
    public static SmsSender provideGatewayService(IGatewayApi gatewayApi, MessageBuilder messageModel) {
        return new TwilioSmsSender(gatewayApi, messageModel);
    }

    public static MeetingMessageBuilder provideGatewayProfileModel(LoginState userProfile) {
        return new DefaultMeetingMessageBuilder(userProfile);
    }

    /**
     * vehicleModel is a MeetingMessageBuilder, the type that provideGatewayProfileModel returns.
     */
    public static MeetingEmailSender provideVehicleService(IGatewayApi gatewayApi,
                                                           Analytics analyticsSender,
                                                           MeetingMessageBuilder vehicleModel,
                                                           SchedulerProvider commonService) {
        return new GatewayMeetingEmailSender(gatewayApi, analyticsSender, vehicleModel, commonService);
    }
}
