/*
 * Holds the fragment, its ConnectionEvent and an optional tag, and turns injected values into
 * concrete implementations for the fragment's graph. Each provide method first rejects null
 * arguments through Kotlin intrinsics. It then constructs a new object and returns it typed as its
 * interface, so repeated calls never share instances. The stored state enters only two methods:
 * webApp and fragmentTag go into the URL builder, and the fragment goes into the user-agent
 * settings.
 */
package de.prinolix.bmw.humorbot50.di.module;

import android.content.Context;
import android.content.res.Resources;

import de.prinolix.bmw.humorbot50.ConnectionEvent;
import de.prinolix.bmw.humorbot50.bridge.BridgeDispatcher;
import de.prinolix.bmw.humorbot50.bridge.CommunicationBridge;
import de.prinolix.bmw.humorbot50.config.Configuration;
import de.prinolix.bmw.humorbot50.configuration.DefaultWebViewConfigurator;
import de.prinolix.bmw.humorbot50.configuration.WebViewConfigurator;
import de.prinolix.bmw.humorbot50.device.DeviceInfo;
import de.prinolix.bmw.humorbot50.device.DeviceInformation;
import de.prinolix.bmw.humorbot50.device.LocaleInfo;
import de.prinolix.bmw.humorbot50.device.LocaleProvider;
import de.prinolix.bmw.humorbot50.gateway.DomainNames;
import de.prinolix.bmw.humorbot50.gateway.DomainResolver;
import de.prinolix.bmw.humorbot50.gateway.DomainSource;
import de.prinolix.bmw.humorbot50.gateway.WebUrlBuilder;
import de.prinolix.bmw.humorbot50.messaging.WebMessageLink;
import de.prinolix.bmw.humorbot50.messaging.WebMessageLinkImpl;
import de.prinolix.bmw.humorbot50.session.UserAgentProvider;
import de.prinolix.bmw.humorbot50.session.UserSettings;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;
import de.prinolix.bmw.humorbot50.user_interface.presenter.ViewStateTransitions;
import de.prinolix.bmw.humorbot50.user_interface.presenter.ViewStateTransitionsImpl;
import de.prinolix.bmw.humorbot50.web.client.factory.DefaultWebKitComponentsFactory;
import de.prinolix.bmw.humorbot50.web.client.factory.WebKitComponentsFactory;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class FragmentModule {

    private final Humorbot50Fragment fragment;
    private final ConnectionEvent webApp;
    /**
     * May be null, since it is never checked here, and it is only forwarded to WebUrlBuilder.
     */
    private final String fragmentTag;

    /**
     * fragment and webApp are required, and a null one throws from the intrinsic before any field
     * is assigned.
     */
    public FragmentModule(Humorbot50Fragment fragment, ConnectionEvent webApp, String fragmentTag) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(webApp, "webApp");
        this.fragment = fragment;
        this.webApp = webApp;
        this.fragmentTag = fragmentTag;
    }

    /**
     * The result is what GatewayUrlProviderFactory returns on each get(), so every consumer asking
     * through that factory receives its own resolver.
     */
    public final DomainNames provideGatewayUrlProvider(Configuration configuration, Resources resources) {
        Intrinsics.checkParameterIsNotNull(configuration, "configuration");
        Intrinsics.checkParameterIsNotNull(resources, "resources");

        return (DomainNames) new DomainResolver(configuration, resources);
    }

    /**
     * The URL builder receives configuration.getBrand() rather than the whole configuration, along
     * with the stored webApp and fragmentTag. A null tag passes through unchecked.
     */
    public final DomainSource provideWebAppUrlProvider(Configuration configuration,
                                                       DomainNames gatewayUrlProvider,
                                                       Resources resources,
                                                       LocaleProvider deviceInformationProvider) {
        Intrinsics.checkParameterIsNotNull(configuration, "configuration");
        Intrinsics.checkParameterIsNotNull(gatewayUrlProvider, "gatewayUrlProvider");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        Intrinsics.checkParameterIsNotNull(deviceInformationProvider, "deviceInformationProvider");

        return (DomainSource) new WebUrlBuilder(webApp,
                configuration.getBrand(),
                gatewayUrlProvider,
                fragmentTag,
                resources,
                deviceInformationProvider);
    }

    /**
     * Within the component's wiring, the settings arrive through WebAppConfigurationFactory from
     * provideWebAppConfigurationProvider, so they already hold this module's fragment.
     */
    public final BridgeDispatcher provideCommunicationBridge(UserSettings webAppConfigurationProvider, Context context) {
        Intrinsics.checkParameterIsNotNull(webAppConfigurationProvider, "webAppConfigurationProvider");
        Intrinsics.checkParameterIsNotNull(context, "context");

        return (BridgeDispatcher) new CommunicationBridge(webAppConfigurationProvider, context);
    }

    /**
     * Wraps the given dispatcher and uses none of this module's state.
     */
    public final WebMessageLink provideWebPortCommunicator(BridgeDispatcher communicationBridge) {
        Intrinsics.checkParameterIsNotNull(communicationBridge, "communicationBridge");

        return (WebMessageLink) new WebMessageLinkImpl(communicationBridge);
    }

    /**
     * Pairs the HTTP client with the message link. The client comes from ConfigurationModule and
     * is not created here.
     */
    public final WebKitComponentsFactory provideWebKitComponentsFactory(OkHttpClient okHttpClient,
                                                                        WebMessageLink webPortCommunicator) {
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(webPortCommunicator, "webPortCommunicator");

        return (WebKitComponentsFactory) new DefaultWebKitComponentsFactory(okHttpClient, webPortCommunicator);
    }

    /**
     * Gathers the component factory, URL source and settings into one configurator. All three are
     * checked for null first.
     */
    public final WebViewConfigurator provideWebAppComponents(WebKitComponentsFactory webKitComponentsFactory,
                                                             DomainSource webAppUrlProvider,
                                                             UserSettings webAppConfigurationProvider) {
        Intrinsics.checkParameterIsNotNull(webKitComponentsFactory, "webKitComponentsFactory");
        Intrinsics.checkParameterIsNotNull(webAppUrlProvider, "webAppUrlProvider");
        Intrinsics.checkParameterIsNotNull(webAppConfigurationProvider, "webAppConfigurationProvider");

        return (WebViewConfigurator) new DefaultWebViewConfigurator(webKitComponentsFactory,
                webAppUrlProvider,
                webAppConfigurationProvider);
    }

    /**
     * Needs no inputs and no module state, and every call returns a new ViewStateTransitionsImpl.
     */
    public final ViewStateTransitions providePresenter() {
        return (ViewStateTransitions) new ViewStateTransitionsImpl();
    }

    /**
     * Only the context is used; the stored fragment is not.
     */
    public final DeviceInformation provideAndroidInformationProvider(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        return (DeviceInformation) new DeviceInfo(context);
    }

    /**
     * Uses whichever DeviceInformation the caller passes, as is; this method creates none.
     */
    public final LocaleProvider provideDeviceInformationProvider(Resources resources,
                                                                 DeviceInformation androidInformationProvider) {
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        Intrinsics.checkParameterIsNotNull(androidInformationProvider, "androidInformationProvider");

        return (LocaleProvider) new LocaleInfo(resources, androidInformationProvider);
    }

    /**
     * This is the only method that passes the stored fragment on, so the returned
     * UserAgentProvider holds a reference to it along with the four checked arguments.
     */
    public final UserSettings provideWebAppConfigurationProvider(DomainNames gatewayUrlProvider,
                                                                 LocaleProvider deviceInformationProvider,
                                                                 Configuration configuration,
                                                                 Context context) {
        Intrinsics.checkParameterIsNotNull(gatewayUrlProvider, "gatewayUrlProvider");
        Intrinsics.checkParameterIsNotNull(deviceInformationProvider, "deviceInformationProvider");
        Intrinsics.checkParameterIsNotNull(configuration, "configuration");
        Intrinsics.checkParameterIsNotNull(context, "context");

        return (UserSettings) new UserAgentProvider(gatewayUrlProvider,
                deviceInformationProvider,
                configuration,
                fragment,
                context);
    }
}
