/*
 * Binds a plain button row from MoreSimpleButtonData: an optional favicon, a title from a string
 * resource and a separator line. A tap reports the item's onClickEvent through the EventsDelegate.
 * Every bind sets each part, so no state carries over when a row is recycled.
 */
package com.ub.smartresident.ui.main.moreNew.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.moreNew.data.MoreSimpleButtonData
import com.ub.smartresident.ui.main.moreNew.domain.MoreUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class MoreSimpleButtonDelegate(@LayoutRes private val layout: Int, private val delegate: EventsDelegate<MoreUiEvent>) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                (item as MoreSimpleButtonData).apply {
                    // The icon is set when faviconRes is non-null. Otherwise the ImageView
                    // is cleared, so a recycled row does not keep its previous image.
                    faviconRes?.let {
                        findViewById<ImageView>(R.id.favicon).setImageDrawable(
                            ResourcesCompat.getDrawable(
                                context.resources,
                                faviconRes,
                                null
                            )
                        )
                    } ?: findViewById<ImageView>(R.id.favicon).setImageDrawable(null)
                    // titleRes is resolved on each bind. An id that does not exist throws
                    // Resources.NotFoundException.
                    findViewById<TextView>(R.id.title).text = context.resources.getString(titleRes)
                    // GONE instead of INVISIBLE, so a hidden separator also takes no space.
                    findViewById<View>(R.id.underline).setVisibility(if (shouldShowSeparator) View.VISIBLE else View.GONE)
                    // The click listener sits on the allMTSServices container rather than on
                    // itemView, so only taps inside that container report onClickEvent. It is
                    // reset on each bind so it carries the current item's event.
                    findViewById<LinearLayout>(R.id.allMTSServices).setOnClickListener {
                        delegate.onEvent(onClickEvent)
                    }
                }

                super.bind(item)
            }
        }

    }

}
