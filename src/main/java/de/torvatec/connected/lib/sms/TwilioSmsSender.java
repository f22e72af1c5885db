/*
 * Turns a number and text into a gateway request through MessageBuilder, sends it through
 * IGatewayApi and maps the HTTP response to an SmsResult.
 */
package de.torvatec.connected.lib.sms;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.message.request.Message2;
import de.torvatec.connected.lib.apis.gateway.models.message.request.MessageBuilder;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Sends text messages through the gateway's messaging service.
 */
public final class TwilioSmsSender implements SmsSender {

    private final IGatewayApi gatewayApi;
    private final MessageBuilder messageBuilder;

    public TwilioSmsSender(IGatewayApi gatewayApi, MessageBuilder messageBuilder) {
        this.gatewayApi = gatewayApi;
        this.messageBuilder = messageBuilder;
    }

    /**
     * FAILURE without a request when the number or the text is empty, else the gateway's answer:
     * SUCCESS for a 2xx response.
     */
    @Override
    public Single<SmsResult> sendMessage(String phoneNumber, String message) {
        // A null request means the builder rejected the input; FAILURE is returned at once and no
        // request is sent.
        Message2 request = messageBuilder.createMessage(phoneNumber, message);
        if (request == null) {
            return Single.just(SmsResult.FAILURE);
        }
        return gatewayApi.sendSmsMessage(request).map(new Function<Response<Void>, SmsResult>() {
            @Override
            public SmsResult apply(Response<Void> response) {
                // Only SUCCESS or FAILURE come out here: a non-2xx status such as 400 gives
                // FAILURE, while a transport error stays an error of the Single.
                return response.isSuccessful() ? SmsResult.SUCCESS : SmsResult.FAILURE;
            }
        });
    }
}
