/*
 * Builds the drop-down PowerMenu of cancellation reasons, and PowerMenu creates it through this
 * factory with the caller's lifecycle owner. Four fixed reasons use their own text as both title
 * and tag. The "other" entry and the final entry use the constructor that takes a selected flag,
 * and the final entry starts selected. Styling, font, divider and shape are applied to one builder
 * before build() produces the menu.
 */
package com.ub.smartresident.ui.chains.bid.read.menu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import com.ub.smartresident.R

class BidCancelMenuFactory : PowerMenu.Factory() {
    /**
     * The lifecycle owner is passed to the builder so the menu is tied to that owner's lifecycle.
     */
    override fun create(context: Context, lifecycle: LifecycleOwner): PowerMenu {
        val builder = PowerMenu.Builder(context)
            .addItem(PowerMenuItem(context.getString(R.string.activity_dashboard_issue_cancel_self_done), context.getString(R.string.activity_dashboard_issue_cancel_self_done)))
            .addItem(PowerMenuItem(context.getString(R.string.activity_dashboard_issue_fail_create), context.getString(R.string.activity_dashboard_issue_fail_create)))
            .addItem(PowerMenuItem(context.getString(R.string.activity_dashboard_issue_not_master), context.getString(R.string.activity_dashboard_issue_not_master)))
            .addItem(PowerMenuItem(context.getString(R.string.activity_dashboard_issue_fail_data), context.getString(R.string.activity_dashboard_issue_fail_data)))
            .addItem(PowerMenuItem(context.getString(R.string.activity_dashboard_issue_other), false))
            .addItem(PowerMenuItem(context.getString(R.string.activity_dashboard_issue_empty_cancel_remove_issue), true))
            .setAutoDismiss(true)
            .setLifecycleOwner(lifecycle)
            .setAnimation(MenuAnimation.DROP_DOWN)
            .setTextColorResource(R.color.dark_blueberry)
            .setTextSize(14)
            .setTextGravity(Gravity.CENTER)
            .setSelectedTextColorResource(R.color.mts_red)
            .setDivider(ColorDrawable(ContextCompat.getColor(context, R.color.grey_steel)))
        // getFont can return null; in that case the builder keeps its default typeface.
        ResourcesCompat.getFont(context, R.font.family_mts)?.let {
            builder.setTextTypeface(it)
        }
        builder.setDividerHeight(1)
            .setMenuRadius(8f)
            .setMenuShadow(6f)
            .setInitializeRule(Lifecycle.Event.ON_CREATE, 0)
        return builder.build()
    }
}
