/*
 * Carries the application Context into the graph and derives Resources from a supplied context.
 */
package de.prinolix.bmw.humorbot50.di.module;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {

    private final Context context;

    public AppModule(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Uses the argument, not the stored field. ResourcesFactory passes its context provider's
     * value, which is that field, and null resources throw.
     */
    public final Resources provideResources(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        return resources;
    }
}
