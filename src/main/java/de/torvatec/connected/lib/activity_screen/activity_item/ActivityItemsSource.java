/*
 * Supplies the activity screen's items as a stream of collections.
 */
package de.torvatec.connected.lib.activity_screen.activity_item;

import io.reactivex.Observable;

import java.util.Collection;

public interface ActivityItemsSource
{
	Observable<Collection<ActivityItem>> getItems();
}
