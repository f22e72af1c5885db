/*
 * Turns Retrofit responses from the notification server into results the agent uses. A successful
 * download keeps its HTTP code, and each notification is passed through convertNotification, which
 * rebuilds SCRIPT notifications so their scripts container carries the secure element id parsed
 * from the destination URI. A failed response is turned into a ServerError by the error body
 * converter, and that error's code replaces the HTTP code; failed downloads also get an empty
 * notification list.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.Payload;
import com.brilavio.deviceagent.domain.model.payloadvalue.ScriptsContainer;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class NotificationResponseMapper {
    public static final String TAG = NotificationsServerClient.class.getSimpleName();

    public Converter<ResponseBody, ServerError> converter;

    public NotificationResponseMapper(Converter<ResponseBody, ServerError> converter) {
        this.converter = converter;
    }

    public NotificationServerResponse toNotificationsResult(Response<NotificationsContainer<IncomingNotification>> response) {
        if (response.isSuccessful()) {
            // The body is read without a null check, so a successful response is expected to carry
            // a container.
            return new NotificationServerResponse(response.code(), convertAll(response.body().getNotifications()));
        } else {
            ServerError error = parseErrorBody(response);
            // Failed downloads carry no notifications, so callers see only the server error code.
            return new NotificationServerResponse(error.getCode(), Collections.emptyList());
        }
    }

    public int toResultCode(Response<Void> response) {
        if (response.isSuccessful()) {
            return response.code();
        } else {
            return parseErrorBody(response).getCode();
        }
    }

    /**
     * If the error body cannot be converted, this falls back to a ServerError built from the HTTP
     * status code and reason message, so an unreadable body still yields a code.
     */
    public final ServerError parseErrorBody(Response<?> response) {
        try {
            ServerError serverError = converter.convert(response.errorBody());
            AgentLogger.error(TAG, "Error from Notification Server when requesting notifications: " + serverError);
            return serverError;
        } catch (IOException e) {
            AgentLogger.error(TAG, "Exception :" + e.getMessage() + " when parsing unsuccessful response: " + response.toString());
            return new ServerError(response.code(), "", response.message());
        }
    }

    public final IncomingNotification convertNotification(IncomingNotification notification) {
        if (notification.getPayload().getType() == Payload.Type.SCRIPT) {
            return rewriteScriptNotification(notification);
        } else {
            return notification;
        }
    }

    /**
     * Builds a result with code 0 and no notifications, a code that no real HTTP response carries.
     */
    public NotificationServerResponse emptyResult() {
        return new NotificationServerResponse(0, Collections.emptyList());
    }

    /**
     * Order is kept and the output has one entry per input; non-script notifications are passed
     * through as the same objects.
     */
    public final List<IncomingNotification> convertAll(List<IncomingNotification> notifications) {
        return com.annimon.stream.Stream.of(notifications)
                .map((com.annimon.stream.function.Function<IncomingNotification, IncomingNotification>) this::convertNotification)
                .collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * Copies every header field of the original into a new notification but replaces the payload
     * with a new SCRIPT payload that keeps the original scripts and adds the extracted id.
     */
    public final IncomingNotification rewriteScriptNotification(IncomingNotification notification) {
        String id = SecureElementUriParser.extractId(notification.getDestinationURI());
        ScriptsContainer value = (ScriptsContainer) notification.getPayload().getValue();
        return ((IncomingNotification.Builder) ((IncomingNotification.Builder) IncomingNotification.newBuilder()
                .withMessageId(notification.getMessageId())
                .withDestinationURI(notification.getDestinationURI())
                .withOriginURI(notification.getOriginURI())
                .withKeepPulling(notification.getKeepPulling())
                .withTtl(notification.getTtl()))
                .withConfirmable(notification.isConfirmable())
                .withPayload(new Payload(new ScriptsContainer(value.getScripts(), id), Payload.Type.SCRIPT)))
                .build();
    }
}
