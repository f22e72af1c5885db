/*
 * Reads vehicle capability values through a capability adapter taken from the car connection. The
 * full capability map is fetched on first need, and each individual string value is cached in its
 * own field. getCapability is the single path into that map; it logs fetch failures and returns
 * null. Boolean queries parse those cached strings, and several combine them with the production
 * date, country, HMI type or version, or the accessory brand.
 */
package com.sysalio.connected.internal.capabilities;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;

import java.util.Map;

/**
 * Manages the fetching of capability information, which is used throughout the
 * API.
 */
public class InternalCapabilityManager implements CapabilityManager {

	/** Logger used for logging. */
    private static final Logger sLogger = Logger
            .getLogger("connected.library.connection");

	/** Countries whose vehicles count as Asia vehicles. */
    private static final String[] sAsiaCountries = new String[] { "Japan",
            "Korea", "China", "Hongkong", "Taiwan" };

	/** Countries, where the matrix speller is used. */
    private static final String[] sMatrixSpellerCountries = new String[] {
            "Japan", "Korea" };

	/** HMI types that count as ID5 or higher. */
    private static final String[] sHmiTypes = new String[] { "RR ID5",
            "RR ID6L", "MINI ID5", "MINI ID6L", "BMWi ID5", "BMWi ID6L",
            "BMWM ID5", "BMWM ID6L", "BMW ID5", "BMW ID6L" };

	/**
	 * Each cached field stays null until its getter first runs. A null result, from a missing key
	 * or a failed fetch, is fetched again on the next call, while a non-null value is kept for the
	 * manager's lifetime.
	 */
	private String mIsNavigationAvailable;
	private String mIsTTSAvailable;
	private String mIsSpeedlockAvailable;
	private String mHmiType;
	private String mHmiVersion;
	private String mVehicleType;
	private String mProductionDate;
	private String mVehicleCountry;

	private String mIsA4AXL;
	private String mIsPiaAvailable;
	private String mIsCarSharing;
	private String mIsMapAvailable;

	private String mBordnet;
	private String mProductLine;

	private Map<Object, Object> mCapabilities;
	private final CapabilityAdapter mCapabilityAdapter;

	private String mSpeech2Text;

	/**
	 * Creates a new {@link InternalCapabilityManager}.
	 * 
	 * @param context
	 *            The current car context.
	 */
	public InternalCapabilityManager(final CarContext context) {
		// Only the adapter is looked up here; the capability map itself is not requested until a
		// getter first needs a value.
		mCapabilityAdapter = (CapabilityAdapter) context.getCarConnection()
				.getService("CAPABILITY_ADAPTER");
	}

	@Override
    public boolean isNavigationAvailable() {
        if (mIsNavigationAvailable == null) {
			mIsNavigationAvailable = getCapability("navi");
        }
		// Boolean.parseBoolean is true only for "true" ignoring case, so a missing key (null) or
		// any other text means unavailable.
		return Boolean.parseBoolean(mIsNavigationAvailable);
    }

	@Override
    public boolean isTTSAvailable() {
		if (mIsTTSAvailable == null) {
			mIsTTSAvailable = getCapability("tts");
		}
		return Boolean.parseBoolean(mIsTTSAvailable);
    }
    
	@Override
	public boolean isSTTAvailable() {
		// A MINI accessory brand returns false before any capability or production date is read.
		if (CarBrand.MINI.getBrand().equalsIgnoreCase(
				Connected.sAccessoryBrand)) {
			return false;
		}

		int year = getVehicleProductionYear();
		int month = getVehicleProductionMonth();

		if (mSpeech2Text == null) {
			mSpeech2Text = getCapability("speech2text");
		}

		// BMWi skips the date check; other brands need a date on or after month 3 of year 14. For
		// example "03.14" gives month 3 and year 14 and passes, "12.13" gives year 13 and fails,
		// and an unparseable date gives -1 and fails.
		return Boolean.parseBoolean(mSpeech2Text)
				&& (CarBrand.BMWi.getBrand().equalsIgnoreCase(
						Connected.sAccessoryBrand)
						|| (year > 14 || (year == 14 && month >= 3)));
	}

