/*
 * Shows resident flats in a RecyclerView: submitList copies the new items into the adapter's own
 * list and lets DiffUtil compute and dispatch only the changed rows. Each bound row shows the flat
 * name, its company name and an icon chosen by flat id, and passes taps on the whole row to the
 * listener given in the constructor. FlatListDiffCallback compares the snapshot taken before the
 * replacement with the new list.
 */
package com.ub.smartresident.ui.chains.flats.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.utils.kotlin.extensions.setFlatIcon
import ru.telvolin.vdome.core.utils.Action1
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class FlatListAdapter(val flatClickLListener: Action1<ResidentFlatItem>) : RecyclerView.Adapter<FlatListAdapter.FlatListViewHolder>() {

    /**
     * Backing data for every position, changed only by submitList.
     */
    private val list = mutableListOf<ResidentFlatItem>()

    fun submitList(newList: List<ResidentFlatItem>) {
        // Snapshot of the old items, since the backing list is replaced below
        val diffCallback = FlatListDiffCallback(list.toList(), newList)
        list.clear()
        list.addAll(newList)
        // Runs after the list is replaced, so rows rebound during dispatch read the new items; the
        // diff is computed synchronously on the calling thread.
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlatListViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.flats_list_item, parent, false)
        return FlatListViewHolder(v)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: FlatListViewHolder, position: Int) {
        val flatItem = list[position]
        holder.address.text = flatItem.name
        holder.mcName.text = flatItem.company.name
        // Set on every bind because holders are recycled; the lambda captures the item for this
        // position, so a reused row reports the flat it now shows.
        holder.itemView.setOnClickListener {
            flatClickLListener.call(flatItem)
        }
        // Hides the divider under the last row only: with 3 items, position 2 gives 2 != 2, which
        // is false, so that divider is hidden.
        holder.divider.show(list.size - 1 != position)
        holder.photo.setFlatIcon(flatItem.id)
    }

    class FlatListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val address: TextView = v.findViewById<TextView>(R.id.textViewAddress)
        val mcName: TextView = v.findViewById<TextView>(R.id.textViewMcName)
        val photo: ImageView = v.findViewById(R.id.imageViewFlatPhoto)
        val divider: View = v.findViewById(R.id.flatItemDivider)
    }

    class FlatListDiffCallback(
        private val oldList: List<ResidentFlatItem>,
        private val newList: List<ResidentFlatItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id &&
                    oldList[oldItemPosition].status == newList[newItemPosition].status
        }

    }
}
