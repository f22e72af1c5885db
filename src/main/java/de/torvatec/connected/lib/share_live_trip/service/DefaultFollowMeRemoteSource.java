/*
 * Wraps the follow-me HTTP API and translates HTTP failures into the library's domain exceptions.
 * Each request builds a bearer authorization argument from the given access token. All three
 * methods share one pattern: an onErrorResumeNext handler that inspects HttpException status
 * codes. It maps 400 and 404 to a method-specific exception, hands 401, 403 and 500 to
 * mapHttpError, and logs and rethrows anything else unchanged. The only state is the injected API
 * and header source.
 */
package de.torvatec.connected.lib.share_live_trip.service;

import de.torvatec.connected.lib.apis.follow_me.IFollowMeApi;
import de.torvatec.connected.lib.apis.follow_me.models.ShareTripRequest;
import de.torvatec.connected.lib.apis.follow_me.models.ShareTripResponse;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.errors.device.config.DeviceConfigException;
import de.torvatec.connected.lib.errors.device.config.DeviceUpdateException;
import de.torvatec.connected.lib.errors.device.pairing.DevicePairingException;
import de.torvatec.connected.lib.errors.device.pairing.DeviceResetException;
import de.torvatec.connected.lib.errors.device.session.DeviceSessionException;
import de.torvatec.connected.lib.errors.device.session.DeviceTimeoutException;
import de.torvatec.connected.lib.errors.request.RequestException;
import de.torvatec.connected.lib.errors.request.ResponseException;
import de.torvatec.connected.lib.errors.request.ServerException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.net.HttpURLConnection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.HttpException;

/**
 * Implementation of FollowMeRemoteSource.
 */

public class DefaultFollowMeRemoteSource implements FollowMeRemoteSource {

    private static final Logger logger = LoggerFactory.getLogger("app");
    private final IFollowMeApi api;
    /**
     * Builds the bearer authorization argument from the access token for every API call.
     */
    private RequestHeaderSource authHeaderProvider;

    public DefaultFollowMeRemoteSource(IFollowMeApi api, RequestHeaderSource authHeaderProvider) {
        this.api = api;
        this.authHeaderProvider = authHeaderProvider;
    }

