/*
 * Collects client, device, brand, region and gateway values once, when the object is built, from
 * string resources, Build, the configuration and the locale provider, and serves them unchanged
 * through the UserSettings getters. The observe methods hand their callbacks straight to
 * configuration.dynamic. Permission requests are answered at once when the permission is already
 * granted. Otherwise they go to the fragment that was passed in.
 */
package de.prinolix.bmw.humorbot50.session

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import de.prinolix.bmw.humorbot50.R
import de.prinolix.bmw.humorbot50.bridge.model.Coordinates
import de.prinolix.bmw.humorbot50.bridge.model.PermissionResolver
import de.prinolix.bmw.humorbot50.config.Configuration as Configuration2
import de.prinolix.bmw.humorbot50.device.LocaleProvider
import de.prinolix.bmw.humorbot50.gateway.DomainNames
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment
import de.prinolix.bmw.humorbot50.util.ContextUtilsKt.appVersion
import de.prinolix.bmw.humorbot50.util.ContextUtilsKt.buildNumber

/**
 * An implementation of the [UserSettings] interface.
 */
class UserAgentProvider constructor(
	gatewayUrlProvider: DomainNames,
	deviceInformationProvider: LocaleProvider,
	private val configuration: Configuration2,
	private val fragment: Humorbot50Fragment,
	private val context: Context
) : UserSettings {

	/**
	 * Each value below is read a single time during construction, so a later change to the locale
	 * or configuration does not show up in the getters.
	 */
	private val clientOs: String = context.getString(R.string.CLIENT_OS)
	private val clientOsVersion: String = Build.VERSION.SDK_INT.toString()
	/**
	 * This when has no else branch, so it must cover every Brand value; the brand field below maps
	 * the same cases and has to be kept in step with it.
	 */
	private val appId: String = when (configuration.brand) {
		Configuration2.Brand.BMW -> context.getString(R.string.BMW_APP_ID)
		Configuration2.Brand.MINI -> context.getString(R.string.MINI_APP_ID)
	}

	private val instrumentationKey: String = configuration.instrumentationKey
	private val appVersion: String = appVersion(context)
	private val buildNumber: String = buildNumber(context)
	private val deviceModel: String = deviceInformationProvider.model
	private val oemName: String = deviceInformationProvider.manufacturer
	/**
	 * Locale is stored as its toString form, so callers get a string and never the Locale object.
	 */
	private val locale: String = deviceInformationProvider.locale.toString()
	/**
	 * Besides gatewayApiHeaderValue, this is the only value that may be null, so callers of
	 * getLanguage must handle null.
	 */
	private val language: String? = deviceInformationProvider.language
	private val country: String = deviceInformationProvider.country
	/**
	 * Turns the configured region enum into its string resource, which is then placed in the user
	 * agent.
	 */
	private val region: String = when (configuration.region) {
		Configuration2.Region.CHINA -> context.getString(R.string.REGION_CHINA)
		Configuration2.Region.NORTH_AMERICA -> context.getString(R.string.REGION_NORTH_AMERICA)
		Configuration2.Region.REST_OF_THE_WORLD -> context.getString(R.string.REGION_REST_OF_THE_WORLD)
	}

	private val gatewayDomainName: String = gatewayUrlProvider.apiDomain
	private val gatewayApiHeaderKey: String = configuration.gatewayApiKeyHeader

	/**
	 * May be null, and that null is passed on as is by getGatewayApiHeaderValue.
	 */
	private val gatewayApiHeaderValue: String? = configuration.gatewayApiKeyHeaderValue

	private val brand: String = when (configuration.brand) {
		Configuration2.Brand.BMW -> context.getString(R.string.BRAND_BMW)
		Configuration2.Brand.MINI -> context.getString(R.string.BRAND_MINI)
	}

	/**
	 * Built from fields declared above, so those must keep preceding this line in declaration
	 * order or they will still be null. Example with "ANDROID", SDK 33: "Android
	 * 33;33;<brand>;<region>;..." followed by appId, appVersion, buildNumber, oemName and
	 * deviceModel separated by semicolons.
	 */
	private val userAgent: String = "${clientOs.lowercase().capitalize()} $clientOsVersion;$clientOsVersion;$brand;$region;" +
			"$appId;$appVersion;$buildNumber;$oemName;$deviceModel"

	override fun getClientOs() = clientOs
	override fun getClientOsVersion() = clientOsVersion
	override fun getAppId() = appId
	override fun getInstrumentationKey() = instrumentationKey
	override fun getAppVersion() = appVersion
	override fun getBuildNumber() = buildNumber
	override fun getDeviceModel() = deviceModel
	override fun getOemName() = oemName
	override fun getLocale() = locale
	override fun getLanguage() = language
	override fun getCountry() = country
	override fun getRegion() = region
	override fun getGatewayDomainName() = gatewayDomainName
	override fun getGatewayApiHeaderKey() = gatewayApiHeaderKey
	override fun getGatewayApiHeaderValue() = gatewayApiHeaderValue
	override fun getBrand() = brand
	override fun getUserAgent() = userAgent

	override fun observeGatewayToken(callback: (String) -> kotlin.Unit) {

		configuration.dynamic.observeGatewayToken(callback)
	}

	override fun observeUserId(callback: (String) -> kotlin.Unit) {

		configuration.dynamic.observeUserId(callback)
	}

	override fun observeGeoCountry(callback: (String) -> kotlin.Unit) {

		configuration.dynamic.observeGeoCountry(callback)
	}

	override fun observeConnectedDriveCountry(callback: (String) -> kotlin.Unit) {

		configuration.dynamic.observeConnectedDriveCountry(callback)
	}

	override fun observeCoordinates(callback: (Coordinates) -> kotlin.Unit) {

		// Coordinates come from the configuration's current-location stream.
		configuration.dynamic.observeCurrentLocation(callback)
	}

	/**
	 * The callback can receive one of three results: true when the permission is already held,
	 * null when the resolver names no permission, and otherwise whatever the fragment's request
	 * flow reports.
	 */
	override fun requestPermission(permissionRequest: PermissionResolver, callback: (Boolean?) -> kotlin.Unit) {

		val permission = permissionRequest.resolvePermission()
		// The callback(null) call after the let runs when resolvePermission returns null.
		permission?.let {

			// Runs a normal runtime permission check against the stored context, so a permission
			// that is already granted never reaches the fragment.
			if (ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED) {

				callback(true)
			} else {

				fragment.requestPermission(permissionRequest, callback)
			}
		} ?: callback(null)
	}

	/**
	 * The input goes to the fragment without being checked, even when it is null.
	 */
	override fun requestPermissionFromHost(permissionInput: String?, callback: (Boolean?) -> kotlin.Unit) {

		fragment.requestPermissionFromHost(permissionInput, callback)
	}
}
