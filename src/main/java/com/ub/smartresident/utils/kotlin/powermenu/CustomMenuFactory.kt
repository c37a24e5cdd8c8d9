/*
 * Gives menus built from this factory one shared look, so subclasses such as PhoneCustomMenu only
 * fix the item type.
 */
package com.ub.smartresident.utils.kotlin.powermenu

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.MenuBaseAdapter

open class CustomMenuFactory<T> : CustomPowerMenuFactory<T>() {

    override fun create(
        context: Context,
        lifecycle: LifecycleOwner,
    ): CustomPowerMenu<T, MenuBaseAdapter<T>> {
        // Without an adapter, a new empty MenuBaseAdapter is used, so both overloads end in the
        // same builder setup.
        return create(context, lifecycle, MenuBaseAdapter())
    }

    override fun create(
        context: Context,
        lifecycle: LifecycleOwner,
        adapter: MenuBaseAdapter<T>,
    ): CustomPowerMenu<T, MenuBaseAdapter<T>> {
        return createCustomPowerMenu<T, MenuBaseAdapter<T>>(
            context,
            adapter,
        ) {
            // Sets corner radius 15, shadow 10, auto-dismiss on, no background, a drop-down
            // animation and binding to the given lifecycle owner.
            setMenuRadius(15.0f)
            setMenuShadow(10.0f)
            setAutoDismiss(true)
            setShowBackground(false)
            setLifecycleOwner(lifecycle)
            setAnimation(MenuAnimation.DROP_DOWN)
            setInitializeRule(Lifecycle.Event.ON_CREATE, 0)
        }
    }
}
