/*
 * Resolves Boolean and String feature toggles from LaunchDarkly, app resources and a local debug
 * overwrite stored in preferences. fetch keeps one shared Observable per toggle key in
 * toggleListenerMap. That Observable emits the loaded toggle when first subscribed and again on
 * every flag change the LaunchDarkly client reports. store and observe resolve a toggle once: they
 * prefer a resource value when the toggle has a messageId and otherwise fall back to loadToggle.
 * Each path records its result through update on the passed toggle and returns that same instance.
 */
package de.torvatec.connected.lib.featuretoggle

import android.content.res.Resources
import com.launchdarkly.android.FeatureFlagChangeListener
import de.torvatec.connected.lib.ConnectedApp
import de.torvatec.connected.lib.common.preferences.PreferenceStore
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle.ToggleSource
import io.reactivex.Observable
import io.reactivex.Single
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * toggleListenerMap holds one replaying Observable per toggle key, and fetch guards it by
 * synchronizing on the map itself.
 */
class FeatureToggleRepository(
        private val resources: Resources,
        private val ldClientProvider: LaunchDarklyClientProvider,
        private val sharedPreferencesWrapper: PreferenceStore,
        private val toggleListenerMap: MutableMap<String, Observable<FeatureToggle<*>>> = HashMap()
) : ToggleRepository {

    private val logger: Logger = LoggerFactory.getLogger("app")

    /**
     * Unsupported value types get an error Observable instead of an exception. Later calls with
     * the same key return the cached Observable, so only the toggle instance from the first call
     * is ever updated.
     */
    override fun <T> fetch(toggle: FeatureToggle<T>): Observable<FeatureToggle<T>> {

        if (toggle.value !is Boolean && toggle.value !is String) {
            return Observable.error(IllegalArgumentException(
                    "Toggle type ${toggle.valueClass.simpleName} is unsupported"))
        }

        // The lock stops two concurrent callers for one key from each building an Observable and
        // registering a separate flag listener.
        synchronized(toggleListenerMap) {
            @Suppress("UNCHECKED_CAST")
            return toggleListenerMap[toggle.key] as Observable<FeatureToggle<T>>? ?: let {
                // refCount runs this block when the first subscriber arrives: it registers the
                // listener, then emits the current value, and replay(1) gives late subscribers the
                // last emission. After every subscriber leaves, a new subscriber runs the block
                // again.
                val observable = Observable.create<FeatureToggle<T>> { emitter ->
                    ldClientProvider
                            .getClient()
                            .registerFeatureFlagListener(
                                    toggle.key,
                                    FeatureFlagChangeListener {
                                        // fromListener is true here, so LaunchDarkly is read again
                                        // even if the toggle's source is already remote.
                                        emitter.onNext(loadToggle(toggle, true))
                                    }
                            )
                    emitter.onNext(loadToggle(toggle))
                }
                .replay(1)
                .refCount()

                // The map cannot carry T, so the cast back above relies on each key always being
                // fetched with the same value type.
                @Suppress("UNCHECKED_CAST")
                toggleListenerMap[toggle.key] = observable as Observable<FeatureToggle<*>>

                observable
            }
        }
    }

    /**
     * fromCallable defers the synchronous lookup until subscription and runs it on the
     * subscriber's thread.
     */
    override fun <T> observe(toggle: FeatureToggle<T>): Single<FeatureToggle<T>> = Single.fromCallable { store(toggle) }

    /**
     * A resource value wins; LaunchDarkly is consulted only when messageId is null or the resource
     * is missing.
     */
    private fun <T> getToggleOrDefault(toggle: FeatureToggle<T>): FeatureToggle<T> {
        return getToggleFromResources(toggle) ?: loadToggle(toggle)
    }

    override fun <T> store(toggle: FeatureToggle<T>): FeatureToggle<T> = getToggleOrDefault(toggle)

    /**
     * Both the app's debug flag and the "bender_overwrite_feature_flags" preference must be true.
     * A null INSTANCE or an uninitialized property counts as false.
     */
    private fun isOverwriteEnabled(): Boolean {
        val isDebugRequestExternalWritableStorage: Boolean = try {
            ConnectedApp.INSTANCE?.isDebugRequestExternalWritableStorage ?: false;
        } catch (exception: UninitializedPropertyAccessException) {
            logger.warn("LibApplication has not been initialized -> Unable to retrieve isDebugRequestExternalWritableStorage")
            false;
        }
        return isDebugRequestExternalWritableStorage
                &&  sharedPreferencesWrapper.getBoolean("bender_overwrite_feature_flags", false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> loadToggle(toggle: FeatureToggle<T>, fromListener: Boolean = false): FeatureToggle<T> {

        // Example: store on a toggle whose source is already remote keeps its value and applies
        // only the overwrite, with no second LaunchDarkly read.
        if (!fromListener && toggle.source == ToggleSource.RemoteSource.INSTANCE)
        {
            // Already read from LaunchDarkly and not triggered by a flag change:
            // keep the current value and only apply a local overwrite
            if (isOverwriteEnabled() && toggle.value is Boolean) {
                val booleanValue: Boolean = sharedPreferencesWrapper.getBoolean(toggle.key, toggle.value as Boolean);
                logger.info("Overwriting toggle ${toggle.key} with value $booleanValue")
                toggle.update(booleanValue as T, ToggleSource.DefaultSource.INSTANCE)
            }
            return toggle;
        }

        val value: Any? = when(toggle.value) {
            is Boolean -> {
                getBooleanToggle(toggle)
            }
            is String -> {
                // The null fallback makes an unknown flag come back as null, so the toggle keeps
                // its current value.
                ldClientProvider.getClient().stringVariation(toggle.key,null)
            }
            else -> {
                throw IllegalArgumentException("Toggle type ${toggle.valueClass.simpleName} is unsupported");
            }
        }

        // Null means LaunchDarkly does not know the flag, so both the value and the source stay
        // unchanged.
        value?.let {
            // Valid server response -> update toggle with server value
            toggle.update(value as T, ToggleSource.RemoteSource.INSTANCE)
        } ?: run {
            // Value could not be read from LaunchDarkly -> the toggle keeps its current value
            logger.info("Toggle ${toggle.key} could not be read from LaunchDarkly and uses the default value: ${toggle.value}");
        }

        // The overwrite runs after the remote value, so it wins. When the preference is absent,
        // the value stays the same but the source still becomes DefaultSource.
        if (isOverwriteEnabled() && toggle.value is Boolean) {
            val booleanValue: Boolean = sharedPreferencesWrapper.getBoolean(toggle.key, toggle.value as Boolean);
            logger.info("Overwriting toggle ${toggle.key} with value $booleanValue")
            toggle.update(booleanValue as T, ToggleSource.DefaultSource.INSTANCE)
        }
        return toggle;
    }

    /**
     * For Boolean toggles, `ldClient.boolVariation(...)` may return the `defaultValue`, when in fact the value is not known
     * by LaunchDarkly's data store. In order to detect this, the value is also tested with the opposite `defaultValue`.
     * If that result changes, the LaunchDarkly data store does not contain such a boolean variation and null is returned.
     */
    private fun <T> getBooleanToggle(
            toggle: FeatureToggle<T>
    ): T? {
        // Example with default true: an unknown flag gives true here and false with the false
        // default, so null is returned. A flag known as true gives true both times.
        val defaultValueTyped = toggle.value as Boolean
        val result = ldClientProvider.getClient().boolVariation(toggle.key, defaultValueTyped)
        val testDefault = !defaultValueTyped

        return when {
                    // If result already differs from the default, it must come from the data store
                    // and is returned without the second call.
                    result == defaultValueTyped && result != ldClientProvider.getClient().boolVariation(toggle.key, testDefault) -> null
                    else -> result
                } as T
    }

    private fun <T> getToggleFromResources(toggle: FeatureToggle<T>): FeatureToggle<T>? {
        // No messageId gives null, and the caller then falls back to loadToggle.
        val messageId = toggle.messageId ?: return null

        try {
            when (toggle.value) {
                is Boolean -> toggle.update(resources.getBoolean(messageId) as T, ToggleSource.LocalSource.INSTANCE)
                is String -> {
                    val stringValue = resources.getString(messageId)
                    toggle.update(stringValue as T, ToggleSource.LocalSource.INSTANCE)
                }

                else -> throw IllegalArgumentException("Toggle type ${toggle.valueClass.simpleName} is unsupported");
            }
        } catch (exception: Resources.NotFoundException) {
            // Only a missing resource is caught. An unsupported value type still throws
            // IllegalArgumentException to the caller.
            logger.warn("Unable to get toggle from config for ${toggle.key}")
            return null
        }
        return toggle
    }
}
