package de.torvatec.connected.lib.countryselection

import android.content.res.Resources
import com.jakewharton.rxrelay2.BehaviorRelay
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.account.state.LoginState
import de.torvatec.connected.lib.common.util.locale.LocaleUnits
import de.torvatec.connected.lib.locale.storage.LocaleStorage
import de.torvatec.connected.lib.countryselection.OnboardingProvider.Step.ACCOUNT_CREATION
import de.torvatec.connected.lib.countryselection.OnboardingProvider.Step.VEHICLE_MAPPING
import de.torvatec.connected.lib.errors.ProtocolException
import de.torvatec.connected.lib.genericerrors.RequestException
import de.torvatec.connected.lib.genericerrors.ResponseException
import de.torvatec.connected.lib.featuretoggle.ToggleRepository
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle
import de.torvatec.connected.lib.units.LocaleProvider
import io.reactivex.Observable
import java.util.Locale

/**
 * View model holding the logic and data for the country and language selection.
 */

class CountrySelectionViewModel(private val storage: LocaleStorage,
                                private val localeProvider: LocaleProvider,
                                private val userProfile: LoginState,
                                private val resources: Resources,
                                private val featureToggleManager: ToggleRepository) : OnboardingProvider {


    companion object {
        const private val PII_PROXY_RUSSIA_FEATURE_TOGGLE_KILLSWITCH_IS_ON = "RU"
    }


    /**
     * Emits the sorted country names each time the toggle emits. When the toggle value is true,
     * every supported country is listed. Otherwise, entries whose code equals the constant are
     * dropped.
     */
    override fun getCountryNames(): Observable<Array<String>> =
        featureToggleManager.fetch(FeatureToggle.PiiProxyRussiaToggle.INSTANCE)
                .switchMap { piiProxyRussiaToggle ->
                    val result = if (piiProxyRussiaToggle.value) countryCodesByCountry.getKeys().sorted().toTypedArray() else countryCodesByCountry.getEntries()
                            .filter { it.value != PII_PROXY_RUSSIA_FEATURE_TOGGLE_KILLSWITCH_IS_ON }
                            .map { it.key }
                            .sorted()
                            .toTypedArray()
                    Observable.just(result)
                }


    override fun getLanguageNames(): Observable<Array<String>> =
        supportedLanguagesForSelectedCountry.hide()

    /**
     * Languages supported by the currently selected country.
     */

    private val supportedLanguagesForSelectedCountry = BehaviorRelay.create<Array<String>>()

    override fun getChosenCountryName(): Observable<String> =
        chosenCountry.hide()

    override fun getChosenCountryCode(): Observable<String> =
        chosenCountryCode.hide()

    override fun getChosenLanguageName(): Observable<String> =
        chosenLanguage.hide()

    override fun getChosenLanguageCode(): Observable<String> =
        chosenLanguageCode.hide()

    override fun isCountryLanguageChoiceValidated(): Observable<Boolean> =
        countryLanguageChoiceValidated.hide()

    override fun isCountryChoiceEnabled(): Observable<Boolean> =
        shouldEnableCountrySelectSpinner.hide()

    override fun isCountryChoiceVisible(): Observable<Boolean> =
        shouldDisplayCountrySelectSpinner.hide()

    override fun isLanguageChoiceVisible(): Observable<Boolean> =
        shouldDisplayLanguageSelectSpinner.hide()

    /**
     * Currently chosen country name.
     */
    private val chosenCountry = BehaviorRelay.create<String>()

    /**
     * Currently chosen country code.
     */
    private val chosenCountryCode = BehaviorRelay.create<String>()

    /**
     * Currently chosen language name.
     */
    private val chosenLanguage = BehaviorRelay.create<String>()

    /**
     * Currently chosen language code.
     */
    private val chosenLanguageCode = BehaviorRelay.create<String>()


    /**
     * Spinners start hidden and the country spinner enabled, until configure sets them.
     */
    private val shouldDisplayCountrySelectSpinner = BehaviorRelay.createDefault(false)

    private val shouldEnableCountrySelectSpinner = BehaviorRelay.createDefault(true)

    private val shouldDisplayLanguageSelectSpinner = BehaviorRelay.createDefault(false)

    /**
     * This stays false until a language has been set or re-confirmed.
     */
    private val countryLanguageChoiceValidated = BehaviorRelay.createDefault(false)

    override fun setCountry(country: String) {
        val countryCode = countryCodesByCountry.getValue(country)
        if (countryCode != null) {
            updateChosenCountry(countryCode)
            updateLanguages(countryCode)
        }
    }

    override fun setLanguage(language: String) {
        // Re-selecting the current language marks the choice as validated and writes its code to
        // storage when the name is known for the current country.
        if (chosenLanguage.value == language) {
            languageCodesByLanguage.getValue(language)?.let { storage.setLanguage(it) }
            countryLanguageChoiceValidated.accept(true)
            return
        }

        // Only names present in the current country's language map are accepted.
        val languageCode = languageCodesByLanguage.getValue(language)
                ?: throw IllegalArgumentException("Invalid language")

        storage.setLanguage(languageCode)
        chosenLanguageCode.accept(languageCode)
        chosenLanguage.accept(language)
        countryLanguageChoiceValidated.accept(true)
    }

    /**
     * Fills the spinners with default values.
     * - first takes into consideration the country and language already saved in storage
     * - otherwise takes the locale derived from the config (user profile or device)
     *
     * @param config
     * Where the ViewModel is used. This determines the default locale and which spinners
     * are displayed and enabled.
     */

    override fun configure(config: OnboardingProvider.Step) {
        val locale = getLocale(config)
        // A country already saved in storage wins over the locale derived from config.
        val countryCode = if (storage.country.isNotEmpty()) storage.country else locale.country

        // This must run before the lookups below, because it initialises languageCodesByLanguage.
        // That property is lateinit, and reading it earlier throws. It also calls setLanguage,
        // which may write a language to storage and push values to the relays. The block below
        // then overrides the chosen names and codes.
        updateLanguages(countryCode)

        val language: String
        when (config) {
            ACCOUNT_CREATION -> {
                language = locale.displayLanguage.capitalize()
            }
            VEHICLE_MAPPING -> {
                // If the profile language is unknown or cannot be fetched, the locale's display
                // language is used.
                language = try {
                    val languageCode = userProfile.language.lowercase()
                    val languageByLanguageCode = languageCodesByLanguage.getKey(languageCode)

                    languageByLanguageCode?.capitalize()
                            ?: locale.displayLanguage.capitalize()
                } catch (e: ResponseException) {
                    locale.displayLanguage.capitalize()
                }

            }
        }

        // The stored country is used together with the stored language. The locale is used only
        // when nothing has been saved yet.
        if (storage.country.isNotEmpty()) {
            chosenCountryCode.accept(storage.country)

            chosenCountry.accept(countryCodesByCountry.getKey(storage.country)!!)

            chosenLanguage.accept(languageCodesByLanguage.getKey(storage.language)!!)
            chosenLanguageCode.accept(storage.language)

        } else {
            chosenCountry.accept(locale.displayCountry)
            chosenCountryCode.accept(locale.country)

            chosenLanguageCode.accept(locale.language)
            chosenLanguage.accept(language)

        }
        updateSpinners(config)
    }


    /**
     * @return Locale that is chosen as preselected.
     */
    private fun getLocale(config: OnboardingProvider.Step): Locale {
        // Account creation uses the provider's supported locale. Vehicle mapping builds one from
        // the profile.
        return when (config) {
            ACCOUNT_CREATION -> localeProvider.supportedLocale
            VEHICLE_MAPPING -> customLocale
        }
    }

    /**
     * Creates a custom Locale from country and language codes.
     */
    private val customLocale: Locale
        get() {
            val country = countryCode
            val language = resolveLanguage(country)
            val tag = Locale(language, country)
            val supportedTag = toSupportedTag(tag)
            return LocaleUnits.parseLocale(supportedTag)
        }

    /**
     * @return Country code from the user profile. Fallback is the country code of the device locale.
     */
    private val countryCode: String
        get() = try {
            // If the profile request fails, the country of the device locale is used.
            userProfile.country
        } catch (e: RequestException) {
            localeProvider.provideDeviceLocaleCountryCode()
        }

    /**
     * First takes the language from the user profile. If the language is empty,
     * takes the only language of the given country and stores it in the profile,
     * else the language code of the locale provider.
     */

    private fun resolveLanguage(country: String): String {
        return try {
            val language = userProfile.language

            if (language.isEmpty()) {
                val languagesForCountry = localeProvider.getLanguagesForCountry(country)
                // A language is picked automatically only when the country has exactly one. With
                // zero or several, the locale provider's language code is used instead.
                if (languagesForCountry.isEmpty() || languagesForCountry.size > 1) {
                    localeProvider.languageCode
                } else {
                    // The map has exactly one entry here, so first() is unambiguous.
                    val languageFromList = languagesForCountry.entries.first().value
                    userProfile.language = languageFromList
                    languageFromList
                }
            } else {
                language
            }
        } catch (e: ResponseException) {
            val languagesForCountry = localeProvider.getLanguagesForCountry(country)
            // When the profile fails, the first listed language is returned even if the country
            // has several. It is written to the profile only when it is the only one.
            if (languagesForCountry.isEmpty()) localeProvider.languageCode else {
                val language = languagesForCountry.entries.first().value
                if (languagesForCountry.size == 1) {
                    userProfile.language = language
                }
                language
            }
        }
    }

    /**
     * If the tag matches no supported tag, the provider's supported locale tag is used instead.
     */
    private fun toSupportedTag(tag: Locale): String =
            localeProvider.matchSupportedTag(tag) ?: localeProvider.supportedLocaleTag


    /**
     * @param config
     * Specifies from where the ViewModel is used and based on this, determines whether
     * the spinners are displayed and enabled.
     */
    private fun updateSpinners(config: OnboardingProvider.Step) {
        when (config) {

            ACCOUNT_CREATION -> {
                setDisplaySpinners(true)
            }

            VEHICLE_MAPPING -> {

                // In the China region both spinners are hidden, and the enabled flag keeps its
                // previous value.
                if (localeProvider.defaultRegion == resources.getString(R.string.REGION_CHINA)) {
                    setDisplaySpinners(false)
                    return
                }

                // This is true when neither the profile country nor the device country maps to a
                // supported country.
                val mappingConfiguration = getStoredCountry() == null

                val enableCountrySpinner: Boolean
                val displayCountrySpinner: Boolean
                if (!mappingConfiguration) {
                    enableCountrySpinner = false
                    displayCountrySpinner = try {
                        // The country is already known, so the spinners are shown only when there
                        // is a real language choice. That means the profile has no language and
                        // the country offers more than one.
                        userProfile.language.isEmpty() && languageCodesByLanguage.getKeys().size > 1
                    } catch (e: ResponseException) {
                        languageCodesByLanguage.getKeys().size > 1
                    }
                } else {
                    enableCountrySpinner = true
                    displayCountrySpinner = true
                }
                shouldEnableCountrySelectSpinner.accept(enableCountrySpinner)
                setDisplaySpinners(displayCountrySpinner)
            }
        }
    }

    /**
     * Looks up the country for the user profile's country code and,
     * if this fails, for the device's language country code.
     */
    private fun getStoredCountry(): String? {
        return try {
            countryCodesByCountry.getKey(userProfile.country)
        } catch (e: RequestException) {
            // If the profile request fails, the device language's country code is looked up
            // instead.
            val deviceCountryCode = localeProvider.provideDeviceLanguageCountryCode()
            countryCodesByCountry.getKey(deviceCountryCode)
        }
    }

    private fun setDisplaySpinners(displayed: Boolean) {
        shouldDisplayCountrySelectSpinner.accept(displayed)
        shouldDisplayLanguageSelectSpinner.accept(displayed)
    }

    private fun isCountrySelected(countryName: String): Boolean {
        return countryCodesByCountry.getKey(storage.country) == countryName
    }

    /**
     * Setter for current chosen country. Stores the country and updates
     * the chosen country relays if it is not already selected.
     *
     * @param countryCode The countryCode to be chosen.
     */
    private fun updateChosenCountry(countryCode: String) {
        val countryName = countryCodesByCountry.getKey(countryCode)
                ?: throw IllegalArgumentException("Invalid country code")
        // If the country is already the stored one, nothing is stored or emitted again.
        if (!isCountrySelected(countryName)) {
            storage.setCountry(countryCode)
            chosenCountryCode.accept(countryCode)
            chosenCountry.accept(countryName)
        }
    }

    /**
     * Updates the list of selectable languages on language spinner,
     * depending on the country that has been selected.
     */

    private fun updateLanguages(countryCode: String) {
        loadLanguageMap(countryCode)
        val languages = languageCodesByLanguage.getKeys().sorted().toTypedArray()
        supportedLanguagesForSelectedCountry.accept(languages)

        // For a country with no languages, the list is emitted empty and the current language is
        // left unchanged.
        if (languages.isNotEmpty()) {
            val storedLanguageName = languageCodesByLanguage.getKey(storage.language)
            // The stored language is kept if the new country offers it. Otherwise the
            // alphabetically first language is chosen, so a country change always leaves a valid
            // language selected.
            setLanguage(storedLanguageName ?: languages[0])
        }
    }

    /**
     * Loads the list of supported languages for the corresponding country.
     *
     * @param countryCode The country code for which the languages need to be found.
     */

    private fun loadLanguageMap(countryCode: String) {
        try {
            val languageMap = localeProvider.getLanguagesForCountry(countryCode)
            // Names are capitalized so they match the capitalized names used in the lookups in
            // configure. If two names become equal after capitalizing, the later one wins.
            val langByName = languageMap.map { it.key.capitalize() to it.value }.toMap()
            languageCodesByLanguage = HashBiMap(langByName)
        } catch (e: ProtocolException) {
            // An unsupported country surfaces to callers as IllegalArgumentException.
            throw IllegalArgumentException("country code not supported")
        }

    }

    /**
     * Built on first use from the provider's supported countries, then reused for the lifetime of
     * this view model.
     */
    private val countryCodesByCountry: HashBiMap<String, String> by lazy {
        HashBiMap(localeProvider.supportedCountries)
    }
    /**
     * Map of language names to language codes.
     */
    private lateinit var languageCodesByLanguage: HashBiMap<String, String>


   /**
    * Bidirectional HashMap.
    * */
    private class HashBiMap<K, V>(map: Map<K, V>) {
        /**Map indexing values by key*/
        private val forwardMap = HashMap<K, V>()
        /**Map indexing keys by values*/
        private val reverseMap = HashMap<V, K>()
        /**Accessor to key/value entries of "forwardMap"*/
        private val entries = forwardMap.entries

        /**
         * @return entries mapped in "forwardMap"
         * */
        fun getEntries(): Set<Map.Entry<K, V>> = entries

        /**
         * @return keys mapped in "forwardMap"
         * */
        fun getKeys(): Set<K> = forwardMap.keys


        // Pairs are inserted in the source map's iteration order.
        init {
            map.forEach { this.put(it.key, it.value) }
        }


        /** Retrieves the value that has been mapped to the passed key, if the map contains this key or null
         * otherwise.
         */
        fun getValue(key: K): V? = forwardMap[key]

        /** Retrieves the key that has been mapped to the passed value, if the map contains this value or null
         * otherwise.
         */
        fun getKey(value: V): K? = reverseMap[value]

        /** Adds a key-value pair to the bi-map.
         */
        fun put(key: K, value: V) {
            // The reverse map keeps only the last key put for a value. If two keys share a value,
            // getKey returns the later one.
            forwardMap[key] = value
            reverseMap[value] = key
        }
    }

}
