package ru.telvolin.push.nspk.presentation

import androidx.recyclerview.widget.DiffUtil

/**
 * Банк узнаётся по id, заголовок по тексту.
 */
internal object ItemDiffUtilCallback : DiffUtil.ItemCallback<NspkListAdapter.Item>() {

    override fun areItemsTheSame(oldItem: NspkListAdapter.Item, newItem: NspkListAdapter.Item): Boolean =
        if (oldItem is NspkListAdapter.Item.Bank && newItem is NspkListAdapter.Item.Bank) {
            oldItem.info.id == newItem.info.id
        } else {
            oldItem == newItem
        }

    override fun areContentsTheSame(oldItem: NspkListAdapter.Item, newItem: NspkListAdapter.Item): Boolean =
        oldItem == newItem
}
