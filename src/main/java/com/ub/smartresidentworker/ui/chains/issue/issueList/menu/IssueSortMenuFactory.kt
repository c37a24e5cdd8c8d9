/*
 * Builds a drop-down PowerMenu with fixed colors, font, divider, corner radius and shadow, tied to
 * the given lifecycle owner; no items are added here.
 */
package com.ub.smartresidentworker.ui.chains.issue.issueList.menu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenu
import ru.telvolin.vdome.resident.worker.R

class IssueSortMenuFactory: PowerMenu.Factory() {
    override fun create(context: Context, lifecycle: LifecycleOwner): PowerMenu {

        // The lifecycle owner ties the menu to its host's lifecycle, and the initialize rule near
        // the end selects position 0 on ON_CREATE.
        val menu = PowerMenu.Builder(context)
            .setAutoDismiss(true)
            .setLifecycleOwner(lifecycle)
            .setAnimation(MenuAnimation.DROP_DOWN)
            .setTextColorResource(R.color.dark_blueberry)
            .setTextSize(14)
            .setTextGravity(Gravity.CENTER)
            .setSelectedTextColorResource(R.color.mts_red)
            .setDivider(ColorDrawable(ContextCompat.getColor(context, R.color.grey_steel)))
            .setTextColor(ContextCompat.getColor(context, R.color.dark_blueberry))
            .apply {
                // getFont may return null when the font can't be loaded; the typeface then stays
                // at the builder's default instead of failing.
                ResourcesCompat.getFont(context, R.font.family_mts)?.also {
                    setTextTypeface(it)
                }
            }
            .setDividerHeight(1)
            .setMenuRadius(8f)
            .setMenuShadow(6f)
            .setInitializeRule(Lifecycle.Event.ON_CREATE, 0)
            .build()

        return menu
    }
}
