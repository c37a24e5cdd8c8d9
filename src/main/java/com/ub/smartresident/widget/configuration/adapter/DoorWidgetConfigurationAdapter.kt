/*
 * Shows each door as a list row with its name and a selection switch, and sends switch flips to a
 * listener rather than changing the row itself. Rows only change when a new list is passed to
 * updateItems, so the owner of that list holds the selection state. The listener also serves as
 * the Context used to inflate rows.
 */
package com.ub.smartresident.widget.configuration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import com.ub.smartresident.R
import com.ub.smartresident.widget.data.DoorWidgetData

class DoorWidgetConfigurationAdapter(
    private val listener: OnCheckedChangeListener
) : BaseAdapter() {

    /**
     * Starts empty, so the list shows no rows until updateItems is first called.
     */
    private var items = emptyList<DoorWidgetData>()

    /**
     * Swaps in the whole list and redraws all rows; the adapter never changes the list itself.
     */
    fun updateItems(items: List<DoorWidgetData>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): DoorWidgetData {
        return items[position]
    }

    /**
     * Uses the position as the id, so ids follow the row's place in the list, not the door.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The listener is expected to be the hosting activity, which supplies the inflater.
        val layoutInflater =
            (listener as? Context)?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Reuses a recycled row when the list offers one; otherwise it inflates a new row with
        // attachToRoot false, because the list attaches the row itself.
        val view = convertView ?: layoutInflater.inflate(
            R.layout.widget_item_configuration,
            parent,
            false
        )
        val widgetData = getItem(position)
        val textView: TextView? = view.findViewById(R.id.tv_widget_configuration_item_name)
        textView?.text = widgetData.doorName
        initSwitch(view, widgetData)
        return view
    }

    private fun initSwitch(view: View, widgetData: DoorWidgetData) {
        // Rows whose layout has no switch keep just the name and get no toggle handling.
        val switchCheck = view.findViewById<SwitchCompat?>(R.id.switch_widget_configuration_item) ?: return
        switchCheck.thumbDrawable = AppCompatResources.getDrawable(
            switchCheck.context,
            R.drawable.selector_thumb_white
        )
        // Detaches the old handler first, because a recycled row may still hold the handler for
        // another door, and setting isChecked would fire it.
        switchCheck.setOnCheckedChangeListener(null)
        switchCheck.isChecked = widgetData.isSelected
        // The toggle is reverted at once; the new state comes back through updateItems.
        switchCheck.setOnCheckedChangeListener { _, isChecked ->
            switchCheck.isChecked = !isChecked
            listener.onDoorCheckChanged(widgetData, isChecked)
        }
    }

    /**
     * Gets the door that was flipped and the state the user asked for, which is not yet shown on
     * screen.
     */
    interface OnCheckedChangeListener {
        fun onDoorCheckChanged(
            door: DoorWidgetData,
            isChecked: Boolean
        )
    }
}
