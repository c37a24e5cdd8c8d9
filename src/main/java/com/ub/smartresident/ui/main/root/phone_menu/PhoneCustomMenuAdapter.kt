/*
 * Renders each ServiceItem of a power menu as a row that shows its title, inflating
 * item_menu_phone only when no old row view is passed in for reuse.
 */
package com.ub.smartresident.ui.main.root.phone_menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.skydoves.powermenu.MenuBaseAdapter
import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem

class PhoneCustomMenuAdapter : MenuBaseAdapter<ServiceItem>() {


    override fun getView(index: Int, viewOld: View?, parent: ViewGroup?): View {
        val view = viewOld ?: LayoutInflater.from(parent?.context).inflate(
            R.layout.item_menu_phone,
            parent,
            false
        )
        // The cast requires every menu item to be a ServiceItem; any other item type throws
        // ClassCastException.
        val item = getItem(index) as ServiceItem
        view.findViewById<TextView>(R.id.textViewPhoneName).text = item.title
        view.requestLayout()
        return super.getView(index, view, parent)
    }
}
