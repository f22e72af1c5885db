/*
 * Keeps one process-wide dependency graph in a shared instance. initialize builds the app-level
 * component from a context and a configuration. createFragmentComponent then derives a
 * per-fragment component from it, and clear drops the last fragment component. initialize must run
 * before createFragmentComponent, because the stored factory is null until then.
 */
package de.prinolix.bmw.humorbot50.di;

import android.content.Context;

import de.prinolix.bmw.humorbot50.ConnectionEvent;
import de.prinolix.bmw.humorbot50.config.Configuration;
import de.prinolix.bmw.humorbot50.di.component.FragmentComponent;
import de.prinolix.bmw.humorbot50.di.component.FragmentComponentFactory;
import de.prinolix.bmw.humorbot50.di.component.HumorbotComponentImpl;
import de.prinolix.bmw.humorbot50.di.module.AppModule;
import de.prinolix.bmw.humorbot50.di.module.ConfigurationModule;
import de.prinolix.bmw.humorbot50.di.module.FragmentModule;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentHolder {

    /**
     * This field is static, so every user of INSTANCE shares one value. Only initialize sets it,
     * and a second call replaces the earlier component.
     */
    private static FragmentComponentFactory humorbotComponent;
    /**
     * Holds only the most recently created fragment component, and each create call overwrites it.
     */
    private static FragmentComponent fragmentComponent;
    public static final ComponentHolder INSTANCE = new ComponentHolder();

    private ComponentHolder() {
    }

    public final void initialize(Context context, Configuration configuration) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(configuration, "configuration");
        FragmentComponentFactory component = HumorbotComponentImpl
                .builder()
                .setAppModule(new AppModule(context))
                .setConfigurationModule(new ConfigurationModule(configuration))
                .build();
        Intrinsics.checkExpressionValueIsNotNull(component, "DaggerHumorbotComponent.…on))\n            .build()");
        humorbotComponent = component;
    }

    public final FragmentComponent createFragmentComponent(Humorbot50Fragment fragment, ConnectionEvent webApp, String fragmentTag) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(webApp, "webApp");
        FragmentComponentFactory component = humorbotComponent;
        // A null here means initialize has not run. The Kotlin intrinsic then throws an
        // UninitializedPropertyAccessException naming the property.
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("humorbotComponent");
        }

        // fragmentTag is not null-checked and reaches FragmentModule as is. Nothing is injected
        // yet: the caller still has to call injectFragment on the returned component.
        fragmentComponent = component.createFragmentComponent(new FragmentModule(fragment, webApp, fragmentTag));
        return fragmentComponent;
    }

    public final void clear() {
        // Only the fragment component is released. The app-level factory stays, so later fragments
        // need no new initialize call.
        fragmentComponent = (FragmentComponent) null;
    }
}
