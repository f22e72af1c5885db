/*
 * Supplies the destination categories that are currently available.
 */
package de.torvatec.connected.lib.destinations.source.categories;

import de.torvatec.connected.lib.destinations.model.DestinationCategory;

import java.util.List;

public interface CategoryProvider {

    List<DestinationCategory> getCategories();

}
