/*
 * Exposes the subscription property of one BCOActivityCarActivity as a Kotlin property reference:
 * the constructor's activity becomes the base class's receiver, and every get or set here reads or
 * writes that activity's field.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import rx.subscriptions.CompositeSubscription

// Mutable reference to the activity's subscription property
internal class BCOActivityCarActivityOnDestroyClosure(activity: BCOActivityCarActivity) :
        MutablePropertyReference0(activity)
{
    override fun get(): Any? {
        return (receiver as BCOActivityCarActivity).subscription
    }

    /**
     * The cast means a null value or any value that is not a CompositeSubscription throws instead
     * of being stored.
     */
    override fun set(value: Any?) {
        (receiver as BCOActivityCarActivity).subscription = value as CompositeSubscription
    }

    override val name: String get() {
        return "subscription"
    }

    override fun getOwner(): KDeclarationContainer {
        return BCOActivityCarActivity::class
    }

    override fun getSignature(): String {
        // JVM descriptor of the no-argument getter that returns a CompositeSubscription.
        return "getSubscription()Lrx/subscriptions/CompositeSubscription;"
    }
}