	@Override
    public boolean isSpeedlockAvailable() {
		if (mIsSpeedlockAvailable == null) {
			mIsSpeedlockAvailable = getCapability("speedlock");
        }
		return Boolean.parseBoolean(mIsSpeedlockAvailable);
    }

	@Override
    public String getHmiType() {
        if (mHmiType == null) {
			mHmiType = getCapability("hmi.type");
        }
        return mHmiType;
    }

	@Override
    public String getHmiVersion() {
        if (mHmiVersion == null) {
			mHmiVersion = getCapability("hmi.version");
        }
        return mHmiVersion;
    }

	@Override
    public String getVehicleType() {
        if (mVehicleType == null) {
			mVehicleType = getCapability("vehicle.type");
        }
        return mVehicleType;
    }

	@Override
    public String getVehicleProductionDate() {
        if (mProductionDate == null) {
			mProductionDate = getCapability("vehicle.productiondate");
        }
        return mProductionDate;
    }

	@Override
    public int getVehicleProductionYear() {
		String productionDate = getVehicleProductionDate();

		try {
			if (productionDate != null) {
				// The date must contain exactly one dot, in the form month.year. For example
				// "03.14" splits into "03" and "14" and yields 14, while "1.3.14" fails the length
				// check and falls through to -1.
				String[] dateString = productionDate.split("\\.");
				if (dateString.length == 2) {
					return Integer.valueOf(dateString[1]);
				}
			}
		} catch (NumberFormatException e) {
			// A non-numeric part throws NumberFormatException, which is logged and also ends in
			// -1.
			sLogger.e(e.getMessage());
		}

		// Default if something goes wrong:
		return -1;
    }

	@Override
    public int getVehicleProductionMonth() {
		String productionDate = getVehicleProductionDate();

		try {
			if (productionDate != null) {
				String[] dateString = productionDate.split("\\.");
				if (dateString.length == 2) {
					// Uses the same split as the year getter but takes the first part, so "03.14"
					// gives 3.
					return Integer.valueOf(dateString[0]);
				}
			}
		} catch (NumberFormatException e) {
			sLogger.e(e.getMessage());
		}

		// Default if something goes wrong:
		return -1;
    }

	@Override
    public String getVehicleCountry() {
        if (mVehicleCountry == null) {
			mVehicleCountry = getCapability("vehicle.country");
        }
        return mVehicleCountry;
    }

	@Override
    public boolean isAsiaVehicle() {
		String vehicleCountry = getVehicleCountry();
		sLogger.d("isAsiaVehicle() - check this vehicleCountry = %s...",
				vehicleCountry);
		boolean isAsian = false;
		// Matching is exact apart from case, so "Hong Kong" with a space would not match
		// "Hongkong".
		if (vehicleCountry != null) {
			for (String country : sAsiaCountries) {
				if (country.equalsIgnoreCase(vehicleCountry)) {
					isAsian = true;
					break;
				}
			}
		}
		sLogger.d("isAsiaVehicle() = %s", isAsian ? "YES" : "NO");
		return isAsian;
    }

	@Override
    public boolean isMatrixSpeller() {
		String vehicleCountry = getVehicleCountry();
		sLogger.d("isMatrixSpeller() - check this vehicleCountry = %s...",
				vehicleCountry);
		boolean isMatrix = false;
		if (vehicleCountry != null) {
			// The matrix speller countries are a subset of the Asia list, so any matrix speller
			// vehicle is also an Asia vehicle.
			for (String country : sMatrixSpellerCountries) {
				if (country.equalsIgnoreCase(vehicleCountry)) {
					isMatrix = true;
					break;
				}
			}
		}
		sLogger.d("isMatrixSpeller() = %s", isMatrix ? "YES" : "NO");
		return isMatrix;
    }

	@Override
    public boolean isA4AXL() {
		if (mIsA4AXL == null) {
			mIsA4AXL = getCapability("a4axl");
        }
		return Boolean.parseBoolean(mIsA4AXL);
    }

