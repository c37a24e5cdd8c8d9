/*
 * Extension entry points that let an activity or fragment declare a power menu by factory class
 * and adapter, each returning the matching lazy holder.
 */
package com.ub.smartresident.utils.kotlin.powermenu

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuBaseAdapter
import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress("BoundedGenericsInCallable")
fun <T : CustomPowerMenuFactory<C>, C> ComponentActivity.customPowerMenu(
    factory: KClass<T>,
    adapter: MenuBaseAdapter<C>,
): Lazy<CustomPowerMenu<C, MenuBaseAdapter<C>>> {
    // The activity serves as both context and lifecycle owner.
    return ActivityCustomPowerMenuLazy(
        context = this,
        lifecycleOwner = this,
        adapter = adapter,
        clazz = factory,
    )
}

@Suppress("BoundedGenericsInCallable")
fun <T : CustomPowerMenuFactory<C>, C> Fragment.customPowerMenu(
    factory: KClass<T>,
    adapter: MenuBaseAdapter<C>,
): Lazy<CustomPowerMenu<C, MenuBaseAdapter<C>>?> {
    // The fragment variant yields a nullable menu, since no menu can be made while the fragment
    // has no context.
    return FragmentCustomPowerMenuLazy(
        fragment = this,
        lifecycleOwner = this,
        adapter = adapter,
        clazz = factory,
    )
}
