/*
 * Base for menu factories that adds a create overload taking an adapter, which the lazy holders
 * call after instantiating the factory class.
 */
package com.ub.smartresident.utils.kotlin.powermenu

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuBaseAdapter

abstract class CustomPowerMenuFactory<T> : CustomPowerMenu.Factory<T, MenuBaseAdapter<T>>() {

    abstract fun create(
        context: Context,
        lifecycle: LifecycleOwner,
        adapter: MenuBaseAdapter<T>,
    ): CustomPowerMenu<T, MenuBaseAdapter<T>>
}
