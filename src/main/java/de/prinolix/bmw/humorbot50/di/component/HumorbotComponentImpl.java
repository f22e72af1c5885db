/*
 * Wires a two-level dependency graph from Dagger providers. The builder takes an AppModule and a
 * ConfigurationModule, and the constructor turns them into four app-level providers. Each
 * createFragmentComponent call then builds an inner component that joins those providers with a
 * FragmentModule into a chain of fragment-level factories, ending in a members injector. Every
 * provider is captured by reference when a factory is created, so it must be assigned before any
 * factory that takes it. Factories such as GatewayUrlProviderFactory keep no instance, so
 * gatewayUrlProvider, which two factories use, is rebuilt for each of them.
 */
package de.prinolix.bmw.humorbot50.di.component;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import de.prinolix.bmw.humorbot50.bridge.BridgeDispatcher;
import de.prinolix.bmw.humorbot50.config.Configuration;
import de.prinolix.bmw.humorbot50.device.DeviceInformation;
import de.prinolix.bmw.humorbot50.device.LocaleProvider;
import de.prinolix.bmw.humorbot50.di.module.AndroidInformationFactory;
import de.prinolix.bmw.humorbot50.di.module.ApiServiceFactory;
import de.prinolix.bmw.humorbot50.di.module.AppModule;
import de.prinolix.bmw.humorbot50.di.module.CommunicationBridgeFactory;
import de.prinolix.bmw.humorbot50.di.module.ConfigurationFactory;
import de.prinolix.bmw.humorbot50.di.module.ConfigurationModule;
import de.prinolix.bmw.humorbot50.di.module.ContextFactory;
import de.prinolix.bmw.humorbot50.di.module.DeviceInformationFactory;
import de.prinolix.bmw.humorbot50.di.module.FragmentModule;
import de.prinolix.bmw.humorbot50.di.module.GatewayUrlProviderFactory;
import de.prinolix.bmw.humorbot50.di.module.HttpClientFactory;
import de.prinolix.bmw.humorbot50.di.module.ParserFactory;
import de.prinolix.bmw.humorbot50.di.module.PresenterFactory;
import de.prinolix.bmw.humorbot50.di.module.ResourcesFactory;
import de.prinolix.bmw.humorbot50.di.module.ResultFactory;
import de.prinolix.bmw.humorbot50.di.module.SessionFactory;
import de.prinolix.bmw.humorbot50.di.module.WebAppConfigurationFactory;
import de.prinolix.bmw.humorbot50.gateway.DomainNames;
import de.prinolix.bmw.humorbot50.gateway.DomainSource;
import de.prinolix.bmw.humorbot50.session.UserSettings;
import de.prinolix.bmw.humorbot50.user_interface.base.BaseFragmentMembersInjector;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;
import de.prinolix.bmw.humorbot50.user_interface.presenter.ViewStateTransitions;
import de.prinolix.bmw.humorbot50.messaging.WebMessageLink;
import de.prinolix.bmw.humorbot50.web.client.factory.WebKitComponentsFactory;
import de.prinolix.bmw.humorbot50.configuration.WebViewConfigurator;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class HumorbotComponentImpl implements FragmentComponentFactory {
    private Provider<OkHttpClient> httpClientProvider;
    private Provider<Configuration> configurationProvider;
    private Provider<Context> contextProvider;
    private Provider<Resources> resourcesProvider;

    private HumorbotComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        httpClientProvider = HttpClientFactory.create(builder.configurationModule);
        configurationProvider = ConfigurationFactory.create(builder.configurationModule);
        contextProvider = ContextFactory.create(builder.appModule);
        // contextProvider must already be set here, because ResourcesFactory keeps the reference
        // it is handed. If these two lines were swapped, it would hold null and fail on its first
        // get().
        this.resourcesProvider = ResourcesFactory.create(builder.appModule, contextProvider);
    }

    /**
     * Each call makes a new, independent fragment graph. Only the four app-level providers are
     * shared between calls.
     */
    @Override
    public FragmentComponent createFragmentComponent(FragmentModule fragmentModule) {
        return new FragmentComponentImpl(fragmentModule);
    }

    /**
     * This is a non-static inner class, so its initialize can read the enclosing component's
     * app-level providers directly.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
        private Provider<DomainNames> gatewayUrlProvider;
        /**
         * The field names do not follow the types: androidInformationProvider holds
         * DeviceInformation, and deviceInformationProvider holds LocaleProvider.
         */
        private Provider<DeviceInformation> androidInformationProvider;
        private Provider<LocaleProvider> deviceInformationProvider;
        private Provider<UserSettings> webAppConfigurationProvider;
        private Provider<BridgeDispatcher> communicationBridge;
        private Provider<WebMessageLink> webPortCommunicator;
        private Provider<WebKitComponentsFactory> webKitComponentsFactory;
        private Provider<DomainSource> webAppUrlProvider;
        private Provider<WebViewConfigurator> webAppComponents;
        private Provider<ViewStateTransitions> presenter;
        private MembersInjector<Humorbot50Fragment> fragmentMembersInjector;

        private final FragmentModule fragmentModule;

        private FragmentComponentImpl(FragmentModule fragmentModule) {
            // A null module is rejected here with a NullPointerException, before any factory
            // captures it.
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            initialize();
        }

        /**
         * Assignments follow dependency order. For example, webAppConfigurationProvider needs
         * gatewayUrlProvider and deviceInformationProvider, and deviceInformationProvider in turn
         * needs androidInformationProvider, so those three lines come first. Moving a line above
         * one of its dependencies would hand that factory a null provider.
         */
        private void initialize() {

            this.gatewayUrlProvider = GatewayUrlProviderFactory.create(fragmentModule, configurationProvider, resourcesProvider);

            this.androidInformationProvider = AndroidInformationFactory.create(fragmentModule, contextProvider);
            this.deviceInformationProvider = DeviceInformationFactory.create(fragmentModule, resourcesProvider, androidInformationProvider);
            this.webAppConfigurationProvider = WebAppConfigurationFactory.create(fragmentModule, gatewayUrlProvider, deviceInformationProvider, configurationProvider, contextProvider);
            this.communicationBridge = CommunicationBridgeFactory.create(fragmentModule, webAppConfigurationProvider, contextProvider);
            this.webPortCommunicator = ApiServiceFactory.create(fragmentModule, communicationBridge);
            this.webKitComponentsFactory = ParserFactory.create(fragmentModule, httpClientProvider, webPortCommunicator);
            this.webAppUrlProvider = SessionFactory.create(fragmentModule, configurationProvider, gatewayUrlProvider, resourcesProvider, deviceInformationProvider);
            // Through its three inputs, webAppComponents transitively reaches every provider above
            // except presenter.
            this.webAppComponents = ResultFactory.create(fragmentModule, webKitComponentsFactory, webAppUrlProvider, webAppConfigurationProvider);
            this.presenter = PresenterFactory.create(fragmentModule);
            // The injector receives only the two top providers, and every other provider is
            // reached through them.
            this.fragmentMembersInjector = BaseFragmentMembersInjector.create(webAppComponents, presenter);
        }

        @Override
        public void injectFragment(Humorbot50Fragment fragment) {
            // The fragment passed here is the one that gets filled. The fragment held in
            // fragmentModule, which is later passed to UserAgentProvider, is a separate reference
            // and is not compared with this one.
            fragmentMembersInjector.injectMembers(fragment);
        }
    }

    public static final class Builder {
        private ConfigurationModule configurationModule;
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Both modules are required, and a missing one fails with IllegalStateException naming
         * that module's canonical class name. ConfigurationModule is checked first, so when both
         * are missing only its message appears.
         */
        public FragmentComponentFactory build() {
            if (configurationModule == null) {
                throw new IllegalStateException(ConfigurationModule.class.getCanonicalName() + " must be set");
            }
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new HumorbotComponentImpl(this);
        }

        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setConfigurationModule(ConfigurationModule configurationModule) {
            this.configurationModule = Preconditions.checkNotNull(configurationModule);
            return this;
        }
    }
}
