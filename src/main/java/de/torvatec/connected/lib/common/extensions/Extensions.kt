/*
 * Kotlin extension and top-level functions. Most forward their receiver, as the first argument, to
 * a static method of a Java class of this package, so their behaviour is decided there. The
 * JvmName annotation makes Java callers reach these as static methods of ExtensionsKt. toUrl and
 * the null and emptiness checks compute their results here. So do the build number, decimal and
 * overload helpers. Overloads for the different RxJava types and vehicle data types let Kotlin
 * pick the matching one by the receiver's static type.
 */
@file:JvmName("ExtensionsKt")

package de.torvatec.connected.lib.common.extensions

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysalio.connected.car.data.ControlConvertibleTopPosition
import com.sysalio.connected.car.data.ControlSunroof
import com.sysalio.connected.car.data.DrivingActualSpeed
import com.sysalio.connected.car.data.DrivingAverageConsumption
import com.sysalio.connected.car.data.DrivingAverageSpeed
import com.sysalio.connected.car.data.DrivingGear
import com.sysalio.connected.car.data.DrivingOdometer
import com.sysalio.connected.car.data.DrivingParkingBrake
import com.sysalio.connected.car.data.SensorFuel
import com.sysalio.connected.car.data.VehicleVin
import com.velmeto.api.maps.model.LatLng
import com.velmeto.api.maps.model.Marker
import com.velmeto.api.maps.model.MarkerOptions
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest
import de.torvatec.connected.lib.vehicle.info.Vehicle
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.MalformedURLException
import java.net.URL

// Kotlin forms of the extensions whose work is done by the Java *Kt classes of this package.

fun <T> Observable<T>.observeOnMain(): Observable<T> = RxUtilsKt.observeOnMain(this)

/**
 * Each Rx type has its own overload, so the call keeps the receiver's type, e.g. a Single stays a
 * Single.
 */
fun <T> Single<T>.observeOnMain(): Single<T> = RxUtilsKt.observeOnMain(this)

fun <T> Maybe<T>.observeOnMain(): Maybe<T> = RxUtilsKt.observeOnMain(this)

fun Completable.observeOnMain(): Completable = RxUtilsKt.observeOnMain(this)

fun <T> Observable<T>.observeOnIO(): Observable<T> = RxUtilsKt.observeOnIO(this)

fun <T> Single<T>.observeOnIO(): Single<T> = RxUtilsKt.observeOnIO(this)

fun <T> Maybe<T>.observeOnIO(): Maybe<T> = RxUtilsKt.observeOnIO(this)

fun Completable.observeOnIO(): Completable = RxUtilsKt.observeOnIO(this)

fun <T> Observable<T>.subscribeOnIO(): Observable<T> = RxUtilsKt.subscribeOnIO(this)

fun <T> Single<T>.subscribeOnIO(): Single<T> = RxUtilsKt.subscribeOnIO(this)

/**
 * There is no Maybe form of subscribeOnIO and only a Single form of subscribeOnMain.
 */
fun Completable.subscribeOnIO(): Completable = RxUtilsKt.subscribeOnIO(this)

fun <T> Single<T>.subscribeOnMain(): Single<T> = RxUtilsKt.subscribeOnMain(this)

fun <T> Observable<T>.removeOnCompleteEvents(): Observable<T> = RxUtilsKt.removeOnCompleteEvents(this)

/**
 * The Kotlin lambda is handed on as the mapper to the Java method unchanged.
 */
fun <T, S> Observable<T>.mapNotNull(mapper: (T) -> S?): Observable<S> = RxUtilsKt.mapNotNull(this, mapper)

/**
 * A Single turns into a Maybe because a null mapping leaves no value to emit.
 */
fun <T, S> Single<T>.mapNotNull(mapper: (T) -> S?): Maybe<S> = RxUtilsKt.mapNotNull(this, mapper)

fun <T, S> Maybe<T>.mapNotNull(mapper: (T) -> S?): Maybe<S> = RxUtilsKt.mapNotNull(this, mapper)

/** Visible when [visible], else GONE, or INVISIBLE when [hiddenViewsUseGoneVisibility] is false. */
fun View.showOnlyIf(visible: Boolean, hiddenViewsUseGoneVisibility: Boolean = true) =
        ViewExtensionsKt.showOnlyIf(this, visible, hiddenViewsUseGoneVisibility)

fun TextView.onTextChanged(listener: (String) -> Unit) = ViewExtensionsKt.onTextChanged(this, listener)

