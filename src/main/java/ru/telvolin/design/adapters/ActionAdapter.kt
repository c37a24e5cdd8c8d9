package ru.telvolin.design.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.actionsheet.databinding.ItemMtsActionSheetActionBinding
import ru.telvolin.design.items.ActionItem

/**
 * Rows of an action sheet: each shows its item's icon and title and reports its click.
 */
class ActionAdapter(
    private val items: List<ActionItem>,
    private val listener: OnActionSheetItemClickListener,
) : RecyclerView.Adapter<ActionAdapter.ViewHolder>() {

    interface OnActionSheetItemClickListener {
        fun onActionSheetItemClicked(position: Int, item: ActionItem)
    }

    class ViewHolder(val binding: ItemMtsActionSheetActionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMtsActionSheetActionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.cellText.apply {
            text = item.title
            val icon = item.icon ?: if (item.iconId != -1) ContextCompat.getDrawable(context, item.iconId) else null
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            setOnClickListener { listener.onActionSheetItemClicked(holder.bindingAdapterPosition, item) }
        }
    }

    override fun getItemCount(): Int = items.size
}
