/*
 * Acts as a bound mutable property reference to the activity's subscription property, so code
 * working through the KProperty API can read or replace its CompositeSubscription.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import rx.subscriptions.CompositeSubscription
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to the activity's subscription property
internal class BCOSingleTripPopupCarActivityOnDestroyClosure(private val activity: BCOSingleTripPopupCarActivity) :
	MutablePropertyReference0(activity) {

	override val name: String
		get() = "subscription"

	override fun getOwner(): KDeclarationContainer =
		Reflection.getOrCreateKotlinClass(BCOSingleTripPopupCarActivity::class.java)

	/**
	 * JVM getter descriptor: a no-argument getSubscription returning
	 * rx.subscriptions.CompositeSubscription.
	 */
	override fun getSignature(): String = "getSubscription()Lrx/subscriptions/CompositeSubscription;"

	override fun get(): Any? = activity.subscription

	override fun set(value: Any?) {
		// The cast target is non-nullable, so a null or any other type throws ClassCastException
		// and leaves the field unchanged.
		activity.subscription = value as CompositeSubscription
	}
}
