/*
 * Binds one service app cell. It forces the cell width to the adapter's itemWidth, shows the icon,
 * routes taps to the adapter's callback, and rounds or squares the card corners according to the
 * item's isBorderRadius flag.
 */
package ru.telvolin.profile.ui.allApps.adapters

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.profile.R
import ru.telvolin.profile.data.model.services.ServiceAppItem
import ru.telvolin.profile.utils.ViewClickUtils.setThrottledClickListener

class ServiceAppViewHolder(
    private val adapter: ServiceAppAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val imageView = itemView.findViewById<ImageView>(R.id.mtsServiceImageView)
    private val cardView = itemView.findViewById<CardView>(R.id.fl_image_container)

    fun bind(item: ServiceAppItem) {
        adapter.apply {
            // The existing layout params are changed and then reassigned, which makes the view
            // request a new layout. Under ServicesSheetViewHolder this width equals the one
            // GridAutofitLayoutManager divides by.
            val layoutParams = itemView.layoutParams

            val itemWidth = adapter.itemWidth
            layoutParams.width = itemWidth
            itemView.layoutParams = layoutParams

            imageView.setImageResource(item.resId)

            itemView.setThrottledClickListener { onClick(item) }

            // The radius is set in both branches, so a recycled card never keeps the previous
            // item's corners.
            if (!item.isBorderRadius) cardView.radius = 0f else {
                cardView.radius =
                    itemView.resources.getDimension(R.dimen.mts_profile_service_item_border_radius)
            }
        }
    }
}
