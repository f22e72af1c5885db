/*
 * Turns a legal screen into an asset URL by joining the base, a language folder and a page file
 * name. The language comes from localeProvider and is used only when it is listed in LANGUAGES.
 * Since that list holds only the fallback, every language maps to the English folder; for example,
 * "de" with IMPRINT_SCREEN gives legal/en/imprint.html under the asset base.
 */
package de.torvatec.connected.lib.eula.legal;

import de.torvatec.connected.lib.actions.LegalScreen;
import de.torvatec.connected.lib.units.LocaleProvider;

import java.util.Arrays;
import java.util.List;

/**
 * Legal pages shipped as assets, one folder per language (assets/legal/LANGUAGE/); languages
 * without pages get the English ones.
 */
public final class LegalUrlProvider implements LegalUrlResolver {

    private static final String BASE_URL = "file:///android_asset/legal/";
    private static final String FALLBACK_LANGUAGE = "en";
    private static final List<String> LANGUAGES = Arrays.asList(FALLBACK_LANGUAGE);

    private final LocaleProvider localeProvider;

    public LegalUrlProvider(LocaleProvider localeProvider) {
        this.localeProvider = localeProvider;
    }

    @Override
    public String getUrl(LegalScreen screen) {
        String language = localeProvider.getLanguageCode();
        String folder = LANGUAGES.contains(language) ? language : FALLBACK_LANGUAGE;
        return BASE_URL + folder + "/" + page(screen);
    }

    private static String page(LegalScreen screen) {
        switch (screen) {
            case IMPRINT_SCREEN:
                return "imprint.html";
            case LICENSE_INFORMATION_SCREEN:
                return "license_information.html";
            default:
                // A screen without a page file fails here with an exception instead of producing a
                // URL.
                throw new IllegalArgumentException("No legal page for " + screen);
        }
    }
}
