/*
 * Supplies a power menu for an activity as a Kotlin Lazy. The first read of value creates factory
 * T reflectively and asks it for a menu with the stored context, lifecycle owner and adapter. The
 * result is cached and returned on every later read.
 */
package com.ub.smartresident.utils.kotlin.powermenu

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuBaseAdapter
import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress("StatelessLazy", "BoundedGenericsInCallable")
class ActivityCustomPowerMenuLazy<T : CustomPowerMenuFactory<C>, C>(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val adapter: MenuBaseAdapter<C>,
    private val clazz: KClass<T>,
) : Lazy<CustomPowerMenu<C, MenuBaseAdapter<C>>> {

    private var cached: CustomPowerMenu<C, MenuBaseAdapter<C>>? = null

    override val value: CustomPowerMenu<C, MenuBaseAdapter<C>>
        get() {
            var menu = cached
            if (menu == null) {
                // newInstance needs T to have a no-argument constructor; if it or create throws,
                // nothing is cached and the next read tries again.
                menu = clazz
                    .java
                    .newInstance()
                    .create(
                        context = context,
                        lifecycle = lifecycleOwner,
                        adapter = adapter,
                    )
                // Cache the created menu
                cached = menu
            }
            return menu
        }

    override fun isInitialized(): Boolean = cached != null
}