fun <ViewType : View> ViewType.onFocus(listener: (ViewType) -> Unit) = ViewExtensionsKt.onFocus(this, listener)

/**
 * Parameters left out reach the Java method as null.
 */
fun <VH : RecyclerView.ViewHolder> RecyclerView.setupRecyclerView(adapter: RecyclerView.Adapter<VH>,
                                                                 layoutManager: RecyclerView.LayoutManager? = null,
                                                                 itemDecoration: DividerItemDecoration? = null) =
        RecyclerViewExtensionsKt.setupRecyclerView(this, adapter, layoutManager, itemDecoration)

/** [block] with both values, or null when one is null (or blank, unless [includeBlankString]). */
fun <T1, T2, R> letBothNotBlank(t1: T1?, t2: T2?, includeBlankString: Boolean = false, block: (T1, T2) -> R): R? =
        NullSafeUtilsKt.letBothNotBlank(t1, t2, includeBlankString, block)

/**
 * Works on any nullable type, including platform types coming from Java.
 */
fun <T> T?.isNotNull(): Boolean = this != null

fun <T> T?.isNull(): Boolean = this == null

/**
 * Declared in this package, this function takes precedence over the standard library one of the
 * same name here. It has no contract, so a false result does not smart-cast the receiver to
 * non-null.
 */
fun CharSequence?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/**
 * StringUtils.hasText is false for null, "" and whitespace-only text.
 */
fun CharSequence?.hasText(): Boolean = StringUtils.hasText(this)

fun Vehicle?.isNotA4aOnly(): Boolean = VehicleValidityKt.isNotA4aOnly(this)

fun MarkerOptions.setDefaultIconOptions(context: Context, pointOfInterest: PointOfInterest): MarkerOptions =
        MarkerIconsKt.setDefaultIconOptions(this, context, pointOfInterest)

fun Marker.setDefaultIcon(context: Context, pointOfInterest: PointOfInterest) =
        MarkerIconsKt.setDefaultIcon(this, context, pointOfInterest)

fun Marker.setHighlightedIcon(context: Context, pointOfInterest: PointOfInterest) =
        MarkerIconsKt.setHighlightedIcon(this, context, pointOfInterest)

/**
 * Converts to the LatLng type of the com.google.android.gms.maps library.
 */
fun LatLng.toGoogleLatLng(): com.google.android.gms.maps.model.LatLng = LatLngExtensionsKt.toGoogleLatLng(this)

fun ByteArray.nullTerminatedUtf8String(): String = ByteArrayUtilsKt.nullTerminatedUtf8String(this)

fun Long.bytesToMegabytes(): Long = ByteSizeKt.bytesToMegabytes(this)

fun <K, V> mapToFirstValue(map: Map<K, Iterable<V>>): Map<K, V> = MapExtensionsKt.mapToFirstValue(map)

/** The text as a URL, or null when it is none. */
fun String.toUrl(): URL? = try {
    URL(this.trim())
} catch (e: MalformedURLException) {
    null
}

/** "4.2.1.1234" gives "4.2.1"; null when the version has no fourth part. */
fun String.removeBuildNumber(): String? =
        Regex("^(\\d+\\.\\d+\\.\\d+)\\.\\d+.*$").matchEntire(this)?.groupValues?.get(1)

/** The value rounded half up to [places] decimals, without exponent. */
fun formatToDecimalPlaces(value: Double, places: Int): String =
        BigDecimal(value).setScale(places, RoundingMode.HALF_UP).toPlainString()

/**
 * The vehicle data types each have their own overload, all forwarding to CdsDataKt.isValid for
 * that type.
 */
fun VehicleVin.isValid(): Boolean = CdsDataKt.isValid(this)

fun SensorFuel.isValid(): Boolean = CdsDataKt.isValid(this)

fun DrivingOdometer.isValid(): Boolean = CdsDataKt.isValid(this)

fun DrivingAverageSpeed.isValid(): Boolean = CdsDataKt.isValid(this)

fun DrivingActualSpeed.isValid(): Boolean = CdsDataKt.isValid(this)

fun DrivingAverageConsumption.isValid(): Boolean = CdsDataKt.isValid(this)

fun ControlSunroof.isValid(): Boolean = CdsDataKt.isValid(this)

fun DrivingParkingBrake.isValid(): Boolean = CdsDataKt.isValid(this)

fun ControlConvertibleTopPosition.isValid(): Boolean = CdsDataKt.isValid(this)

fun DrivingGear.isValid(): Boolean = CdsDataKt.isValid(this)
