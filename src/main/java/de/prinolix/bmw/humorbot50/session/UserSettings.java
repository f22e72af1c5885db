/*
 * Exposes client, device, app and gateway details as plain getters. Permission requests deliver
 * their answer to a Boolean callback. User, location and token values arrive through observe
 * callbacks.
 */
package de.prinolix.bmw.humorbot50.session;

import de.prinolix.bmw.humorbot50.bridge.model.PermissionResolver;
import de.prinolix.bmw.humorbot50.bridge.model.Coordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface UserSettings {
    String getClientOs();
    /**
     * The outcome arrives through the callback rather than a return value, so callers continue
     * their work inside it.
     */
    void requestPermission(PermissionResolver permissionResolver, Function1<? super Boolean, Unit> callback);
    void requestPermissionFromHost(String permissionInput, Function1<? super Boolean, Unit> callback);
    /**
     * Unlike the getters, this keeps passing updated tokens to the callback instead of
     * returning one snapshot.
     */
    void observeGatewayToken(Function1<? super String, Unit> callback);
    String getClientOsVersion();
    String getBrand();
    String getOemName();
    String getLocale();
    String getLanguage();
    String getCountry();
    String getRegion();
    String getGatewayApiHeaderValue();
    String getAppId();
    String getInstrumentationKey();
    String getBuildNumber();
    String getDeviceModel();
    String getGatewayDomainName();
    String getGatewayApiHeaderKey();
    String getAppVersion();
    String getUserAgent();
    /**
     * Like observeGatewayToken, these four methods push values to the callback over time rather
     * than returning one value.
     */
    void observeUserId(Function1<? super String, Unit> callback);
    void observeGeoCountry(Function1<? super String, Unit> callback);
    void observeConnectedDriveCountry(Function1<? super String, Unit> callback);
    void observeCoordinates(Function1<? super Coordinates, Unit> callback);
}
