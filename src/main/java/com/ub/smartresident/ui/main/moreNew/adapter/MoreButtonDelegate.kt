package com.ub.smartresident.ui.main.moreNew.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.moreNew.data.MoreButtonData
import com.ub.smartresident.ui.main.moreNew.domain.MoreUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

/**
 * Inflates a row with a title, a favicon, a navigation icon and a bottom spacer. On bind, each
 * part is filled from a MoreButtonData item and a tap reports the item's onClickEvent. Views are
 * looked up with findViewById on every bind rather than cached in the holder.
 */
class MoreButtonDelegate(@LayoutRes private val layout: Int, private val delegate: EventsDelegate<MoreUiEvent>) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                (item as MoreButtonData).apply {
                    findViewById<TextView>(R.id.title).text = context.resources.getString(titleRes)
                    val spaceView = findViewById<View>(R.id.bottomMargin)
                    spaceView.show(showBottomMargin)
                    // A null theme means the drawables are loaded without resolving theme
                    // attributes.
                    findViewById<ImageView>(R.id.favicon).setImageDrawable(ResourcesCompat.getDrawable(context.resources, faviconRes, null))
                    findViewById<ImageView>(R.id.navIcon).setImageDrawable(ResourcesCompat.getDrawable(context.resources, navIconRes, null))
                    // The listener is replaced on every bind, so a recycled row reports the event
                    // of the item it currently shows.
                    setOnClickListener { delegate.onEvent(onClickEvent) }
                }

                super.bind(item)
            }
        }
    }

}
