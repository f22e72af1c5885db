/*
 * Base class for view models that keeps the last Android Bundle handed to it and offers a logger
 * named a4a. The logger sits behind a Kotlin Lazy built from BCOViewModelLoggerFunction, so the
 * slf4j lookup runs on the first getLogger call, not at construction.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal;

import android.os.Bundle;

import de.torvatec.connected.lib.a4a.common.internal.SafeObservableSupport;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.slf4j.Logger;

public abstract class BCOViewModel extends SafeObservableSupport implements IBCOViewModel {

    /**
     * LazyKt.lazy with only an initializer uses synchronized initialization, so concurrent first
     * calls still create one logger per instance.
     */
    private final Lazy logger$delegate = LazyKt.lazy((Function0) BCOViewModelLoggerFunction.INSTANCE);
    /**
     * Kotlin property metadata for the delegated logger property; getLogger indexes its entry 0.
     */
    static final KProperty[] propertyDelegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BCOViewModel.class), "logger", "getLogger()Lorg/slf4j/Logger;"))};

    @Override
    public void setLastBundle(Bundle bundle) {
        this.lastBundle = bundle;
    }

    @Override
    public Bundle getLastBundle() {
        return lastBundle;
    }

    protected final Logger getLogger() {
        Lazy lazy$delegate = logger$delegate;
        KProperty property = propertyDelegates[0];
		return (Logger) lazy$delegate.getValue();
    }

    /**
     * Null until setLastBundle runs; the reference is stored as given, so the caller's Bundle
     * object is shared.
     */
    private Bundle lastBundle;
}
