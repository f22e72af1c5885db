/*
 * Builds one Retrofit client per instance against ConnectionConfig.getServerUrl and sends every
 * call synchronously. Sends go through send, which turns the HTTP response into an int result code
 * through the mapper. Lookups go through fetch, which turns it into a NotificationServerResponse.
 * Network failures are logged, not thrown: send returns 0 and fetch returns the mapper's empty
 * result.
 */
package unnamed;

import com.brilavio.deviceagent.data.serialization.MoshiNotificationsParser;
import com.brilavio.deviceagent.data.server.NotificationServerApi;
import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * NotificationStore over HTTP: the notification server at the base URL the execution context
 * names. A request that cannot reach the server gives status code 0.
 */
public class NotificationsServerClient implements NotificationStore {

    public static final String TAG = NotificationsServerClient.class.getSimpleName();

    public final NotificationServerApi api;
    public final NotificationResponseMapper mapper;

    public NotificationsServerClient(ExecutionContext config) {
        // Retrofit rejects a base URL that is null or whose path does not end in "/", so a bad
        // config makes this constructor throw.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.connectionConfig.getServerUrl())
                .client(new OkHttpClient())
                .addConverterFactory(MoshiConverterFactory.create(MoshiNotificationsParser.moshi))
                .build();
        // Every instance creates its own OkHttpClient, with its own connection pool.
        this.api = retrofit.create(NotificationServerApi.class);
        // Gives the mapper a converter that reads an error body as ServerError.
        this.mapper = new NotificationResponseMapper(retrofit.<ServerError>responseBodyConverter(ServerError.class, new Annotation[0]));
    }

    @Override
    public int storeContainer(NotificationsContainer<OutgoingNotification> container) {
        // The origin URI is taken from the first notification only; an empty container is sent
        // with a null origin.
        String originUri = container.getNotifications().isEmpty() ? null : container.getNotifications().get(0).getOriginURI();
        return send(api.sendNotifications(originUri, container));
    }

    @Override
    public int storeNotification(OutgoingNotification notification) {
        // A single notification goes through the sendTencentRegistration endpoint, not
        // sendNotifications.
        return send(api.sendTencentRegistration(notification));
    }

    @Override
    public NotificationServerResponse findNotification(String originUri) {
        return fetch(api.getNotifications(originUri));
    }

    @Override
    public NotificationServerResponse findResponse(String originUri, String messageId) {
        // The API takes the message id first, the reverse of this method's parameters.
        return fetch(api.getNotificationWithMessageId(messageId, originUri));
    }

    @Override
    public NotificationServerResponse findScriptResponse(String originUri, String url) {
        // Here the url comes first, again ahead of the origin URI.
        return fetch(api.getNotificationFromUrl(url, originUri));
    }

    /**
     * execute blocks the calling thread until the server answers or the request fails.
     */
    public final int send(Call<Void> call) {
        try {
            return mapper.toResultCode(call.execute());
        } catch (IOException e) {
            AgentLogger.error(TAG, "Sending to the notification server failed: " + e.getMessage());
            return 0;
        }
    }

    public final NotificationServerResponse fetch(Call<NotificationsContainer<IncomingNotification>> call) {
        try {
            return mapper.toNotificationsResult(call.execute());
        } catch (IOException e) {
            AgentLogger.error(TAG, "Requesting the notification server failed: " + e.getMessage());
            // Callers cannot tell an unreachable server from an answer with no notifications.
            return mapper.emptyResult();
        }
    }
}
