package ru.telvolin.paysdk.presentation.service.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

internal class ServiceItemAdapter(private val onClick: (SimpleServiceParams) -> Unit) :
    RecyclerView.Adapter<ServiceItemVH>() {

    private var items: List<SimpleServiceParams> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<SimpleServiceParams>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceItemVH = ServiceItemVH.create(parent)

    override fun onBindViewHolder(holder: ServiceItemVH, position: Int) {
        holder.addData(items[position], onClick)
    }

    override fun getItemCount(): Int = items.size
}
