package de.torvatec.connected.lib.permission

import android.Manifest
import android.content.pm.PackageManager
import com.jakewharton.rxrelay2.BehaviorRelay
import de.torvatec.connected.lib.common.compat.Launcher
import io.reactivex.Observable

/**
 * Default implementation of [SessionController], which allows broadcasting permission changes.
 *
 * @param contextCompatWrapper Wrapper used to check whether a permission is granted.
 */
class PermissionManager constructor(contextCompatWrapper: Launcher) : SessionController {

	private val contextCompat: Launcher = contextCompatWrapper

	/**
	 * Current state relate to the location permission.
	 */
	private val locationRelay: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()

	/**
	 * Current state relate to the read calendar permission.
	 */
	private val calendarRelay: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()

	/**
	 * Current state relate to the accounts permission.
	 */
	private val accountsRelay: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()

	/**
	 * Current state relate to the write external storage permission.
	 */
	private val storageRelay: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()

	/**
	 * Current state relate to the read external storage permission.
	 */
	private val externalStorageRelay: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()

	/**
	 * Current state relate to the read contacts permission.
	 */
	private val contactsRelay: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()

	/**
	 * Current state relate to the camera permission.
	 */
	private val cameraRelay: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()

	/**
	 * Current state relate to the read phone state permission.
	 */
	private val phoneStateRelay: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()

	/**
	 * Observable of the read phone state permission, which refreshes all permission states on subscription.
	 */
	private val phoneStateObservable: Observable<Boolean> = phoneStateRelay.doOnSubscribe { reset() }

	/**
	 * Observable that combines all required permissions and emits the ones which are not granted yet.
	 */
	private val requiredPermissions: Observable<Array<String>> = Observable.zip(observeEnabled(),
		observeConnected(),
		getAccountsRelay(),
		observeLoading(),
		getExternalStorageRelay(),
		observeReady(),
		getCameraRelay()) { granted: Boolean, granted1: Boolean, granted2: Boolean, granted3: Boolean, granted4: Boolean, granted5: Boolean, granted6: Boolean ->

		val permissionsToRequest = ArrayList<String>()
		if (!granted) {
			permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)
		}

		// Parameter order follows the zip arguments: granted1 is the calendar relay, granted3 is
		// WRITE_EXTERNAL_STORAGE, granted5 is READ_CONTACTS.
		if (!granted1) {
			permissionsToRequest.add(Manifest.permission.READ_CALENDAR)
		}

		if (!granted2) {
			permissionsToRequest.add(Manifest.permission.GET_ACCOUNTS)
		}

		if (!granted3) {
			permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
		}

		if (!granted4) {
			permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
		}

		if (!granted5) {
			permissionsToRequest.add(Manifest.permission.READ_CONTACTS)
		}

		if (!granted6) {
			permissionsToRequest.add(Manifest.permission.CAMERA)
		}

