/*
 * Constructs the card-template pieces: a content store, the two content factories, and a
 * repository that combines them with the driver API, a session and the login state. The class and
 * its methods are final, and each no-argument method returns a new object per call. The repository
 * method only assembles what it is given, so sharing one store across repositories is up to the
 * caller.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.driver.IDriverApi;
import de.torvatec.connected.lib.content.CardTemplateContent;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.content.CardTemplateRepositoryImpl;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.content.store.CardTemplateContentDb;
import de.torvatec.connected.lib.content.store.CardTemplateContentStore;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.database.tables.CardTemplateContentTable;

public final class CardTemplatesModule {

    public final CardTemplateContentStore provideCardTemplatesContentDb() {
        return new CardTemplateContentDb();
    }

    public final CardTemplateContent.Factory provideCardTemplateContentFactory() {
        return new CardTemplateContent.Factory();
    }

    public final CardTemplateContentTable.Factory provideCardTemplateContentTableFactory() {
        return new CardTemplateContentTable.Factory();
    }

    public final CardTemplateRepository provideCardTemplatesRepository(IDriverApi driverApi,
            CardTemplateContentStore cardTemplatesContentDb, Session2 eventsProvider,
            CardTemplateContent.Factory cardTemplateContentFactory,
            CardTemplateContentTable.Factory cardTemplateContentTableFactory,
            LoginState userProfile) {
        // eventsProvider is the Session2 and userProfile is the LoginState. All six values reach
        // the repository in the same order they arrive here.
        return new CardTemplateRepositoryImpl(driverApi, cardTemplatesContentDb, eventsProvider,
                cardTemplateContentFactory, cardTemplateContentTableFactory, userProfile);
    }
}
