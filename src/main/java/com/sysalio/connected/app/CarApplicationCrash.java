package com.sysalio.connected.app;

import java.util.Date;

/**
 * Internal class to wrap the crash information.
 */
public class CarApplicationCrash {

	/**
	 * Fixed text reported with every crash, independent of the app's own version.
	 */
	private static final String mCSdkVersionName = "2.2.389.2";
	
	/**
	 * All fields are final and set once in the package-private constructor, so only code in this
	 * package creates crash records.
	 */
	private final Exception mException;
	private final String mAppId;
	private final String mCarApiVersion;
	private final Date mCrashDate;
	
	/**
	 * Arguments are stored as given; the Date is not copied, so a caller changing it later also
	 * changes this record.
	 */
	CarApplicationCrash(final Exception exception, final String appId, final String carApiVersion, final Date crashDate) {
		mException = exception;
		mAppId = appId;
		mCarApiVersion = carApiVersion;
		mCrashDate = crashDate;
	}
	
	/**
	 * @return Returns the crash {@link Exception} thrown by the client app.
	 */
	public Exception getException() {
		return mException;
	}
	
	/**
	 * @return Returns the app id for which the crash was reported.
	 */
	public String getAppId() {
		return mAppId;
	}
	
	/**
	 * @return Returns car api version used by the client app when the crash occurred.
	 */
	public String getCarApiVersion() {
		return mCarApiVersion;
	}
	
	/**
	 * @return Returns {@link Date} timestamp at which the crash occurred.
	 */
	public Date getCrashDate() {
		return mCrashDate;
	}
	
	@Override
	public String toString() {
		// Concatenation turns null fields into the text "null" rather than throwing.
		return getClass().getSimpleName() + ":\nAppId: " + mAppId + "\nCrashDate: " + mCrashDate + "\nCarApiVersion: " + mCarApiVersion + "\nException: " + mException + "\n";
	}
	
	/**
	 * @return Return the version name of the connected sdk.
	 */
	public String getConnectedSdkVersionName() {
		return mCSdkVersionName;
	}
}