		// An empty list is dropped by the filter below, so subscribers only hear when at least one
		// permission is still missing, e.g. camera alone denied gives
		// ["android.permission.CAMERA"].
		permissionsToRequest
	}.filter { it.size > 0 }.map { it.toTypedArray() }

	/**
	 * Seeds every relay with the current grant state, so BehaviorRelay subscribers get a value
	 * immediately instead of waiting for the first reset().
	 */
	init {

		reset()
	}

	override fun observeEnabled(): BehaviorRelay<Boolean> {

		return locationRelay
	}

	override fun observeConnected(): BehaviorRelay<Boolean> {

		return calendarRelay
	}

	fun getAccountsRelay(): BehaviorRelay<Boolean> {

		return accountsRelay
	}

	override fun observeLoading(): BehaviorRelay<Boolean> {

		return storageRelay
	}

	fun getExternalStorageRelay(): BehaviorRelay<Boolean> {

		return externalStorageRelay
	}

	override fun observeReady(): BehaviorRelay<Boolean> {

		return contactsRelay
	}

	fun getCameraRelay(): BehaviorRelay<Boolean> {

		return cameraRelay
	}

	override fun observeState(): Observable<Boolean> {

		return phoneStateObservable
	}

	/**
	 * Static list of five permissions; READ_EXTERNAL_STORAGE, CAMERA and READ_PHONE_STATE are not
	 * part of it, though the zip above tracks the first two.
	 */
	override fun getPermissions(): Array<String> {

		return listOf(
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.READ_CALENDAR,
			Manifest.permission.GET_ACCOUNTS,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_CONTACTS
		).toTypedArray()
	}

	override fun isActive(): Boolean {

		// Pushes a fresh check first, so value is non-null here and the !! cannot fail.
		phoneStateRelay.accept(isPhoneStateGranted)
		return phoneStateRelay.value!!
	}

	/**
	 * Re-reads every permission and re-emits it, even if unchanged, which also drives one new
	 * emission of the zipped list.
	 */
	override fun reset() {

		observeEnabled().accept(isLocationGranted)
		observeConnected().accept(isCalendarGranted)
		getAccountsRelay().accept(isAccountsGranted)
		observeLoading().accept(isStorageGranted)
		getExternalStorageRelay().accept(isExternalStorageGranted)
		observeReady().accept(isContactsGranted)
		getCameraRelay().accept(isCameraGranted)
		// Phone state goes last; its observable calls reset() on each subscription, so subscribing
		// twice re-emits everything twice.
		isActive()
	}

	override fun register(permissionToCheck: String, permissions: List<String>, grantResults: List<Int>): Boolean {

		// The permission name must be present; otherwise the result is false, including for an
		// empty list.
		if (permissions.isNotEmpty() && permissions.contains(permissionToCheck)) {

			val index = permissions.indexOf(permissionToCheck)
			// Guards against grantResults shorter than permissions; a missing entry counts as not
			// granted. Only the first match of a repeated name is used.
			return grantResults.size > index && grantResults[index] == PackageManager.PERMISSION_GRANTED
		}

		return false
	}

	/**
	 * Returns the subset still ungranted, preserving input order; an empty input yields an empty
	 * array.
	 */
	override fun toArray(permissionsToCheck: List<String>): Array<String> {

		val list = ArrayList<String>()
		for (permission: String in permissionsToCheck) {

			if (!isGranted(permission)) {

				list.add(permission)
			}
		}

		return list.toTypedArray()
	}

	/**
	 * Check whether the location permission is granted.
	 *
	 * @return True if the permission is granted. False otherwise.
	 */
	private val isLocationGranted: Boolean

		get() {

			return isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
		}

	/**
	 * Check whether the read calendar permission is granted.
	 *
	 * @return True if the permission is granted. False otherwise.
	 */
	private val isCalendarGranted: Boolean

		get() {

			return isGranted(Manifest.permission.READ_CALENDAR)
		}

	/**
	 * Check whether the accounts permission is granted.
	 *
	 * @return True if the permission is granted. False otherwise.
	 */
	private val isAccountsGranted: Boolean

		get() {

			return isGranted(Manifest.permission.GET_ACCOUNTS)
		}

	/**
	 * Check whether the write external storage permission is granted.
	 *
	 * @return True if the permission is granted. False otherwise.
	 */
	private val isStorageGranted: Boolean

		get() {

			return isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
		}

	/**
	 * Check whether the read external storage permission is granted.
	 *
	 * @return True if the permission is granted. False otherwise.
	 */
	private val isExternalStorageGranted: Boolean

		get() {

			return isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
		}

	/**
	 * Check whether the read contacts permission is granted.
	 *
	 * @return True if the permission is granted. False otherwise.
	 */
	private val isContactsGranted: Boolean

		get() {

			return isGranted(Manifest.permission.READ_CONTACTS)
		}

	/**
	 * Check whether the camera permission is granted.
	 *
	 * @return True if the permission is granted. False otherwise.
	 */
	private val isCameraGranted: Boolean

		get() {

			return isGranted(Manifest.permission.CAMERA)
		}

	/**
	 * Check whether the read phone state permission is granted.
	 *
	 * @return True if the permission is granted. False otherwise.
	 */
	private val isPhoneStateGranted: Boolean

		get() {

			return isGranted(Manifest.permission.READ_PHONE_STATE)
		}

	/**
	 * Check whether the input **permission** is granted.
	 *
	 * @param permission The permission to check.
	 * @return True if the permission is granted. False otherwise.
	 */
	private fun isGranted(permission: String): Boolean {

		// Anything other than PERMISSION_GRANTED, such as PERMISSION_DENIED, counts as not
		// granted.
		return contextCompat.checkPermission(permission) == PackageManager.PERMISSION_GRANTED
	}
}
