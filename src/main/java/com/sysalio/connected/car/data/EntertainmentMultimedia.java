/*
 * Carries the current media track details and audio source as immutable fields, together with a
 * JSON template that takes the title, artist and album.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class EntertainmentMultimedia extends BaseCarDataValue {

    public enum AudioSource {
        A4A, AUX_IN, BELL, BROWSER, CD, DAB, DVD, GONG, HARD_DISK, IPOD, MICROPHONE, MINI_DISC,
        MPEG, SAT_NAV, PARK_DISTANCE_CONTROL, RADIO, TELEPHONE, TV, TV_DIGIAL, USB, VIDEO, VOICE,
        VOICE_RECOGNITION, VOICE_RECORD
    }

    public final String title;

    public final String artist;

    public final String album;

    public final AudioSource audioSource;

    /**
     * The fourth argument, named as, is stored in audioSource.
     */
    public EntertainmentMultimedia(String title, String artist, String album, AudioSource as) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.audioSource = as;
    }

    /**
     * JSON pattern for multimedia info, filled with title, artist and album.
     */
    public static final String MULTIMEDIA_JSON_PATTERN = "{\"multimedia\":{\"title\":\"%s\",\"artist\":\"%s\",\"album\":\"%s\",\"source\":61}}";

    /**
     * Leaves out audioSource and wraps each text field in single quotes on one line, e.g.
     * title='A', artist='B', album='C'.
     */
    @Override
    public String toString() {
        return String.format("title='%s', artist='%s', album='%s'", this.title, this.artist,
                this.album);
    }
}
