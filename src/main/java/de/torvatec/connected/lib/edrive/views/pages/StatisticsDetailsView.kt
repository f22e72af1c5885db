package de.torvatec.connected.lib.edrive.views.pages

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.edrive.statistics.ConsumptionInfo

/**
 * Contains shared logic for details view implementation.
 * Concrete details implementation should extend this class and override the
 * @see renderContent method.
 */
abstract class StatisticsDetailsView<in VIEW_TYPE : ConsumptionInfo>(context: Context,
                                                                     page: ConsumptionInfo)
    : FrameLayout(context) {

    /**
     * renderContent is called from this constructor, so a subclass override runs before the
     * subclass's own property initializers.
     */
    init {
        bindPage(context, page)
    }

    private fun bindPage(context: Context, page: ConsumptionInfo) {
        // The layout is attached to this view, so the findViewById calls below find its children.
        LayoutInflater.from(context)
                .inflate(R.layout.view_edrive_statistics_details, this)

        findViewById<TextView>(R.id.statistics_details_title)!!.text = page.title
        findViewById<TextView>(R.id.statistics_details_subtitle)!!.text = page.averageLabel

        // Generic types are erased at runtime, so this cast is not checked here. A page of the
        // wrong type fails only where the subclass uses it as VIEW_TYPE.
        @Suppress("UNCHECKED_CAST")
        renderContent(
                findViewById<FrameLayout>(R.id.statistics_content)!!,
                page as VIEW_TYPE
        )
    }

    /**
     * You can override this method in order to
     * add logic for specific page types
     */
    protected abstract fun renderContent(container: ViewGroup, content: VIEW_TYPE)

}
