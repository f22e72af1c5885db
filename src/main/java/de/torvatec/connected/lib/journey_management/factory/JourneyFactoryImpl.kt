/*
 * Builds journey `Destination` records from six kinds of source: validated places, contacts with a
 * geocoded address, calendar events, plain geocoded addresses, the vehicle's reported location and
 * the preferred dealer. Every record is stamped with `dateFactory.now`, and its source type,
 * destination type and tag are fixed by which method built it. Address text goes through
 * `addressFormatter`. The id comes from the source where it has one and is a random UUID
 * otherwise. The calendar, vehicle and dealer methods return null when their source carries no
 * usable location.
 */
package de.torvatec.connected.lib.journey_management.factory

import android.content.res.Resources
import android.location.Address
import com.velmeto.api.maps.model.LatLng
import de.torvatec.connected.lib.ResourceIds
import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo
import de.torvatec.connected.lib.calendar.model.CalendarEvent
import de.torvatec.connected.lib.common.extensions.ValidatedPlace
import de.torvatec.connected.lib.common.address.AddressFormatter
import de.torvatec.connected.lib.common.util.time.DateProvider
import de.torvatec.connected.lib.i.contacts.model.Contact.AddressType
import de.torvatec.connected.lib.dealers.GetPreferredDealerResult
import de.torvatec.connected.lib.destinations.model.Destination as DestinationContact
import de.torvatec.connected.lib.journey_management.model.Destination
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationSourceType
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationTag
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationType
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * Implementation of [JourneyFactory].
 */
class JourneyFactoryImpl @Inject constructor(private val dateFactory: DateProvider,
                                             private val addressFormatter: AddressFormatter,
                                             private val dateFormatter: DateTimeFormatter,
                                             private val resources: Resources) : JourneyFactory {
  override fun journeyFromLocation(place: ValidatedPlace,
                                   sourceType: DestinationSourceType): Destination =
    Destination(
      place.id,
      place.name,
      place.address,
      place.latLng.latitude,
      place.latLng.longitude,
      sourceType,
      DestinationType.UNKNOWN,
      dateFactory.now,
      DestinationTag.NONE
    )

  override fun journeyFromDestination(contact: DestinationContact, address: Address): Destination {
    // Null parts are dropped and the rest are joined with underscores and lowercased in the
    // default locale, e.g. id "42" with label "Home" gives "contact_42_home", and with a null
    // label gives "contact_42".
    val id = listOf("contact", contact.id, contact.customLabel).filterNotNull().joinToString("_").lowercase(Locale.getDefault())
    return Destination(
      id,
      formatContactName(contact),
      addressFormatter.formatAddress(address),
      address.latitude,
      address.longitude,
      DestinationSourceType.CONTACTS,
      DestinationType.UNKNOWN,
      dateFactory.now,
      resolveEntryType(contact)
    )
  }

  /**
   * For example, name "Ann" with label "Office" becomes "Ann (Office)".
   */
  private fun formatContactName(contact: DestinationContact): String {
    // A null custom label is left out, so the name is only the contact name.
    return contact.customLabel?.let { "${contact.name} ($it)" } ?: "${contact.name}"
  }

  /**
   * Only NONE, HOME and WORK map to a matching tag; any other address type becomes UNKNOWN, which
   * is kept apart from NONE.
   */
  private fun resolveEntryType(contact: DestinationContact) =
    when (contact.addressType) {
      AddressType.NONE -> DestinationTag.NONE
      AddressType.HOME -> DestinationTag.HOME
      AddressType.WORK -> DestinationTag.WORK
      else -> DestinationTag.UNKNOWN
    }

  /**
   * An event without an address yields null; otherwise the event's own id and title become the
   * destination's id and name.
   */
  override fun journeyFromCalendarEvent(calendarEvent: CalendarEvent): Destination? {
    return calendarEvent.address?.let {
      Destination(calendarEvent.id,
        calendarEvent.title,
        addressFormatter.formatAddress(it),
        it.latitude,
        it.longitude,
        DestinationSourceType.CALENDAR,
        DestinationType.UNKNOWN,
        dateFactory.now,
        DestinationTag.UNKNOWN)
    }
  }

  override fun journeyFromAddress(address: Address,
                                  sourceType: DestinationSourceType): Destination {
    // A geocoded address carries no id of its own, so each call makes a fresh UUID and two calls
    // for the same address give two different ids.
    return Destination(UUID.randomUUID().toString(),
      address.featureName,
      addressFormatter.formatAddress(address),
      address.latitude,
      address.longitude,
      sourceType,
      DestinationType.UNKNOWN,
      dateFactory.now,
      DestinationTag.UNKNOWN)
  }

  override fun journeyFromVehicle(vehicleLocationInfo: VehicleLocationInfo): Destination? {
    // A missing location and the exact point (0.0, 0.0) are both treated as no position, so null
    // is returned.
    return vehicleLocationInfo.geoLocation
      ?.takeIf { it != LatLng(0.0, 0.0) }
      ?.let { latLng ->
        val id = UUID.randomUUID().toString()
        val address = addressFormatter.formatVehicleLocation(vehicleLocationInfo)
        // When the formatted location is empty, the name falls back to the default name with
        // today's date, while the address field stays empty.
        val name = address.takeIf(String::isNotEmpty) ?: defaultName()
        Destination(id,
          name,
          address,
          latLng.latitude,
          latLng.longitude,
          DestinationSourceType.VEHICLE,
          DestinationType.UNKNOWN,
          dateFactory.now,
          DestinationTag.NONE)
      }
  }

  /**
   * Returns null when the success result carries no dealer.
   */
  override fun journeyFromDealer(dealerResult: GetPreferredDealerResult.Success): Destination? =
    dealerResult
      .dealer
      ?.let {
        // A missing street address becomes an empty string, so the destination's address is never
        // null.
        val formattedAddress = it.primaryStreetAddress
          ?.let(addressFormatter::formatLocation)
          .orEmpty()
        Destination(it.id,
          it.name,
          formattedAddress,
          it.latLng.latitude,
          it.latLng.longitude,
          DestinationSourceType.UNKNOWN,
          DestinationType.DEALER,
          dateFactory.now,
          DestinationTag.NONE)
      }

  /**
   * Fills the default destination name resource with the current date as `dateFormatter` formats
   * it.
   */
  private fun defaultName() = resources.getString(ResourceIds.StringResources.navigation_destination_default_name,
    dateFormatter.formatDateWithOptionalYear(dateFactory.now, false))
}
