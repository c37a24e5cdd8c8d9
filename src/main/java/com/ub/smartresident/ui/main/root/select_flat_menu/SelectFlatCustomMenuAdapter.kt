package com.ub.smartresident.ui.main.root.select_flat_menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.skydoves.powermenu.MenuBaseAdapter
import com.ub.smartresident.R
import com.ub.smartresident.utils.kotlin.extensions.setFlatIcon
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class SelectFlatCustomMenuAdapter: MenuBaseAdapter<FlatMenuItem>() {
    /**
     * @param index an index of a target item.
     * @param viewOld a previously inflated view of a target item to reuse, or null.
     * @param parent a view group of a target item.
     * @return a custom layout View object of a target item.
     */
    override fun getView(index: Int, viewOld: View?, parent: ViewGroup): View {
        val view = viewOld ?: (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.item_menu_select_flat, parent, false,
        )
        val item = getItem(index) as FlatMenuItem
        // A null id is the add entry: title hidden and the add icon shown in place of a flat icon.
        if (item.id == null) {
            view.findViewById<View>(R.id.item_menu_select_flat_title).show(false)

            view.findViewById<ImageView>(R.id.item_menu_select_flat_icon).setImageDrawable(
                ContextCompat.getDrawable(view.context, R.drawable.flat_icon_add)
            )

        } else {
            // Visibility is set in both branches since a reused view may still hold the hidden
            // state of an add row.
            view.findViewById<View>(R.id.item_menu_select_flat_title).show(true)
            view.findViewById<ImageView>(R.id.item_menu_select_flat_icon).setFlatIcon(item.id)

        }
        // Texts are set in every case so a reused row never shows stale values.
        view.findViewById<TextView>(R.id.item_menu_select_flat_title).text    = item.title
        view.findViewById<TextView>(R.id.item_menu_select_flat_subtitle).text = item.subtitle
        view.requestLayout()
        return super.getView(index, view, parent)
    }
}
