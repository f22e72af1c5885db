/*
 * Renders LegalListItem values in a RecyclerView with one of two row layouts per item, and reports
 * user actions through the single callback passed in. getItemViewType picks the switch layout only
 * for AnalyticsToggleListItem. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts to the matching holder. All three must agree on the two view type
 * constants. Plain rows report the tapped item itself, while the switch reports a copy of its item
 * that carries the new checked state.
 */
package de.torvatec.connected.lib.legal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.legal.model.AnalyticsToggleListItem
import de.torvatec.connected.lib.legal.model.DeleteApplicationDataListItem
import de.torvatec.connected.lib.legal.model.LegalListItem

/**
 * Shows the legal options as clickable rows; an [AnalyticsToggleListItem] is shown as a switch.
 */
class LegalAdapter(
        private val onClickFunction: (LegalListItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type constants shared by getItemViewType, onCreateViewHolder and onBindViewHolder;
     * onCreateViewHolder throws for any other value.
     */
    private val legalItemViewType = 0

    private val analyticsSwitchViewType = 1

    /**
     * Starts empty, so no rows are shown until setItems is called; it is only ever replaced as a
     * whole.
     */
    private var items: List<LegalListItem> = emptyList()

    override fun getItemCount() = items.count()

    override fun getItemViewType(position: Int): Int = if (items[position] is AnalyticsToggleListItem) {
        analyticsSwitchViewType
    } else {
        legalItemViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == legalItemViewType) {
            LegalItemViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_legal, parent, false)
            )
        } else if (viewType == analyticsSwitchViewType) {
            AnalyticsSwitchViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_analytics_switch, parent, false)
            )
        } else {
            throw IllegalStateException("Unsupported view holder type requested")
        }
    }

    /**
     * The casts rely on the holder having been created for this position's view type, so a switch
     * holder is bound only to an AnalyticsToggleListItem.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == legalItemViewType) {
            val legalViewHolder = viewHolder as LegalAdapter.LegalItemViewHolder
            legalViewHolder.bind(items[position])
        } else if (viewHolder.itemViewType == analyticsSwitchViewType) {
            val analyticsSwitchViewHolder = viewHolder as LegalAdapter.AnalyticsSwitchViewHolder
            analyticsSwitchViewHolder.bind(items[position] as AnalyticsToggleListItem)
        }
    }

    /**
     * Replaces the list and redraws every row. For example, five plain items plus a trailing
     * toggle give five text rows and one switch row.
     */
    fun setItems(data: List<LegalListItem>) {
        items = data
        notifyDataSetChanged()
    }

    inner class LegalItemViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: LegalListItem) {
            itemView.findViewById<TextView>(R.id.legal_option_text_view)!!.text = item.title
            itemView.setOnClickListener {
                onClickFunction.invoke(item)
            }

            // The delete row alone gets the deleteAllPersonalDataTextColor text colour.
            if (item is DeleteApplicationDataListItem) {
                itemView.findViewById<TextView>(R.id.legal_option_text_view)!!.applyTextColor()
            }
        }

        private fun TextView.applyTextColor() {
            this.setTextColor(ContextCompat.getColor(context, R.color.deleteAllPersonalDataTextColor))
        }
    }

    inner class AnalyticsSwitchViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The switch starts from item.enabled. Each toggle sends onClickFunction a copy of the
         * item with the new checked state, so the receiver reads the choice from enabled.
         */
        fun bind(item: AnalyticsToggleListItem) {
            itemView.findViewById<SwitchCompat>(R.id.data_analytics_switch)!!.apply {
                isChecked = item.enabled
                setOnCheckedChangeListener { _, isChecked ->
                    onClickFunction.invoke(item.copy(isChecked))
                }
            }
        }
    }
}
