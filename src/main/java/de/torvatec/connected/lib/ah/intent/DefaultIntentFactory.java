/*
 * Builds Android intents for routes, links, phone calls, sharing, settings screens and store
 * pages, and starts walking routes through the RouteManager. Most builders pass their intent
 * through ensureResolvable, which asks the PackageManager for matching activities and throws
 * GenericException when there are none. storageSettingsIntent and nfcSettingsIntent skip that
 * check and return the intent as built.
 */
package de.torvatec.connected.lib.ah.intent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.services.MapNotInstalledException;
import com.velmeto.api.services.OnMapNotInstalledListener;
import com.velmeto.api.services.RouteManager;

import java.util.List;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.errors.GenericException;

/**
 * Creates various {@link Intent}s.
 */
public class DefaultIntentFactory implements IntentFactory {

    /**
     * Supplies the PackageManager for the resolvability check, the app's own package name and the
     * store URL prefix string.
     */
    private Context context;
    private RouteManager routeManager;

    public DefaultIntentFactory(Context context, RouteManager routeManager) {
        this.context = context;
        this.routeManager = routeManager;
    }

    @Override
    public void startWalkingRoute(LatLng destinationCoordinates,
                                  OnMapNotInstalledListener mapNotInstalledListener) {
        // Unlike the builders below, this method does not throw on failure: a
        // MapNotInstalledException reaches the listener only as its message.
        try {
            routeManager.startMapForWalkingRoute(destinationCoordinates);
        } catch (MapNotInstalledException exception) {
            mapNotInstalledListener.onMapNotInstalled(exception.getMessage());
        }
    }

    @Override
    public Intent walkingRouteIntent(LatLng destinationCoordinates) throws GenericException {
        // For latitude 52.5 and longitude 13.4 this yields google.navigation:q=52.5,13.4&mode=w.
        Uri geoLocation = Uri.parse(
                "google.navigation:q=" + destinationCoordinates.latitude + "," +
                        destinationCoordinates.longitude + "&mode=w");
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, geoLocation);
        // With the package fixed, only that one app can resolve the intent, so ensureResolvable
        // throws if that app is missing.
        intent.setPackage("com.google.android.apps.maps");
        return ensureResolvable(intent);
    }

    @Override
    public Intent viewLink(String uri) throws GenericException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        return ensureResolvable(intent);
    }

    @Override
    public Intent dialPhone(String phoneNumber) throws GenericException {
        // For 123 the uri becomes tel:123, which is checked inside viewUri and then again here.
        return ensureResolvable(viewUri("tel:" + phoneNumber));
    }

    @Override
    public Intent viewUri(String uri) throws GenericException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        return ensureResolvable(intent);
    }

    @Override
    public Intent shareTextIntent(String subject, String text) throws GenericException {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.putExtra(Intent.EXTRA_TEXT, text);

        // The chooser, titled with the subject, is what gets checked and returned, so callers
        // start the chooser rather than the bare share intent.
        Intent chooser = Intent.createChooser(share, subject);

        return ensureResolvable(chooser);
    }

    @Override
    public Intent storageSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        return intent;
    }

    @Override
    public Intent appDetailsIntent() throws GenericException {
        return packageDetailsIntent(context.getPackageName());
    }

    @Override
    public Intent storeAppDetails(String packageName) throws GenericException {
        // The resource prefix is joined directly to the package name, with no separator added.
        String uri = context.getString(ResourceIds.StringResources.STORE_APP_DETAILS_URL_PREFIX) + packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        return ensureResolvable(intent);
    }

    @Override
    public Intent nfcSettingsIntent() {
        return new Intent(Settings.ACTION_NFC_SETTINGS);
    }

    public Intent packageDetailsIntent(String packageName) throws GenericException {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // For com.example.app the data becomes package:com.example.app.
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);
        return ensureResolvable(intent);
    }

    private Intent ensureResolvable(Intent i) throws GenericException {
        // The null test comes first, so isResolvable never receives null.
        if (i == null || !isResolvable(i)) {
            throw new GenericException();
        }
        return i;
    }

    private boolean isResolvable(Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager
                .MATCH_DEFAULT_ONLY);
        // An empty list means no activity accepting CATEGORY_DEFAULT matched, and ensureResolvable
        // turns that into GenericException.
        return activities.size() > 0;
    }
}