    @Override
    public Single<ShareTripResponse> requestFollowMeLink(String userId,
                                                         String userGivenName, String tripId, String accessToken) {
        // Argument order differs from this method's signature: the request takes trip id, given
        // name, then user id.
        ShareTripRequest request = new ShareTripRequest(tripId, userGivenName, userId);
        return api.requestFollowMeLink(request, authHeaderProvider.bearerAuthorization(accessToken))
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends ShareTripResponse>>() {
                    @Override
                    public SingleSource<? extends ShareTripResponse> apply(Throwable throwable) throws Exception {
                        // Only Retrofit HTTP errors are translated. Network or parsing failures
                        // are not HttpException and fall through to the log-and-rethrow path
                        // below.
                        if (throwable instanceof HttpException) {
                            HttpException httpException = (HttpException) throwable;
                            int httpStatus = httpException.code();
                            logger.debug("CarCloud FollowMe Link requested, but threw an HTTP error:" + httpStatus);
                            // Example: a 400 becomes DeviceSessionException and a 404 becomes
                            // DeviceTimeoutException. A 409 matches no case, breaks out of the
                            // switch and is rethrown as the original HttpException.
                            switch (httpStatus) {
                                case HttpURLConnection.HTTP_BAD_REQUEST:
                                    return Single.error(new DeviceSessionException("Could not request FollowMe Link"));
                                case HttpURLConnection.HTTP_UNAUTHORIZED:
                                case HttpURLConnection.HTTP_FORBIDDEN:
                                // 500 equals HTTP_INTERNAL_ERROR, so each of these three codes
                                // hits a specific branch in mapHttpError.
                                case 500:
                                    return mapHttpError(httpStatus, throwable);
                                case HttpURLConnection.HTTP_NOT_FOUND:
                                    return Single.error(new DeviceTimeoutException("Could not request FollowMe Link"));
                                default:
                                    break;
                            }
                        }
                        // Reached for non-HTTP errors and for HTTP codes without a case above.
                        logger.error("CarCloud FollowMe Link requested, but threw an error", throwable);
                        return Single.error(throwable);
                    }
                });
    }

    @Override
    public Completable requestFollowMeStop(String shareId, String accessToken) {
        // The stop call completes without a value; callers turn completion into a status
        // themselves.
        return api.requestFollowMeStop(shareId,
                authHeaderProvider.bearerAuthorization(accessToken))
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            HttpException httpException = (HttpException) throwable;
                            int httpStatus = httpException.code();
                            logger.debug("CarCloud FollowMe Stop requested, but threw an HTTP Error:" + httpStatus);
                            switch (httpStatus) {
                                // For stop, 400 maps to DevicePairingException and 404 to
                                // DeviceResetException, which differs from the link request's
                                // mapping.
                                case HttpURLConnection.HTTP_BAD_REQUEST:
                                    return Completable.error(new DevicePairingException("Was not able to stop FollowMe Trip"));
                                case HttpURLConnection.HTTP_UNAUTHORIZED:
                                case HttpURLConnection.HTTP_FORBIDDEN:
                                case 500:
                                    // mapHttpError returns an error Single, and toCompletable
                                    // carries that error over to the Completable chain.
                                    return mapHttpError(httpStatus, throwable).toCompletable();
                                case HttpURLConnection.HTTP_NOT_FOUND:
                                    return Completable.error(new DeviceResetException("Was not able to stop FollowMe Trip"));
                                default:
                                    break;
                            }
                        }
                        logger.error("CarCloud FollowMe Stop request but threw an error", throwable);
                        return Completable.error(throwable);
                    }
                });
    }

    @Override
    public Single<ShareTripResponse> requestFollowMeState(String userId, String accessToken) {
        // The second API argument is always passed as null here.
        return api.requestFollowMeState(userId,
                null,
                authHeaderProvider.bearerAuthorization(accessToken))
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends ShareTripResponse>>() {
                    @Override
                    public SingleSource<? extends ShareTripResponse> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            HttpException httpException = (HttpException) throwable;
                            int httpStatus = httpException.code();
                            logger.debug("CarCloud FollowMe State requested, but thrown HTTP Error:" + httpStatus);
                            switch (httpStatus) {
                                // Both 400 and 404 produce exceptions with empty messages.
                                // ShareLiveTripManagerImpl.fallbackStatus turns the
                                // DeviceUpdateException from a 404 into NOT_ACTIVE instead of
                                // UPDATE_ERROR.
                                case HttpURLConnection.HTTP_BAD_REQUEST:
                                    return Single.error(new DeviceConfigException(""));
                                case HttpURLConnection.HTTP_UNAUTHORIZED:
                                case HttpURLConnection.HTTP_FORBIDDEN:
                                case 500:
                                    return mapHttpError(httpStatus, throwable);
                                case HttpURLConnection.HTTP_NOT_FOUND:
                                    return Single.error(new DeviceUpdateException(""));
                                default:
                                    break;
                            }
                        }
                        logger.error("CarCloud FollowMe State requested, but threw an error", throwable);
                        return Single.error(throwable);
                    }
                });
    }

    /**
     * Maps 401 to ServerException, 403 to RequestException and 500 to ResponseException, each
     * carrying the HTTP exception's message. Any other code yields a plain Throwable with a fixed
     * message. The raw Single return type lets callers use the result as a Single of any element
     * type.
     */
    private Single mapHttpError(int httpStatus, Throwable e) {
        switch (httpStatus) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                return Single.error(new ServerException(e.getMessage()));
            case HttpURLConnection.HTTP_FORBIDDEN:
                return Single.error(new RequestException(e.getMessage()));
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                return Single.error(new ResponseException(e.getMessage()));
            default:
                return Single.error(new Throwable("Unknown HTTP Status Code in the FollowMe Service"));
        }
    }

}
