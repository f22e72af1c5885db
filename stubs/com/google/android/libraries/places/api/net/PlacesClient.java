// Stand-in for the Google Places SDK (com.google.android.libraries.places): Google's place search, a
// server and its search screen, which are not here. The autocomplete intent names a screen no app
// has (starting it fails); a place is read back from an intent's extras.
package com.google.android.libraries.places.api.net;

/** The client of the place search servers. */
public interface PlacesClient {
}
