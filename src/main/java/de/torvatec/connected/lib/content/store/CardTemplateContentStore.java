package de.torvatec.connected.lib.content.store;

import de.torvatec.connected.lib.database.tables.CardTemplateContentTable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Contract for storage of card template content.
 */
public interface CardTemplateContentStore {

  /**
   * Observes all cached card template content items.
   */
  public abstract Observable<List<CardTemplateContentTable>> observeAll();

  /**
   * Loads the cached card template content items marked as pending delete.
   */
  public abstract Single<List<CardTemplateContentTable>> observePendingDeletes();

  /**
   * Replaces all cached items with the provided list.
   */
  public abstract void replaceAll(List<CardTemplateContentTable> contents);

  /**
   * Removes a card template content by its id.
   */
  public abstract void deleteById(String itemId);

  /**
   * Marks a card content as pending delete.
   */
  public abstract void markPendingDelete(String itemId);

  /**
   * Removes all cached card contents.
   */
  public abstract void deleteAll();
}
