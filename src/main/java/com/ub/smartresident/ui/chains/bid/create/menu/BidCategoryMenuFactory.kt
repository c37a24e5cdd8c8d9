/*
 * Builds a drop-down PowerMenu styled with the app's colours and font, through a PowerMenu.Factory
 * subclass that receives a context and a lifecycle owner. Text is centred, a selected item turns
 * red, and items are split by one-pixel grey dividers.
 */
package com.ub.smartresident.ui.chains.bid.create.menu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenu
import com.ub.smartresident.R

class BidCategoryMenuFactory : PowerMenu.Factory() {

    override fun create(context: Context, lifecycle: LifecycleOwner): PowerMenu {
        // The font is set only when it resolves to non-null. The menu dismisses itself after a
        // click, is bound to the given lifecycle owner, and its initialize rule names ON_CREATE
        // with position 0.
        return PowerMenu.Builder(context)
            .setAutoDismiss(true)
            .setLifecycleOwner(lifecycle)
            .setAnimation(MenuAnimation.DROP_DOWN)
            .setTextColorResource(R.color.dark_blueberry)
            .setTextSize(14)
            .setTextGravity(Gravity.CENTER)
            .setSelectedTextColorResource(R.color.mts_red)
            .setDivider(ColorDrawable(ContextCompat.getColor(context, R.color.grey_steel)))
            .also { menu ->
                ResourcesCompat.getFont(context, R.font.family_mts)?.let(menu::setTextTypeface)
            }
            .setDividerHeight(1)
            .setMenuRadius(8f)
            .setMenuShadow(6f)
            .setInitializeRule(Lifecycle.Event.ON_CREATE, 0)
            .build()
    }
}