	@Override
    public boolean isPIAAvailable() {
		if (mIsPiaAvailable == null) {
			mIsPiaAvailable = getCapability("pia");
		}

		// PIA needs both the capability and the same month 3 of year 14 cutoff used for speech to
		// text, with no brand exception.
		if (Boolean.parseBoolean(mIsPiaAvailable)) {
			int year = getVehicleProductionYear();
			int month = getVehicleProductionMonth();
			if (year > 14 || (year == 14 && month >= 3)) {
				return true;
			}
        }

        return false;
    }

	@Override
	public boolean isMAPAvailable() {
		// on first call get capability from the car hmi
		if (mIsMapAvailable == null) {
			mIsMapAvailable = getCapability("map");
		}
		if (mIsCarSharing == null) {
			mIsCarSharing = getCapability("iva_CAR_SHARING");
		}

		// Either the map capability or the car sharing capability leads to the HMI version check;
		// the two values are cached independently.
		if (Boolean.parseBoolean(mIsMapAvailable)
				|| Boolean.parseBoolean(mIsCarSharing)) {
			final String hmiVersionString = getHmiVersion();
			sLogger.d("hmiVersionString: %s", hmiVersionString);
			// The first constant whose release text is contained anywhere in the raw string wins,
			// so a raw value holding "1407_Release" maps to 1407 even with extra text around it.
			final HmiVersion hmiVersion = HmiVersion
					.fromVersionString(hmiVersionString);
			sLogger.d("hmiVersion: %s", hmiVersion);
			// This relies on the enum's declaration order running from oldest to newest release;
			// UNKNOWN comes first, so an unrecognised version always fails.
			if (hmiVersion.ordinal() >= HmiVersion.VEHICLE_HMI_VERSION_1407
					.ordinal()) {
				return true;
			}
			sLogger.w("CapabilityManager: HMI version %s do not support map operations.",
					hmiVersionString);
			return false;
		}

        sLogger.w("CapabilityManager: no map capability available map=false, iva_CAR_SHARING=false");
        return false;
    }

	@Override
    public String getCapability(String key) {
		String result = null;

		try {
			Map<Object, Object> capabilities = getCapabilities();
			// A missing key leaves result null. A CarUiException or PermissionDeniedException is
			// logged instead of thrown, which also leaves result null.
			if (capabilities.containsKey(key)) {
				result = (String) capabilities.get(key);
			}
		} catch (final CarUiException e) {
			sLogger.e(e, "cannot retrieve capability");
		} catch (final PermissionDeniedException e) {
			sLogger.e(e, "cannot retrieve capability");
		}
		return result;
    }

	/***
	 * 
	 * @return All capabilities from the car as Map
	 */
	public Map<Object, Object> getCapabilities() {
		if (mCapabilities == null) {
			// The adapter is asked for the map once, and every later getCapability call reuses the
			// stored map.
			mCapabilities = mCapabilityAdapter.getCapabilities("");
		}
		return mCapabilities;
	}

	@Override
	public String getBordnet() {
		if (mBordnet == null) {
			mBordnet = getCapability("vehicle.bordnet");
		}
		return mBordnet;
	}

	@Override
	public String getProductline() {
		if (mProductLine == null) {
			mProductLine = getCapability("vehicle.productline");
		}
		return mProductLine;
	}

	@Override
	public boolean isID5OrHigher() {
		boolean isID5OrHigherBool = false;
		// getHmiType is called for each list entry, but it only reads the capability again while
		// the cached value is still null.
		for (String element : sHmiTypes) {
			if (element.equalsIgnoreCase(getHmiType())) {
				isID5OrHigherBool = true;
				break;
			}
		}
		// A product line or bordnet of "35up", ignoring case, also qualifies, whatever the HMI
		// type match found.
		isID5OrHigherBool = "35up".equalsIgnoreCase(getProductline())
				|| "35up".equalsIgnoreCase(getBordnet())
				|| isID5OrHigherBool;

		return isID5OrHigherBool;
	}
}
