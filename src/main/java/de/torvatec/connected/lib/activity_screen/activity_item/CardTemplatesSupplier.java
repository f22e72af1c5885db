/*
 * Lazy initializer that returns the repository's card template stream unchanged.
 * ActivityItemsRepository's lazy value invokes it once and caches the result.
 */
package de.torvatec.connected.lib.activity_screen.activity_item;

import de.torvatec.connected.lib.content.CardTemplateContent;
import de.torvatec.connected.lib.content.CardTemplateRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;

import java.util.Collection;

final class CardTemplatesSupplier extends Lambda implements Function0
{
	final CardTemplateRepository repository;

	@Override
	public Object invoke()
	{
		return this.getCardTemplatesContent();
	}

	public final Observable<Collection<CardTemplateContent>> getCardTemplatesContent()
	{
		return this.repository.observeCardTemplates();
	}

	CardTemplatesSupplier(CardTemplateRepository repository)
	{
		// Arity 0 matches Function0.
		super(0);
		this.repository = repository;
	}
}
