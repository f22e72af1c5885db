/*
 * Supplies the card template content store through
 * CardTemplatesModule.provideCardTemplatesContentDb. That method creates a new
 * CardTemplateContentDb on each call, so repeated provide() calls hand out separate store objects
 * unless a caching provider wraps this factory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.content.store.CardTemplateContentStore;

public final class CardTemplatesContentDbFactory implements Factory {
    private final CardTemplatesModule module;

    @Override
    public Object get() {
        return provide();
    }

    public CardTemplatesContentDbFactory(CardTemplatesModule module) {
        assert module != null;
        this.module = module;
    }

    public CardTemplateContentStore provide() {
        return Preconditions.checkNotNull(module.provideCardTemplatesContentDb(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardTemplateContentStore> create(CardTemplatesModule module) {
        return new CardTemplatesContentDbFactory(module);
    }
}
