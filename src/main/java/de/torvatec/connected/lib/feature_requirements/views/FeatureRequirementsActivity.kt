/*
 * A screen that shows what a feature requires. onCreate reads a FeatureRequirementType from the
 * intent and falls back to DRIVER_PROFILE when none is given. The injector made for that type
 * fills viewModel. onBack then copies viewModel's title, description, header image and steps into
 * the inflated layout. Injection must come before onBack because onBack reads viewModel, and
 * setContentView must come before onBack because onBack looks up views by id.
 */
package de.torvatec.connected.lib.feature_requirements.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.common.LoginAwareActivity
import de.torvatec.connected.lib.common.extensions.setupRecyclerView
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.feature_requirements.adapter.StepAdapter
import de.torvatec.connected.lib.feature_requirements.viewmodel.RequirementsViewData

class FeatureRequirementsActivity : LoginAwareActivity() {

    /**
     * Set by the injector in onCreate; reading it before injection throws.
     */
    lateinit var viewModel: RequirementsViewData

    private val stepsAdapter = StepAdapter()

    companion object {
        private val FEATURE_REQUIREMENTS_TYPE_EXTRA = "FEATURE_REQUIREMENTS_TYPE_EXTRA"
        // FeatureRequirementType travels as a Serializable extra and is read back with getSerializableExtra in
        // onCreate.
        fun createIntent(context: Context, screenType: FeatureRequirementType) : Intent {
            return Intent(context, FeatureRequirementsActivity::class.java)
                    .putExtra(FEATURE_REQUIREMENTS_TYPE_EXTRA, screenType)
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val type = intent?.getSerializableExtra(FEATURE_REQUIREMENTS_TYPE_EXTRA) as FeatureRequirementType? ?:
                FeatureRequirementType.DRIVER_PROFILE

        // Must run before onBack, which reads viewModel.
        AppComponentHolder.getInstance().createFeatureRequirementsInjector(type).inject(this)

        setContentView(R.layout.activity_feature_requirements)

        onBack()
    }

    /**
     * Fills the whole screen from viewModel and makes the close button finish the activity.
     */
    private fun onBack() {
        findViewById<TextView>(R.id.toolbar_title)!!.text = getString(R.string.feature_requirements_title)

        findViewById<ImageButton>(R.id.close_screen_image_button)!!.setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.feature_requirements_title_tv)!!.text = viewModel.title
        findViewById<TextView>(R.id.feature_requirements_description_tv)!!.text = viewModel.description

        // A drawable resource takes priority over a URL. If both are null, nothing is loaded and
        // the header image keeps whatever the layout gives it.
        viewModel.headerImage.drawableRes?.let { id ->
            Picasso.with(this).load(id)
                .into(findViewById<ImageView>(R.id.feature_requirements_header_iv))
        } ?: run {
            viewModel.headerImage.url?.let { url ->
                Picasso.with(this).load(url)
                    .into(findViewById<ImageView>(R.id.feature_requirements_header_iv))
            }
        }

        // The list is attached to its adapter before any steps are passed in.
        findViewById<RecyclerView>(R.id.feature_requirements_steps_recycler_view)!!.setupRecyclerView(stepsAdapter)

        stepsAdapter.updateSteps(viewModel.steps)
    }
}
