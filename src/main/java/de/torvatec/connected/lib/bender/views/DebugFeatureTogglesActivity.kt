/*
 * Shows a debug screen that lists every feature toggle emitted by the injected settings stream,
 * one row per toggle with its key, a switch, its value and its source. onCreate injects the
 * fields, sets the layout and subscribes. Each emission either rewrites the row whose key matches,
 * flashing the value, or appends a new row. Tapping a switch passes the new checked state to the
 * stream's updateSetting. The subscription lives in the composite disposable until onDestroy
 * clears it.
 */
package de.torvatec.connected.lib.bender.views

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TableLayout
import android.widget.TextView
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.BenderActivity
import de.torvatec.connected.lib.bender.debug.DebugSettingsStream
import de.torvatec.connected.lib.bender.flags.FeatureFlags
import de.torvatec.connected.lib.common.extensions.subscribeOnMain
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_debug_feature_toggles.*
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DebugFeatureTogglesActivity : BenderActivity() {

    private val logger: Logger = LoggerFactory.getLogger("app")
    /**
     * Milliseconds a changed value stays red before it turns white again.
     */
    private val HIGHLIGHT_DELAY_MS: Long = 2000

    @Inject lateinit var viewModel: DebugSettingsStream
    @Inject lateinit var compositeDisposable: CompositeDisposable
    @Inject lateinit var benderStorage: FeatureFlags

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before subscribeToToggles, which reads the lateinit viewModel and
        // benderStorage.
        AppComponentHolder.getInstance().getDebugInjector().inject(this)

        setContentView(R.layout.activity_debug_feature_toggles)

        // Held in the composite so that onDestroy can dispose it.
        compositeDisposable.add(subscribeToToggles())
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun subscribeToToggles(): Disposable =
            viewModel.observeSettings()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        feature ->
                        // Updates the existing row for this toggle, if there is one
                        fun updateToggleRow() : Boolean {
                            var toggleFound = false
                            // Index of the last row. On an empty list this is -1, 0..-1 is empty,
                            // and false is returned so the caller appends a row.
                            val toggleRows = feature_toggle_list.childCount - 1
                            for (i in 0..toggleRows) {
                                // Child indices follow the order addToggleRow adds views: 0 key
                                // label, 1 switch, 2 value label, 3 source label.
                                val currentToggleRow = (feature_toggle_list as ViewGroup).getChildAt(i) as ViewGroup?
                                val currentFeatureKey = currentToggleRow?.getChildAt(0) as TextView?
                                val currentFeatureValue = currentToggleRow?.getChildAt(2) as TextView?
                                val currentFeatureSource = currentToggleRow?.getChildAt(3) as TextView?
                                if (currentFeatureKey?.text == feature.key) {
                                    // A row is matched only by comparing its key label text with
                                    // feature.key.
                                    currentFeatureValue?.text = feature.value.toString()
                                    currentFeatureSource?.text = "from: ${feature.source.javaClass.simpleName}"
                                    // Briefly highlight the changed value
                                    Handler().post {
                                        currentFeatureValue?.setTextColor(Color.RED)
                                        Handler().postDelayed({
                                            currentFeatureValue?.setTextColor(Color.WHITE)
                                        }, HIGHLIGHT_DELAY_MS)

                                    }
                                    toggleFound = true
                                    // Stops at the first match, so at most one row is updated per
                                    // emission.
                                    break
                                }
                            }
                            return toggleFound
                        }

                        // No row had this key, so a new one is added at the end of the list.
                        if (!updateToggleRow())
                            addToggleRow(feature)

                    },
                            {
                                // In RxJava an error ends the subscription, so after this is
                                // logged no further toggles are shown.
                                error ->
                                logger.error("Unable to setup overview for feature toggles", error)
                            })

    private fun addToggleRow(feature: FeatureToggle<*>) {
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Margins are raw pixels: 15 above and 15 below each row.
            setMargins(0, 15, 0, 15)
        }
        val settingRowLayout = LinearLayout(this@DebugFeatureTogglesActivity).apply {
            setLayoutParams(layoutParams);
            orientation = LinearLayout.VERTICAL
        }
        val keyLabel = createLabel(feature.key).apply { setTypeface(typeface, Typeface.BOLD) }
        settingRowLayout.addView(keyLabel)

        // The order of these four addView calls fixes the child indices used in updateToggleRow.
        settingRowLayout.addView(createToggleSwitch(feature))
        settingRowLayout.addView(createLabel(feature.value.toString()))
        // Drawn at 8sp, smaller than the default 16sp of the other labels.
        settingRowLayout.addView(createLabel("from: ${feature.source.javaClass.simpleName}", 8.0f))

        feature_toggle_list.addView(settingRowLayout)
    }

    private fun createLabel(text: String, textSize: Float = 16.0f) = TextView(this@DebugFeatureTogglesActivity).apply {
        layoutParams = TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT)
        setText(text)
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }


    /**
     * Returns a Switch, which is a TextView subclass, so addToggleRow can add it like the labels.
     */
    private fun createToggleSwitch(feature: FeatureToggle<*>): TextView =
            Switch(this@DebugFeatureTogglesActivity).apply {
                layoutParams = TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT)
                text = feature.key

                setOnClickListener({
                    // isChecked is read after the click has toggled the switch, so this passes the
                    // new state.
                    viewModel.updateSetting(feature, isChecked)
                })

                // Set after the listener is attached. Setting isChecked in code does not fire an
                // OnClickListener, so no update is sent here.
                isChecked = benderStorage.isFlag(feature)
            }


}
