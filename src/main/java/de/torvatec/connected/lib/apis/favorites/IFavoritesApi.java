/*
 * Retrofit declaration of the create, read, update and delete calls for a user's favorites. All
 * paths sit under v1/motorists/{usid}/favorites relative to the base URL, and single-item calls
 * append the favorite's numeric id.
 */
package de.torvatec.connected.lib.apis.favorites;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface IFavoritesApi {

    /**
     * Removes every favorite of the user; the Response wrapper lets the caller read the status of
     * any reply.
     */
    @DELETE("v1/motorists/{usid}/favorites")
    @Headers("Content-Type: application/json")
    Single<Response<Void>> deleteAllFavorites(@Path(value = "usid") String usid);

    @DELETE("v1/motorists/{usid}/favorites/{id}")
    @Headers("Content-Type: application/json")
    Single<Response<Void>> deleteFavorite(@Path(value = "usid") String usid, @Path(value = "id") long id);

    /**
     * Creation uses PUT on the collection path and returns a FavoriteResponse body inside the
     * Response wrapper.
     */
    @Headers("Content-Type: application/json")
    @PUT("v1/motorists/{usid}/favorites")
    Single<Response<FavoriteResponse>> addFavorite(@Path(value = "usid") String usid, @Body FavoriteRequest body);

    /**
     * Unlike the other calls, this body is unwrapped, so a non-successful status arrives as an
     * error.
     */
    @GET("v1/motorists/{usid}/favorites")
    @Headers("Content-Type: application/json")
    Single<GetFavoritesResponse> getFavorites(@Path(value = "usid") String usid);

    /**
     * Sends the full FavoriteRequest to the item path of the given id; the reply carries no body,
     * only its status.
     */
    @Headers("Content-Type: application/json")
    @PUT("v1/motorists/{usid}/favorites/{id}")
    Single<Response<Void>> editFavorite(@Path(value = "usid") String usid, @Path(value = "id") long id, @Body FavoriteRequest body);
}
