/*
 * Keeps a position as two doubles plus a locale-to-address map, and converts the whole object to
 * and from bytes with Java serialization. LatLng is never stored, only rebuilt on each getLatLng
 * call, so the object serializes whether or not LatLng is Serializable.
 */
package de.torvatec.connected.lib.remote360.model;

import com.velmeto.api.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The addresses of one position in each locale they were asked for; stored as a file in the
 * execution folder.
 */
public final class LocalizedLocation implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double latitude;
    private final double longitude;
    /**
     * getNamesByLocale returns this live map, so callers add and replace addresses in place.
     * SavedLocation values must be serializable for serialize to succeed.
     */
    private final HashMap<Locale, SavedLocation> namesByLocale = new HashMap<>();

    public LocalizedLocation(LatLng position) {
        this.latitude = position.latitude;
        this.longitude = position.longitude;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public Map<Locale, SavedLocation> getNamesByLocale() {
        return namesByLocale;
    }

    public static byte[] serialize(LocalizedLocation location) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream before toByteArray flushes its buffered data into the byte array.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(location);
        }
        return bytes.toByteArray();
    }

    public static LocalizedLocation deserialize(byte[] data) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (LocalizedLocation) in.readObject();
        }
    }
}
