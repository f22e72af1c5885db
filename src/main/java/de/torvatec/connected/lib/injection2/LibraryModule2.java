/*
 * Holds the creation logic the factories call. An instance method wraps a context, a contacts
 * source and analytics in a ContactDestinationSourceImpl. A static method picks an address
 * formatter from a boolean resource.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.address.FullAddressFormatter;
import de.torvatec.connected.lib.common.address.SimpleAddressFormatter;
import de.torvatec.connected.lib.i.contacts.provider.ContactsDataSource;
import de.torvatec.connected.lib.destinations.source.contacts.ContactDestinationSource;
import de.torvatec.connected.lib.destinations.source.contacts.ContactDestinationSourceImpl;

public class LibraryModule2 {

  public ContactDestinationSource createDestinations(
      Context context, ContactsDataSource source,
      Analytics analytics) {
    // Builds a new instance on every call; nothing is cached here, so sharing depends on how the
    // caller scopes it.
    return new ContactDestinationSourceImpl(context, source, analytics);
  }

  // The resource flag selects the CN address layout.
  public static AddressFormatter createAddressFormatter(Resources resources) {
    // getBoolean throws Resources.NotFoundException if the resource is absent. A value of true
    // yields SimpleAddressFormatter and false yields FullAddressFormatter.
    boolean isCn = resources.getBoolean(R.bool.SHOULD_USE_CN_ADDRESS_FORMATTER);
    if (isCn) {
      return new SimpleAddressFormatter();
    } else {
      return new FullAddressFormatter();
    }
  }
}
