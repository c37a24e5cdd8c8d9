/*
 * Shows a fixed title row by writing the item's title into a single TextView.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateTitleData
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

/**
 * Delegate for BidCreateTitleData rows; it takes the events delegate but never sends any event.
 */
class BidCreateTitleDelegate(private val layout: Int, private val delegate: EventsDelegate<BidCreateUiEvent>) :
    IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            itemView.apply {
                (item as BidCreateTitleData).apply {
                    // Set again on every bind, so a recycled holder never keeps a previous item's
                    // title.
                    findViewById<TextView>(R.id.tv_bid_create_title).setText(title)
                }
            }

            super.bind(item)
        }
    }
}
