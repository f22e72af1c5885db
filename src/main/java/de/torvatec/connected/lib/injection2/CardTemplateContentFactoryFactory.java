/*
 * Supplies a CardTemplateContent.Factory by calling
 * CardTemplatesModule.provideCardTemplateContentFactory on every get() or provide(). That final
 * module method returns a new object, so each call yields a fresh instance and the null check
 * cannot fail.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.content.CardTemplateContent;

public final class CardTemplateContentFactoryFactory implements Factory {
    private final CardTemplatesModule module;

    @Override
    public Object get() {
        return provide();
    }

    public CardTemplateContentFactoryFactory(CardTemplatesModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public CardTemplateContent.Factory provide() {
        return Preconditions.checkNotNull(module.provideCardTemplateContentFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardTemplateContent.Factory> create(CardTemplatesModule module) {
        return new CardTemplateContentFactoryFactory(module);
    }
}
