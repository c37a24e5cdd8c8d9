/*
 * Fills a section row by setting its title and rebuilding the nested grid on each bind. Each bind
 * creates a fresh ServiceAppAdapter and GridAutofitLayoutManager, then attaches a spacing
 * decoration and a text-label decoration that draws each app's name through getItemName. The
 * callback and the cell width come from the owning ServicesSectionAdapter.
 */
package ru.telvolin.profile.ui.allApps.adapters

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.profile.R
import ru.telvolin.profile.data.model.services.ServiceAppItem
import ru.telvolin.profile.ui.allApps.ServiceItemDimens
import ru.telvolin.profile.ui.allApps.decor.GridSpacingDecoration
import ru.telvolin.profile.ui.allApps.decor.TextLabelDecoration
import ru.telvolin.profile.ui.allApps.decor.TextStyle
import ru.telvolin.profile.utils.dpToPx

class ServicesSheetViewHolder(
    private val adapter: ServicesSectionAdapter,
    itemView: View,
    val titleResId: Int
) : RecyclerView.ViewHolder(itemView) {
    private val titleView = itemView.findViewById<TextView>(R.id.mtsServiceTitleTextView)
    private val sheetRecyclerView = itemView.findViewById<RecyclerView>(R.id.mtsServiceSheetRecyclerView)

    companion object {
        // Resolves the name string resource of the item at a position. The label decoration calls
        // it with the positions it draws, so the position must lie inside items.
        fun getItemName(view: RecyclerView, items: List<ServiceAppItem>, position: Int): String =
            view.context.getString(items[position].name)
    }

    fun bind(items: List<ServiceAppItem>) {
        titleView.text = itemView.context.getString(titleResId)
        sheetRecyclerView.apply {
            // The qualified this is needed because inside apply, a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = ServiceAppAdapter(
                items,
                this@ServicesSheetViewHolder.adapter.onClick,
                this@ServicesSheetViewHolder.adapter.itemWidth
            )
            // The same itemWidth sets both the cell width and the column calculation, so each
            // column holds exactly one cell.
            layoutManager = GridAutofitLayoutManager(itemView.context, this@ServicesSheetViewHolder.adapter.itemWidth)
            // The previous bind's decorations go first, so a rebound holder has one spacing and one
            // label decoration, not one more of each per bind.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            addItemDecoration(GridSpacingDecoration(ServiceItemDimens.iconMargin))
            // The text size uses the system scaledDensity rather than this context's. For example,
            // 12 × 2.75 gives 33 px, and 12 × 2.625 = 31.5 becomes 31 px. The name lambda captures
            // the items of this bind.
            addItemDecoration(
                TextLabelDecoration(
                    ServiceItemDimens.largeIconSize,
                    dpToPx(5).toFloat(),
                    TextStyle(
                        typeface = ResourcesCompat.getFont(context, ru.telvolin.design.cell.R.font.mts_compact_regular),
                        // 12sp, truncated to whole pixels
                        size = (12 * Resources.getSystem().displayMetrics.scaledDensity).toInt().toFloat(),
                        color = TypedValue().also {
                            // Passing resolveRefs as true follows references, so data holds the
                            // final color value instead of a resource reference.
                            context.theme.resolveAttribute(R.attr.mtsProfileTextColorPrimary, it, true)
                        }.data,
                    ),
                    { getItemName(sheetRecyclerView, items, it) }
                )
            )
        }
    }

}
