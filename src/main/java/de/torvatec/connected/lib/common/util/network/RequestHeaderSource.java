package de.torvatec.connected.lib.common.util.network;

/**
 * A source for common values that are re-used often in network requests, to be put
 * as headers into API requests.
 *
 * @see RequestHeaders
 */
public interface RequestHeaderSource {


    /**
     * Provides the {@code User-Agent} header value.
     * It consists of the Android release, the brand type, the app version
     * and the build type, in this order.
     *
     * @return The value for the `User-Agent` header to use.
     */
    String getUserAgent();


    /**
     * Returns a string suitable to use as an `Authorization` header. Will always yield a
     * legal value for the `Authorization` header, so it can be used directly.
     *
     * @param token The token to auth the user with, usually an access token.
     * @return An `Authorization` header value, of the pattern `"Bearer " + token`.
     */
    String bearerAuthorization(final String token);

    /**
     * Returns a string suitable to use as an `Authorization` header. Will always yield a
     * legal value for the `Authorization` header, so it can be used directly.
     *
     * @param appId The application id for the app registration.
     * @param appSecret The app secret for the app registration.
     * @return An `Authorization` header value, of the pattern `"Basic " + encoded credentials`.
     */
    String basicAuthorization(final String appId, final String appSecret);


    /**
     * Provides the device language and country code: {iso language}_{ISO country}
     * (e.g. German: de_DE).
     *
     * @return the device language and country code.
     */
    String getDeviceLanguage();

    /**
     * Provides a random value to use for a `request-id` header.
     *
     * @return The value for the `request-id` header to use.
     */
    String getRequestId();

    /**
     * Provides the encoded unique user Android id to use for a `device-id` header.
     *
     * @return The value for the `device-id` header to use.
     */
    String getDeviceId();
}
