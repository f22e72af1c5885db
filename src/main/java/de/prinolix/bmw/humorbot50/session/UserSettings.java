package de.prinolix.bmw.humorbot50.session;

import de.prinolix.bmw.humorbot50.bridge.model.PermissionResolver;
import de.prinolix.bmw.humorbot50.bridge.model.Coordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Session-scoped user values, with observe methods that hand each new value to a callback.
 */
public interface UserSettings {
    String getAccessToken();
    /**
     * The result is delivered through the callback as a Boolean, not returned, so callers must not
     * assume the callback has run when this method returns.
     */
    void requestPermission(PermissionResolver permissionResolver, Function1<? super Boolean, Unit> callback);
    void requestPermissionFromHost(String permissionInput, Function1<? super Boolean, Unit> callback);
    /**
     * Unlike getAccessToken, this keeps passing updated tokens to the callback instead of
     * returning one snapshot.
     */
    void observeAccessToken(Function1<? super String, Unit> callback);
    String getUserId();
    String getSessionId();
    String getBrandName();
    String getRegionCode();
    String getDealerId();
    String getVin();
    String getDisplayName();
    String getAvatarUrl();
    String getEmail();
    String getPhone();
    String getCountry();
    String getLanguage();
    String getLocale();
    String getTimeZone();
    String getProfile();
    String getRefreshToken();
    void observeUserId(Function1<? super String, Unit> callback);
    void observeEmail(Function1<? super String, Unit> callback);
    void observePhone(Function1<? super String, Unit> callback);
    void observeCoordinates(Function1<? super Coordinates, Unit> callback);
}
