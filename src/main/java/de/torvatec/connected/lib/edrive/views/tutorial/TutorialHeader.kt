/*
 * A Groupie list item that heads an expandable group, showing a title and an arrow and toggling
 * the group when its row is clicked. bind keeps the view holder and shows a still arrow for the
 * current state. toggle flips the group, animates the arrow on the kept holder and then calls the
 * optional callback. setExpandableGroup must run before bind or toggle, since both read
 * isExpanded.
 */
package de.torvatec.connected.lib.edrive.views.tutorial

import android.graphics.drawable.Animatable
import android.widget.ImageView
import android.widget.TextView
import com.xwray.groupie.ExpandableItem
import de.torvatec.connected.lib.R

class TutorialHeader(
        private val title: String,
        private val onClick: ((TutorialHeader) -> (Unit))?
) : com.xwray.groupie.kotlinandroidextensions.Item(), ExpandableItem {

    /**
     * Stays null until the first bind; until then toggle changes the group but plays no arrow
     * animation.
     */
    private var viewHolder: com.xwray.groupie.kotlinandroidextensions.ViewHolder? = null
    /**
     * Set through setExpandableGroup(expandableGroup); isExpanded and toggle() throw if they are used before that
     * call.
     */
    private lateinit var expandableGroup: com.xwray.groupie.ExpandableGroup

    override fun getLayout(): Int {
        return R.layout.item_edrive_tutorial_header
    }

    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.ViewHolder, position: Int) {
        this.viewHolder = viewHolder
        viewHolder.run {
            val containerView = (this as kotlinx.android.extensions.LayoutContainer).containerView!!
            containerView.findViewById<TextView>(R.id.section_header_title)!!.text = title
            // A still arrow picked from the current state: expanded shows the up arrow, collapsed
            // shows the down arrow.
            containerView.findViewById<ImageView>(R.id.section_header_icon)!!.setImageResource(if (isExpanded)
                R.drawable.ic_arrow_up_white_24dp
            else
                R.drawable.ic_arrow_down_white_24dp)

            containerView.setOnClickListener { toggle() }
        }
    }

    override fun setExpandableGroup(expandableGroup: com.xwray.groupie.ExpandableGroup) {
        this.expandableGroup = expandableGroup
    }

    private fun bindArrow(holder: com.xwray.groupie.kotlinandroidextensions.ViewHolder) {
        val ivHeader = (holder as kotlinx.android.extensions.LayoutContainer).containerView!!.findViewById<ImageView>(R.id.section_header_icon)!!

        // Called after onToggleExpanded, so isExpanded already holds the new state; a group that
        // has just opened gets animated_collapse_arrow.
        val animationId = if (isExpanded)
            R.drawable.animated_collapse_arrow
        else
            R.drawable.animated_expand_arrow

        ivHeader.setImageResource(animationId)
        (ivHeader.drawable as Animatable).start()
    }

    fun toggle() {
        expandableGroup.onToggleExpanded()

        viewHolder?.let {
            bindArrow(it)
        }
        // The callback runs last, after the group state and the arrow have changed.
        onClick?.invoke(this)
    }

    val isExpanded: Boolean
        get() = expandableGroup.isExpanded


}
