/*
 * Produces header values for API requests from five injected collaborators. These are a user agent
 * from device and app build data, Basic and Bearer authorization strings, the locale provider's
 * language code, a request id and an encoded device id. Nothing is cached, so each getter reads
 * its collaborators again on every call.
 */
package de.torvatec.connected.lib.common.util.network;

import kotlin.jvm.internal.Intrinsics;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.models.oauth.CredentialEncoder;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.units.LocaleProvider;

import java.util.UUID;

/**
 * The default implementation of {@link RequestHeaderSource}.
 *
 * @see RequestHeaderSource
 */
public final class RequestHeaders implements RequestHeaderSource {
    private final ConnectedApp application;
    private final CredentialEncoder base64Encoder;
    private final DeviceInfo androidApiLevel;
    private final LocaleProvider localeProvider;
    private final LoginState userProfile;


    /**
     * Each Intrinsics check throws at construction when an argument is null, so every getter can
     * dereference the fields without a null test.
     */
    public RequestHeaders(final ConnectedApp application,
            final CredentialEncoder base64Encoder,
            final DeviceInfo androidApiLevel,
            final LocaleProvider localeProvider,
            final LoginState userProfile) {
        super();
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(base64Encoder, "base64Encoder");
        Intrinsics.checkParameterIsNotNull(androidApiLevel, "androidApiLevel");
        Intrinsics.checkParameterIsNotNull(localeProvider, "localeProvider");
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        this.application = application;
        this.base64Encoder = base64Encoder;
        this.androidApiLevel = androidApiLevel;
        this.localeProvider = localeProvider;
        this.userProfile = userProfile;
    }


    @Override
    public String getUserAgent() {
        // Only the release sits in parentheses; the brand, app version and build type follow, each
        // preceded by a semicolon and a space.
        return "Android("
                + androidApiLevel.getReleaseVersion()
                + "); "
                + application.getBrandType()
                + "; "
                + application.getAppVersion()
                + "; "
                + application.getBuildType();
    }


    @Override
    public String bearerAuthorization(final String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        return "Bearer " + token;
    }


    @Override
    public String basicAuthorization(final String appId, final String appSecret) {
        Intrinsics.checkParameterIsNotNull(appId, "appId");
        Intrinsics.checkParameterIsNotNull(appSecret, "appSecret");
        // Only the prefix is added here; how the id and secret are combined and encoded is left to
        // encodeBasicAuth.
        return "Basic " + base64Encoder.encodeBasicAuth(appId, appSecret);
    }


    @Override
    public String getDeviceLanguage() {
        String language = localeProvider.provideDeviceLanguageCountryCode();
        Intrinsics.checkExpressionValueIsNotNull(language, "localeProvider.provideDeviceLanguageCountryCode()");
        return language;
    }


    @Override
    public String getRequestId() {
        // A new random UUID is made on each call, so repeated calls give different ids, each in
        // the 36-character hyphenated form.
        String next = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(next, "UUID.randomUUID().toString()");
        return next;
    }


    @Override
    public String getDeviceId() {
        String deviceAndroidId = userProfile.getDeviceId();
        // The id is read from the login state and encoded on every call, so a changed device id
        // shows up in the next header.
        String encodeBase64 = base64Encoder.encodeBase64(deviceAndroidId);
        Intrinsics.checkExpressionValueIsNotNull(encodeBase64, "base64Encoder.encodeAgen…file.uniqueUserAndroidId)");
        return encodeBase64;
    }

}
