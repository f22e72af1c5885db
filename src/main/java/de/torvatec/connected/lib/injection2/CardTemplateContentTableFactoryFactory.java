/*
 * Supplies a CardTemplateContentTable.Factory through
 * CardTemplatesModule.provideCardTemplateContentTableFactory. Because that final method constructs
 * a new object, every provide() returns a separate instance and never null.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.database.tables.CardTemplateContentTable;

public final class CardTemplateContentTableFactoryFactory
        implements Factory {
    private final CardTemplatesModule module;

    @Override
    public Object get() {
        return provide();
    }

    public CardTemplateContentTableFactoryFactory(CardTemplatesModule module) {
        // With assertions disabled, a null module passes here and fails at the first provide().
        assert module != null;
        this.module = module;
    }

    public CardTemplateContentTable.Factory provide() {
        return Preconditions.checkNotNull(module.provideCardTemplateContentTableFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardTemplateContentTable.Factory> create(CardTemplatesModule module) {
        return new CardTemplateContentTableFactoryFactory(module);
    }
}
