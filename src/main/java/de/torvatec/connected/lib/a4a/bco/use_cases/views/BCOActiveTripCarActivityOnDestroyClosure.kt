/*
 * Exposes the activity's subscription property as a bound mutable property reference. Get and set
 * read and write it on the activity given as receiver, while owner, name and signature describe
 * the getter, which returns a CompositeSubscription.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import rx.subscriptions.CompositeSubscription

internal class BCOActiveTripCarActivityOnDestroyClosure(activity: BCOActiveTripCarActivity) : MutablePropertyReference0(activity) {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BCOActiveTripCarActivity::class.java)
    }

    override val name: String get() {
        return "subscription"
    }

    override fun getSignature(): String {
        return "getSubscription()Lrx/subscriptions/CompositeSubscription;"
    }

    override fun get(): Any? {
        return (receiver as BCOActiveTripCarActivity).subscription
    }

    /**
     * The cast means a null or non-CompositeSubscription value throws instead of being stored.
     */
    override fun set(value: Any?) {
        (receiver as BCOActiveTripCarActivity).subscription = value as CompositeSubscription
    }
}
