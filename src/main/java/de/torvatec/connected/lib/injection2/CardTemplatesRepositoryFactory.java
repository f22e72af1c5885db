/*
 * Builds the CardTemplateRepository. The class holds providers for the six inputs of
 * CardTemplatesModule.provideCardTemplatesRepository, and each provide() queries them in parameter
 * order and passes the values through. Since the module method constructs with new, every call
 * yields a new repository. The content store and the two content factories match the products of
 * the sibling factories in this package, which each build a new object per call, so without
 * caching providers every repository would get its own store.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.driver.IDriverApi;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.content.CardTemplateContent;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.content.store.CardTemplateContentStore;
import de.torvatec.connected.lib.database.tables.CardTemplateContentTable;
import javax.inject.Provider;

public final class CardTemplatesRepositoryFactory implements Factory {
    private final CardTemplatesModule module;

    private final Provider<IDriverApi> driverApiProvider;

    /**
     * Supplies the CardTemplateContentStore, the same type that CardTemplatesContentDbFactory
     * produces.
     */
    private final Provider<CardTemplateContentStore> cardTemplatesContentDbProvider;

    /**
     * The module receives this Session2 as its eventsProvider parameter.
     */
    private final Provider<Session2> session2Provider;

    private final Provider<CardTemplateContent.Factory> cardTemplateContentFactoryProvider;

    private final Provider<CardTemplateContentTable.Factory> cardTemplateContentTableFactoryProvider;

    /**
     * The module receives this LoginState as its userProfile parameter.
     */
    private final Provider<LoginState> loginStateProvider;

    @Override
    public Object get() {
        return provide();
    }

    public CardTemplatesRepositoryFactory(CardTemplatesModule module,
            Provider<IDriverApi> driverApiProvider,
            Provider<CardTemplateContentStore> cardTemplatesContentDbProvider,
            Provider<Session2> session2Provider,
            Provider<CardTemplateContent.Factory> cardTemplateContentFactoryProvider,
            Provider<CardTemplateContentTable.Factory> cardTemplateContentTableFactoryProvider,
            Provider<LoginState> loginStateProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider is kept and
        // fails at provide().
        assert module != null;
        this.module = module;
        assert driverApiProvider != null;
        this.driverApiProvider = driverApiProvider;
        assert cardTemplatesContentDbProvider != null;
        this.cardTemplatesContentDbProvider = cardTemplatesContentDbProvider;
        assert session2Provider != null;
        this.session2Provider = session2Provider;
        assert cardTemplateContentFactoryProvider != null;
        this.cardTemplateContentFactoryProvider = cardTemplateContentFactoryProvider;
        assert cardTemplateContentTableFactoryProvider != null;
        this.cardTemplateContentTableFactoryProvider = cardTemplateContentTableFactoryProvider;
        assert loginStateProvider != null;
        this.loginStateProvider = loginStateProvider;
    }

    public CardTemplateRepository provide() {
        // Providers are asked in argument order, and one that throws prevents the later ones from
        // being asked. Because CardTemplatesModule and this method are final and build with new,
        // the null check does not fail here.
        return Preconditions.checkNotNull(module.provideCardTemplatesRepository(
                driverApiProvider.get(), cardTemplatesContentDbProvider.get(), session2Provider.get(),
                cardTemplateContentFactoryProvider.get(),
                cardTemplateContentTableFactoryProvider.get(), loginStateProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the constructor's parameters in the same order and returns the factory typed as
     * Factory<CardTemplateRepository>.
     */
    public static Factory<CardTemplateRepository> create(CardTemplatesModule module,
            Provider<IDriverApi> driverApiProvider,
            Provider<CardTemplateContentStore> cardTemplatesContentDbProvider,
            Provider<Session2> session2Provider,
            Provider<CardTemplateContent.Factory> cardTemplateContentFactoryProvider,
            Provider<CardTemplateContentTable.Factory> cardTemplateContentTableFactoryProvider,
            Provider<LoginState> loginStateProvider) {
        // Forwards the arguments positionally to the constructor.
        return new CardTemplatesRepositoryFactory(module, driverApiProvider,
                cardTemplatesContentDbProvider, session2Provider, cardTemplateContentFactoryProvider,
                cardTemplateContentTableFactoryProvider, loginStateProvider);
    }
}
