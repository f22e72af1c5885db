/*
 * Retrofit declaration of the notification endpoints, with each path relative to the client's base
 * URL and the user id and notification id substituted into the placeholders. Requests are sent
 * only when the returned Rx type is subscribed.
 */
package de.torvatec.connected.lib.apis.driver;

import de.torvatec.connected.lib.apis.driver.model.NotificationResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IDriverApi {

    /**
     * Completes on a successful status and signals an error otherwise, so the status code itself
     * does not reach the caller.
     */
    @DELETE("{usid}/notifications/{id}")
    Completable deleteNotification(
            @Path("usid") String usid,
            @Path("id") String id
    );

    /**
     * Same request, but wrapped in Response so that every HTTP status arrives as a success value
     * for the caller to inspect.
     */
    @DELETE("{usid}/notifications/{id}")
    Single<Response<Void>> deleteNotificationAsResponse(
            @Path(value = "usid") String usid,
            @Path(value = "id") String id
    );

    /**
     * The body is converted into a list of NotificationResponse, and a non-successful status
     * surfaces as an error.
     */
    @GET("{usid}/notifications")
    @Headers("Content-Type: application/json")
    Single<List<NotificationResponse>> getNotifications(@Path(value = "usid") String usid);

}
