package com.sysalio.connected;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;

/**
 * This class handles the static initialization of the Connected library. The init() method will set the type (BMW or mini) of the car app.
 * 
 */
public class Connected {
	
	/** Synchronization object for all security sensitive actions. */
	public static Object sSecurityLock = new Object();
	
	/**
	 * Defaults apply until init runs; init overwrites them, and may set them to null if null is
	 * passed.
	 */
	public static CarBrand sBrand = CarBrand.BMW;
	public static AppType sAppType = AppType.UNKNOWN;
	/**
	 * Not changed by any init overload here; callers read it as is.
	 */
	public static String sCarSdkMaxVersion = "v3";
	
	/**
	 * To set the accessory brand exchange this constant parameter (BMW or MINI).
	 */
	public static String sAccessoryBrand = CarBrand.BMW.getBrand();
	
	/** The intent action, used in the light weight connection, to start the reception. */
	public static String sLauncherAction; 
	
	/**
	 * Initialize the SDK. Needs to be called within your Accessory app before use.
	 * 
	 * @param brand the car brand: CarBrand.BMW or CarBrand.MINI
	 * @param launcherAction intent action string from AndroidManifest.xml
	 */
	public static void init(CarBrand brand, String launcherAction) {
		// Delegates with AppType.UNKNOWN, the same value sAppType holds before any init call.
		init(brand, launcherAction, AppType.UNKNOWN);
	}
	
    /**
     * Initialize the SDK. Needs to be called within your Accessory app before
     * use.
     * 
     * @param brand the car brand: CarBrand.BMW or CarBrand.MINI
     * @param launcherAction intent action string from AndroidManifest.xml
     * @param appType the application type you are going to deploy.
     */
	public static void init(CarBrand brand, String launcherAction, AppType appType) {

		// The resource check runs only when a context was set beforehand, via setAndroidContext or
		// the four-argument init; without one the missing-file warning is skipped silently.
		if (Connected.getAndroidContext() != null && Connected.getAndroidContext().getResources() != null) {
			final int resId =
				Connected.getAndroidContext().getResources().
					getIdentifier("accessory_filter", "xml", Connected.getAndroidContext().getPackageName());
			// getIdentifier returns 0 when no such resource exists; the missing file is only
			// logged, and initialization still continues.
			if (resId == 0) {
				Logger.getLogger("connected.library.connection").e("File accessory_filter.xml is missing");
			}
		}
		
		// These fields are plain statics with no locking, so concurrent init calls can leave a mix
		// of values.
		sBrand = brand;
		sLauncherAction = launcherAction;
		sAppType = appType;
		// Null brand or type is allowed and logged as an empty string rather than throwing.
		String tmpBrandAsString = sBrand == null ? "" : sBrand.getBrand();
		String tmpAppTypeAsString = sAppType == null ? "" : sAppType.getType();
		Logger.getLogger("connected.library.connection").i("Connected library initialized with brand: %s, launcherAction: %s and type: %s.", tmpBrandAsString, sLauncherAction, tmpAppTypeAsString);
	}
	
    /**
     * Initialize the SDK. Needs to be called within your Accessory app before
     * use.
     * 
     * @param brand the car brand: CarBrand.BMW or CarBrand.MINI
     * @param launcherAction intent action string from AndroidManifest.xml
     * @param appType the application type you are going to deploy.
     * @param context the Android Context. IMPORTANT: Use only ApplicationContext here. Do NOT use any Activity!
     */	
	public static void init(CarBrand brand, String launcherAction, AppType appType, Context context) {
		// The context must be stored before delegating so the accessory_filter check in init can
		// run with it.
		sAndroidContext = context;
		init(brand, launcherAction, appType);
	}
	
	/**
	 * I.e. necessary for enabling logging to LogCat.
	 */
	private static Context sAndroidContext;
	
	/**
	 * I.e. necessary for enabling logging to LogCat.
	 * 
	 * @param context the Android Context. IMPORTANT: Use only ApplicationContext here. Do NOT use any Activity!
	 */
	public static void setAndroidContext(Context context) {
		// A static reference outlives any Activity, which is why only an ApplicationContext should
		// be passed.
		sAndroidContext = context;
	}
	
	
	/**
	 * Necessary for enabling logging.
	 * 
	 * @return Context the Android Context
	 */
	public static Context getAndroidContext() {
		return sAndroidContext;
	}


	/**
	 * Not volatile, so a change made on one thread may not be seen at once on another.
	 */
	private static boolean isDebug = false;

	/**
	 * Use internally only.
	 * 
	 * @param debug use debug mode
	 */
	public static void setIsDebug(boolean debug) {
		isDebug = debug;
	}

	/**
	 * Use internally only.
	 * 
	 * @return return whether library is in debug mode
	 */
	public static final boolean isDebug() {
		return isDebug;
	}
}
