/*
 * Activity item holding one card template content. Equality, hash and string form come only from
 * that content, so two wrappers of equal contents compare equal.
 */
package de.torvatec.connected.lib.activity_screen.activity_item;

import de.torvatec.connected.lib.content.CardTemplateContent;

import kotlin.jvm.internal.Intrinsics;

public final class CardTemplateContentWrapper extends ActivityItem
{
	private final CardTemplateContent cardTemplateContent;

	public final CardTemplateContent getCardTemplateContent()
	{
		return this.cardTemplateContent;
	}

	public CardTemplateContentWrapper(CardTemplateContent cardTemplateContent)
	{
		super(null);
		this.cardTemplateContent = cardTemplateContent;
	}

	@Override
	public String toString()
	{
		return "CardTemplateContentWrapper(cardTemplateContent=" + this.cardTemplateContent + ")";
	}

	@Override
	public int hashCode()
	{
		CardTemplateContent content = this.cardTemplateContent;
		// A null content hashes to 0.
		return content != null ? content.hashCode() : 0;
	}

	@Override
	public boolean equals(Object other)
	{
		// After the identity shortcut, equality needs the same wrapper class and contents equal
		// under Intrinsics.areEqual, which treats two nulls as equal.
		if (this != other)
		{
			if (other instanceof CardTemplateContentWrapper)
			{
				CardTemplateContentWrapper wrapper = (CardTemplateContentWrapper) other;
				if (Intrinsics.areEqual(this.cardTemplateContent, wrapper.cardTemplateContent))
				{
					return true;
				}
			}

			return false;
		}
		else
		{
			return true;
		}
	}
}
