/*
 * Defines the shared read-only shape of a card's template content, which is an id, a creation
 * date, an action name and an action URL. It also has a factory that turns one stored table row
 * into a concrete content object. The factory picks the subtype from the row's type and checks
 * that the fields that subtype needs are present. A row that fits neither shape is rejected with
 * an IllegalArgumentException. Subclasses reach the private constructor only through the public
 * one that takes a marker.
 */
package de.torvatec.connected.lib.content;

import de.torvatec.connected.lib.database.tables.CardTemplateContentTable;
import de.torvatec.connected.lib.database.tables.TemplateType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * Card template content shown on a card.
 */

public abstract class CardTemplateContent {

    /**
     * Private, so a subclass can only get here through the marker constructor below.
     */
    private CardTemplateContent() {}

    /**
     * The marker argument is never read, so passing null is enough, as RichTemplateContent does.
     */
    public CardTemplateContent(DefaultConstructorMarker marker) {
        this();
    }

    public abstract String getId();

    public abstract Date getCreationDate();

    public abstract String getActionName();

    public abstract String getActionUrl();

    /**
     * Factory to create new card template content items.
     */
    public static final class Factory {

        /**
         * Creates card template content based on data in a {@link CardTemplateContentTable}
         *
         * @throws IllegalArgumentException if the table item can't be mapped to a {@link CardTemplateContent}) (e.g. due to missing data)
         */
        public final CardTemplateContent create(CardTemplateContentTable cardTemplateContentTable) {
            // Fails on a null row before any getter is called.
            Intrinsics.checkParameterIsNotNull(cardTemplateContentTable, "cardTemplateContentTable");

            String title = cardTemplateContentTable.getTitle();
            String imageUrl = cardTemplateContentTable.getImageUrl();

            String title1 = cardTemplateContentTable.getTitle1();
            String title2 = cardTemplateContentTable.getTitle2();
            String subtitle = cardTemplateContentTable.getSubtitle();
            Date dateTime = cardTemplateContentTable.getDateTime();

            // A SIMPLE row needs a title and an image URL, while the subtitle may stay null.
            // Example: a SIMPLE row with a title but a null imageUrl does not match here and is
            // not RICH, so it falls through to the exception.
            if (cardTemplateContentTable.getType() == TemplateType.SIMPLE && title != null && imageUrl != null) {
                return new SimpleTemplateContent(
                        cardTemplateContentTable.getId(),
                        cardTemplateContentTable.getCreationDate(),
                        cardTemplateContentTable.getActionName(),
                        cardTemplateContentTable.getActionUrl(),
                        title,
                        subtitle,
                        imageUrl
                );
            } else if (cardTemplateContentTable.getType() == TemplateType.RICH && title1 != null && title2 != null && subtitle != null && dateTime != null) {
                // A RICH row needs title1, title2, subtitle and dateTime; the data and label
                // values are passed on even when they are null.
                return new RichTemplateContent(cardTemplateContentTable.getId(),
                        cardTemplateContentTable.getCreationDate(),
                        cardTemplateContentTable.getActionName(),
                        cardTemplateContentTable.getActionUrl(),
                        title1,
                        title2,
                        subtitle,
                        dateTime,
                        cardTemplateContentTable.getData1(),
                        cardTemplateContentTable.getData2(),
                        cardTemplateContentTable.getDataLabel1(),
                        cardTemplateContentTable.getDataLabel2());
            } else {
                // Also reached when the type is neither SIMPLE nor RICH; the message embeds the
                // row's toString.
                throw new IllegalArgumentException("Invalid card template content from database: " + cardTemplateContentTable);
            }
        }

    }

}
