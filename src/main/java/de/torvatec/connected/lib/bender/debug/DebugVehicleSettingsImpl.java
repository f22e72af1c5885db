/*
 * Manages the mock head-unit connection settings (enabled flag, IP and port) in FeatureFlags. UI
 * outcomes are reported as DebugRoute events on a PublishRelay exposed by observeItems. The port
 * and IP setters check their input first, always emit the result of that check, and store only
 * values that pass.
 */
package de.torvatec.connected.lib.bender.debug;

import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.bender.routes.DebugRoute;
import de.torvatec.connected.lib.bender.routes.IpValidationRoute;
import de.torvatec.connected.lib.bender.routes.PortValidationRoute;
import de.torvatec.connected.lib.bender.routes.ShowMockServerSettingsRoute;
import io.reactivex.Observable;
import kotlin.text.Regex;

public final class DebugVehicleSettingsImpl implements DebugVehicleSettings {

    private final FeatureFlags benderStorage;

    public DebugVehicleSettingsImpl(FeatureFlags benderStorage) {
        this.benderStorage = benderStorage;
    }

    private final Regex ipRegex = new Regex(
            "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$");

    private final PublishRelay<DebugRoute> routeRelay = PublishRelay.create();

    @Override
    public Observable observeItems() {
        return (Observable) getRouteRelay();
    }

    /**
     * Although it reads like a getter, each call also emits a ShowMockServerSettingsRoute carrying
     * the stored flag.
     */
    @Override
    public boolean isReady() {
        boolean visible = benderStorage.isMguMockConnectionEnabled();
        getRouteRelay().accept(new ShowMockServerSettingsRoute(visible));
        return visible;
    }

    @Override
    public void setVisible(boolean enabled) {
        // The route is emitted before storage is written, so a subscriber that reads the flag
        // synchronously in reaction can still see the old value.
        getRouteRelay().accept(new ShowMockServerSettingsRoute(enabled));
        benderStorage.setMguMockConnectionEnabled(enabled);
    }

    @Override
    public int getCount() {
        return benderStorage.getMguMockConnectionPort();
    }

    @Override
    public void setIndex(int port) {
        // For example, 8080 passes and is stored, while 80 or 50000 emit a false
        // PortValidationRoute and leave the stored port as it was.
        boolean validPort = isValidPort(port);
        getRouteRelay().accept(new PortValidationRoute(validPort));

        if (validPort) {
            benderStorage.setMockConnectionPort(port);
        }
    }

    @Override
    public String getLabel() {
        return benderStorage.getMguMockConnectionIp();
    }

    @Override
    public void setTitle(String newIp) {
        boolean validIp = isValidIp(newIp);
        getRouteRelay().accept(new IpValidationRoute(validIp));

        if (validIp) {
            benderStorage.setMockConnectionIp(newIp);
        }
    }

    @Override
    public void clear() {
        // Switches the mock connection off when it is enabled but the stored IP or port no longer
        // passes validation; the isReady call also emits a route.
        if (isReady() && (!isValidIp(getLabel()) || !isValidPort(getCount()))) {
            setVisible(false);
        }
    }

    private boolean isValidIp(String ip) {
        return ipRegex.matches(ip);
    }

    // Only ports in the registered range are accepted
    private boolean isValidPort(int port) {
        return 1024 <= port && 49151 >= port;
    }

    public PublishRelay<DebugRoute> getRouteRelay() {
        return routeRelay;
    }
}
