/*
 * Reports build values taken from the installed package: debug status from the FLAG_DEBUGGABLE
 * bit, the version name from the package manager, the brand from Connected.sBrand and a fixed ROW
 * app type. onCreate runs the base setup first and then passes these values to configureA4A, with
 * verbose logging only in debuggable builds.
 */
package de.torvatec.connected.lib;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.sysalio.connected.AppType;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;

import de.torvatec.connected.lib.a4a.application.BaseA4AApplication;

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.HttpUrl;

/**
 * The application class of the phone app (named in AndroidManifest.xml). It gives the build's
 * values that {@link ConnectedApp} asks for and configures the car connection once the base
 * classes have set up the app.
 */
public class ConnectedAppImpl extends BaseA4AApplication {

    /**
     * Intent action of the car-application launcher service; AndroidManifest.xml declares it on
     * com.sysalio.connected.app.CarApplicationLauncher.
     */
    public static final String LAUNCHER_ACTION = "de.torvatec.connected.lib.ACTION_CAR_APPLICATION_LAUNCHER";

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate(), so the base application is set up before the car connection
        // is configured; the log level is Log.VERBOSE for debuggable builds and Log.INFO
        // otherwise.
        configureA4A(getCarBrand(), getFlavorType(), LAUNCHER_ACTION, isDebug() ? Log.VERBOSE : Log.INFO);
    }

    @Override
    public AppType getFlavorType() {
        return AppType.ROW;
    }

    /**
     * The brand the car library is set up for.
     */
    @Override
    public CarBrand getCarBrand() {
        return Connected.sBrand;
    }

    @Override
    public String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string rather than null when the package manager cannot find this
            // package.
            return "";
        }
    }

    @Override
    public String getBrandType() {
        return getCarBrand().getBrand();
    }

    @Override
    public String getBuildType() {
        // Example: a build installed with the debuggable flag set reports "debug"; any other build
        // reports "release".
        return isDebug() ? "debug" : "release";
    }

    @Override
    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean isDebugRequestExternalWritableStorage() {
        // Ties the request for external writable storage to debuggable builds only.
        return isDebug();
    }

    /**
     * The hosts of the gateway and account back-ends that the string resources name.
     */
    @Override
    public String[] getSslUrls() {
        // LinkedHashSet keeps the resources' order and drops duplicates; if both base URLs name
        // the same host, the array holds it once.
        Set<String> hosts = new LinkedHashSet<>();
        for (int id : new int[] {R.string.GATEWAY_API_BASE_URL, R.string.GCDM_API_BASE_URL}) {
            HttpUrl url = HttpUrl.parse(getString(id));
            // HttpUrl.parse returns null for a string that is not a well-formed http or https URL,
            // so such a resource is skipped and the result may even be empty.
            if (url != null) {
                hosts.add(url.host());
            }
        }
        return hosts.toArray(new String[0]);
    }
}
