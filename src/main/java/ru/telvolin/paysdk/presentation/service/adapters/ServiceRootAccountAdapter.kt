package ru.telvolin.paysdk.presentation.service.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.presentation.service.model.ServiceAccountVHData

internal class ServiceRootAccountAdapter(private val onClick: (ServiceAccountVHData) -> Unit) :
    RecyclerView.Adapter<ServiceRootAccountItemVH>() {

    private var items: List<ServiceAccountVHData> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ServiceAccountVHData>) {
        this.items = items
        notifyDataSetChanged()
    }

    /** Binds every row again, which hides a row's spinner. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateState() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceRootAccountItemVH =
        ServiceRootAccountItemVH.create(parent)

    override fun onBindViewHolder(holder: ServiceRootAccountItemVH, position: Int) {
        holder.addData(items[position], onClick)
    }

    override fun getItemCount(): Int = items.size
}
