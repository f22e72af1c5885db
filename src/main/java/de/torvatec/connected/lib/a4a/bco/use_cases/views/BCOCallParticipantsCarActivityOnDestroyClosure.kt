/*
 * Exposes the subscription property of one BCOCallParticipantsCarActivity as a mutable property
 * reference bound to that instance. get reads the field and set writes it, casting to
 * CompositeSubscription, which throws for null or any other type; name, owner and signature
 * describe that property's getter for reflection.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import rx.subscriptions.CompositeSubscription

internal class BCOCallParticipantsCarActivityOnDestroyClosure(activity: BCOCallParticipantsCarActivity) :
        MutablePropertyReference0(activity) {

    override fun get(): Any? {
        return (receiver as BCOCallParticipantsCarActivity).subscription
    }

    override fun set(value: Any?) {
        (receiver as BCOCallParticipantsCarActivity).subscription = value as CompositeSubscription
    }

    override val name: String
        get() = "subscription"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BCOCallParticipantsCarActivity::class.java)
    }

    override fun getSignature(): String {
        return "getSubscription()Lrx/subscriptions/CompositeSubscription;"
    }

}
