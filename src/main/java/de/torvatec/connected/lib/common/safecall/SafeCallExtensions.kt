/*
 * Gives Kotlin callers extension and top-level forms of the car calls for activities, the
 * application, lists, adapters, widgets, labels and buttons. Each passes its receiver as the first
 * argument, so a nullable receiver reaches the Java util as it is, and the util's result is
 * returned unchanged. Several calls exist under two names, a plain one and a safe-prefixed one,
 * with the same body. Java code calls them as static methods of SafeCallExtensionsKt.
 */
@file:JvmName("SafeCallExtensionsKt")

package de.torvatec.connected.lib.common.safecall

import android.os.Bundle
import com.sysalio.connected.ui.CarActivity
import com.sysalio.connected.CarApplication
import com.sysalio.connected.ui.widget.CarButton
import com.sysalio.connected.ui.widget.CarLabel
import com.sysalio.connected.ui.widget.CarList
import com.sysalio.connected.ui.widget.CarListAdapter
import com.sysalio.connected.ui.widget.CarWidget

// Kotlin forms of the null-safe car calls in this package's Java utils; each one hands on to them.

fun CarActivity?.runOnCarThread(func: () -> Unit): Unit? = CarActivityUtils.runOnCarThread(this, func)

/**
 * This function and the CarActivity? extension above both compile to a static
 * runOnCarThread(CarActivity, Function0), so without this name the file would not compile; Java
 * callers use runOnCarThreadOf.
 */
@JvmName("runOnCarThreadOf")
fun runOnCarThread(activity: CarActivity?, func: () -> Unit): Unit? = CarActivityUtils.runOnCarThread(activity, func)

fun CarApplication?.runOnCarThread(func: () -> Unit) = CarAppUtils.runOnCarThread(this, func)

fun CarApplication?.runOnCarThreadWithError(func: () -> Unit, error: (Exception) -> Unit) =
        CarAppUtils.runOnCarThreadWithError(this, func, error)

fun CarApplication?.runIfEnabled(enabled: Boolean, func: () -> Unit) = CarAppUtils.runIfEnabled(this, enabled, func)

fun <T : CarActivity> CarActivity?.openState(clazz: Class<T>, state: Int, bundle: Bundle? = null) =
        CarActivityUtils.openState(this, clazz, state, bundle)

fun CarActivity?.launchActivity(aClass: Class<out CarActivity>, bundle: Bundle?) {
    CarActivityUtils.launchActivity(this, aClass, bundle)
}

/**
 * Goes through launchActivity in this file, so both names take the same path.
 */
fun CarActivity?.safeStartActivity(aClass: Class<out CarActivity>, bundle: Bundle?) = launchActivity(aClass, bundle)

fun <T> updateItem(adapter: CarListAdapter<T>, index: Int, item: T) = CarListAdapterUtils.updateItem(adapter, index, item)

fun <T> CarListAdapter<T>.safeUpdateItem(index: Int, item: T) = CarListAdapterUtils.updateItem(this, index, item)

fun setVisible(widget: CarWidget?, visible: Boolean) = CarWidgetUtils.setVisible(widget, visible)

fun CarWidget?.safeSetVisible(visible: Boolean) = CarWidgetUtils.setVisible(this, visible)

fun CarWidget?.safeHide() = CarWidgetUtils.hide(this)

/**
 * The spread operator hands the arguments on one by one; without it the whole array would arrive
 * as a single format argument.
 */
fun setTextWithArgs(label: CarLabel?, textRes: Int, vararg args: Any?) =
        CarLabelUtils.setTextWithArgs(label, textRes, *args)

fun CarLabel?.safeStopWaiting() = CarLabelUtils.stopWaiting(this)

fun <T> CarList?.setAdapter(adapter: CarListAdapter<T>) = CarListUtils.setAdapter(this, adapter)

fun <T> CarList?.safeSetAdapter(adapter: CarListAdapter<T>) = CarListUtils.setAdapter(this, adapter)

fun CarList?.setOnItemClickListener(func: (CarList, Int) -> Unit) = CarListUtils.setOnItemClickListener(this, func)

fun CarList?.safeSetOnItemClickListener(func: (CarList, Int) -> Unit) = CarListUtils.setOnItemClickListener(this, func)

fun CarList?.setOnItemSelectedListener(func: (CarList, Int) -> Unit) = CarListUtils.setOnItemSelectedListener(this, func)

fun CarList?.safeSetOnItemSelectedListener(func: (CarList, Int) -> Unit) =
        CarListUtils.setOnItemSelectedListener(this, func)

/**
 * Because text has a default but imageID after it does not, a caller leaving out text must name
 * imageID, as in updateContentPreview(imageID = id).
 */
fun CarList?.updateContentPreview(text: String? = null, imageID: Int) = CarListUtils.updateContentPreview(this, text, imageID)

fun CarButton?.setOnClick(func: () -> Unit) = CarButtonUtils.setOnClick(this, func)
