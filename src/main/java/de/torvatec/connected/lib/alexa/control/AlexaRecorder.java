/*
 * Announces failed playback to the driver with a prerecorded message. getTimeoutStream first makes
 * sure the zip of messages was fetched and unpacked into the cache folder within the last day. It
 * then follows the current player and, for each playback error, tracks the error and plays the
 * message file that best matches the stored locale. The download subscribes on the I/O scheduler
 * and the message player is created on the main thread. The fetch time lives in the timestamp
 * holder, so the one-day limit holds across restarts.
 */
package de.torvatec.connected.lib.alexa.control;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import de.torvatec.connected.lib.a4a.alexa.IAudioSourceService;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.apis.avs.IAvsPrerecordedAudioApi;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.audio.control.EventStreams;
import de.torvatec.connected.lib.audio.control.LocaleHolder;
import de.torvatec.connected.lib.audio.control.TimestampHolder;
import de.torvatec.connected.lib.audio.player.IAudioPlayer;
import de.torvatec.connected.lib.audio.player.PlaybackError;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Tells the driver of a failed playback: keeps the voice service's prerecorded error messages (a
 * zip, fetched again once a day) in the cache folder and plays the one for the current language
 * over the car's Bluetooth audio when the player reports an error.
 */
public final class AlexaRecorder implements EventStreams {

    /**
     * Subfolder of the cache directory holding the unpacked messages; its files are the only
     * candidates messageFor picks from.
     */
    static final String FOLDER = "avs_prerecorded_audio";
    /**
     * One day, 86,400,000 ms; stored messages older than this are fetched again on the next
     * getTimeoutStream.
     */
    static final long MAX_AGE_MS = TimeUnit.DAYS.toMillis(1);

    private final Logger logger = LoggerFactory.getLogger("app");
    private final File folder;
    private final IAvsPrerecordedAudioApi prerecordedAudioApi;
    private final AudioPlayerServiceHandler playerServiceHandler;
    private final IAudioSourceService audioSourceService;
    private final Context context;
    private final TimestampHolder timestampHolder;
    private final LocaleHolder localeHolder;
    private final Analytics analytics;

    public AlexaRecorder(File cacheDirectory, IAvsPrerecordedAudioApi prerecordedAudioApi,
                         AudioPlayerServiceHandler playerServiceHandler, IAudioSourceService audioSourceService,
                         Context context, TimestampHolder timestampHolder, LocaleHolder localeHolder, Analytics analytics) {
        this.folder = new File(cacheDirectory, FOLDER);
        this.prerecordedAudioApi = prerecordedAudioApi;
        this.playerServiceHandler = playerServiceHandler;
        this.audioSourceService = audioSourceService;
        this.context = context;
        this.timestampHolder = timestampHolder;
        this.localeHolder = localeHolder;
        this.analytics = analytics;
    }

    @Override
    public Completable getTimeoutStream() {
        // A failed refresh is logged and completed so the error watching still starts, using
        // whatever files are already stored.
        return refreshPrerecordedAudio()
                .doOnError(e -> logger.error("Fetching the prerecorded audio failed", e))
                .onErrorComplete()
                .andThen(playerServiceHandler.observePlayer())
                .switchMap(new Function<IAudioPlayer, Observable<PlaybackError>>() {
                    @Override
                    public Observable<PlaybackError> apply(IAudioPlayer player) {
                        return player.observeErrors();
                    }
                })
                .flatMapCompletable(new Function<PlaybackError, Completable>() {
                    @Override
                    public Completable apply(PlaybackError error) {
                        logger.warn("Playback failed: " + error.getErrorType());
                        analytics.track(AnalyticsEvent.ALEXA_IN_CAR_PLAYBACK_ERROR);
                        return announce();
                    }
                });
    }

    private Completable announce() {
        // With no stored message the error is only tracked and logged.
        final File message = messageFor(localeHolder.getLocale());
        if (message == null) {
            return Completable.complete();
        }
        // Routing audio to Bluetooth comes first; its failure is only logged, and the message is
        // played anyway.
        return audioSourceService.switchAutomaticallyToBluetooth()
                .doOnError(e -> logger.error("Switching to Bluetooth audio failed", e))
                .onErrorComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction(() -> {
                    // MediaPlayer.create returns null when the file cannot be prepared, and then
                    // nothing plays. Otherwise the player releases itself once the message has
                    // ended.
                    MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.fromFile(message));
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        mediaPlayer.start();
                    }
                }));
    }

    /**
     * The message whose file name names the locale (as "de-DE" or "de_DE"), else its language,
     * else the first one; null while none is stored.
     */
    File messageFor(Locale locale) {
        // listFiles gives null when the folder is missing or unreadable, and its order is
        // unspecified, so the fallback files[0] is not a fixed file.
        File[] files = folder.listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        if (locale != null) {
            // For Locale.GERMANY the tag is "de-de" and the underscored form "de_de". A file named
            // "DE_de.mp3" lowercases to "de_de.mp3" and matches, because the match is anywhere in
            // the name.
            String tag = locale.toLanguageTag().toLowerCase(Locale.ROOT);
            String underscored = tag.replace('-', '_');
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (name.contains(tag) || name.contains(underscored)) {
                    return file;
                }
            }
            // The second pass looks only at the prefix. For language "de", names such as "de.mp3"
            // or "de-AT.mp3" match, but "code.mp3" does not.
            String language = locale.getLanguage().toLowerCase(Locale.ROOT);
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (name.startsWith(language + "-") || name.startsWith(language + "_") || name.startsWith(language + ".")) {
                    return file;
                }
            }
        }
        // Reached with a null locale or when neither pass matched.
        return files[0];
    }

    private Completable refreshPrerecordedAudio() {
        String[] stored = folder.list();
        // The fetch is skipped only when files exist and the last fetch is under a day old. An
        // empty folder forces a fetch whatever the timestamp, and a never-stored timestamp of 0
        // always counts as stale.
        if (stored != null && stored.length > 0 && System.currentTimeMillis() - timestampHolder.getTimestamp() < MAX_AGE_MS) {
            return Completable.complete();
        }
        return prerecordedAudioApi.getZipFile()
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(new Function<ResponseBody, Completable>() {
                    @Override
                    public Completable apply(ResponseBody body) {
                        return Completable.fromAction(() -> {
                            // The body's stream is closed once unzip returns or throws.
                            try (InputStream in = body.byteStream()) {
                                unzip(in);
                            }
                            // The timestamp is written only after unzip succeeded; a failed fetch
                            // or unzip leaves the old time, so the next call tries again.
                            timestampHolder.setTimestamp(System.currentTimeMillis());
                        });
                    }
                });
    }

    void unzip(InputStream in) throws IOException {
        // Creates the folder on first use; isDirectory is checked first because mkdirs returns
        // false for a folder that already exists.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        ZipInputStream zip = new ZipInputStream(in);
        byte[] buffer = new byte[8192];
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            if (entry.isDirectory()) {
                continue;
            }
            // Only the last part of the entry name is kept, so entries from subfolders of the zip
            // land flat in the folder. A file with the same name is overwritten, and files absent
            // from the zip stay.
            File target = new File(folder, new File(entry.getName()).getName());
            try (OutputStream out = new FileOutputStream(target)) {
                // read returns -1 at the end of the current entry, which ends the copy; the zip
                // stream itself is left open for the caller to close.
                for (int read = zip.read(buffer); read > 0; read = zip.read(buffer)) {
                    out.write(buffer, 0, read);
                }
            }
        }
    }
}
