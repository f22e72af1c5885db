/*
 * A mutable property reference bound to one activity instance. It reads and writes that activity's
 * subscription field through the stored receiver, and reports its name, owner class and getter
 * signature.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import rx.subscriptions.CompositeSubscription
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class BCODestinationListCarActivityOnDestroyClosure(activity: BCODestinationListCarActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (this.receiver as BCODestinationListCarActivity).subscription

    /**
     * The cast throws for any value that is not a CompositeSubscription, so only that type can be
     * stored.
     */
    override fun set(value: Any?) {
        (this.receiver as BCODestinationListCarActivity).subscription = value as CompositeSubscription
    }

    override val name: String get() = "subscription"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BCODestinationListCarActivity::class.java)

    /**
     * JVM descriptor of the getter, matching the property's CompositeSubscription type.
     */
    override fun getSignature() = "getSubscription()Lrx/subscriptions/CompositeSubscription;"
}
